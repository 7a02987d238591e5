/*
 * Lets the user pick a point of interest near their current position, or find one by keyword. The
 * chosen PoiItem is posted as a ChooseNeighborAddressEvent on EventBus, and the activity then
 * closes. init asks the AMap location client for a single fix. onLocationChanged stores the city
 * code and builds a nearby search bounded to 1000 metres, which neighborPoi runs page by page.
 * Keyword searches build a fresh query for the same city on every call. Both searches report to
 * onPoiSearched, which fills neighborList or searchList for the two adapters while the two refresh
 * layouts swap visibility.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.ChooseNeighborAddressEvent;
import com.pelmefen.gobbs.view.map.ChooseNeighborAddressAdapter;
import com.pelmefen.lib_base.utils.InputUtil;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择邻居 地址
 */
public class ChooseNeighborAddressActivity extends BaseActivity implements AMapLocationListener,
        PoiSearch.OnPoiSearchListener {
    /**
     * This is a list of POI categories separated by '|' that filters the nearby search.
     * onPoiSearched also compares a result's category with this string to tell nearby results from
     * keyword results.
     */
    private static final String POI_TYPE = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|室内设施|通行设施";
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.near_refreshLayout)
    SmartRefreshLayout nearRefreshLayout;
    @BindView(R.id.searchRefreshLayout)
    SmartRefreshLayout searchRefreshLayout;
    private ChooseNeighborAddressAdapter neighborAddressAdapter;
    private PoiSearch neighborPoiSearch;
    private PoiSearch.Query neighborPoiSearchQuery;
    /**
     * The nearby page number starts at 1. Pull-to-refresh resets it to 1 and load-more increments
     * it. Page 1 replaces neighborList, while later pages append to it.
     */
    private int neighborPageNum = 1;
    /**
     * The click listener reads this list by position. onPoiSearched may swap in the result's own
     * list, so it always hands the current reference back to the adapter.
     */
    private List<PoiItem> neighborList = new ArrayList<>();

    /**
     * The city code stays null until the first successful fix. A keyword search made before then
     * passes null as its city.
     */
    private String cityCode;
    private ChooseNeighborAddressAdapter searchResultAdapter;
    private int searchPageNum = 1;
    /**
     * The last submitted keyword is kept so that refresh and load-more on the results list repeat
     * the same search.
     */
    private String searchKeyWord = "";
    private PoiSearch searchPoiSearch;
    private PoiSearch.Query searchPoiSearchQuery;
    private List<PoiItem> searchList = new ArrayList<>();

    /**
     * The screen starts with no extras. The chosen address comes back through EventBus rather than
     * through an activity result.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ChooseNeighborAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * The location client is created in initAmapLocate and stopped and destroyed in onDestroy,
     * which relies on init having run.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected int bindLayout() {
        return R.layout.activity_choose_neighbor_address;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.add_location));
        // 初始化定位
        initAmapLocate();

        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter is given the same list instance that its click listener indexes into.
        neighborAddressAdapter = new ChooseNeighborAddressAdapter(this, neighborList);
        rvData.setAdapter(neighborAddressAdapter);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new ChooseNeighborAddressAdapter(this, searchList);
        rvSearchResult.setAdapter(searchResultAdapter);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, or leaving only whitespace, hides ivDel and switches back to
                // the nearby list. Non-empty text only shows ivDel; the search itself waits for
                // the keyboard's search action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivDel.setVisibility(View.INVISIBLE);
                    nearRefreshLayout.setVisibility(View.VISIBLE);
                    searchRefreshLayout.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. An empty keyword shows a toast and returns
                // false so the key is not consumed, while a real search returns true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        Toast.makeText(ChooseNeighborAddressActivity.this, getString(R.string.input_search_content), Toast
                                .LENGTH_SHORT).show();
                        return false;
                    }
                    InputUtil.hideKeyBoard(ChooseNeighborAddressActivity.this);
                    search(keyWord);
                    return true;
                }
                return false;
            }
        });

        nearRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs after 500 ms. finishRefresh is called as soon as the
                // asynchronous request starts, not when its results arrive.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neighborPageNum = 1;
                        neighborPoi();
                        nearRefreshLayout.finishRefresh();
                        nearRefreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 500);
            }
        });
        nearRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first fix there is no query, so the page is not advanced and
                        // neighborPoi does nothing. For example, after pages 1 and 2 have loaded,
                        // the next load-more requests page 3 and appends its items.
                        if (neighborPoiSearchQuery != null && neighborPoiSearch != null) {
                            neighborPageNum++;
                        }
                        neighborPoi();
                        nearRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        searchRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchPageNum = 1;
                        searchPoi();
                        searchRefreshLayout.finishRefresh();
                        searchRefreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 500);
            }
        });
        searchRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the nearby list, this always advances the page, because searchPoi
                        // builds its own query every time.
                        searchPageNum++;
                        searchPoi();
                        searchRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        // Picking an item posts it to any EventBus subscriber and then finishes, which returns to
        // the previous screen.
        neighborAddressAdapter.setOnItemClickListener(new ChooseNeighborAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PoiItem item = neighborList.get(position);
                EventBus.getDefault().post(new ChooseNeighborAddressEvent(item));
                finish();
            }
        });

        searchResultAdapter.setOnItemClickListener(new ChooseNeighborAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PoiItem item = searchList.get(position);
                EventBus.getDefault().post(new ChooseNeighborAddressEvent(item));
                finish();
            }
        });
    }

    private void initAmapLocate() {
        mLocationOption = new AMapLocationClientOption();
        // 设置定位一次
        mLocationOption.setOnceLocation(true);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        // The activity itself receives the fix in onLocationChanged, and the once-only option
        // means no further fixes follow.
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    /**
     * No data is loaded here, because the nearby list fills only after the location callback
     * arrives.
     */
    @Override
    protected void loadData() {

    }

    /**
     * A new keyword always starts again from page 1 and shows the results list in place of the
     * nearby list.
     */
    private void search(String searchKeyWord) {
        searchRefreshLayout.setVisibility(View.VISIBLE);
        nearRefreshLayout.setVisibility(View.GONE);

        searchPageNum = 1;
        this.searchKeyWord = searchKeyWord;
        searchPoi();
    }

    private void neighborPoi() {
        // Does nothing until the first location fix has created the query and search object.
        // Before that, load-more leaves the page number as it is.
        if (neighborPoiSearchQuery != null && neighborPoiSearch != null) {
            neighborPoiSearchQuery.setPageSize(20);
            neighborPoiSearchQuery.setPageNum(neighborPageNum);
            neighborPoiSearch.setQuery(neighborPoiSearchQuery);
            neighborPoiSearch.searchPOIAsyn();
        }
    }

    private void searchPoi() {
        // The category passed here is not POI_TYPE, which is what routes these results to the
        // keyword branch of onPoiSearched.
        searchPoiSearchQuery = new PoiSearch.Query(searchKeyWord, "", cityCode);
        searchPoiSearchQuery.setPageSize(20);
        searchPoiSearchQuery.setPageNum(searchPageNum);
        // A new PoiSearch object is built for every page, and the listener is attached to it again
        // each time.
        searchPoiSearch = new PoiSearch(this, searchPoiSearchQuery);
        searchPoiSearch.setOnPoiSearchListener(this);
        searchPoiSearch.setQuery(searchPoiSearchQuery);
        searchPoiSearch.searchPOIAsyn();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored. A non-zero error code shows a toast, and because the client
        // locates only once, no retry is made here.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                cityCode = aMapLocation.getCityCode();

                // The nearby query searches by category with an empty keyword, within the city of
                // the fix.
                neighborPoiSearchQuery = new PoiSearch.Query("", POI_TYPE, cityCode);
                neighborPoiSearch = new PoiSearch(this, neighborPoiSearchQuery);
                // The search is limited to a circle of 1000 metres around the fixed latitude and
                // longitude.
                PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000);
                neighborPoiSearch.setBound(bound);
                neighborPoiSearch.setOnPoiSearchListener(this);
                // neighborPageNum is still 1 at this point, because load-more cannot advance it
                // before the query exists, so the first page is fetched.
                neighborPoi();
            } else {
                Toast.makeText(this, getString(R.string.location_fail_retry), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁定位
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Both searches report here. The category string tells them apart, or the visible list
        // when no result came back.
        if (poiResult != null ? poiResult.getQuery().getCategory().equals(POI_TYPE)
                : searchRefreshLayout.getVisibility() != View.VISIBLE) {
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                // The branch follows the current page counter, not the page in the result. For
                // example, page 1 sets the list to the 20 returned items, and page 2 then appends
                // its items, giving 40.
                if (neighborPageNum == 1) {
                    neighborList = poiResult.getPois();
                } else {
                    neighborList.addAll(poiResult.getPois());
                }
                Logger.e(neighborList.size() + "");
                // The list is passed again because a page-1 result has replaced the reference the
                // adapter held.
                neighborAddressAdapter.setDataList(neighborList);
            } else {
                Toast.makeText(this, getString(R.string.neighbor_fail_retry), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                if (searchPageNum == 1) {
                    searchList = poiResult.getPois();
                } else {
                    searchList.addAll(poiResult.getPois());
                }
                Logger.e(searchList.size() + "");
                searchResultAdapter.setDataList(searchList);
            } else {
                Toast.makeText(this, getString(R.string.search_fail_retry), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Butter Knife binds this handler to ivDel. Clearing the text also fires the text watcher, so
     * the layout swap happens whether the field is cleared here or by hand, and the keyboard is
     * hidden as well.
     */
    @OnClick({R.id.ivDel})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivDel:
                etSearch.setText("");
                InputUtil.hideKeyBoard(this);
                nearRefreshLayout.setVisibility(View.VISIBLE);
                searchRefreshLayout.setVisibility(View.GONE);
                break;
        }
    }
}

/*
 * Lets the user pick a location and hands it back to the screen that opened it. At start it asks
 * AMap for one location fix. A successful fix builds a nearby POI search limited to 1000 metres,
 * which fills the nearby panel. Pressing the keyboard's search action switches to the search panel
 * and runs a keyword POI search. It also posts the keyword to the server to fetch the user's
 * custom places. Both POI searches report to onPoiSearched, and searchKeyWord decides which list a
 * server reply fills. Tapping any row posts an EventBus event with the coordinates, name and
 * address, then finishes the activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.MyExclusiveLocationListRequest;
import com.pelmefen.gobbs.bean.response.MyExclusiveLocationResponse;
import com.pelmefen.gobbs.event.AddNowChooseAddressEvent;
import com.pelmefen.gobbs.event.ChoosePublishAddressEvent;
import com.pelmefen.gobbs.event.CreateEvclusiveLocateSuccessRefreshAddAddressEvent;
import com.pelmefen.gobbs.view.map.ChooseNeighborAddressAdapter;
import com.pelmefen.gobbs.ui.adapter.MyExclusiveLocateAdapter;
import com.pelmefen.lib_base.utils.InputUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own location listener and POI search listener, so the single fix and every page of
 * both POI searches come back to this instance through callbacks.
 */
public class PublishAddAddressActivity extends BaseActivity implements AMapLocationListener,
        PoiSearch.OnPoiSearchListener {

    /**
     * A pipe-separated category list used as the nearby query's category. onPoiSearched also
     * compares each result's query category against it, so it works as the marker that separates
     * nearby results from keyword results.
     */
    private static final String POI_TYPE = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|" +
    "购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|" +
    "风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|" +
    "金融保险服务|公司企业|道路附属设施|地名地址信息|" +
    "公共设施|事件活动|室内设施|通行设施";

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.rlNearby)
    RelativeLayout rlNearby;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.searchRefreshLayout)
    SmartRefreshLayout searchRefreshLayout;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.rvUserLocate)
    RecyclerView rvUserLocate;
    @BindView(R.id.rvSearchUserLocate)
    RecyclerView rvSearchUserLocate;

    /**
     * One-based page of the nearby query. At 1 onPoiSearched replaces neighborList; at any higher
     * value the results are appended.
     */
    private int neighborPageNum = 1;
    /**
     * Item clicks index into this field, so it must always be the same list the adapter was last
     * given through setDataList.
     */
    private List<PoiItem> neighborList = new ArrayList<>();
    /**
     * Coordinates of the last successful fix, 0 until one arrives. They are the centre of the 1000
     * metre bound in both POI searches.
     */
    private double lat;
    private double lng;
    /**
     * Null until the first successful fix. searchPoi uses it as the query city and also as the
     * sign that lat and lng hold a real fix.
     */
    private String cityCode;
    private PoiSearch neighborPoiSearch;
    private PoiSearch.Query neighborPoiSearchQuery;
    private ChooseNeighborAddressAdapter neighborAddressAdapter;
    /**
     * Custom places fetched while searchKeyWord is empty, shown in the nearby panel.
     */
    private List<MyExclusiveLocationResponse.ResultBean> userLocateList = new ArrayList<>();
    private MyExclusiveLocateAdapter userLocateAdapter;

    /**
     * One-based page of the keyword query, with the same replace-or-append rule as
     * neighborPageNum.
     */
    private int searchPageNum = 1;
    private PoiSearch searchPoiSearch;
    private PoiSearch.Query searchPoiSearchQuery;
    /**
     * Empty means nearby mode. getUserLocateListNet reads it twice: when building the request, and
     * again when the reply arrives to choose which list to fill.
     */
    private String searchKeyWord = "";
    private List<PoiItem> searchList = new ArrayList<>();
    /**
     * Custom places fetched with a non-empty keyword, shown in the search panel.
     */
    private List<MyExclusiveLocationResponse.ResultBean> searchUserLocateList = new ArrayList<>();
    private MyExclusiveLocateAdapter searchUserLocateAdapter;
    private ChooseNeighborAddressAdapter searchResultAdapter;

    /**
     * Created in initAmapLocate during init. onDestroy calls it without a null check.
     */
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //fromType 0 发布时选择地址 其他 AddNow 选择地址
    private int fromType = 0;


    /**
     * The extra is read back in init with 0 as the default, so callers that omit it get the
     * publish flow.
     */
    public static void actionStart(Context context, int fromType) {
        Intent intent = new Intent(context, PublishAddAddressActivity.class);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    /**
     * Wires the screen: starts locating, then gives each of the four lists its own adapter over
     * the matching field list. After that it attaches the search box handlers, pull-to-refresh and
     * load-more for both panels, and the row click handlers.
     */
    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.add_location));
        toolBar.setRightText(getString(R.string.exclusive_location));
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyExclusiveLocateActivity.actionStart(PublishAddAddressActivity.this, true);
            }
        });
        fromType = getIntent().getIntExtra("fromType", 0);
        initAmapLocate();
        rvData.setLayoutManager(new LinearLayoutManager(this));
        neighborAddressAdapter = new ChooseNeighborAddressAdapter(this, neighborList);
        rvData.setAdapter(neighborAddressAdapter);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new ChooseNeighborAddressAdapter(this, searchList);
        rvSearchResult.setAdapter(searchResultAdapter);

        rvUserLocate.setLayoutManager(new LinearLayoutManager(this));
        userLocateAdapter = new MyExclusiveLocateAdapter(this, userLocateList);
        rvUserLocate.setAdapter(userLocateAdapter);

        rvSearchUserLocate.setLayoutManager(new LinearLayoutManager(this));
        searchUserLocateAdapter = new MyExclusiveLocateAdapter(this, searchUserLocateList);
        rvSearchUserLocate.setAdapter(searchUserLocateAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or all-space text resets searchKeyWord, so later server replies land in
                // the nearby list, and switches back to the nearby panel. Non-empty text only
                // shows the delete icon, because a search starts only from the keyboard action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    searchKeyWord = "";
                    ivDel.setVisibility(View.INVISIBLE);
                    rlNearby.setVisibility(View.VISIBLE);
                    rlSearch.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On empty input it returns false, leaving the action unconsumed after the toast.
                // It returns true once a search has been started.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String input = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        Toast.makeText(PublishAddAddressActivity.this,
                                getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    InputUtil.hideKeyBoard(PublishAddAddressActivity.this);
                    search(input);
                    return true;
                }
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a 500 ms delay it reloads page 1 of nearby POIs and the custom places.
                // finishRefresh runs straight away, not when the asynchronous results arrive.
                // resetNoMoreData turns load-more back on.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        neighborPageNum = 1;
                        neighborPoi();
                        getUserLocateListNet();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is bumped before the query so that onPoiSearched appends
                        // instead of replacing; before the first fix nothing is sent, so it stays.
                        if (neighborPoiSearchQuery != null && neighborPoiSearch != null) {
                            neighborPageNum++;
                        }
                        neighborPoi();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        searchRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-runs page 1 of the last submitted keyword, because searchPoi reads
                // searchKeyWord and not the current text of the box.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchPageNum = 1;
                        searchPoi();
                        searchRefreshLayout.finishRefresh();
                        searchRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });

        searchRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the nearby panel, this always increments, because searchPoi
                        // always sends a query. For example, the second load-more requests page 3.
                        searchPageNum++;
                        searchPoi();
                        searchRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        // Posts one of two events depending on fromType. The address is the city name, district
        // name and snippet joined with no separator: city "A", district "B", snippet "C" gives
        // "ABC". ChoosePublishAddressEvent takes the title before the address and ends with 1,
        // while custom-place rows pass 2 or 3. AddNowChooseAddressEvent takes the address before
        // the title.
        neighborAddressAdapter.setOnItemClickListener(new ChooseNeighborAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PoiItem poiItem = neighborList.get(position);
                if (fromType == 0) {
                    EventBus.getDefault().post(new ChoosePublishAddressEvent(poiItem.getLatLonPoint().getLatitude(),
                            poiItem.getLatLonPoint().getLongitude(), poiItem.getTitle(),
                            poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet(), poiItem.getPoiId(), 1));
                } else {
                    EventBus.getDefault().post(new AddNowChooseAddressEvent(poiItem.getLatLonPoint().getLatitude(),
                            poiItem.getLatLonPoint().getLongitude(), poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet(),
                            poiItem.getTitle()));
                }
                finish();
            }
        });

        searchResultAdapter.setOnItemClickListener(new ChooseNeighborAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same selection flow as the nearby list, but the position indexes searchList.
                PoiItem poiItem = searchList.get(position);
                if (fromType == 0) {
                    EventBus.getDefault().post(new ChoosePublishAddressEvent(poiItem.getLatLonPoint().getLatitude(),
                            poiItem.getLatLonPoint().getLongitude(), poiItem.getTitle(),
                            poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet(), poiItem.getPoiId(), 1));
                } else {
                    EventBus.getDefault().post(new AddNowChooseAddressEvent(poiItem.getLatLonPoint().getLatitude(),
                            poiItem.getLatLonPoint().getLongitude(), poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet(),
                            poiItem.getTitle()));
                }
                finish();
            }
        });

        userLocateAdapter.setOnItemClickListener(new MyExclusiveLocateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A createType of 0 gives type 3 and any other value gives 2, so createType 1
                // posts 2. Place name and address are taken directly from the server record.
                MyExclusiveLocationResponse.ResultBean resultBean = userLocateList.get(position);
                int type = 2;
                if (resultBean.getCreateType() == 0) {
                    type = 3;
                }
                if (fromType == 0) {
                    EventBus.getDefault().post(new ChoosePublishAddressEvent(resultBean.getCoordinates().getLatitude(),
                            resultBean.getCoordinates().getLongitude(), resultBean.getPlaceName(),
                            resultBean.getAddress(), resultBean.getPlaceID(), type));
                } else {
                    EventBus.getDefault().post(new AddNowChooseAddressEvent(resultBean.getCoordinates().getLatitude(),
                            resultBean.getCoordinates().getLongitude(), resultBean.getAddress(),
                            resultBean.getPlaceName()));
                }
                finish();
            }
        });

        searchUserLocateAdapter.setOnItemClickListener(new MyExclusiveLocateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same as the nearby custom-place rows, but the position indexes
                // searchUserLocateList.
                MyExclusiveLocationResponse.ResultBean resultBean = searchUserLocateList.get(position);
                int type = 2;
                if (resultBean.getCreateType() == 0) {
                    type = 3;
                }
                if (fromType == 0) {
                    EventBus.getDefault().post(new ChoosePublishAddressEvent(resultBean.getCoordinates().getLatitude(),
                            resultBean.getCoordinates().getLongitude(), resultBean.getPlaceName(),
                            resultBean.getAddress(), resultBean.getPlaceID(), type));
                } else {
                    EventBus.getDefault().post(new AddNowChooseAddressEvent(resultBean.getCoordinates().getLatitude(),
                            resultBean.getCoordinates().getLongitude(), resultBean.getAddress(),
                            resultBean.getPlaceName()));
                }
                finish();
            }
        });
    }

    /**
     * With setOnceLocation(true) the client reports a single fix. Later refreshes reuse that fix
     * and the nearby search built from it rather than locating again. The client is built on the
     * application context.
     */
    private void initAmapLocate() {
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    /**
     * searchKeyWord must be set before both requests, since searchPoi and getUserLocateListNet
     * read it. Setting it first also sends the server reply into the search panel's list.
     * Resetting the page to 1 makes the new results replace the old ones.
     */
    private void search(String input) {
        rlSearch.setVisibility(View.VISIBLE);
        rlNearby.setVisibility(View.GONE);
        searchPageNum = 1;
        searchKeyWord = input;
        searchPoi();
        getUserLocateListNet();
    }

    private void neighborPoi() {
        // Both objects are created only in onLocationChanged after a successful fix. Until then,
        // refresh and load-more send nothing.
        if (neighborPoiSearchQuery != null && neighborPoiSearch != null) {
            // Twenty results per page, so page 3 asks for results 41 to 60.
            neighborPoiSearchQuery.setPageSize(20);
            neighborPoiSearchQuery.setPageNum(neighborPageNum);
            neighborPoiSearch.setQuery(neighborPoiSearchQuery);
            neighborPoiSearch.searchPOIAsyn();
        }
    }

    private void searchPoi() {
        // A fresh Query and PoiSearch are built on every call. The empty category here is what
        // onPoiSearched relies on to route these results into searchList. Before a fix, cityCode
        // is null and is passed as the city.
        searchPoiSearchQuery = new PoiSearch.Query(searchKeyWord, "", cityCode);
        searchPoiSearchQuery.setPageSize(20);
        searchPoiSearchQuery.setPageNum(searchPageNum);
        searchPoiSearch = new PoiSearch(this, searchPoiSearchQuery);
        searchPoiSearch.setOnPoiSearchListener(this);
        searchPoiSearch.setQuery(searchPoiSearchQuery);
        // Limits results to 1000 metres around the last fix, the same radius as the nearby search.
        // Without a successful fix the search is left unbounded.
        if (cityCode != null) {
            searchPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        }
        searchPoiSearch.searchPOIAsyn();
    }

    /**
     * The first load of custom places. searchKeyWord starts empty, so the reply fills the nearby
     * panel's list.
     */
    @Override
    protected void loadData() {
        getUserLocateListNet();
    }

    /**
     * Sends the user ID, the current keyword and the coordinates stored in UserCenter as JSON. The
     * coordinates bean is built with longitude first. The loader shown here is hidden in both the
     * error and success callbacks.
     */
    private void getUserLocateListNet() {
        showLoading();
        MyExclusiveLocationListRequest userLocationListRequest = new MyExclusiveLocationListRequest();
        userLocationListRequest.setUserID(UserCenter.getInstance().getUserID());
        userLocationListRequest.setKeywords(searchKeyWord);
        userLocationListRequest.setCoordinates(new MyExclusiveLocationListRequest.CoordinatesBean(UserCenter.getInstance().getLatLng().longitude, UserCenter.getInstance().getLatLng().latitude));
        OkHttpUtils
                .postString()
                .url("https://api.service.example/App/GetCustomPlaceList")
                .content(new Gson().toJson(userLocationListRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        // Only code 200 changes anything; other codes leave both lists as they
                        // were. The target list is chosen by searchKeyWord when the reply arrives.
                        // So if the box is cleared while a request is in flight, the reply fills
                        // the nearby list.
                        MyExclusiveLocationResponse resp = new Gson().fromJson(response, MyExclusiveLocationResponse.class);
                        if (resp.getCode() == 200) {
                            if (TextUtils.isEmpty(searchKeyWord)) {
                                // The field is reassigned before it is passed to the adapter, so
                                // click positions index the list the adapter shows.
                                userLocateList = resp.getResult();
                                userLocateAdapter.setDataList(userLocateList);
                            } else {
                                searchUserLocateList = resp.getResult();
                                searchUserLocateAdapter.setDataList(searchUserLocateList);
                            }

                        }
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored, and any non-zero error code only shows a toast. In either
        // case neighborPoiSearch stays null and nearby refreshes send nothing.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                cityCode = aMapLocation.getCityCode();

                // Empty keyword with POI_TYPE as category, bounded to 1000 metres around the fix.
                // The first run uses neighborPageNum, which is 1 unless load-more has changed it.
                neighborPoiSearchQuery = new PoiSearch.Query("", POI_TYPE, cityCode);
                neighborPoiSearch = new PoiSearch(this, neighborPoiSearchQuery);
                neighborPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
                neighborPoiSearch.setOnPoiSearchListener(this);
                neighborPoi();
            } else {
                Toast.makeText(this, getString(R.string.location_fail_retry), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client when the activity goes away.
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results of both searches arrive here, so they are told apart by category: only the
        // nearby query is built with POI_TYPE, while the keyword query uses an empty category. A
        // keyword query given POI_TYPE would have its results routed into the nearby list. When no
        // result came back, the visible list tells them apart.
        if (poiResult != null ? poiResult.getQuery().getCategory().equals(POI_TYPE)
                : rlSearch.getVisibility() != View.VISIBLE) {
            // Any code other than 1000 shows a toast and leaves the list as it was.
            if (i == 1000) {
                if (neighborPageNum == 1) {
                    // Page 1 takes the result's list as the new field value. A later page appends,
                    // so twenty shown plus a full page 2 gives forty.
                    neighborList = poiResult.getPois();
                } else {
                    neighborList.addAll(poiResult.getPois());
                }
                Logger.e(neighborList.size() + "");
                neighborAddressAdapter.setDataList(neighborList);
            } else {
                Toast.makeText(this, getString(R.string.neighbor_fail_retry), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (i == 1000) {
                if (searchPageNum == 1) {
                    // Same replace-or-append rule, driven by searchPageNum.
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

    /**
     * No single-item lookup is started here, so this callback has nothing to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected int bindLayout() {
        // Layout that holds both panels, the search box and the four lists bound above.
        return R.layout.activity_publish_add_address;
    }

    @OnClick({R.id.ivDel, R.id.rlCreateLocate})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ivDel:
                // Clearing the text also fires the text watcher, which resets searchKeyWord. The
                // panel switch is repeated here together with hiding the keyboard.
                etSearch.setText("");
                InputUtil.hideKeyBoard(this);
                rlNearby.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
                break;
            case R.id.rlCreateLocate:
                // A place created there raises the event handled by onEvent below, which reloads
                // the custom places.
                CreateExclusiveLocateActivity.actionStart(this);
                break;
        }
    }

    /**
     * Runs on the main thread and reloads custom places with the current keyword. The new place
     * therefore appears in the list of whichever panel is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateEvclusiveLocateSuccessRefreshAddAddressEvent event) {
        getUserLocateListNet();
    }
}

/*
 * Lets the user choose a place, either from points of interest near their current location or from
 * a keyword search, then posts the pick through EventBus and closes. init starts a one-shot AMap
 * location. Its callback builds the nearby query, 1000 metres around the fix in the fix's city,
 * and runs it. The keyboard search action builds a keyword query for the same city. Both queries
 * report to onPoiSearched, which tells them apart by category and fills neighborList or searchList
 * page by page. It also records in isSearchShown which list the adapter holds, so item clicks and
 * the clear button pick the right one.
 */
package com.pelmefen.gobbs.view.map;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.ChooseNeighborAddressEvent;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.lib_base.utils.InputUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseNeighborAddressActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, TextWatcher, TextView.OnEditorActionListener, OnLoadMoreListener, ChooseNeighborAddressAdapter.OnItemClickListener {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.rlv_location)
    RecyclerView rlvLocation;
    @BindView(R.id.refresh_location)
    SmartRefreshLayout refreshLocation;

    /*高德地图声明*/
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    //城市代码
    private String cityCode;

    //周边POI
    private PoiSearch neighborPoiSearch;
    private PoiSearch.Query neighborPoiSearchQuery;
    /**
     * Pages count from 1. A result for page 1 replaces the list, and a result for any higher page
     * is appended.
     */
    private int neighborPageNum = 1;
    private List<PoiItem> neighborList = new ArrayList<>();

    //搜索POI
    private PoiSearch searchPoiSearch;
    private PoiSearch.Query searchPoiSearchQuery;
    private int searchPageNum = 1;
    private String searchKeyWord = "";
    private List<PoiItem> searchList = new ArrayList<>();

    /*POI搜索类别*/
    private static final String POI_TYPE = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|室内设施|通行设施";

    private ChooseNeighborAddressAdapter mAdapter;
    //列表当前是否显示搜索结果
    private boolean isSearchShown = false;

    /**
     * 外部打开此Activity调用方法
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ChooseNeighborAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_choose_neighbor_address;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.add_location));
        //初始化高德地图定位
        initAmapLocate();

        // Load-more is the only gesture; pull-to-refresh is turned off.
        refreshLocation.setEnableRefresh(false);
        refreshLocation.setEnableLoadMore(true);


        rlvLocation.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseNeighborAddressAdapter(this);
        rlvLocation.setAdapter(mAdapter);

        // The activity itself handles text changes, editor actions, load-more and item clicks.
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        refreshLocation.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    /*
     * 初始化高德地图
     * */
    private void initAmapLocate() {
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置是否只定位一次，默认为false
        mLocationOption.setOnceLocation(true);
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 启动定位
        mLocationClient.startLocation();
    }

    /*
     * 搜索POI
     * */
    private void search(String content) {
        searchPageNum = 1;
        searchKeyWord = content;
        searchPoi();
    }

    /**
     * Does nothing until onLocationChanged has created the nearby query and its search object, so
     * a call before the first fix is ignored.
     */
    private void neighborPoi() {
        if (neighborPoiSearchQuery != null && neighborPoiSearch != null) {
            neighborPoiSearchQuery.setPageSize(20);
            neighborPoiSearchQuery.setPageNum(neighborPageNum);
            neighborPoiSearch.setQuery(neighborPoiSearchQuery);
            neighborPoiSearch.searchPOIAsyn();
        }
    }

    /**
     * Builds a fresh query and search object on every call from the current keyword, page and
     * city, so a new keyword and a next page go through the same path.
     */
    private void searchPoi() {
        searchPoiSearchQuery = new PoiSearch.Query(searchKeyWord, "", cityCode);
        searchPoiSearchQuery.setPageSize(20);
        searchPoiSearchQuery.setPageNum(searchPageNum);
        searchPoiSearch = new PoiSearch(this, searchPoiSearchQuery);
        searchPoiSearch.setOnPoiSearchListener(this);
        searchPoiSearch.setQuery(searchPoiSearchQuery);
        searchPoiSearch.searchPOIAsyn();
    }


    /*
     * 高德地图定位结果回调
     * */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only an error code of 0 counts as a fix. A failed fix shows a toast and leaves the
            // list empty, and because the client locates only once, nothing here retries.
            if (aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                cityCode = aMapLocation.getCityCode();
                //设置周边位置
                neighborPoiSearchQuery = new PoiSearch.Query("", POI_TYPE, cityCode);
                neighborPoiSearch = new PoiSearch(this, neighborPoiSearchQuery);
                // Nearby results are limited to a 1000-metre radius around the fix.
                neighborPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
                neighborPoiSearch.setOnPoiSearchListener(this);
                neighborPoi();
            } else {
                Toast.makeText(ChooseNeighborAddressActivity.this, getString(R.string.location_fail_retry), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /*
     * poi搜索回调
     * */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed search may bring no result; like any failure it leaves the list on screen.
        if (poiResult == null) {
            return;
        }
        // Results whose code is not 1000 are dropped and the list is left unchanged.
        if (poiResult.getQuery().getCategory().equals(POI_TYPE)) {
            if (i == 1000) {
                if (neighborPageNum == 1) {
                    // Page 1 takes the result's own list object, and later pages are appended to
                    // that same object.
                    neighborList = poiResult.getPois();
                } else {
                    neighborList.addAll(poiResult.getPois());
                }
                Logger.e(neighborList.size() + "");
                // Records that the adapter now holds neighborList, which onItemClick relies on.
                isSearchShown = false;
                mAdapter.setDataList(neighborList);
            }
        } else {
            if (i == 1000) {
                // searchList follows the same rule: page 1 replaces it and later pages append to
                // it.
                if (searchPageNum == 1) {
                    searchList = poiResult.getPois();
                } else {
                    searchList.addAll(poiResult.getPois());
                }
                Logger.e(searchList.size() + "");
                //更新列表
                isSearchShown = true;
                mAdapter.setDataList(searchList);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /*
     * 点击监听
     * */
    @OnClick(R.id.ivDel)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivDel://清除按钮
                // The nearby results are kept while search results are shown, so clearing the box
                // can switch back to them without a new query.
                etSearch.setText("");
                InputUtil.INSTANCE.hideKeyBoard(this);//隐藏键盘
                isSearchShown = false;
                mAdapter.setDataList(neighborList);
                break;
        }
    }


    /*
     * EditText button
     * */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button shows only while the box holds non-blank text.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ivDel.setVisibility(View.INVISIBLE);
        } else {
            ivDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Blank input shows a toast and returns
        // false, so the action is reported as not handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchKeyWord = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchKeyWord)) {
                Toast.makeText(ChooseNeighborAddressActivity.this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                return false;
            }
            InputUtil.INSTANCE.hideKeyBoard(this);//隐藏键盘

            //进行搜索
            search(searchKeyWord);
            return true;
        }
        return false;
    }

    /*
     * RecyclerView
     * */
    @Override
    public void onItemClick(View v, int position) {
        PoiItem poiItem;
        // This must pick the same list the adapter shows, as recorded when its data was last set.
        if (isSearchShown) {
            poiItem = searchList.get(position);
        } else {
            poiItem = neighborList.get(position);
        }
        // Listeners receive the chosen PoiItem, and the screen closes right away.
        EventBus.getDefault().post(new ChooseNeighborAddressEvent(poiItem));
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // An empty search box means the nearby list is being paged, otherwise the search list. The
        // text is not trimmed here, so a box holding only spaces pages the search list. The nearby
        // page only advances once the nearby query exists, so paging before a fix leaves it at 1.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            if (neighborPoiSearchQuery != null && neighborPoiSearch != null) {
                neighborPageNum++;
            }
            neighborPoi();
        } else {
            searchPageNum++;
            searchPoi();
        }

        // The spinner stops after 500 ms, independent of when the asynchronous search returns.
        refreshLocation.finishLoadMore(500);
    }

}

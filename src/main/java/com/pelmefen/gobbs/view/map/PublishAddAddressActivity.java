/*
 * Lets the user pick a place for a post from two lists: custom places fetched from a server, and
 * AMap points of interest. On start it asks for one location fix, which sets the coordinates and
 * city code, loads custom places when fromPage is 0, and runs a nearby POI search. The keyboard's
 * search key sets searchKeyWord and runs a keyword POI search plus a custom-place request.
 * Emptying the search box returns both lists to their nearby results. Tapping a row posts an
 * EventBus event with the place's details and closes the screen; fromPage chooses which event type
 * is posted.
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
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.AddNowChooseAddressEvent;
import com.pelmefen.gobbs.event.ChoosePublishAddressEvent;
import com.pelmefen.gobbs.event.CreateEvclusiveLocateSuccessRefreshAddAddressEvent;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.req.ExclusivePlaceListReq;
import com.pelmefen.gobbs.model.result.PlaceList;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.lib_base.utils.InputUtil;
import com.orhanobut.logger.Logger;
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
 * The activity listens for its own location, POI search, text, search-key and custom-row events,
 * so all these callbacks share the fields below.
 */
public class PublishAddAddressActivity extends BaseActivity implements AMapLocationListener,PoiSearch.OnPoiSearchListener,TextWatcher,TextView.OnEditorActionListener,MyExclusiveLocateAdapter.OnItemClickListener {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.rlv_exclusive)
    RecyclerView rlvExclusive;
    @BindView(R.id.rlv_net)
    RecyclerView rlvNet;
    @BindView(R.id.tvCreateLocate)
    TextView tvCreateLocate;

    /**
     * Stays null until the first successful fix and is passed as the city of both POI queries.
     */
    private String cityCode;
    /**
     * Empty means nearby mode and any other value means search mode. The row-tap handlers and the
     * server response handler read it to pick a list, so it has to match what the adapters show.
     */
    private String searchKeyWord = "";//搜索的关键字
    /**
     * Both coordinates stay 0.0 until the first fix and are sent as they are in any custom-place
     * request made before that.
     */
    private double nowLat;//我的经纬
    private double nowLng;//我的经纬
    /**
     * 0 shows the create button and toolbar action, loads custom places on the fix and makes taps
     * post ChoosePublishAddressEvent; any other value posts AddNowChooseAddressEvent instead.
     */
    private int fromPage = 0; //从当前发布过来的——不传值
    // 定位发起端
    public AMapLocationClient mLocationClient = null;
    // 定位参数
    public AMapLocationClientOption mLocationOption = null;
    //地点搜索
    private PoiSearch.Query mNeighborQuery;
    private PoiSearch.Query mKeywordQuery;
    private PoiSearch mNeighborSearch;
    private PoiSearch mKeywordSearch;
    private MyExclusiveLocateAdapter mExclusiveAdapter;
    private ChooseNeighborAddressAdapter mNetAdapter;

    /**
     * Nearby and search results are kept in separate lists, so clearing a search can give the
     * nearby lists back to the adapters without a new request.
     */
    private List<PlaceDto> mNeighborExclusiveList = new ArrayList<>();//自定义地址列表
    private List<PlaceDto> mSearchExclusiveList = new ArrayList<>();//自定义搜索地址列表

    private List<PoiItem> mNeighborList = new ArrayList<>();//附近列表
    private List<PoiItem> mSearchList = new ArrayList<>();//搜索的高德地址列表

    /**
     * Category of the nearby query. onPoiSearched compares the returned query's category with it
     * to tell nearby results apart from keyword results, whose category is empty.
     */
    private static final String POI_TYPE =
        "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|室内设施|通行设施";

    public static void actionStart(Context context,int fromPage) {
        Intent intent = new Intent(context, PublishAddAddressActivity.class);
        // Read back in init; when the extra is left out the default is 0.
        intent.putExtra("from_page",fromPage);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_publish_add_address;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.add_location));
        fromPage = getIntent().getIntExtra("from_page",0);
        if (fromPage!=0){
            tvCreateLocate.setVisibility(View.GONE);
        }else {
            toolBar.setRightText(getString(R.string.exclusive_location));
            // The true argument is passed on to MyExclusiveLocateActivity.actionStart.
            toolBar.setRightListener(v ->
                    MyExclusiveLocateActivity.actionStart(PublishAddAddressActivity.this, true));
        }
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        initAmapLocate();

        rlvExclusive.setLayoutManager(new LinearLayoutManager(this));
        mExclusiveAdapter = new MyExclusiveLocateAdapter(this);
        rlvExclusive.setAdapter(mExclusiveAdapter);

        rlvNet.setLayoutManager(new LinearLayoutManager(this));
        mNetAdapter = new ChooseNeighborAddressAdapter(this);
        rlvNet.setAdapter(mNetAdapter);

        // Taps on custom-place rows go to onItemClick below.
        mExclusiveAdapter.setOnItemClickListener(this);

        mNetAdapter.setOnItemClickListener((view, i) -> {
            //高德列表
            // The list is chosen by whether a search keyword is active. The adapter must be showing
            // that same list for the row index to match.
            PoiItem poiItem = TextUtils.isEmpty(searchKeyWord) ? mNeighborList.get(i) : mSearchList.get(i);
            if (fromPage==0){
                // Type 1 marks an AMap place. The address joins city, district and snippet with no
                // separator, so "A", "B" and "C" give "ABC".
                EventBus.getDefault().post(new ChoosePublishAddressEvent(
                        poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude(),
                        poiItem.getTitle(),
                        poiItem.getCityName()+ poiItem.getAdName() + poiItem.getSnippet(),
                        poiItem.getPoiId(),1));//从当前发布页面过来请求事件
            }else {
                EventBus.getDefault().post(new AddNowChooseAddressEvent(
                        poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude(),
                        poiItem.getTitle(),
                        poiItem.getCityName()+ poiItem.getAdName() + poiItem.getSnippet()));
            }
            // The screen closes right after posting, so each visit selects one place.
            finish();
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onItemClick(View v, int position) {
        //自定义地址列表
        PlaceDto placeDto = TextUtils.isEmpty(searchKeyWord)
                ? mNeighborExclusiveList.get(position) : mSearchExclusiveList.get(position);
        // A createType of 0 maps to 3 and any other value maps to 2 (0 gives 3, 1 gives 2), which
        // keeps both apart from the 1 sent for AMap rows.
        int placeType = placeDto.getCreateType()==0?3:2;
        if (fromPage==0){
            EventBus.getDefault().post(new ChoosePublishAddressEvent(placeDto.getCoordinates().getLatitude(),
                    placeDto.getCoordinates().getLongitude(), placeDto.getPlaceName(), placeDto.getAddress(),placeDto.getPlaceID(),placeType));//从当前发布页面过来请求事件
        }else {
            // Unlike the AMap branch, this event carries the place ID first.
            EventBus.getDefault().post(new AddNowChooseAddressEvent(placeDto.getPlaceID(),placeDto.getCoordinates().getLatitude(),
                    placeDto.getCoordinates().getLongitude(), placeDto.getPlaceName(), placeDto.getAddress()));
        }
        finish();
    }

    private void initAmapLocate(){
        mLocationOption = new AMapLocationClientOption();
        // Asks for a single fix, so onLocationChanged, and with it the nearby search setup,
        // normally runs once per screen.
        mLocationOption.setOnceLocation(true);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @OnClick({R.id.ivDel,R.id.tvCreateLocate})
    public void clickView(View view) {
        switch (view.getId()){
            case R.id.ivDel://清空
                // Setting empty text also fires afterTextChanged, which resets the same keyword
                // and lists; this branch also hides the keyboard.
                etSearch.setText("");
                searchKeyWord = "";
                InputUtil.INSTANCE.hideKeyBoard(this);
                mExclusiveAdapter.setDataList(mNeighborExclusiveList);
                mNetAdapter.setDataList(mNeighborList);
                break;
            case R.id.tvCreateLocate://新建位置
                // Once a place is created, onEvent below reloads the custom list.
                CreateExclusiveLocateActivity.actionStart(this);
                break;
            default:
                break;
        }
    }

    /*********************专属地址-start*****************/
    private void getUserLocateListNet(){
        // The request carries the user ID, the current keyword (empty in nearby mode) and the last
        // known coordinates.
        ExclusivePlaceListReq placeListReq = new ExclusivePlaceListReq();
        placeListReq.setUserID(UserCenter.getInstance().getUserID());
        placeListReq.setKeywords(searchKeyWord);
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(nowLat);
        latlngDto.setLongitude(nowLng);
        placeListReq.setCoordinates(latlngDto);
        String url = "https://api.app.example/service/GetCustomPlaceList";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(placeListReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // searchKeyWord is read when the reply arrives rather than when the
                        // request was sent, so the reply fills the list of whichever mode is
                        // current at that moment.
                        PlaceList placeList = new Gson().fromJson(response,PlaceList.class);
                        // Only code 200 with a non-null result replaces a list; any other reply
                        // leaves the current lists as they are.
                        if (placeList.getCode()==200){
                            List<PlaceDto> placeDtoList = placeList.getResult();
                            if (placeDtoList!=null){
                                if (TextUtils.isEmpty(searchKeyWord)){
                                    // Clearing and refilling keeps the same list object that the
                                    // tap handlers index into.
                                    mNeighborExclusiveList.clear();
                                    mNeighborExclusiveList.addAll(placeDtoList);
                                    mExclusiveAdapter.setDataList(mNeighborExclusiveList );
                                }else {//搜索
                                    mSearchExclusiveList.clear();
                                    mSearchExclusiveList.addAll(placeDtoList);
                                    mExclusiveAdapter.setDataList( mSearchExclusiveList);
                                }
                            }
                        }
                    }
                });
    }
    /*********************专属地址-end*****************/

    /*********************地址切换和搜索-start*****************/
    private void searchLocation(String keyword) {
        // The keyword is set first because both requests below read it.
        searchKeyWord = keyword;
        //搜索高德地点
        searchPoi();
        getUserLocateListNet();//请求专属地址
    }

    /**
     * 响应关键字搜索按钮
     */
    private void searchPoi() {
        // 初始化查询条件
        mKeywordQuery = new PoiSearch.Query(searchKeyWord, "", cityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi所在的城区，指定区域搜索设置
        mKeywordQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        mKeywordQuery.setPageNum(1);// 设置查第一页
        mKeywordSearch =  new PoiSearch(this, mKeywordQuery);
        mKeywordSearch.setOnPoiSearchListener(this);
        mKeywordSearch.setQuery(mKeywordQuery);// 设置查询条件
        mKeywordSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI 附近查询
     */
    private void neighborPoi() {
        // Does nothing until onLocationChanged has built the nearby query and search object.
        if (mNeighborQuery!=null&&mNeighborSearch!=null){
            mNeighborQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
            mNeighborQuery.setPageNum(1);// 设置查询页码
            mNeighborSearch.setQuery(mNeighborQuery);
            mNeighborSearch.searchPOIAsyn();// 异步poi查询
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failed search may bring no result; it then leaves the lists as they are.
        if (result == null) {
            return;
        }
        // The category comes from the query that produced the result, which separates the two
        // searches that share this listener.
        String type = result.getQuery().getCategory();
        if (type.equals(POI_TYPE)){//附近搜索
            // The nearby list is replaced only on result code 1000; other codes keep the previous
            // nearby list.
            if (rCode == 1000) {
                mNeighborList.clear();
                mNeighborList.addAll(result.getPois());
                mNetAdapter.setDataList(mNeighborList);
                Logger.d("附近的高德位置：==="+mNeighborList.size());
            }
        }else{
            // Keyword results replace the search list and are shown at once.
            mSearchList.clear();
            mSearchList.addAll(result.getPois());
            mNetAdapter.setDataList(mSearchList);
            Logger.d("搜索的高德位置：==="+mSearchList.size());
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation)
    {
        if (null != aMapLocation){
            if (aMapLocation.getErrorCode() == 0) {
                // 定位成功回调信息，设置相关消息
                nowLat = aMapLocation.getLatitude();//获取纬度
                nowLng = aMapLocation.getLongitude();//获取经度
                // The city code is stored before the custom-place request and nearby search that
                // follow, because both use fields set here.
                cityCode = aMapLocation.getCityCode();
                if (fromPage==0){
                    getUserLocateListNet();//请求专属地址
                }
                //开始搜索
                mNeighborQuery = new PoiSearch.Query("",POI_TYPE,cityCode);
                mNeighborSearch =  new PoiSearch(this, mNeighborQuery);
                mNeighborSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(nowLat, nowLng), 1000));
                mNeighborSearch.setOnPoiSearchListener(this);
                // 发起查询
                neighborPoi();
            } else {
                Logger.e("定位失败：==="+aMapLocation.getErrorInfo());
                // On failure there is no nearby search, so the AMap list stays empty until a
                // keyword search is run.
                Toast.makeText(this, getString(R.string.location_fail_retry), Toast.LENGTH_LONG).show();
            }
        }

    }

    /*********************地址切换和搜索-end*****************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭定位
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /**
     * Runs on the main thread and reloads the custom places for the current mode after a new place
     * is created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateEvclusiveLocateSuccessRefreshAddAddressEvent event) {
        getUserLocateListNet();//请求专属地址
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so whitespace-only input keeps the clear button hidden. An emptied box drops
        // the keyword, so the lists go back to the nearby results that the row taps then read.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            searchKeyWord = "";
            ivDel.setVisibility(View.INVISIBLE);
            mExclusiveAdapter.setDataList(mNeighborExclusiveList);
            mNetAdapter.setDataList(mNeighborList);
        } else {
            ivDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            // Trimmed, so a query made only of spaces counts as empty.
            String keyword = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                Toast.makeText(this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                // Returning false leaves the search key unhandled; true after a search marks it
                // handled.
                return false;
            } else {
                InputUtil.INSTANCE.hideKeyBoard(this);
                searchLocation(keyword);
            }
            return true;
        }
        return false;
    }
}

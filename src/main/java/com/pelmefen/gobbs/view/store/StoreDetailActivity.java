/*
 * Shows the detail screen for one place, whose id arrives in the "place_id" extra that actionStart
 * writes. init reads that id, posts a behavior record and wires the toolbar, lists and
 * pull-to-refresh. loadData then starts a chain of requests. A successful detail response stores
 * mStoreDetail, fills the header and banner, and starts the comment and ticket requests. Ticket
 * taps from StoreTicketAdapter come back as positions into storeTicketList and post a claim, which
 * reloads the tickets. Pull-to-refresh and PublishNewsEvent both rerun the whole chain, starting
 * from the detail request.
 */
package com.pelmefen.gobbs.view.store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.PublishNewsEvent;
import com.pelmefen.gobbs.model.dto.BehaviorDto;
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.StoreTicketDto;
import com.pelmefen.gobbs.model.req.AddTicketReq;
import com.pelmefen.gobbs.model.req.NewsListReq;
import com.pelmefen.gobbs.model.req.StoreTicketReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.model.result.StoreDetail;
import com.pelmefen.gobbs.model.result.StoreTicketList;
import com.pelmefen.gobbs.utils.DeviceIdUtil;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.FindRecommendItemAdapter;
import com.pelmefen.gobbs.view.find.PublishActivity;
import com.pelmefen.gobbs.view.user.AddressDialogFragment;
import com.pelmefen.gobbs.view.user.SystemMsgActivity;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.base.ItemMenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_share.ShareDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * StoreTicketAdapter reports ticket-row actions through TicketListener as adapter positions. The
 * ItemMenuClickListener callback onClickMenu is left empty here.
 */
public class StoreDetailActivity extends BaseActivity implements StoreTicketAdapter.TicketListener
, ItemMenuClickListener {

    @BindView(R.id.store_detail_bar)
    CommonToolbar toolBar;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_description)
    TextView tvStoreDescription;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_explore)
    TextView tvStoreExplore;
    @BindView(R.id.tv_store_comment)
    TextView tvStoreComment;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.banner_store)
    Banner bannerStore;
    @BindView(R.id.rlv_ticket)
    RecyclerView rlvTicket;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;

    /**
     * Replaced in full by each non-empty comment response and handed to the comment adapter.
     */
    private List<NewsDto> mCommentList = new ArrayList<>();
    /**
     * Cleared and refilled from the place's images just before initBanner builds the banner
     * adapter over it.
     */
    private List<ImageDto> bannerList = new ArrayList<>();
    /**
     * The list last given to the ticket adapter. addUserTicket indexes it with an adapter
     * position, so it and the adapter must always hold the same list.
     */
    private List<StoreTicketDto> storeTicketList = new ArrayList<>();

    private FindRecommendItemAdapter mCommentAdapter;
    private StoreTicketAdapter mTicketAdapter;
    /**
     * Set only by a detail response with code 200. getStoreTicketList reads it without a null
     * check, so it assumes a detail has already arrived. The share button and goPublish do
     * nothing while it is null.
     */
    private StoreDetail.ResultDTO mStoreDetail;
    /**
     * Read once in init. It is used for the behavior record and in every detail request, including
     * refreshes.
     */
    private String placeID;

    /**
     * Written by showDialog just before the dialog appears and read when its button is clicked: 1
     * opens the address dialog, any other value opens system messages.
     */
    private int intentType = 0;

    /**
     * Writes the same "place_id" key that init reads back, so both must change together.
     */
    public static void actionStart(Context context , String placeID){
        Intent intent = new Intent(context , StoreDetailActivity.class);
        intent.putExtra("place_id" , placeID);
        context.startActivity(intent);
    }

    /**
     * Sends a BehaviorDto with behavior type 200, this place as the object, the current user, and
     * the device IP and model. The response is only logged, and nothing waits on it.
     */
    private void setUserBehavior(String placeID) {
        BehaviorDto dto = new BehaviorDto();
        dto.setUserID(UserCenter.getInstance().getUserID());
        dto.setBehaviorType(200);
        dto.setObjectID(placeID);
        dto.setIpAddress(DeviceIdUtil.getLocalIpAddress(this));
        dto.setDeviceModel(DeviceIdUtil.getDeviceModel());

        OkHttpUtils.postString()
                .url("https://api.app-host.example/Api/SetUserBehavior")
                .content(new Gson().toJson(dto))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and there is no retry. The message is checked
                        // for null before it reaches Logger.
                        if (e.getMessage() !=null){
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                    }
                });

    }

    @Override
    protected void init() {
        // Read before setUserBehavior so that the record names this place.
        placeID = getIntent().getStringExtra("place_id");
        setUserBehavior(placeID);
        toolBar.setBackBtn(R.drawable.ic_arrow_left_gray);
        toolBar.setRightImage(R.drawable.ic_share_gray);
        toolBar.setTitle(getString(R.string.detail));
        // Does nothing until a detail has loaded. The link carries the place id and the current
        // user id. The image URL is the image host followed by the relative placeImgUrl.
        toolBar.setRightImageListener(view -> {
            if (mStoreDetail == null){
                return;
            }
            String title = mStoreDetail.getStoreInfo().getPlaceName();
            String describe = mStoreDetail.getStoreInfo().getDescribe();
            ShareDialog dialog = new ShareDialog(this);

            dialog.shareWeb(title ,
                    describe,
                    "https://html5.app-host.example/storeDetail.html?storeId=" +
                            mStoreDetail.getStoreInfo().getPlaceID() + "&userId=" + UserCenter.getInstance().getUserID(),
                    "https://image.app-host.example" + mStoreDetail.getStoreInfo().getPlaceImgUrl());

            dialog.show();
        });

        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new FindRecommendItemAdapter(true , this);
        rlvComment.setAdapter(mCommentAdapter);

        rlvTicket.setLayoutManager(new LinearLayoutManager(this));
        mTicketAdapter = new StoreTicketAdapter(this);
        rlvTicket.setAdapter(mTicketAdapter);
        // Without this, clickGetTicket and clickPublic would never reach this activity.
        mTicketAdapter.setTicketListener(this);

        // Only pull-to-refresh is offered, because comments are fetched as a single first page.
        refreshLayout.setEnableLoadMore(false);
        // Reruns the full chain: detail, then comments and tickets. The indicator closes after 500
        // ms, whether or not the responses have arrived.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getStoreDetail();
            refreshLayout.finishRefresh(500);
        });

    }

    @Override
    protected void loadData() {
        getStoreDetail();
    }

    /**
     * First step of the chain. If the code is not 200 or storeInfo is null, the screen stays as it
     * was and no further request starts.
     */
    private void getStoreDetail() {
        String url = "https://api.app-host.example/Api/GetStoreDetail?placeID=" + placeID;
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() !=null){
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        StoreDetail detail = new Gson().fromJson(response , StoreDetail.class);
                        if (detail.getCode() == 200){
                            // Must be assigned before getStoreTicketList runs, because that method
                            // reads the place id from this field.
                            mStoreDetail = detail.getResult();
                            PlaceDto placeDto = mStoreDetail.getStoreInfo();

                            if (placeDto !=null){
                                // Comments and tickets are requested in parallel, so their
                                // responses may arrive in either order.
                                getComment(placeDto);
                                getStoreTicketList();
                                // The banner is rebuilt only when the place has images. Otherwise
                                // the previous banner stays.
                                if (placeDto.getImageList() !=null && placeDto.getImageList().size() > 0){
                                    bannerList.clear();
                                    bannerList.addAll(placeDto.getImageList());
                                    initBanner();
                                }

                                tvStoreName.setText(placeDto.getPlaceName());
                                tvStoreDescription.setText(placeDto.getDescribe());
                                tvWorkTime.setText("营业时间:" + placeDto.getOpenTime());
                                // Builds the text as the address, a space, then whatever
                                // DistanceUtil returns for the place's coordinates.
                                tvStoreLocation.setText(placeDto.getAddress() + " "
                                        + DistanceUtil.getDistance(placeDto.getCoordinates().getLatitude(),
                                        placeDto.getCoordinates().getLongitude()));
                                tvStorePhone.setText(placeDto.getPhoneNumber());
                            }
                        }
                    }
                });
    }

    /**
     * Requests status-1 tickets for this store on behalf of the current user. It runs after each
     * detail response and after each successful claim, so claimed states show up.
     */
    private void getStoreTicketList() {
        StoreTicketReq req = new StoreTicketReq();
        req.setStoreID(mStoreDetail.getStoreInfo().getPlaceID());
        req.setMyUserID(UserCenter.getInstance().getUserID());
        req.setStatus(1);
        OkHttpUtils.postString()
                .url("https://api.app-host.example/Api/GetTicketList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() !=null){
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        StoreTicketList list = new Gson().fromJson(response , StoreTicketList.class);
                        if (list.getCode() == 200){
                            List<StoreTicketDto> ticketList = list.getResult();
                            // A non-empty list replaces storeTicketList and the adapter data with
                            // the same object, which keeps positions aligned. An empty or failed
                            // response keeps the previous tickets.
                            if (ticketList !=null && ticketList.size() > 0){
                                storeTicketList = ticketList;
                                mTicketAdapter.setDataList(ticketList);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the first page (skip 0, count 10) of type-5 news near the place's coordinates,
     * using the place name as describe. The school id is an empty string when the user has no
     * school.
     */
    private void getComment(PlaceDto placeDto) {
        NewsListReq req = new NewsListReq();
        req.setType(5);
        req.setUserID(UserCenter.getInstance().getUserID());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto !=null){
            req.setSchoolID(schoolDto.getSchoolID());
        }else {
            req.setSchoolID("");
        }

        req.setCoordinates(new LatlngDto(placeDto.getCoordinates().getLatitude(),
                placeDto.getCoordinates().getLongitude()));
        req.setSkip(0);
        req.setCount(10);
        req.setDescribe(placeDto.getPlaceName());

        String s = new Gson().toJson(req);

        OkHttpUtils.postString()
                .url("https://api.app-host.example/Api/GetNewsList")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() !=null){
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        NewsList newsList = new Gson().fromJson(response , NewsList.class);
                        if (newsList.getCode() == 200){
                            List<NewsDto> dataList = newsList.getResult().getDataList();
                            // A non-empty page shows the list and hides the empty view, and an
                            // empty page does the reverse. A non-200 code leaves both views as
                            // they were.
                            if (dataList !=null && dataList.size() > 0){
                                mCommentList.clear();
                                mCommentList.addAll(dataList);
                                // For example, a page of 3 comments sets the label to "精选数量 3".
                                tvStoreComment.setText("精选数量 " + mCommentList.size());
                                mCommentAdapter.setDataList(mCommentList);
                                tvEmpty.setVisibility(View.GONE);
                                rlvComment.setVisibility(View.VISIBLE);
                            }else {
                                tvEmpty.setVisibility(View.VISIBLE);
                                rlvComment.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * ButterKnife binds only tv_explore to this handler, so the switch has a single case.
     */
    @OnClick(R.id.tv_explore)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_explore:
                goPublish();
                break;
        }
    }

    /**
     * Opens PublishActivity with this place's coordinates, address, name and id. A createType of 0
     * passes code 3, and any other value passes 2; for example, createType 1 gives 2. Both the
     * explore button and clickPublic lead here.
     */
    private void goPublish() {
        if (mStoreDetail == null){
            return;
        }
        int code;
        if (mStoreDetail.getStoreInfo().getCreateType() == 0){
            code = 3;
        }else {
            code = 2;
        }
        PublishActivity.actionStart(this ,
                mStoreDetail.getStoreInfo().getCoordinates().getLatitude() ,
                mStoreDetail.getStoreInfo().getCoordinates().getLongitude() ,
                code ,
                mStoreDetail.getStoreInfo().getAddress() ,
                mStoreDetail.getStoreInfo().getPlaceName() ,
                mStoreDetail.getStoreInfo().getPlaceID());
    }

    /**
     * position must be valid in storeTicketList. The callback keeps ticketDto, so the type checks
     * use the ticket that was claimed even after a reload replaces the list. The id card and real
     * name are sent as empty strings.
     */
    private void addUserTicket(int position) {
        StoreTicketDto ticketDto = storeTicketList.get(position);
        AddTicketReq req = new AddTicketReq();
        req.setTicketID(ticketDto.getTicketID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setTicketType(ticketDto.getType());
        req.setIdCard("");
        req.setRealName("");

        OkHttpUtils.postString()
                .url("https://api.app-host.example/Api/AddUserTicket")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() !=null){
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        BooleanResult result = new Gson().fromJson(response , BooleanResult.class);
                        // Only a 200 code with a true result counts as success. Tickets are then
                        // reloaded for every type. Type 5 also shows the follow-up dialog. Type 4
                        // also shows a toast, marks the row and opens CardActivity. Other types
                        // only reload.
                        if (result.getCode() == 200 && result.isResult()){
                            getStoreTicketList();
                            if (ticketDto.getType() == 5){
                                showDialog();
                            }else if (ticketDto.getType() == 4){
                                Toast.makeText(StoreDetailActivity.this
                                        , getString(R.string.get_coupon_success)
                                        , Toast.LENGTH_SHORT)
                                        .show();
                                // Marks the row right away, since the reload started above
                                // completes asynchronously.
                                mTicketAdapter.refreshTicketStatus(position);
                                CardActivity.actionStart(StoreDetailActivity.this);
                            }
                        }
                    }
                });
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. With no receive address, the dialog
     * prompts the user to add one and sets intentType to 1; otherwise it points to notifications
     * with 2.
     */
    private void showDialog() {
        String content;
        String btn;
        if (TextUtils.isEmpty(UserCenter.getInstance().getUserInfo().getReceiveAddress())){
            content = getString(R.string.success_add_address);
            btn = getString(R.string.go_to_add);
            intentType = 1;
        }else {
            content = getString(R.string.success_check_notification);
            btn = getString(R.string.go_to_check);
            intentType = 2 ;
        }
        MsgDialog.showDialog(this , content, btn,
                v -> {
                    if (intentType == 1){
                        AddressDialogFragment.Companion.showDialogFragment(getSupportFragmentManager());
                    }else {
                        SystemMsgActivity.actionStart(this);
                    }
                });
    }

    /**
     * Runs for every detail response that has images, replacing the indicator and adapter each
     * time. Slides advance every 5000 ms.
     */
    private void initBanner(){
        bannerStore.setIndicator(new CircleIndicator(this));
        bannerStore.setAdapter(new BannerStoreAdapter(this, bannerList));
        bannerStore.setLoopTime(5000);
        bannerStore.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        bannerStore.start();
    }

    /**
     * Runs on the main thread. autoRefresh fires the refresh listener set in init, so comments
     * reload through the full detail chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsEvent event){
        /**
         * 刷新精选列表
         **/
        refreshLayout.autoRefresh();
    }

    @Override
    public void clickGetTicket(int position) {
        addUserTicket(position);
    }

    @Override
    public void clickPublic(int position) {
        goPublish();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_store_detail;
    }

    @Override
    public void onClickMenu(int position, MenuEnum menu) {
    }
}

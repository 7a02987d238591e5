/*
 * Shows one store, identified by the place ID passed in the launching intent, and lets the user
 * share it, publish a post about it, browse featured posts near it and claim its first listed
 * coupon. init records a view behavior and wires the toolbar, list and pull-to-refresh. loadData
 * and each refresh call getStoreDetail, whose success callback stores mStoreDetail and then starts
 * getComment and getStoreTicketList, both of which read that field. getStoreTicketList keeps the
 * first returned ticket in mStoreTicketDetail, which the claim button's addUserTicket reads later,
 * and a successful claim reloads the ticket list. A PublishNewsEvent hides the publish prompt and
 * triggers a refresh, which reruns the whole chain.
 */
package com.pelmefen.gobbs.view.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetRecommendNewsRequest;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.event.PublishNewsEvent;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.dto.AddUserTicketRequest;
import com.pelmefen.gobbs.model.result.StoreDetail;
import com.pelmefen.gobbs.model.dto.StoreTicketDto;
import com.pelmefen.gobbs.model.result.StoreTicketList;
import com.pelmefen.gobbs.model.dto.StoreTicketRequest;
import com.pelmefen.gobbs.model.dto.UserBehavior;
import com.pelmefen.gobbs.ui.activity.NewsDetailActivity;
import com.pelmefen.gobbs.ui.activity.PublishNewsActivity;
import com.pelmefen.gobbs.ui.activity.SystemMsgActivity;
import com.pelmefen.gobbs.ui.adapter.FindRecommendItemAdapter;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.DeviceIdUtil;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.AddressActivity;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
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
 * The BindView fields are filled by ButterKnife from the layout returned by bindLayout. After that
 * binding they are only touched from init, click handlers, event handlers and network callbacks.
 */
public class StoreDetailActivity extends BaseActivity {

    @BindView(R.id.banner_store)
    Banner bannerStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_description)
    TextView tvStoreDescription;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_explore)
    TextView tvStoreExplore;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.tv_store_comment)
    TextView tvStoreComment;
    @BindView(R.id.store_detail_bar)
    CommonToolbar toolBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_get_count)
    TextView tvGetCount;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_public_topic)
    TextView tvPublic;
    @BindView(R.id.tv_public_topic_hint)
    TextView tvPublicTopicHint;
    @BindView(R.id.view_background)
    View viewStoreBg;

    /**
     * Coupon card container. getStoreTicketList makes it visible only when the ticket request
     * returns at least one ticket, and nothing here hides it again.
     */
    @BindView(R.id.view_store_coupon)
    ConstraintLayout clStoreCoupon;
    @BindView(R.id.tv_store_coupon_name)
    TextView tvStoreCouponName;
    @BindView(R.id.tv_store_coupon_description)
    TextView tvStoreCouponDescription;
    @BindView(R.id.tv_store_coupon_date)
    TextView tvStoreCouponDate;
    @BindView(R.id.tv_store_coupon_price)
    TextView tvStoreCouponPrice;
    @BindView(R.id.tv_store_coupon_get_status)
    TextView tvStoreCouponGetStatus;

    /**
     * Adapter over mCommentList. getComment refills that same list in place and passes it back
     * through setDataList, so the adapter and the item click handler index the same items.
     */
    private FindRecommendItemAdapter mCommentAdapter;
    private List<GetNewsResponse.ResultBean.DataListBean> mCommentList = new ArrayList<>();
    /**
     * Backing list for the banner adapter. It is cleared and refilled only when a detail response
     * carries a non-empty image list, so a refresh that returns no images keeps the images from
     * the previous load.
     */
    private List<StoreDetail.ResultDTO.StoreInfoDTO.ImageListDTO> bannerList = new ArrayList<>();
    /**
     * Place ID read from the intent extra place_id. It goes into the behavior record and the
     * detail request URL. Later requests use the place ID from the loaded store info instead.
     */
    private String placeID;
    /**
     * Result of the last detail response with code 200. It stays null until then, which is why the
     * share button and the explore and publish clicks check it before use.
     */
    private StoreDetail.ResultDTO mStoreDetail;
    /**
     * First ticket of the last non-empty ticket list. The claim request takes its ID and type from
     * here, and the claim success path branches on its type.
     */
    private StoreTicketDto mStoreTicketDetail;
    /**
     * Colors and backgrounds for the claim button's enabled and disabled looks. They are resolved
     * once in init and reused by every status branch and by the type 4 claim success path.
     */
    private int enableColor, disableColor;
    private Drawable enableDrawable, disableDrawable;

    /**
     * Starts this screen with the place ID stored under place_id, the same key init reads back.
     */
    public static void actionStart(Context context, String placeID) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("place_id", placeID);
        context.startActivity(intent);
    }

    /**
     * Posts one behavior record for this place as JSON: the current user ID, the fixed behavior
     * type 200, the place ID, the local IP address and the device model. Both outcomes are only
     * logged, and nothing on screen depends on this call, so loading does not wait for it.
     */
    private void setUserBehavior(String placeID) {
        UserBehavior userBehavior = new UserBehavior();
        userBehavior.setUserID(UserCenter.getInstance().getUserID());
        userBehavior.setBehaviorType(200);
        userBehavior.setObjectID(placeID);
        userBehavior.setIpAddress(DeviceIdUtil.getLocalIpAddress(this));
        userBehavior.setDeviceModel(DeviceIdUtil.getDeviceModel());

        OkHttpUtils.postString()
                .url("https://api.shop.example/Api/SetUserBehavior")
                .content(new Gson().toJson(userBehavior))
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

                    }
                });
    }

    /**
     * Sets a circle indicator, a new adapter over bannerList, a 5000 loop time and indicator
     * gravity 1, then starts the banner. It runs from the detail callback after bannerList has
     * been refilled, and each load that has images builds a fresh adapter.
     */
    private void initBanner() {
        bannerStore.setIndicator(new CircleIndicator(this));
        BannerStoreAdapter adapter = new BannerStoreAdapter(this, bannerList);
        bannerStore.setAdapter(adapter);

        bannerStore.setLoopTime(5000);
        bannerStore.setIndicatorGravity(1);
        bannerStore.start();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_store_detail;
    }

    /**
     * Runs before any data arrives. It reads the place ID, sends the behavior record, resolves the
     * claim button styles, applies shadows and wires the listeners. The share, item and refresh
     * listeners only act on data that getStoreDetail and getComment fill in later.
     */
    @Override
    protected void init() {
        placeID = getIntent().getStringExtra("place_id");
        setUserBehavior(placeID);
        enableColor = ContextCompat.getColor(this, R.color.coupon_can_get);
        disableColor = ContextCompat.getColor(this, R.color.text_9);
        enableDrawable = ContextCompat.getDrawable(this,R.drawable.bg_coupon_get);
        disableDrawable = ContextCompat.getDrawable(this,R.drawable.bg_gray_coupon);

        // All three ShadowDrawable calls take identical arguments, so the card background, the
        // banner and the publish hint share one white-filled shadow style with the translucent
        // black shadow color.
        int startColor = Color.parseColor("#FFFFFF");
        int shadowColor = Color.parseColor("#26000000");
        ShadowDrawable.setShadowDrawable(viewStoreBg, startColor, ScreenUtil.dp2px(5), shadowColor, ScreenUtil.dp2px(5), 0, 0);
        ShadowDrawable.setShadowDrawable(bannerStore, startColor, ScreenUtil.dp2px(5), shadowColor, ScreenUtil.dp2px(5), 0, 0);
        ShadowDrawable.setShadowDrawable(tvPublicTopicHint, startColor, ScreenUtil.dp2px(5), shadowColor, ScreenUtil.dp2px(5), 0, 0);

        toolBar.setBackBtn(R.mipmap.ic_back);
        toolBar.setRightImage(R.mipmap.ic_share);
        toolBar.setTitle(getString(R.string.detail));
        toolBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping share does nothing until getStoreDetail has loaded mStoreDetail.
                if (mStoreDetail == null || mStoreDetail.getStoreInfo() == null) return;
                // Title and text are read from the store info at tap time, so a refresh between
                // taps changes what is shared.
                String title = mStoreDetail.getStoreInfo().getPlaceName();
                String content = mStoreDetail.getStoreInfo().getDescribe();

                SharePopView sharePopView = new SharePopView(StoreDetailActivity.this);
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA share_media) {
                        // The shared page link carries the store's place ID and the current user's
                        // ID as query parameters, and the store image URL goes along as the share
                        // image.
                        startShare(share_media, title, content, "https://www.shop.example/storeDetail.html?storeId=" + mStoreDetail.getStoreInfo().getPlaceID() +"&userId="+UserCenter.getInstance().getUserID(), mStoreDetail.getStoreInfo().getPlaceImgUrl());
                    }
                });
                // Shows the share panel as a custom XPopup. Picking a target calls onShare above,
                // which reads mStoreDetail again at that moment.
                new XPopup.Builder(StoreDetailActivity.this)
                        .asCustom(sharePopView)
                        .show();
            }
        });

        // Reuses the feed item adapter with its buttons hidden. Only item taps do anything, and
        // the share, comment and praise callbacks below are left empty.
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new FindRecommendItemAdapter(this, mCommentList);
        mCommentAdapter.setButtonGone(true);
        rlvComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemClickListener(new FindRecommendItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Proceeds only when isNotFastClick(1000) returns true. The position indexes
                // mCommentList, the list the adapter displays, and the item's news ID opens its
                // detail screen.
                if (!SystemUtils.isNotFastClick(1000)) return;
                GetNewsResponse.ResultBean.DataListBean item = mCommentList.get(position);
                NewsDetailActivity.actionStart(StoreDetailActivity.this, item.getNewsID());
            }

            @Override
            public void oShareClick(View view, int position) {

            }

            @Override
            public void onCommentClick(View view, int position) {

            }

            @Override
            public void onPraiseClick(View view, int position) {

            }
        });
        // Pull-to-refresh reruns the full detail load. Both detail callbacks call finishRefresh,
        // so the indicator stops after the detail response, without waiting for the comment and
        // ticket requests that follow it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getStoreDetail();
            }
        });
    }

    /**
     * The first load takes the same path as a pull-to-refresh.
     */
    @Override
    protected void loadData() {
        getStoreDetail();
    }

    /**
     * Sends the place ID in the query string with an empty POST body. Only code 200 updates the
     * screen. It assigns mStoreDetail first, because getComment and getStoreTicketList read that
     * field, then starts those two requests before filling the text views. Any other code is only
     * logged, and the previous content stays on screen.
     */
    private void getStoreDetail() {
        String url = "https://api.shop.example/Api/GetStoreDetail" + "?placeID=" + placeID;
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // Stopped before parsing, so the refresh indicator ends whatever the
                        // response body holds.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        refreshLayout.finishRefresh();
                        StoreDetail storeDetail = new Gson().fromJson(response, StoreDetail.class);
                        if (storeDetail.getCode() == 200) {
                            mStoreDetail = storeDetail.getResult();
                            StoreDetail.ResultDTO.StoreInfoDTO storeInfo = mStoreDetail.getStoreInfo();
                            // When the store info is null, no follow-up request is made and no
                            // view changes, but mStoreDetail has still been replaced by the new
                            // result.
                            if (storeInfo != null) {
                                getComment(storeInfo);
                                getStoreTicketList();
                                // The banner is rebuilt only for a non-empty image list.
                                if (storeInfo.getImageList() != null && storeInfo.getImageList().size() > 0) {
                                    bannerList.clear();
                                    bannerList.addAll(storeInfo.getImageList());
                                    initBanner();
                                }
                                tvStoreName.setText(storeInfo.getPlaceName());
                                tvStoreDescription.setText(storeInfo.getDescribe());
                                tvWorkTime.setText("营业时间:" + storeInfo.getOpenTime());
                                // The location line is the address, one space, then the string
                                // DistanceUtil.getDistance returns for the store's latitude and
                                // longitude.
                                tvStoreLocation.setText(storeInfo.getAddress() + " " + DistanceUtil.getDistance(storeInfo.getCoordinates().getLatitude(), storeInfo.getCoordinates().getLongitude()));
                                tvStorePhone.setText(storeInfo.getPhoneNumber());
                            }
                        } else {
                            Logger.d(storeDetail.getMessage());
                        }
                    }
                });

    }

    /**
     * Fetches the store's tickets for the current user with status 1, and renders only the first
     * one into the coupon card. It reads the place ID from mStoreDetail, so it runs only after a
     * successful detail load: from the detail callback and from the claim success path. A null or
     * empty list leaves the card, its texts and mStoreTicketDetail as they were.
     */
    private void getStoreTicketList() {
        StoreTicketRequest request = new StoreTicketRequest();
        request.setStoreID(mStoreDetail.getStoreInfo().getPlaceID());
        request.setMyUserID(UserCenter.getInstance().getUserID());
        request.setStatus(1);

        OkHttpUtils.postString()
                .url("https://api.shop.example/Api/GetTicketList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        StoreTicketList storeTicketList = new Gson().fromJson(response, StoreTicketList.class);
                        if (storeTicketList.getCode() == 200) {
                            List<StoreTicketDto> storeTicketDtoList = storeTicketList.getResult();
                            if (storeTicketDtoList != null && storeTicketDtoList.size() > 0) {
                                clStoreCoupon.setVisibility(View.VISIBLE);
                                // Only the first ticket is shown and kept for claiming, and any
                                // others in the list are ignored.
                                StoreTicketDto ticketDto = storeTicketDtoList.get(0);
                                mStoreTicketDetail = storeTicketDtoList.get(0);
                                tvStoreCouponName.setText(ticketDto.getTitle());
                                tvStoreCouponDescription.setText(ticketDto.getDescription());
                                // The discount is shown as the plain number from getDiscount, with
                                // no unit or formatting added.
                                tvStoreCouponPrice.setText(String.valueOf(ticketDto.getDiscount()));
                                // A non-zero todayCount shows the daily limit from dayCount.
                                // Otherwise the claimed and total counts are shown. For example,
                                // gainCount 3 and totalCount 10 give 3/10 between the fixed prefix
                                // and suffix.
                                if (ticketDto.getTodayCount() != 0) {
                                    tvGetCount.setText("每日限" + ticketDto.getDayCount() + "张");
                                } else {
                                    tvGetCount.setText("已领取" + ticketDto.getGainCount() + "/" + ticketDto.getTotalCount() + "张");

                                }

                                // Type 5 tickets show a daily claim window built from the hour and
                                // minute fields. All other types show the date range from their
                                // start and end times, and type 1 also shows the amount threshold.
                                if (ticketDto.getType() == 5) {
                                    // For a type 5 ticket whose user status is -3, the publish
                                    // hint and publish button are made visible. onEvent hides them
                                    // again after a post is published.
                                    if (ticketDto.getUserTicketStatus() == -3){
                                        tvPublicTopicHint.setVisibility(View.VISIBLE);
                                        tvPublic.setVisibility(View.VISIBLE);
                                    }

                                    String beginMinutes = processMinute(ticketDto.getOpenMinutes());
                                    String endMinutes = processMinute(ticketDto.getCloseMinutes());
                                    // For example, open hour 9 with minutes 5 and close hour 21
                                    // with minutes 30 yield 9:05~21:30 after the label, because
                                    // processMinute pads 5 to 05.
                                    tvStoreCouponDate.setText("领取时间:" + ticketDto.getOpenHour() + ":" + beginMinutes + "~" + ticketDto.getCloseHour() + ":" + endMinutes);
                                } else {
                                    // substring(0,10) keeps the first ten characters, which is the
                                    // yyyy-MM-dd part when the time string starts with such a
                                    // date.
                                    String startTime = ticketDto.getStartTime().substring(0,10);
                                    String endTime = ticketDto.getEndTime().substring(0,10);
                                    tvStoreCouponDate.setText("有效期:" + startTime+ "~" + endTime);

                                    if (ticketDto.getType() == 1) {
                                        tvLimit.setVisibility(View.VISIBLE);
                                        // The text is amountLimit wrapped in a fixed prefix and
                                        // suffix. tvLimit is only ever made visible here, never
                                        // hidden.
                                        tvLimit.setText("满" + ticketDto.getAmountLimit() + "减");
                                    }
                                }

                                // -3 是未达标 -2 没有数量 -1 未开启 0 未领取 1 有效 2 已使用
                                switch (ticketDto.getUserTicketStatus()) {
                                    // Only status 0 enables the button with the enabled look, so
                                    // only then can a tap reach addUserTicket. Every other listed
                                    // status disables it with the gray look, and an unlisted
                                    // status falls to default and keeps whatever state the button
                                    // already had.
                                    case -3:
                                        tvStoreCouponGetStatus.setEnabled(false);
                                        tvStoreCouponGetStatus.setText(getString(R.string.unreached));
                                        tvStoreCouponGetStatus.setTextColor(disableColor);
                                        tvStoreCouponGetStatus.setBackground(disableDrawable);
                                        break;
                                    case -2:
                                        tvStoreCouponGetStatus.setEnabled(false);
                                        tvStoreCouponGetStatus.setText(getString(R.string.has_no_coupon));
                                        tvStoreCouponGetStatus.setTextColor(disableColor);
                                        tvStoreCouponGetStatus.setBackground(disableDrawable);
                                        break;
                                    case -1:
                                        tvStoreCouponGetStatus.setEnabled(false);
                                        tvStoreCouponGetStatus.setText(getString(R.string.unopened));
                                        tvStoreCouponGetStatus.setTextColor(disableColor);
                                        tvStoreCouponGetStatus.setBackground(disableDrawable);
                                        break;
                                    case 0:
                                        tvStoreCouponGetStatus.setEnabled(true);
                                        tvStoreCouponGetStatus.setText(getString(R.string.get_coupon));
                                        tvStoreCouponGetStatus.setTextColor(enableColor);
                                        tvStoreCouponGetStatus.setBackground(enableDrawable);
                                        break;
                                    case 1:
                                        tvStoreCouponGetStatus.setEnabled(false);
                                        tvStoreCouponGetStatus.setText(getString(R.string.has_got_coupon));
                                        tvStoreCouponGetStatus.setTextColor(disableColor);
                                        tvStoreCouponGetStatus.setBackground(disableDrawable);
                                        break;
                                    case 2:
                                        tvStoreCouponGetStatus.setEnabled(false);
                                        tvStoreCouponGetStatus.setText(getString(R.string.has_used_coupon));
                                        tvStoreCouponGetStatus.setTextColor(disableColor);
                                        tvStoreCouponGetStatus.setBackground(disableDrawable);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Single-digit minutes are zero-padded, so the window reads like a clock. For example, hour 9 with minutes 0
     * becomes "9:00", and minutes 30 stay "30".
     */
    private String processMinute(int content) {
        if (content < 10) {
            return "0" + content;
        } else {
            return String.valueOf(content);
        }
    }

    /**
     * Requests the first page, skip 0 and count 10, of type 5 posts for the current user and their
     * school, located at the store's coordinates. The coordinates are read from mStoreDetail. On
     * code 200 the list is replaced, and the label shows how many posts came back in this page,
     * not a server-side total.
     */
    private void getComment(StoreDetail.ResultDTO.StoreInfoDTO storeInfo) {
        GetRecommendNewsRequest request = new GetRecommendNewsRequest();
        request.setType(5);
        request.setUserID(UserCenter.getInstance().getUserID());
        // The user info and its school must be present here, because the school ID is read without
        // checks.
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());

        GetRecommendNewsRequest.LocationBean location = new GetRecommendNewsRequest.LocationBean();
        GetRecommendNewsRequest.LocationBean.LocatAdressBean locatAddress = new GetRecommendNewsRequest.LocationBean.LocatAdressBean();
        locatAddress.setLatitude(mStoreDetail.getStoreInfo().getCoordinates().getLatitude());
        locatAddress.setLongitude(mStoreDetail.getStoreInfo().getCoordinates().getLongitude());
        location.setLocatAdress(locatAddress);
        request.setLocation(location);
        request.setSkip(0);
        request.setCount(10);
        String json = new Gson().toJson(request);

        OkHttpUtils.postString()
                .url("https://api.shop.example/Api/GetNewsList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        GetNewsResponse getNewsResponse = new Gson().fromJson(response, GetNewsResponse.class);
                        if (getNewsResponse.getCode() == 200) {
                            // Clearing before adding makes a refresh replace the posts instead of
                            // appending duplicates.
                            mCommentList.clear();
                            mCommentList.addAll(getNewsResponse.getResult().getDataList());
                            tvStoreComment.setText("精选数量 " + mCommentList.size());
                            mCommentAdapter.setDataList(mCommentList);
                        } else {
                            Logger.e(getNewsResponse.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_explore, R.id.tv_public_topic, R.id.tv_store_coupon_get_status})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_explore:
            case R.id.tv_public_topic:
                int createType;
                // Explore and publish-topic share one path. A store createType of 0 maps to post
                // type 3, and any other value maps to 2. Nothing happens until store details load.
                if (mStoreDetail == null || mStoreDetail.getStoreInfo() == null) break;
                if (mStoreDetail.getStoreInfo().getCreateType() == 0) {
                    createType = 3;
                } else {
                    createType = 2;
                }
                // Passes the store's coordinates, the derived post type, the address, the name and
                // the place ID to the publish screen.
                PublishNewsActivity.actionStart(this, mStoreDetail.getStoreInfo().getCoordinates().getLatitude(), mStoreDetail.getStoreInfo().getCoordinates().getLongitude(), createType,
                        mStoreDetail.getStoreInfo().getAddress(), mStoreDetail.getStoreInfo().getPlaceName(), mStoreDetail.getStoreInfo().getPlaceID());
                break;
            // The claim button. Its enabled state is set from the ticket status in
            // getStoreTicketList.
            case R.id.tv_store_coupon_get_status:
                addUserTicket();
                break;
        }
    }

    /**
     * Claims mStoreTicketDetail for the current user, sending its ID and type with empty ID card
     * and real name fields. On code 200 with a true result, it reloads the ticket list so the
     * button reflects the server's new status, then follows up by type. Type 5 opens the follow-up
     * dialog, type 4 shows a toast and sets the claimed look at once, and other types rely on the
     * reload alone. A false result is only logged, and other codes or network errors leave the
     * screen unchanged.
     */
    private void addUserTicket() {
        AddUserTicketRequest request = new AddUserTicketRequest();
        request.setTicketID(mStoreTicketDetail.getTicketID());
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setTicketType(mStoreTicketDetail.getType());
        request.setIdCard("");
        request.setRealName("");

        OkHttpUtils.postString()
                .url("https://api.shop.example/Api/AddUserTicket")
                .content(new Gson().toJson(request))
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
                        BooleanResult result = new Gson().fromJson(response, BooleanResult.class);
                        if (result.getCode() == 200) {
                            if (result.isResult()) {
                                getStoreTicketList();
                                // The reload started above is asynchronous, so at this point
                                // mStoreTicketDetail still holds the ticket that was just claimed.
                                if (mStoreTicketDetail.getType() == 5) {
                                    showDialog();
                                } else if (mStoreTicketDetail.getType() == 4) {
                                    Toast.makeText(StoreDetailActivity.this,getString(R.string.get_coupon_success),Toast.LENGTH_SHORT).show();
                                    tvStoreCouponGetStatus.setText(getString(R.string.has_got_coupon));
                                    tvStoreCouponGetStatus.setEnabled(false);
                                    tvStoreCouponGetStatus.setTextColor(disableColor);
                                    tvStoreCouponGetStatus.setBackground(disableDrawable);
                                }
                            }
                            else {
                                Logger.d(result.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * Set by showDialog to 1 when the user has no receive address and to 2 otherwise. The dialog's
     * positive button reads it when tapped to choose its destination. It is 0 until the first
     * dialog.
     */
    int intentType = 0;

    /**
     * Picks the message and the positive button text by whether the user's receive address is
     * empty. An empty address leads to the address screen, and any other value leads to the system
     * message screen. Cancel only dismisses the dialog.
     */
    private void showDialog() {
        String message;
        String positiveButtonStr;
        if (TextUtils.isEmpty(UserCenter.getInstance().getUserInfo().getReceiveAddress())) {
            message = getString(R.string.success_add_address);
            positiveButtonStr = getString(R.string.go_to_add);
            intentType = 1;
        } else {
            message = getString(R.string.success_check_notification);
            positiveButtonStr = getString(R.string.go_to_check);
            intentType = 2;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message)
                .setPositiveButton(positiveButtonStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (intentType == 1) {
                            Intent intent = new Intent(StoreDetailActivity.this, AddressActivity.class);
                            startActivity(intent);
                        } else {
                            SystemMsgActivity.actionStart(StoreDetailActivity.this);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Delivered on the main thread because it touches views. It hides the publish prompt, and
     * autoRefresh starts the refresh listener, which reloads the details, the posts and the
     * tickets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsEvent publishNewsEvent) {
        tvPublicTopicHint.setVisibility(View.GONE);
        tvPublic.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }
}

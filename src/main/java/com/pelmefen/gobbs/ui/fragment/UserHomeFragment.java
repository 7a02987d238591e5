/*
 * Shows a user's profile home: their latest location post on a fixed map, their personal memo
 * (text, up to four photos and an optional voice clip) and a paged list of their news posts.
 * initView reads the userID argument and wires the adapters, the map and the audio player.
 * initData reads that userID and starts the requests whose callbacks fill the views, so initView
 * must have run first. When userID matches the signed-in user, the memo comes from UserCenter's
 * cached profile and the edit controls are enabled; otherwise the memo is fetched from the server.
 * EventBus subscriptions keep likes, comment counts, deletions, new posts, new location posts and
 * memo edits in step with other screens, and the MapView gets the fragment's lifecycle calls.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.bean.request.GetUserInfoRequest;
import com.pelmefen.gobbs.bean.request.GetUserNewsRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.GetUserNowResponse;
import com.pelmefen.gobbs.event.CommentRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.CreateNowSuccessEvent;
import com.pelmefen.gobbs.event.CreateNowSuccessRefreshHomeEvent;
import com.pelmefen.gobbs.event.DelNewsUserHomeEvent;
import com.pelmefen.gobbs.event.EditPersonMemoSuccessEvent;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshMineHomeEvent;
import com.pelmefen.gobbs.ui.activity.CreateNowActivity;
import com.pelmefen.gobbs.ui.activity.EditPersonMemoActivity;
import com.pelmefen.gobbs.ui.activity.MoreNowsActivity;
import com.pelmefen.gobbs.ui.activity.NewsDetailActivity;
import com.pelmefen.gobbs.ui.activity.ShowPhotoActivity;
import com.pelmefen.gobbs.ui.adapter.UserMemoPhotoAdapter;
import com.pelmefen.gobbs.ui.adapter.UserNewsAdapter;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.GetAudioTimeUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.AudioWaveView;
import com.pelmefen.gobbs.view.widget.ParentRecycleView;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.shuyu.waveview.AudioPlayer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mRootView and mActivity, used below but not declared here, come from BaseLazyFragment.
 */
public class UserHomeFragment extends BaseLazyFragment {

    /**
     * ButterKnife fills these view fields in onCreateView, so they stay null until bind has run.
     */
    @BindView(R.id.user_mapview)
    MapView mapView;
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.rvData)
    ParentRecycleView rvData;
    @BindView(R.id.ivMemoRight)
    ImageView ivMemoRight;
    @BindView(R.id.tvMemoContent)
    TextView tvMemoContent;
    @BindView(R.id.rvMemoPhoto)
    RecyclerView rvMemoPhoto;
    @BindView(R.id.llHaveMemo)
    LinearLayout llHaveMemo;
    @BindView(R.id.ll_memo)
    LinearLayout llMemo;
    @BindView(R.id.tvNowLocateName)
    TextView tvNowLocateName;
    @BindView(R.id.tv_more_now)
    TextView tvMoreNow;
    @BindView(R.id.ll_create_now)
    LinearLayout llCreateNow;
    @BindView(R.id.fl_now)
    FrameLayout flNow;
    @BindView(R.id.llPlayAudio)
    FrameLayout llPlayAudio;
    @BindView(R.id.audioWaveView)
    AudioWaveView audioWaveView;
    @BindView(R.id.ivAudioWave)
    ImageView ivAudioWave;
    @BindView(R.id.tvAudioPlayTime)
    TextView tvAudioPlayTime;
    @BindView(R.id.ivPlayState)
    ImageView ivPlayState;
    /**
     * Enabled only on the signed-in user's own page; initData turns it off for other users.
     */
    @BindView(R.id.tv_go_momo)
    TextView tvGoMemo;

    /**
     * Built in initAudioPlayer from initView, reports its state through a Handler, and is paused
     * and stopped in onDestroy.
     */
    private AudioPlayer audioPlayer;
    private UserMemoPhotoAdapter userMemoPhotoAdapter;
    private UserNewsAdapter newsItemAdapter;

    /**
     * Backs the news adapter, and click handlers index into it by adapter position, so it must
     * stay aligned with what the adapter shows. The first page replaces the whole list object, so
     * it is handed to the adapter again with setDataList.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Holds photo paths relative to the image host, not full URLs. Each memo refresh assigns a
     * fresh list, and the photo click listener reads this field, so it always sees the latest
     * list.
     */
    private List<String> memoPhotoList = new ArrayList<>();

    private String userID;
    /**
     * Either a full URL or a path relative to the image host. The empty string means no clip, and
     * playRecord refuses to play in that case.
     */
    private String audioPath="";
    /**
     * Tracks whether the player is playing. Clicks on ivPlayState set it, and handler messages
     * from the player confirm or reset it.
     */
    private boolean isPlaying = false;
    /**
     * One-based number of the next page to request, ten posts per page. It goes up after every
     * successful response and is set back to 1 to reload from the start.
     */
    private int pageNum = 1;

    private UiSettings mUiSettings;
    private AMap aMap;
    /**
     * At most one marker exists, because addElementOnMap destroys the old one before adding a new
     * one.
     */
    private Marker nowMarker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated only on the first call; later calls reuse the same root view, but
        // binding and initView still run each time.
        if (mRootView == null) {
            //初始化布局
            mRootView = initLayout(LayoutInflater.from(mActivity));
        }
        // Binding must come first, because the next line and initView both use the bound views.
        ButterKnife.bind(this, mRootView);
        // The MapView has to receive onCreate with the saved state before initView calls getMap on
        // it.
        mapView.onCreate(savedInstanceState);
        initView(mRootView);
        setListener();
        return mRootView;
    }

    @Override
    protected void initView(View view) {
        // The check matters because initView can run again on a reused root view, and EventBus
        // throws if the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(UserHomeFragment.this);
        }
        if (getArguments()!=null){
            // Falls back to an empty string when the arguments lack the userID key.
            userID = getArguments().getString("userID","");
        }
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        newsItemAdapter = new UserNewsAdapter(getContext(),dataList);
        rvData.setAdapter(newsItemAdapter);

        // Four columns, one row for the up to four memo photos.
        rvMemoPhoto.setLayoutManager(new GridLayoutManager(getContext(),4));
        userMemoPhotoAdapter = new UserMemoPhotoAdapter(getContext(),memoPhotoList);
        rvMemoPhoto.setAdapter(userMemoPhotoAdapter);

        userMemoPhotoAdapter.setOnItemClickListener(new UserMemoPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The viewer needs full URLs, so each stored path gets the image host prefix, and
                // the viewer opens on the tapped position.
                List<String> list = new ArrayList<>();
                for (String item : memoPhotoList) {
                    list.add("https://image.app.example" + item);
                }
                ShowPhotoActivity.actionStart(getContext(), list, position);
            }
        });

        newsItemAdapter.setOnItemClickListener(new UserNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when isNotFastClick(1000) is false, so a tap it rejects opens
                // nothing; the other three handlers use the same guard.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean dataBean = dataList.get(position);
                NewsDetailActivity.actionStart(getContext(), dataBean.getNewsID());
            }

            @Override
            public void onCommentClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean dataBean = dataList.get(position);
                // Same target as a row tap, but passes true as the extra argument when the comment
                // area is tapped.
                NewsDetailActivity.actionStart(getContext(), dataBean.getNewsID(), true);
            }

            @Override
            public void oShareClick(View view, final int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                final GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // The share image prefers the video cover, then the first attached image, and
                // stays empty when the post has neither; for example, a post with no video and two
                // images shares the first image.
                String shareImage = "";
                if (!TextUtils.isEmpty(bean.getVideoImageUrl())){
                    shareImage = "https://image.app.example"+bean.getVideoImageUrl();
                } else if (bean.getImageList()!=null&&bean.getImageList().size()>0){
                    shareImage = "https://image.app.example"+bean.getImageList().get(0).getUrl();
                }
                // A final copy is needed so the anonymous share listener below can capture it.
                final String finalShareImage = shareImage;
                SharePopView sharePopView = new SharePopView(getContext());
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA shareMedia) {
                        // Title and link are built only when a platform is picked; the link embeds
                        // the post's news ID so the shared page opens that post.
                        String shareTitle = "来自"+bean.getUserInfo().getUserName()+"的新鲜事";
                        String shareContent = bean.getContents();
                        String shareUrl = "https://www.app.example/postDetail.html?postId="+bean.getNewsID();
                        startShare(shareMedia,shareTitle,shareContent,shareUrl,finalShareImage);
                    }
                });
                new XPopup.Builder(getContext()).asCustom(sharePopView).show();
            }

            @Override
            public void onPraiseClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                setPraiseNet(bean, position);
            }
        });

        // The map is for display only: zoom buttons are hidden and every gesture is disabled, so
        // the view stays centered on the marker that addElementOnMap places.
        aMap = mapView.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setAllGesturesEnabled(false);

        initAudioPlayer();

    }

    private void initAudioPlayer() {
        // The player reports its state to this Handler as message codes. Codes -28 and 0 put the
        // controls back to idle (the -28 case also shows a retry toast), and code 2 switches them
        // to the playing state. isPlaying and the icons are always changed together.
        audioPlayer = new AudioPlayer(getContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case -28:
                        isPlaying = false;
                        ivPlayState.setImageResource(R.mipmap.ic_record_play);
                        ivAudioWave.setVisibility(View.VISIBLE);
                        audioWaveView.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getString(R.string.play_fail_retry), Toast.LENGTH_SHORT).show();
                        break;
                    case 0:
                        isPlaying = false;
                        ivPlayState.setImageResource(R.mipmap.ic_record_play);
                        ivAudioWave.setVisibility(View.VISIBLE);
                        audioWaveView.setVisibility(View.GONE);
                        break;
                    case 2:
                        isPlaying = true;
                        ivPlayState.setImageResource(R.mipmap.ic_record_stop);
                        ivAudioWave.setVisibility(View.GONE);
                        audioWaveView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Replaces the marker with one for the given post and centers the camera on it. If anything
     * throws, for example because the post has no location, the exception is printed and the rest
     * of the page still loads.
     */
    private void addElementOnMap(GetUserNowResponse.ResultBean resultBean) {
        try {
            if (nowMarker != null) {
                nowMarker.destroy();
            }
            // Returning null from getInfoWindow makes the map use the view from getInfoContents,
            // which is inflated afresh and filled by setMapData each time the bubble is drawn.
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    View infoContent = mActivity.getLayoutInflater().inflate(R.layout.view_map_marker_now, null);
                    setMapData(infoContent, resultBean);
                    return infoContent;
                }
            });

            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            // Hides the device's own location dot, so only the post's bubble is shown.
            myLocationStyle.showMyLocation(false);
            aMap.setMyLocationStyle(myLocationStyle);

            LatLng latLng = new LatLng(resultBean.getLocation().getLocatAdress().getLatitude(), resultBean.getLocation().getLocatAdress().getLongitude());
            // The marker gets a drawable icon and then alpha 0, so the marker itself is invisible
            // and only its info window bubble marks the spot.
            Bitmap topBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.shape_map_marker_empty);
            nowMarker = aMap.addMarker(new MarkerOptions().position(latLng).
                    icon(BitmapDescriptorFactory.fromBitmap(topBitmap)).
                    setInfoWindowOffset(100, 50));
            // showInfoWindow is called right after adding the marker, so the bubble appears
            // without any tap, which matters because gestures are off.
            nowMarker.showInfoWindow();

            nowMarker.setIcon(BitmapDescriptorFactory.fromBitmap(topBitmap));
            nowMarker.setAlpha(0);
            // Jumps without animation to zoom level 15 centered on the post's coordinates.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMapData(View view, GetUserNowResponse.ResultBean resultBean) {
        ImageView ivHead = view.findViewById(R.id.ivHead);
        RelativeLayout rlContent = view.findViewById(R.id.rlContent);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(resultBean.getContent());

        // The bubble background radius and shadow sizes are given in dp and converted to pixels
        // with ScreenUtil.
        ShadowDrawable.setShadowDrawable(rlContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(38),
                Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().circleCrop()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The avatar is loaded circle-cropped from the image host; the default head image covers
        // loading, failure and a null model, and DiskCacheStrategy.ALL caches both the source and
        // the transformed result.
        Glide.with(getContext()).load("https://image.app.example" + resultBean.getUserInfo().getHeadImgUrl()).apply(requestOptions).into(ivHead);
    }


    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root keeps no layout params from any container.
        return inflater.inflate(R.layout.fragment_user_home,null);
    }

    /**
     * Starts the location post and news requests for every user. Only the memo source and the edit
     * controls depend on whether userID is the signed-in user.
     */
    @Override
    public void initData() {
        getUserNowNet();
        getUserNewsNet();
        if (userID.equals(UserCenter.getInstance().getUserID())){
            getUserMemo();
        } else {
            getUserDataNet();
        }
        if (userID.equals(UserCenter.getInstance().getUserID())){
            ivMemoRight.setVisibility(View.VISIBLE);
            tvGoMemo.setEnabled(true);
        } else {
            ivMemoRight.setVisibility(View.GONE);
            tvGoMemo.setEnabled(false);
        }
    }

    /**
     * Sends userID as a query parameter. On code 200 with a null result, the owner sees the create
     * prompt and the more link, while a visitor sees no location section at all. A non-null result
     * shows the place name and draws the marker. Other codes are only logged.
     */
    private void getUserNowNet() {
        String url = "https://api.app.example/App/GetUserMoment?userID="+userID;
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                GetUserNowResponse getUserNowResponse = new Gson().fromJson(response, GetUserNowResponse.class);
                if (getUserNowResponse.getCode() == 200) {
                    if (getUserNowResponse.getResult() == null) {//没有此用户的此刻记录
                        if (userID.equals(UserCenter.getInstance().getUserID())) {//是本人从来没有创建过此刻
                            tvMoreNow.setVisibility(View.VISIBLE);
                            llCreateNow.setVisibility(View.VISIBLE);
                            flNow.setVisibility(View.GONE);
                        } else {
                            tvMoreNow.setVisibility(View.GONE);
                            llCreateNow.setVisibility(View.GONE);
                            flNow.setVisibility(View.GONE);
                        }
                    } else {
                        tvMoreNow.setVisibility(View.VISIBLE);
                        llCreateNow.setVisibility(View.GONE);
                        flNow.setVisibility(View.VISIBLE);
                        tvNowLocateName.setText(getUserNowResponse.getResult().getLocation().getRemark());
                        addElementOnMap(getUserNowResponse.getResult());
                    }
                } else {
                    Logger.d(getUserNowResponse.getMessage());
                }
            }
        });
    }

    /**
     * Reads the memo from UserCenter's cached profile instead of the server. This branch matches
     * the success branch of getUserDataNet, so changes to one should be made to both.
     */
    private void getUserMemo() {
        GetUserInfoResponse.ResultBean resultBean = UserCenter.getInstance().getUserInfo();

        // An empty motto shows the prompt to write one, and voice and photos are not checked at
        // all.
        if (TextUtils.isEmpty(resultBean.getMotto())){
            llMemo.setVisibility(View.VISIBLE);
            llHaveMemo.setVisibility(View.GONE);
        } else {
            llMemo.setVisibility(View.GONE);
            llHaveMemo.setVisibility(View.VISIBLE);
            tvMemoContent.setText(resultBean.getMotto());
            //展示音频
            if (TextUtils.isEmpty(resultBean.getVoiceUrl())){
                llPlayAudio.setVisibility(View.GONE);
            } else {
                // Storing the path here is what lets playRecord play this clip later; setAudioTime
                // then fills in its length.
                audioPath = resultBean.getVoiceUrl();
                llPlayAudio.setVisibility(View.VISIBLE);
                setAudioTime();
            }
            // Non-empty image fields are added in order 1 to 4, and empty ones are skipped; for
            // example, only img1 and img3 set gives a two-item list and a grid with two cells.
            // With none set, the grid is hidden.
            memoPhotoList = new ArrayList<>();
            if (!TextUtils.isEmpty(resultBean.getImg1Url()))
                memoPhotoList.add(resultBean.getImg1Url());
            if (!TextUtils.isEmpty(resultBean.getImg2Url()))
                memoPhotoList.add(resultBean.getImg2Url());
            if (!TextUtils.isEmpty(resultBean.getImg3Url()))
                memoPhotoList.add(resultBean.getImg3Url());
            if (!TextUtils.isEmpty(resultBean.getImg4Url()))
                memoPhotoList.add(resultBean.getImg4Url());
            if (memoPhotoList.size()>0){
                rvMemoPhoto.setVisibility(View.VISIBLE);
                userMemoPhotoAdapter.setDataList(memoPhotoList);
            } else {
                rvMemoPhoto.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works out the clip length on a new thread and posts the result back through the TextView, so
     * the text is set on the UI thread. A path containing "http" is used as it is; any other path
     * gets the image host prefix. A result of 12 shows as "12s".
     */
    private void setAudioTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int audioTime;
                if (audioPath.contains("http")){
                    audioTime = GetAudioTimeUtil.getAudioTime(audioPath);
                } else {
                    audioTime = GetAudioTimeUtil.getAudioTime("https://image.app.example"+audioPath);
                }
                tvAudioPlayTime.post(new Runnable() {
                    @Override
                    public void run() {
                        tvAudioPlayTime.setText(audioTime+"s");
                    }
                });
            }
        }).start();
    }

    /**
     * Sends the viewed user's ID and the signed-in user's ID as a JSON body. On code 200 it
     * applies the same memo rules as getUserMemo, and other codes are only logged.
     */
    private void getUserDataNet(){
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest(userID,UserCenter.getInstance().getUserID());
        OkHttpUtils.postString().url("https://api.app.example/App/GetUserInfo")
                .content(new Gson().toJson(getUserInfoRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }
            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                GetUserInfoResponse getUserInfoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                if (getUserInfoResponse.getCode() == 200) {
                    GetUserInfoResponse.ResultBean resultBean = getUserInfoResponse.getResult();

                    if (TextUtils.isEmpty(resultBean.getMotto())){
                        llMemo.setVisibility(View.VISIBLE);
                        llHaveMemo.setVisibility(View.GONE);
                    } else {
                        llMemo.setVisibility(View.GONE);
                        llHaveMemo.setVisibility(View.VISIBLE);
                        tvMemoContent.setText(resultBean.getMotto());
                        //展示音频
                        if (TextUtils.isEmpty(resultBean.getVoiceUrl())){
                            llPlayAudio.setVisibility(View.GONE);
                        } else {
                            audioPath = resultBean.getVoiceUrl();
                            llPlayAudio.setVisibility(View.VISIBLE);
                            setAudioTime();
                        }
                        memoPhotoList = new ArrayList<>();
                        if (!TextUtils.isEmpty(resultBean.getImg1Url()))
                            memoPhotoList.add(resultBean.getImg1Url());
                        if (!TextUtils.isEmpty(resultBean.getImg2Url()))
                            memoPhotoList.add(resultBean.getImg2Url());
                        if (!TextUtils.isEmpty(resultBean.getImg3Url()))
                            memoPhotoList.add(resultBean.getImg3Url());
                        if (!TextUtils.isEmpty(resultBean.getImg4Url()))
                            memoPhotoList.add(resultBean.getImg4Url());
                        if (memoPhotoList.size()>0){
                            rvMemoPhoto.setVisibility(View.VISIBLE);
                            userMemoPhotoAdapter.setDataList(memoPhotoList);
                        } else {
                            rvMemoPhoto.setVisibility(View.GONE);
                        }
                    }

                } else {
                    Logger.d(getUserInfoResponse.getMessage());
                }

            }
        });
    }

    /**
     * Asks for ten posts per page, skipping (pageNum-1)*10, so pageNum 3 requests skip 20, count
     * 10. Page 1 replaces the list and hides the list view when it is empty; later pages are
     * appended. The title shows the server's total count, not the number loaded.
     */
    private void getUserNewsNet() {
        GetUserNewsRequest getUserNewsRequest = new GetUserNewsRequest();
        getUserNewsRequest.setSkip((pageNum-1)*10);
        getUserNewsRequest.setCount(10);
        getUserNewsRequest.setUserID(userID);
        getUserNewsRequest.setType(1);
        OkHttpUtils.postString().url("https://api.app.example/App/GetUserNewsList")
                .content(new Gson().toJson(getUserNewsRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                GetNewsResponse getNewsResponse = new Gson().fromJson(response, GetNewsResponse.class);
                if (getNewsResponse.getCode() == 200) {
                    tvNewsTitle.setText(getNewsResponse.getResult().getTotalCount()+"条新鲜事");
                    if (pageNum==1){
                        dataList = getNewsResponse.getResult().getDataList();
                        if (dataList.size()==0){
                            rvData.setVisibility(View.GONE);
                        } else {
                            rvData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dataList.addAll(getNewsResponse.getResult().getDataList());
                    }
                    // Advanced only on success, so a failed request leaves pageNum unchanged and
                    // the next call asks for the same page again.
                    pageNum++;
                    newsItemAdapter.setDataList(dataList);
                } else {
                    Logger.d(getNewsResponse.getMessage());
                }

            }
        });
    }

    /**
     * The like type comes from the post's current state: a liked post sends 2 (remove like), any
     * other sends 1. The local copy changes only after the server returns code 200.
     */
    private void setPraiseNet(final GetNewsResponse.ResultBean.DataListBean bean, final int position) {
        SetPraiseRequest setPraiseRequest = new SetPraiseRequest();
        setPraiseRequest.setObjectID(bean.getNewsID());//点赞对应的实体ID（帖子，评论，回复）
        setPraiseRequest.setParentID(bean.getNewsID());//帖子ID
        setPraiseRequest.setUserID(UserCenter.getInstance().getUserID()); //点赞这个动作对应的用户的ID
        setPraiseRequest.setPersonID(bean.getUserInfo().getUserID());//对端（帖子作者，评论作者，回复作者）ID
        setPraiseRequest.setGender(UserCenter.getInstance().getUserInfo().getGender());//用户性别
        setPraiseRequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());//学校ID
        if (bean.isIsLike()) {
            setPraiseRequest.setLikeType(2);//点赞（1），取消赞（2）
        } else {
            setPraiseRequest.setLikeType(1);//点赞（1），取消赞（2）
        }

        // Keyed by the post author's user ID.
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(bean.getUserInfo().getUserID(), "10");
        setPraiseRequest.setBehaviorType(behaviorType);

        OkHttpUtils.postString().url("https://api.app.example/App/SetLike")
                .content(new Gson().toJson(setPraiseRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                EmptyResponse setLikeResponse = new Gson().fromJson(response, EmptyResponse.class);
                if (setLikeResponse.getCode() == 200) {
                    // The new state is computed before the count changes. For example, a liked
                    // post with 5 likes becomes not liked with 4, and an unliked post with 5
                    // becomes liked with 6.
                    boolean isLiked = !bean.isLike();
                    int praiseCount = 0;
                    if (bean.isIsLike()) {
                        praiseCount = bean.getLikeCount() - 1;
                        bean.setLikeCount(praiseCount);
                    } else {
                        praiseCount = bean.getLikeCount() + 1;
                        bean.setLikeCount(praiseCount);
                    }
                    bean.setIsLike(isLiked);
                    // Only the changed row is redrawn. The four events carry the news ID, new
                    // state and new count so the other lists can update their copies of this post.
                    newsItemAdapter.notifyItemChanged(position);

                    //点赞成功，通知更新其他页面
                    EventBus.getDefault().post(new PraiseRefreshRecommendEvent(bean.getNewsID(), isLiked, praiseCount));
                    EventBus.getDefault().post(new PraiseRefreshFocusEvent(bean.getNewsID(), isLiked, praiseCount));
                    EventBus.getDefault().post(new PraiseRefreshSchoolEvent(bean.getNewsID(), isLiked, praiseCount));
                    EventBus.getDefault().post(new PraiseRefreshUserNewsEvent(bean.getNewsID(), isLiked, praiseCount));
                } else {
                    Logger.d(setLikeResponse.getMessage());
                }

            }
        });
    }


    /**
     * Three of these views open the memo editor. ivPlayState toggles playback, and tv_create_now
     * asks for location permission before opening the create screen.
     */
    @OnClick({R.id.ll_memo, R.id.ivMemoRight, R.id.tv_more_now, R.id.ivPlayState,R.id.tv_create_now,R.id.tv_go_momo})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivMemoRight:
                EditPersonMemoActivity.actionStart(getContext());
                break;
            case R.id.ll_memo:
                EditPersonMemoActivity.actionStart(getContext());
                break;
            case R.id.tv_more_now:
                MoreNowsActivity.actionStart(getContext());
                break;
            case R.id.ivPlayState:
                // The controls switch right away when tapped; handler messages from the player
                // later confirm the playing state or put the controls back to idle.
                if (isPlaying){
                    isPlaying = false;
                    audioPlayer.pause();
                    ivPlayState.setImageResource(R.mipmap.ic_record_play);
                    ivAudioWave.setVisibility(View.VISIBLE);
                    audioWaveView.setVisibility(View.GONE);
                } else {
                    isPlaying = true;
                    playRecord();
                    ivPlayState.setImageResource(R.mipmap.ic_record_stop);
                    ivAudioWave.setVisibility(View.GONE);
                    audioWaveView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_create_now:
                getLocatePermission();
                break;
            case R.id.tv_go_momo:
                EditPersonMemoActivity.actionStart(getContext());
                break;
            default:break;
        }
    }

    /**
     * An empty path shows a toast and plays nothing. A path containing "http" is played as it is;
     * any other gets the image host prefix, the same rule setAudioTime uses.
     */
    private void playRecord() {
        if (TextUtils.isEmpty(audioPath)){
            Toast.makeText(getContext(), getString(R.string.play_url_error_retry), Toast.LENGTH_SHORT).show();
            return;
        }
        if (audioPath.contains("http")){
            audioPlayer.playUrl(audioPath);
        } else {
            audioPlayer.playUrl("https://image.app.example"+audioPath);
        }
    }

    /**
     * onSucceed checks both location permissions again and opens CreateNowActivity only when both
     * are held. onFailed always shows a toast, and adds a second toast pointing to settings when a
     * permission has been denied for good.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (AndPermission.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                CreateNowActivity.actionStart(getContext());
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            if (AndPermission.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                Toast.makeText(getContext(), getString(R.string.permission_go_setting), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Request code 100 is passed to the listener, which does not read it.
     */
    private void getLocatePermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(listener)
                .start();
    }

    /**
     * Swaps the create prompt for the location section; the map content itself comes from
     * CreateNowSuccessRefreshHomeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNowSuccessEvent createNowSuccessEvent) {
        llCreateNow.setVisibility(View.GONE);
        flNow.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the new place name and redraws the marker and bubble from the event's post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNowSuccessRefreshHomeEvent createNowSuccessRefreshHomeEvent) {
        GetUserNowResponse.ResultBean resultBean = createNowSuccessRefreshHomeEvent.getResultBean();
        tvNowLocateName.setText(resultBean.getLocation().getRemark());
        addElementOnMap(resultBean);
    }

    /**
     * Rebuilds the memo from UserCenter's cached profile, so it shows whatever that cache holds
     * when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditPersonMemoSuccessEvent editPersonMemoSuccessEvent) {
        llMemo.setVisibility(View.GONE);
        llHaveMemo.setVisibility(View.VISIBLE);
        getUserMemo();
    }

    /**
     * The loop has no break, so if the same news ID appears twice the last match is updated. A
     * news ID not in the list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshUserHomeEvent praiseRefreshUserHomeEvent) {
        GetNewsResponse.ResultBean.DataListBean target = null;
        int updateIndex = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNewsID().equals(praiseRefreshUserHomeEvent.getNewsID())) {
                target = dataList.get(i);
                updateIndex = i;
            }
        }
        if (target != null) {
            target.setLikeCount(praiseRefreshUserHomeEvent.getCount());
            target.setIsLike(praiseRefreshUserHomeEvent.isPraise());
            newsItemAdapter.notifyItemChanged(updateIndex);
        }

    }

    /**
     * Going back to page 1 makes the response replace the list instead of appending, so a newly
     * published post appears in the reloaded first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsRefreshMineHomeEvent publishNewsRefreshMineEvent) {
        pageNum = 1;
        getUserNewsNet();
    }

    /**
     * Updates the comment count of the first post whose non-empty news ID matches, stops there,
     * and redraws that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshUserHomeEvent commentRefreshUserHomeEvent) {
        int updateIndex = 0;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(i);
            if (!TextUtils.isEmpty(dataListBean.getNewsID()) && dataListBean.getNewsID().equals(commentRefreshUserHomeEvent.getNewsID())) {
                dataListBean.setCommentCount(commentRefreshUserHomeEvent.getCount());
                updateIndex = i;
                break;
            }
        }
        newsItemAdapter.notifyItemChanged(updateIndex);
    }

    /**
     * -1 marks that no post matched. A match is removed from dataList and reported with
     * notifyItemRemoved, so the rows below it shift up by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelNewsUserHomeEvent delNewsUserHomeEvent) {
        int updateIndex = -1;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(i);
            if (!TextUtils.isEmpty(dataListBean.getNewsID()) && dataListBean.getNewsID().equals(delNewsUserHomeEvent.getNewsID())) {
                updateIndex = i;
                break;
            }
        }
        // the deleted news is not in this list
        if (updateIndex < 0) {
            return;
        }
        dataList.remove(updateIndex);
        newsItemAdapter.notifyItemRemoved(updateIndex);
    }

    /**
     * No listeners to add; onCreateView still calls this after initView.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each of these lifecycle calls passed on from its host so its rendering
        // pauses, resumes and saves state together with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Playback is paused when it is marked as playing, and the player is stopped in every case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the map's resources, and the unregister below stops further events from reaching
        // this fragment once it is destroyed.
        mapView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isPlaying){
            isPlaying = false;
            audioPlayer.pause();
        }
        audioPlayer.stop();
    }

}

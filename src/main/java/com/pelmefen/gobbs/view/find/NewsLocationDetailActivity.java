/*
 * Shows a place's detail screen: a header card, a horizontal strip of photos taken from posts at
 * the place, and a paged list of those posts with comment, like and share actions. The LocationDto
 * passed to actionStart picks the path. Type 1 reads coordinates and text straight from that
 * object, while any other type first fetches the place record from GetPlaceDetail into
 * placeDetailBean and then works from it. First load, pull-to-refresh and load-more all go through
 * getData or getNewsNet, which share pageNum and mNewList, and the network callbacks update those
 * fields and the views. A RefreshDeleteEvent subscriber drops a deleted post from the shown list.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.RefreshDeleteEvent;
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.PhotoItemBean;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.NewsListReq;
import com.pelmefen.gobbs.model.req.PictureListReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.model.result.PlaceDetail;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.map.AddressAlbumActivity;
import com.pelmefen.gobbs.view.map.AddressAlbumItemActivity;
import com.pelmefen.gobbs.view.map.BackgroundLocateDetailActivity;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;
import com.pelmefen.lib_base.base.ItemMenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_base.base.SendListener;
import com.pelmefen.lib_base.view.SendDialog;
import com.pelmefen.lib_share.ShareDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own post-menu, refresh and load-more listener. init must run before loadData,
 * because getData reads the mLocation that init takes from the intent.
 */
public class NewsLocationDetailActivity extends BaseActivity implements ItemMenuClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;

    @BindView(R.id.llUserCreate)
    LinearLayout llUserCreate;

    @BindView(R.id.rlLocateDescribe)
    RelativeLayout rlLocateDescribe;

    @BindView(R.id.tvCreateUser)
    TextView tvCreateUser;

    @BindView(R.id.tvLocateDetail)
    TextView tvLocateDetail;

    @BindView(R.id.tvBackgroundLocateName)
    TextView tvBackgroundLocateName;

    @BindView(R.id.fmAddressPhoto)
    FrameLayout fmAddressPhoto;

    @BindView(R.id.ivLocatePhoto)
    ImageView ivLocatePhoto;

    @BindView(R.id.tvLocateDescribe)
    TextView tvLocateDescribe;

    @BindView(R.id.rlMapCreate)
    FrameLayout rlMapCreate;

    @BindView(R.id.tvMapAddress)
    TextView tvMapAddress;

    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;

    @BindView(R.id.tvPhotoCount)
    TextView tvPhotoCount;

    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Place passed in by the caller. Its getType() chooses between the map-marked path (1) and the
     * fetched-place path (anything else) in every method that loads or publishes.
     */
    private LocationDto mLocation;

    /**
     * Posts currently shown. Menu positions from the adapter index into this list, so it must stay
     * in step with what the adapter shows. The first page replaces it and later pages append to
     * it.
     */
    private List<NewsDto> mNewList = new ArrayList<>();


    /**
     * Every image of the loaded posts, flattened into one list. getPictureListNet clears and
     * refills it, and the album item screen receives it together with the tapped index.
     */
    private List<PhotoItemBean> photoList = new ArrayList<>();

    private LocationDetailPhotoAdapter photoAdapter;
    private NewsAdapter mAdapter;
    /**
     * Next page to request, counting from 1. getNewsNet turns it into a skip of (pageNum-1)*10.
     */
    private int pageNum = 1;

    /**
     * Puts the place under the extra key "location", which init reads back with
     * getSerializableExtra under the same key.
     */
    public static void actionStart(Context context, LocationDto locationBean){
        Intent intent = new Intent(context,NewsLocationDetailActivity.class);
        intent.putExtra("location",locationBean);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_location_detail;
    }

    @Override
    protected void init() {
        mLocation = (LocationDto) getIntent().getSerializableExtra("location");
        // Type 1 reveals the map-marked card and any other type reveals the place card. If the
        // extra is missing, neither card is touched.
        if(mLocation != null){
            if(mLocation.getType() == 1){
                rlMapCreate.setVisibility(View.VISIBLE);
            }else {
                llUserCreate.setVisibility(View.VISIBLE);
            }
        }
        toolBar.setTitle("地点");
        // Both cards get identical shadow styling, so whichever one is shown looks the same.
        ShadowDrawable.setShadowDrawable(llUserCreate, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(rlMapCreate, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotos.setLayoutManager(manager);

        photoAdapter = new LocationDetailPhotoAdapter(this,photoList);
        rvPhotos.setAdapter(photoAdapter);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsAdapter(this);
        rvContent.setAdapter(mAdapter);

        // Tapping a photo opens the album item screen with the whole photoList and the tapped
        // index, so the list must match the adapter's order.
        photoAdapter.setOnItemClickListener((view, i) -> AddressAlbumItemActivity.actionStart(NewsLocationDetailActivity.this,photoList,i));

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

    }

    /**
     * Requests the next page with the same arguments the first load used for each place kind. For
     * a fetched place nothing is requested until placeDetailBean has arrived. The footer closes
     * after a fixed 500 ms, not when the reply comes.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(mLocation.getType() == 1){
            if(mLocation != null){
                getNewsNet(mLocation.getLocatAdress().getLatitude(),mLocation.getLocatAdress().getLongitude(),mLocation.getRemark(),mLocation.getDescribe());
            }
        }else {
            if(placeDetailBean != null){
                getNewsNet(placeDetailBean.getCoordinates().getLatitude(),placeDetailBean.getCoordinates().getLongitude(),placeDetailBean.getDescribe(),placeDetailBean.getPlaceName());
            }
        }
        refreshLayout.finishLoadMore(500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting pageNum to 1 makes getNewsNet replace the list instead of appending to it.
        // getData then reloads everything, including the place detail for the fetched kind.
        pageNum = 1;
        getData();
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onClickMenu(int position, MenuEnum menu) {
        switch (menu){
            case COMMENT:
                showCommentPop(position);
                break;
            case PRAISE:
                setPraiseNet(mNewList.get(position),position);
                break;
            case SHARE:
                NewsDto dto = mNewList.get(position);
                // The share image prefers the video thumbnail, then the first image, and otherwise
                // stays an empty string. Relative paths are prefixed with the image host.
                String shareImageUrl = "";
                if(!TextUtils.isEmpty(dto.getVideoImageUrl())){
                    shareImageUrl = "https://image.service.example" + dto.getVideoImageUrl();
                }else if(dto.getImageList() != null && dto.getImageList().size() > 0){
                    shareImageUrl = "https://image.service.example" + dto.getImageList().get(0).getUrl();
                }
                ShareDialog dialog = new ShareDialog(this);
                dialog.setNewsID(dto.getNewsID());
                // The shared web link points at the post page, with the post's newsID as postId.
                dialog.shareWeb("来自"+dto.getUserInfo().getUserName()+"的新鲜事",dto.getContents(),"https://html5.service.example/postDetail.html?postId="+dto.getNewsID(),shareImageUrl);
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     *显示评论弹窗
     */
    private void showCommentPop(int position) {
        // Opens an input dialog with empty starting text. Sending posts a comment on the post at
        // this position.
        new SendDialog(this,"").setSendClickListener(new SendListener() {
            @Override
            public void onSend(String content) {
                addCommentNet(content,position);
            }
        }).show();
    }

    /**
     * 动态评论
     */
    private void addCommentNet(String content,int position) {
        // Both the comment's object and its parent are the post id, and personID is the post
        // author's user id.
        NewsDto dto = mNewList.get(position);
        AddCommentReq req = new AddCommentReq();
        req.setObjectID(dto.getNewsID());
        req.setParentID(dto.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(1);
        req.setPersonID(dto.getUserInfo().getUserID());
        req.setContent(content);
        req.setNewsType(1);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        // The school is optional, so an empty school id is sent when the user has none. getNewsNet
        // and setPraiseNet follow the same rule.
        SchoolDto bean = UserCenter.getInstance().getUserInfo().getSchool();
        if(bean != null){
            req.setSchoolID(bean.getSchoolID());
        }else {
            req.setSchoolID("");
        }
        HashMap<String, String> map = new HashMap<>();
        // The behaviour map is keyed by the post author's user id.
        map.put(dto.getUserInfo().getUserID(),"20");
        req.setBehaviorType(map);

        OkHttpUtils.postString()
                .url("https://api.service.example/api/AddComment")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        // Only code 200 counts as success. It shows a toast and asks the adapter
                        // to update the comment count at that row. Other codes change nothing and
                        // transport errors are only logged.
                        if(result.getCode() == 200){
                            Toast.makeText(NewsLocationDetailActivity.this,getString(R.string.comment_success),Toast.LENGTH_SHORT).show();
                            mAdapter.updateCommentCount(position);
                        }
                    }
                });
    }


    @Override
    protected void loadData() {
        getData();
    }

    /**
     * Type 1 fills the address text and starts the photo and first-page post requests at once from
     * mLocation. Other types must fetch the detail first, because both follow-up requests read
     * placeDetailBean.
     */
    private void getData(){
        if(mLocation.getType() == 1){//地图标注地点
            tvMapAddress.setText(mLocation.getDescribe());
            getPictureListNet();
            getNewsNet(mLocation.getLocatAdress().getLatitude(),mLocation.getLocatAdress().getLongitude(),mLocation.getRemark(),mLocation.getDescribe());
        }else {//背景地点
            //获取地点详情
            getDetailNet();
        }
    }


    /**
     * Null until GetPlaceDetail succeeds, and it stays null for type 1 places. onLoadMore and
     * clickView check for null before using it.
     */
    private PlaceDto placeDetailBean;

    /**
     * 根据地点id查询详情
     */
    private void getDetailNet() {
        // Sends placeID as a query parameter on a POST with no body. showLoading is paired with
        // hideLoading in both callbacks.
        showLoading();
        String url = "https://api.service.example/api/GetPlaceDetail" + "?placeID=" + mLocation.getPlaceID();
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.json(response);
                        PlaceDetail result = new Gson().fromJson(response, PlaceDetail.class);
                        if(result.getCode() == 200){
                            placeDetailBean = result.getResult();
                            tvBackgroundLocateName.setText(placeDetailBean.getPlaceName());
                            tvLocateDetail.setText(placeDetailBean.getAddress());

                            // The photo frame is hidden when there is no image URL, and the
                            // description text is set only when there is an image.
                            if(TextUtils.isEmpty(placeDetailBean.getPlaceImgUrl())){
                                fmAddressPhoto.setVisibility(View.GONE);
                            }else {
                                fmAddressPhoto.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(NewsLocationDetailActivity.this, "https://image.service.example" + placeDetailBean.getPlaceImgUrl(),ivLocatePhoto);
                                tvLocateDescribe.setText(placeDetailBean.getDescribe());
                            }

                            // createType 0 hides the creator line. Any other value shows the
                            // creator's user name.
                            if(placeDetailBean.getCreateType() == 0){
                                tvCreateUser.setVisibility(View.GONE);
                            }else {
                                tvCreateUser.setVisibility(View.VISIBLE);
                                tvCreateUser.setText("此创建地点为" + placeDetailBean.getCreateUser().getUserName()+"创建");
                            }

                            // Both requests run only after placeDetailBean has been set above,
                            // since each reads it.
                            getPictureListNet();

                            getNewsNet(placeDetailBean.getCoordinates().getLatitude(),placeDetailBean.getCoordinates().getLongitude(),
                                    placeDetailBean.getDescribe(),placeDetailBean.getPlaceName());

                        }
                    }
                });
    }

    /**
     * 获取地点下动态图片
     */
    private void getPictureListNet() {
        // Clearing first stops a refresh from adding the same photos twice.
        photoList.clear();
        showLoading();
        PictureListReq req = new PictureListReq();
        // Only the first 20 posts are asked for, starting at 0, so the strip is never paged.
        req.setSkip(0);
        req.setCount(20);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setType(2);
        LocationDto bean = new LocationDto();
        // For a map-marked place the request location copies mLocation as is. For a fetched place
        // the type comes from placeType, describe gets the place name and remark gets the place
        // description.
        if(mLocation.getType() == 1){
            bean.setPlaceID(mLocation.getPlaceID());
            bean.setType(mLocation.getType());

            LatlngDto latlng = new LatlngDto();
            latlng.setLatitude(mLocation.getLocatAdress().getLatitude());
            latlng.setLongitude(mLocation.getLocatAdress().getLongitude());
            bean.setLocatAdress(latlng);
            bean.setDescribe(mLocation.getDescribe());
            bean.setRemark(mLocation.getRemark());
            bean.setVisibleType(mLocation.getVisibleType());
            bean.setVisibleList(mLocation.getVisibleList());
            req.setLocation(bean);
        }else {
            bean.setPlaceID(mLocation.getPlaceID());
            bean.setType(placeDetailBean.getPlaceType());

            LatlngDto latlng = new LatlngDto();
            latlng.setLatitude(placeDetailBean.getCoordinates().getLatitude());
            latlng.setLongitude(placeDetailBean.getCoordinates().getLongitude());
            bean.setLocatAdress(latlng);
            bean.setDescribe(placeDetailBean.getPlaceName());
            bean.setRemark(placeDetailBean.getDescribe());
            bean.setVisibleType(placeDetailBean.getVisibleType());
            bean.setVisibleList(placeDetailBean.getVisibleList());
            req.setLocation(bean);
        }
        OkHttpUtils.postString()
                .url("https://api.service.example/api/GetPictureList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.json(response);
                        NewsList result = new Gson().fromJson(response, NewsList.class);
                        if(result.getCode() == 200){
                            // A null data list hides both the strip and the photo count link.
                            if(result.getResult().getDataList() == null){
                                tvPhotoCount.setVisibility(View.GONE);
                                rvPhotos.setVisibility(View.GONE);
                            }else {
                                // Each image becomes one item carrying its full URL, the post text
                                // and the post id, and posts without images add nothing. For
                                // example, posts with 2, 0 and 1 images give 3 items.
                                for(NewsDto dto : result.getResult().getDataList()){
                                    if(dto.getImageList().size() > 0){
                                        for(ImageDto bean : dto.getImageList()){
                                            PhotoItemBean itemBean = new PhotoItemBean("https://image.service.example"+bean.getUrl(),dto.getContents(),dto.getNewsID());
                                            photoList.add(itemBean);
                                        }
                                    }
                                }

                                if(photoList == null){
                                    tvPhotoCount.setVisibility(View.GONE);
                                    rvPhotos.setVisibility(View.GONE);
                                }else if(photoList.size() == 0){
                                    tvPhotoCount.setVisibility(View.GONE);
                                    rvPhotos.setVisibility(View.GONE);
                                }else {
                                    tvPhotoCount.setVisibility(View.VISIBLE);
                                    rvPhotos.setVisibility(View.VISIBLE);
                                    photoAdapter.setDataList(photoList);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取地点详情下面动态列表
     */
    private void getNewsNet(double lat,double lng,String remark,String describe) {
        // Asks for type 5 posts near the given coordinates with the given describe, 10 per page.
        // For example, pageNum 1 gives skip 0 and pageNum 3 gives skip 20.
        showLoading();
        NewsListReq req = new NewsListReq();
        req.setType(5);
        req.setUserID(UserCenter.getInstance().getUserID());
        SchoolDto bean = UserCenter.getInstance().getUserInfo().getSchool();
        if(bean != null){
            req.setSchoolID(bean.getSchoolID());
        }else {
            req.setSchoolID("");
        }
        req.setCoordinates(new LatlngDto(lat,lng));
        req.setDescribe(describe);
        req.setSkip((pageNum-1)*10);
        req.setCount(10);

        String json = new Gson().toJson(req);
        OkHttpUtils.postString()
                .url("https://api.service.example/api/GetNewsList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.d(response);
                        NewsList result = new Gson().fromJson(response, NewsList.class);
                        if(result.getCode() == 200){
                            // The title shows the server's total count, not the number of posts
                            // loaded so far.
                            tvNewsTitle.setText("全部内容 " + result.getResult().getTotalCount());
                            NewsList.ResultDTO resultBean = result.getResult();
                            if (resultBean != null) {
                                List<NewsDto> dataList = resultBean.getDataList();
                                if (dataList != null) {
                                    // An empty first page shows the empty view, hides the list and
                                    // title, and leaves pageNum at 1. A non-empty first page
                                    // replaces mNewList and moves to page 2.
                                    if(pageNum == 1){
                                        if(dataList.size() == 0){
                                            rlEmpty.setVisibility(View.VISIBLE);
                                            rvContent.setVisibility(View.GONE);
                                            tvNewsTitle.setVisibility(View.GONE);
                                        }else {
                                            rlEmpty.setVisibility(View.GONE);
                                            rvContent.setVisibility(View.VISIBLE);
                                            tvNewsTitle.setVisibility(View.VISIBLE);

                                            pageNum++;
                                            mNewList = dataList;
                                        }
                                    }else {
                                        // Later pages append and advance pageNum even when they
                                        // return no rows, so an empty page 2 moves pageNum to 3.
                                        pageNum++;
                                        mNewList.addAll(dataList);
                                    }
                                    // The adapter is handed mNewList after every reply with a
                                    // non-null list.
                                    mAdapter.setDataList(mNewList);
                                }

                            }
                        }
                    }
                });
    }


    /**
     * 点赞/取消点赞
     */
    private void setPraiseNet(NewsDto bean, int position) {
        // As with comments, object and parent are the post id and personID is the post author.
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(bean.getNewsID());
        req.setParentID(bean.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(bean.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolBean = UserCenter.getInstance().getUserInfo().getSchool();
        if(schoolBean != null){
            req.setSchoolID(schoolBean.getSchoolID());
        }else {
            req.setSchoolID("");
        }
        // likeType is 2 when the post is currently liked and 1 otherwise, so the same menu item
        // toggles the like.
        if(bean.isIsLike()){
            req.setLikeType(2);
        }else {
            req.setLikeType(1);
        }
        HashMap<String, String> map = new HashMap<>();
        // The behaviour map is keyed by the author's user id, with a different value from the
        // comment request.
        map.put(bean.getUserInfo().getUserID(),"10");
        req.setBehaviorType(map);

        OkHttpUtils.postString()
                .url("https://api.service.example/api/SetLike")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        // On code 200 the count is adjusted locally from the current isIsLike
                        // value, minus one when liked and plus one otherwise, and only that row is
                        // redrawn without a reload.
                        if(result.getCode() == 200){

                            boolean isLike = !bean.isLike();
                            if(bean.isIsLike()){
                                bean.setLikeCount((bean.getLikeCount()-1));
                            }else {
                                bean.setLikeCount((bean.getLikeCount()+1));
                            }
                            bean.setIsLike(isLike);
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    @OnClick({R.id.rlLocateDescribe,R.id.tvBackgroundPublish,R.id.tvMapPublish,R.id.tvPhotoCount})
    public void clickView(View view){
        // Handles the place card, both publish buttons and the photo count link.
        switch (view.getId()){
            case R.id.rlLocateDescribe://背景地点
                // The picture screen shows placeDetailBean, so it opens only once that is loaded.
                if(placeDetailBean == null){
                    break;
                }
                BackgroundLocateDetailActivity.actionStart(this,placeDetailBean);
                break;
            case R.id.tvBackgroundPublish://背景地点发动态
                // Publishing from a fetched place needs its coordinates and name, so the tap is
                // ignored until the detail has loaded.
                if(placeDetailBean == null){
                    break;
                }
                // The publish type is 3 for places with createType 0 and 2 for others.
                int typePublish = 2;
                if(placeDetailBean.getCreateType() == 0){
                    typePublish = 3;
                }
                PublishActivity.actionStart(this,placeDetailBean.getCoordinates().getLatitude(),placeDetailBean.getCoordinates().getLongitude(),typePublish,placeDetailBean.getAddress(),placeDetailBean.getPlaceName(),placeDetailBean.getPlaceID());
                break;
            case R.id.tvMapPublish://地图标注地点发动态
                // A map-marked place publishes with its own type, remark, describe and place id.
                PublishActivity.actionStart(this,mLocation.getLocatAdress().getLatitude(),mLocation.getLocatAdress().getLongitude(),mLocation.getType(),mLocation.getRemark(),mLocation.getDescribe(),mLocation.getPlaceID());
                break;
            case R.id.tvPhotoCount:
                // The album screen gets the type, mLocation and placeDetailBean, which is null for
                // type 1 places.
                AddressAlbumActivity.actionStart(NewsLocationDetailActivity.this,mLocation.getType(),mLocation,placeDetailBean);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. It looks for the first post whose non-empty newsID equals the
     * event's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDeleteEvent event){
        int position = -1;
        for(int i=0;i<mNewList.size();i++){
            NewsDto bean = mNewList.get(i);
            if(!TextUtils.isEmpty(bean.getNewsID())){
                if(bean.getNewsID().equals(event.getNewsID())){
                    position = i;
                    break;
                }
            }
        }
        // 删除的动态不在当前列表中
        if(position < 0){
            return;
        }
        // The post is removed from mNewList before the adapter is told about the removal, so the
        // positions agree.
        mNewList.remove(position);
        mAdapter.notifyItemRemoved(position);
    }
}

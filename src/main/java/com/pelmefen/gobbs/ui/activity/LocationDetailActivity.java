/*
 * Shows one place from a LocationDto passed in the intent. For type 1 the screen works from the
 * dto's own coordinates and text; for other types it first fetches the place detail by place ID
 * and works from the returned coordinates. Each path then posts two JSON requests: one for the
 * place album, which is flattened into PhotoItemBean rows, and one for the paged news list, 10
 * posts per page, which feeds NewsAdapter. pageNum, dataList, photoList and placeDetailBean are
 * shared by the network callbacks, the refresh and load-more handlers, the click handlers and the
 * EventBus subscribers, which patch rows in place when like counts, comment counts or deletions
 * change elsewhere.
 */
package com.pelmefen.gobbs.ui.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.PhotoItemBean;
import com.pelmefen.gobbs.bean.request.GetPictureRequest;
import com.pelmefen.gobbs.bean.request.GetRecommendNewsRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetLocationDetailResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.bean.response.GetPictureResponse;
import com.pelmefen.gobbs.event.CommentRefreshLocateDetailEvent;
import com.pelmefen.gobbs.event.DelNewsLocateDetailEvent;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.ui.adapter.LocationDetailPhotoAdapter;
import com.pelmefen.gobbs.ui.adapter.NewsAdapter;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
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

public class LocationDetailActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    /**
     * Card made visible in init when the location type is not 1; rlMapCreate is the card for type
     * 1. Both get the same shadowed background.
     */
    @BindView(R.id.llUserCreate)
    LinearLayout llUserCreate;
    @BindView(R.id.tvPhotoCount)
    TextView tvPhotoCount;
    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    @BindView(R.id.ivLocatePhoto)
    ImageView ivLocatePhoto;
    @BindView(R.id.tvLocateDescribe)
    TextView tvLocateDescribe;
    @BindView(R.id.fmAddressPhoto)
    FrameLayout fmAddressPhoto;
    @BindView(R.id.tvBackgroundLocateName)
    TextView tvBackgroundLocateName;
    @BindView(R.id.tvLocateDetail)
    TextView tvLocateDetail;
    @BindView(R.id.rlLocateDescribe)
    RelativeLayout rlLocateDescribe;
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.rlMapCreate)
    FrameLayout rlMapCreate;
    @BindView(R.id.tvCreateUser)
    TextView tvCreateUser;
    @BindView(R.id.tvMapAddress)
    TextView tvMapAddress;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shown in place of rvContent and tvNewsTitle when the first news page comes back empty.
     */
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    private LocationDetailPhotoAdapter photoAdapter;
    private NewsAdapter newsItemAdapter;

    /**
     * Read from the "location" extra in init. A type of 1 means the coordinates and text come from
     * this dto; any other type needs placeDetailBean before album or news requests can be built.
     */
    private LocationDto mLocation;

    /**
     * Backs newsItemAdapter. Page 1 replaces this reference with the response's list, so the
     * adapter must be handed the new list through setDataList each time.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Stays null until getDetailNet gets a 200 response; it is never filled for type 1. The
     * describe card, the background publish button, load-more for non-map places and the album
     * request read it.
     */
    private GetLocationDetailResponse.ResultBean placeDetailBean;
    /**
     * Shared with photoAdapter from construction. It is cleared at the start of each album request
     * and refilled from the response.
     */
    private List<PhotoItemBean> photoList = new ArrayList<>();

    /**
     * One-based page index for the news list. The request skip is (pageNum - 1) * 10, so page 3
     * skips 20 posts. It advances only after a successful response and is reset to 1 by
     * pull-to-refresh.
     */
    private int pageNum = 1;


    /**
     * Puts the dto into the intent as a Serializable under the key "location", which is the same
     * key init reads back.
     */
    public static void actionStart(Context context, LocationDto dto) {
        Intent intent = new Intent(context, LocationDetailActivity.class);
        intent.putExtra("location", dto);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_location_detail;
    }

    @Override
    protected void init() {
        // When the extra is absent, neither creation card is made visible.
        mLocation = (LocationDto) getIntent().getSerializableExtra("location");
        if (mLocation != null) {
            if (mLocation.getType() == 1) {
                rlMapCreate.setVisibility(View.VISIBLE);
            } else {
                llUserCreate.setVisibility(View.VISIBLE);
            }
        }

        toolBar.setTitle("地点");
        // Both cards get the same rounded white background with a drop shadow. Sizes go through
        // dp2px, so they scale with screen density.
        ShadowDrawable.setShadowDrawable(llUserCreate, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"),
                ScreenUtil.dp2px(5), ScreenUtil.dp2px(0),
                ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(rlMapCreate, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"),
                ScreenUtil.dp2px(5), ScreenUtil.dp2px(0),
                ScreenUtil.dp2px(0));

        // The album strip scrolls horizontally; the news list below it uses the default vertical
        // manager.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotos.setLayoutManager(manager);
        photoAdapter = new LocationDetailPhotoAdapter(this, photoList);
        rvPhotos.setAdapter(photoAdapter);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        newsItemAdapter = new NewsAdapter(this, dataList);
        rvContent.setAdapter(newsItemAdapter);

        photoAdapter.setOnItemClickListener(new LocationDetailPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the album viewer with the whole flattened photo list and the tapped index,
                // so it can start on that photo.
                AddressAlbumItemActivity.actionStart(LocationDetailActivity.this, photoList, position);
            }
        });
        newsItemAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap is dropped when isNotFastClick(1000) returns false. The comment, share
                // and praise handlers below repeat the same guard.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // Each of the four branches calls NewsDetailActivity.actionStart with the same
                // news ID, so the group and user-type checks do not change where the tap leads.
                if (bean.getGroupInfo() != null) {
                    if (TextUtils.isEmpty(bean.getGroupInfo().getGroupID())) {
                        if (bean.getUserInfo().getType() == 0) {
                            NewsDetailActivity.actionStart(LocationDetailActivity.this, bean.getNewsID());
                        } else {
                            NewsDetailActivity.actionStart(LocationDetailActivity.this, bean.getNewsID());
                        }
                    } else {
                        NewsDetailActivity.actionStart(LocationDetailActivity.this, bean.getNewsID());
                    }
                } else {
                    if (bean.getUserInfo().getType() == 0) {
                        NewsDetailActivity.actionStart(LocationDetailActivity.this, bean.getNewsID());
                    } else {
                        NewsDetailActivity.actionStart(LocationDetailActivity.this, bean.getNewsID());
                    }
                }
            }

            @Override
            public void onCommentClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // Opens the same detail screen as an item tap, with a third argument of true.
                NewsDetailActivity.actionStart(LocationDetailActivity.this, bean.getNewsID(), true);

            }

            @Override
            public void oShareClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);

                // The share image is the video cover when the post has one, otherwise its first
                // image, and otherwise stays empty. For example, a post with no video and images
                // [a, b] shares a's URL under the image host.
                String shareImageUrl = "";
                //若为视频帖子
                if (!TextUtils.isEmpty(bean.getVideoImageUrl())) {
                    shareImageUrl = "https://image.app.example" + bean.getVideoImageUrl();
                } else {
                    //图片帖子
                    if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                        shareImageUrl = "https://image.app.example" + bean.getImageList().get(0).getUrl();
                    }
                }


                SharePopView sharePopView = new SharePopView(LocationDetailActivity.this);
                // Copied into an effectively final local so the anonymous listener can capture it,
                // as Java requires.
                String finalShareImageUrl = shareImageUrl;
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA media) {
                        // The title is built from the author's user name, the body is the post
                        // contents, and the link carries the news ID.
                        startShare(media, "来自" + bean.getUserInfo().getUserName() + "的新鲜事",
                                bean.getContents(),
                                "https://www.app.example/postDetail.html?postId=" + bean.getNewsID(),
                                finalShareImageUrl);
                    }
                });

                new XPopup.Builder(LocationDetailActivity.this)
                        .asCustom(sharePopView)
                        .show();
            }

            @Override
            public void onPraiseClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                // Passes the row position so the response can redraw only that row.
                setPraiseNet(dataList.get(position), position);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the page resets to 1 and everything is fetched again.
                // getData only starts asynchronous requests, so finishRefresh and resetNoMoreData
                // run before the new data arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getData();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page held in pageNum, which the last successful news response
                // already advanced. The spinner is closed right after the request is sent, not
                // when it returns.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same argument mapping as getData for map places and as
                        // getDetailNet for other places, so later pages match page 1's query.
                        if (mLocation.getType() == 1) {
                            //from map
                            if (mLocation!= null) {
                                getNewsNet(mLocation.getLocatAdress().getLatitude(),
                                        mLocation.getLocatAdress().getLongitude(),
                                        mLocation.getRemark(),
                                        mLocation.getDescribe());
                            }
                        } else {
                            if (placeDetailBean != null) {
                                getNewsNet(placeDetailBean.getCoordinates().getLatitude(),
                                        placeDetailBean.getCoordinates().getLongitude(),
                                        placeDetailBean.getDescribe(),
                                        placeDetailBean.getPlaceName()
                                );
                            }
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load follows the same path as a pull-to-refresh, apart from the 500 ms delay.
        getData();

    }

    /**
     * For a map place, the album and news requests start together from dto fields. Other types go
     * through getDetailNet, because both of those requests need placeDetailBean.
     */
    private void getData() {
        if (mLocation.getType() == 1) {
            tvMapAddress.setText(mLocation.getDescribe());

            getPictureListNet();
            getNewsNet(mLocation.getLocatAdress().getLatitude(),
                    mLocation.getLocatAdress().getLongitude(),
                    mLocation.getRemark(),
                    mLocation.getDescribe());
        } else {
            getDetailNet();
        }
    }

    /**
     * Posts with the place ID as a query parameter and no body. Only a 200 code fills the header
     * and goes on to the album and news requests. On any other code or a network error, only the
     * loading indicator is hidden.
     */
    private void getDetailNet() {
        showLoading();
        String url = "https://api.app.example/api/GetPlaceDetail?placeID=" + mLocation.getPlaceID();
        OkHttpUtils.post()
                .url(url)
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
                        GetLocationDetailResponse mResponse = new Gson().fromJson(response, GetLocationDetailResponse.class);
                        if (mResponse.getCode() == 200) {
                            placeDetailBean = mResponse.getResult();
                            tvBackgroundLocateName.setText(placeDetailBean.getPlaceName());
                            tvLocateDetail.setText(placeDetailBean.getAddress());
                            // With no place image, the whole photo frame, including the
                            // description text inside it, is hidden. The description is set only
                            // when an image exists.
                            if (TextUtils.isEmpty(placeDetailBean.getPlaceImgUrl())) {
                                fmAddressPhoto.setVisibility(View.GONE);
                            } else {
                                fmAddressPhoto.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(LocationDetailActivity.this, "https://image.app.example" + placeDetailBean.getPlaceImgUrl(), ivLocatePhoto);
                                tvLocateDescribe.setText(placeDetailBean.getDescribe());
                            }
                            // A createType of 0 hides the creator line; any other value shows the
                            // creator's user name.
                            if (placeDetailBean.getCreateType() == 0) {
                                tvCreateUser.setVisibility(View.GONE);
                            } else {
                                tvCreateUser.setVisibility(View.VISIBLE);
                                tvCreateUser.setText("此创建地点为" + placeDetailBean.getCreateUser().getUserName() + "创建");
                            }
                            // Must run after placeDetailBean is assigned above, because
                            // getPictureListNet and getNewsNet read coordinates and text from it.
                            getPictureListNet();
                            getNewsNet(placeDetailBean.getCoordinates().getLatitude(),
                                    placeDetailBean.getCoordinates().getLongitude(),
                                    placeDetailBean.getDescribe(),
                                    placeDetailBean.getPlaceName()
                            );
                        }
                    }
                });


    }


    /**
     * 获取地点相册
     */
    private void getPictureListNet() {
        // Clearing first keeps a refresh from adding a second copy of the photos to the list the
        // adapter already holds.
        photoList.clear();
        showLoading();
        GetPictureRequest mRequest = new GetPictureRequest();
        // Always asks for the first 20 entries with a fixed request type of 2. The album strip
        // does no paging.
        mRequest.setSkip(0);
        mRequest.setCount(20);
        mRequest.setUserID(UserCenter.getInstance().getUserID());
        mRequest.setType(2);
        GetPictureRequest.LocationBean locationBean = new GetPictureRequest.LocationBean();
        // Map places copy every field from the dto. Otherwise the fields come from
        // placeDetailBean, with the place name sent as describe and the place description sent as
        // remark, the same mapping getNewsNet receives.
        if (mLocation.getType() == 1) {
            locationBean.setPlaceID(mLocation.getPlaceID());
            locationBean.setType(mLocation.getType());
            locationBean.setLocatAdress(new GetPictureRequest.LocationBean.LocatAdressBean(mLocation.getLocatAdress().getLatitude(), mLocation.getLocatAdress().getLongitude()));
            locationBean.setDescribe(mLocation.getDescribe());
            locationBean.setRemark(mLocation.getRemark());
            locationBean.setVisibleType(mLocation.getVisibleType());
            locationBean.setVisibleList(mLocation.getVisibleList());
            mRequest.setLocation(locationBean);
        } else {
            locationBean.setPlaceID(mLocation.getPlaceID());
            // placeDetailBean is non-null here, because for non-map places this method is only
            // called from getDetailNet's success branch after the assignment.
            locationBean.setType(placeDetailBean.getPlaceType());
            locationBean.setLocatAdress(new GetPictureRequest.LocationBean.LocatAdressBean(placeDetailBean.getCoordinates().getLatitude(), placeDetailBean.getCoordinates().getLongitude()));
            locationBean.setDescribe(placeDetailBean.getPlaceName());
            locationBean.setRemark(placeDetailBean.getDescribe());
            locationBean.setVisibleType(placeDetailBean.getVisibleType());
            locationBean.setVisibleList(placeDetailBean.getVisibleList());
            mRequest.setLocation(locationBean);
        }

        OkHttpUtils.postString()
                .url("https://api.app.example/api/GetPictureList")
                .content(new Gson().toJson(mRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.json(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.json(response);
                        GetPictureResponse mResponse = new Gson().fromJson(response, GetPictureResponse.class);
                        if (mResponse.getCode() == 200) {
                            // A null list hides both the album count label and the strip.
                            if (mResponse.getResult().getDataList() == null) {
                                tvPhotoCount.setVisibility(View.GONE);
                                rvPhotos.setVisibility(View.GONE);
                            } else {
                                // Each post adds one PhotoItemBean per image, each carrying that
                                // post's contents and news ID. Posts with no images add nothing.
                                // For example, posts with 3 images and 0 images give 3 items.
                                for (GetPictureResponse.ResultBean.DataListBean bean : mResponse.getResult().getDataList()) {
                                    if (bean.getImageList().size() > 0) {
                                        for (GetPictureResponse.ResultBean.DataListBean.ImageBean mBean : bean.getImageList()) {
                                            PhotoItemBean photoItemBean = new PhotoItemBean("https://image.app.example" + mBean.getUrl(),bean.getContents(),bean.getNewsID());
                                            photoList.add(photoItemBean);
                                        }
                                    }
                                }
                                // A non-empty result shows the strip and hands the adapter the
                                // same photoList reference it already shares.
                                if (photoList == null) {
                                    tvPhotoCount.setVisibility(View.GONE);
                                    rvPhotos.setVisibility(View.GONE);
                                } else if (photoList.size() == 0) {
                                    tvPhotoCount.setVisibility(View.GONE);
                                    rvPhotos.setVisibility(View.GONE);
                                } else {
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
     * 获取地点帖子列表
     */
    private void getNewsNet(double latitude, double longitude, String remark, String describe) {
        // Asks for news of fixed request type 5 near the given coordinates, scoped to the current
        // user's school. Paging comes from pageNum; for example, pageNum 2 sends skip 10 and count
        // 10.
        showLoading();
        GetRecommendNewsRequest mRequest = new GetRecommendNewsRequest();
        mRequest.setType(5);
        mRequest.setUserID(UserCenter.getInstance().getUserID());
        mRequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        GetRecommendNewsRequest.LocationBean locationBean = new GetRecommendNewsRequest.LocationBean();
        GetRecommendNewsRequest.LocationBean.LocatAdressBean locatAdressBean = new GetRecommendNewsRequest.LocationBean.LocatAdressBean();
        locatAdressBean.setLatitude(latitude);
        locatAdressBean.setLongitude(longitude);
        locationBean.setLocatAdress(locatAdressBean);
        locationBean.setRemark(remark);
        locationBean.setDescribe(describe);
        mRequest.setLocation(locationBean);
        mRequest.setSkip((pageNum - 1) * 10);
        mRequest.setCount(10);

        OkHttpUtils.postString()
                .url("https://api.app.example/api/GetNewsList")
                .content(new Gson().toJson(mRequest))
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
                        GetNewsResponse mResponse = new Gson().fromJson(response, GetNewsResponse.class);
                        if (mResponse.getCode() == 200) {
                            // The header shows the server's total count, not how many posts are
                            // loaded.
                            tvNewsTitle.setText("全部内容 " + mResponse.getResult().getTotalCount());
                            // Page 1 swaps in the response list and switches between the empty
                            // view and the list. Later pages append to the existing list. In both
                            // cases the list is then passed to the adapter.
                            if (pageNum == 1) {
                                dataList = mResponse.getResult().getDataList();
                                if (dataList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvContent.setVisibility(View.GONE);
                                    tvNewsTitle.setVisibility(View.GONE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvContent.setVisibility(View.VISIBLE);
                                    tvNewsTitle.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dataList.addAll(mResponse.getResult().getDataList());
                            }
                            // Advanced only here, so a failed page is requested again on the next
                            // load-more.
                            pageNum++;
                            newsItemAdapter.setDataList(dataList);
                        }
                    }
                });
    }

    /**
     * 点赞调用
     */
    private void setPraiseNet(GetNewsResponse.ResultBean.DataListBean bean, int position) {
        SetPraiseRequest mRequest = new SetPraiseRequest();
        mRequest.setObjectID(bean.getNewsID());
        mRequest.setParentID(bean.getNewsID());
        mRequest.setUserID(UserCenter.getInstance().getUserID());
        mRequest.setPersonID(bean.getUserInfo().getUserID());
        mRequest.setGender(UserCenter.getInstance().getUserInfo().getGender());
        mRequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        if (bean.isIsLike()) {
            mRequest.setLikeType(2);
        } else {
            mRequest.setLikeType(1);
        }
        // behaviorType maps the author's user ID to the string "10".
        HashMap<String, String> map = new HashMap<>();
        map.put(bean.getUserInfo().getUserID(), "10");
        mRequest.setBehaviorType(map);
        OkHttpUtils.postString()
                .url("https://api.app.example/api/SetLike")
                .content(new Gson().toJson(mRequest))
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
                        EmptyResponse mResponse = new Gson().fromJson(response, EmptyResponse.class);
                        // The new count is computed from the post's state before the toggle. A
                        // liked post with 5 likes becomes 4, and an unliked post with 5 becomes 6.
                        // praise holds the negated isLike() value, which setIsLike then stores.
                        if (mResponse.getCode() == 200) {
                            int count;
                            boolean praise = !bean.isLike();
                            if (bean.isIsLike()) {
                                count = bean.getLikeCount() - 1;
                                bean.setLikeCount(count);
                            } else {
                                count = bean.getLikeCount() + 1;
                                bean.setLikeCount(count);
                            }
                            bean.setIsLike(praise);
                            // Redraws only the toggled row, using the position captured when the
                            // tap happened.
                            newsItemAdapter.notifyItemChanged(position);

                            // Broadcasts the news ID, the new like state and the new count on five
                            // separate events so other screens can patch their own copies of the
                            // post.
                            EventBus.getDefault().post(new PraiseRefreshSchoolEvent(bean.getNewsID(), praise, count));
                            EventBus.getDefault().post(new PraiseRefreshFocusEvent(bean.getNewsID(), praise, count));
                            EventBus.getDefault().post(new PraiseRefreshRecommendEvent(bean.getNewsID(), praise, count));
                            EventBus.getDefault().post(new PraiseRefreshUserHomeEvent(bean.getNewsID(), praise, count));
                            EventBus.getDefault().post(new PraiseRefreshUserNewsEvent(bean.getNewsID(), praise, count));

                        }
                    }
                });
    }

    /**
     * Handles the album count label, the place description card and the two publish buttons. The
     * map publish button reads the dto; the other three targets read placeDetailBean.
     */
    @OnClick({R.id.tvPhotoCount, R.id.rlLocateDescribe, R.id.tvMapPublish, R.id.tvBackgroundPublish})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvPhotoCount:
                // Passes both the dto and placeDetailBean; for a map place the detail is still
                // null.
                AddressAlbumActivity.actionStart(LocationDetailActivity.this, mLocation.getType(), mLocation, placeDetailBean);
                break;
            case R.id.rlLocateDescribe:
                BackgroundLocateDetailActivity.actionStart(LocationDetailActivity.this, placeDetailBean);
                break;
            case R.id.tvMapPublish:
                PublishNewsActivity.actionStart(LocationDetailActivity.this,
                        mLocation.getLocatAdress().getLatitude(),
                        mLocation.getLocatAdress().getLongitude(),
                        mLocation.getType(),
                        mLocation.getRemark(),
                        mLocation.getDescribe(),
                        mLocation.getPlaceID());
                break;

            case R.id.tvBackgroundPublish:
                int type = 2;
                // Places with createType 0 publish with type 3 and all others with type 2. The
                // address is passed in the remark slot and the place name in the describe slot.
                if (placeDetailBean.getCreateType() == 0) {
                    type = 3;
                }
                PublishNewsActivity.actionStart(LocationDetailActivity.this,
                        placeDetailBean.getCoordinates().getLatitude(),
                        placeDetailBean.getCoordinates().getLongitude(),
                        type,
                        placeDetailBean.getAddress(),
                        placeDetailBean.getPlaceName(),
                        placeDetailBean.getPlaceID());
                break;
        }
    }


    /**
     * Scans the whole list, so if several rows share the news ID, the last match is the one
     * updated. The row takes the event's count and like state and is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshSchoolEvent event) {
        int position = 0;
        GetNewsResponse.ResultBean.DataListBean dataListBean = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNewsID().equals(event.getNewsID())) {
                dataListBean = dataList.get(i);
                position = i;
            }
        }
        if (dataListBean != null) {
            dataListBean.setLikeCount(event.getCount());
            dataListBean.setIsLike(event.isPraise());
            newsItemAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshLocateDetailEvent event) {
        // Writes the event's comment count into the first row with a matching, non-empty news ID
        // and redraws the row at position.
        int position = 0;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (!TextUtils.isEmpty(bean.getNewsID())) {
                if (bean.getNewsID().equals(event.getNewsID())) {
                    position = i;
                    bean.setCommentCount(event.getCount());
                    break;
                }
            }
        }
        newsItemAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelNewsLocateDetailEvent event) {
        // -1 marks that no row matches; rows with an empty news ID are skipped in the search.
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (!TextUtils.isEmpty(bean.getNewsID())) {
                if (bean.getNewsID().equals(event.getNewsID())) {
                    position = i;
                    break;
                }
            }
        }
        // Only remove when the deleted news is in this list
        if (position >= 0) {
            // notifyItemRemoved tells the adapter about just that row, so the list does not have
            // to be rebound.
            dataList.remove(position);
            newsItemAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

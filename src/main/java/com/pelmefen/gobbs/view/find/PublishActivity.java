/*
 * Lets the user compose and submit a post: text plus either up to nine pictures or one video, a
 * location, an optional topic and mentioned users, sent as a news post when mType is 1 and as a
 * love-type post otherwise. init reads the launch extras and either uses a location passed in or
 * starts a one-shot location fix that is then reverse-geocoded. Media picked through
 * PictureSelector is compressed with Luban into compressList (pictures) or compressVideoPhotoFile
 * (video cover). The publish click uploads those files, each upload callback starting the next
 * step, and publishNewsNet finally posts a PublishNewsReq as JSON. chooseType, selectList,
 * compressList and uploadSucccessFile are shared by these steps, and the sizes of those lists
 * decide when compression or uploading is done; EventBus events from the address, topic, mention
 * and photo-delete screens update the same fields.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.ChoosePublishAddressEvent;
import com.pelmefen.gobbs.event.DelChoosePhotoRefreshPublishNewsEvent;
import com.pelmefen.gobbs.event.PublishLoveEvent;
import com.pelmefen.gobbs.event.PublishNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsTopicChooseEvent;
import com.pelmefen.gobbs.event.UserEvent;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.PublishCompressPhotoBean;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.model.req.AreaReq;
import com.pelmefen.gobbs.model.req.PublishNewsReq;
import com.pelmefen.gobbs.model.result.Area;
import com.pelmefen.gobbs.model.result.AudioResult;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.map.PublishAddAddressActivity;
import com.pelmefen.gobbs.view.widget.ChooseVideoPhotoPopView;
import com.pelmefen.gobbs.view.widget.VisibleTypePopView;
import com.pelmefen.lib_base.utils.BitmapUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @describe 发布新鲜事
 */
public class PublishActivity extends BaseActivity implements TextWatcher, GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener {

    /**
     * Passes the post kind as "news_type"; init copies it into mType, where 1 selects the news
     * path and any other value selects the love path (topic button hidden, loveVisibleType used,
     * newsType 3 sent).
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("news_type", type);
        context.startActivity(intent);
    }

    /**
     * Sends the topic as a Serializable extra; init shows its name in the topic chip, and
     * publishNewsNet puts its ID, name, type and school ID into the request. mType stays at its
     * default of 1.
     */
    public static void actionStart(Context context, TopicDto topicBean) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("topicBean", topicBean);
        context.startActivity(intent);
    }

    /**
     * Gives the topic as ID and name only, so topicType and topicSchoolID keep their defaults (0
     * and null) unless a PublishNewsTopicChooseEvent sets them later.
     */
    public static void actionStart(Context context, String topicID, String topicName) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("topicID", topicID);
        intent.putExtra("topicName", topicName);
        context.startActivity(intent);
    }

    /**
     * Opens with a location the caller already chose; a nonzero lat makes init show remark in the
     * address row and skip the device location fix.
     */
    public static void actionStart(Context context, double lat, double lng, int addressType,
                                   String describe, String remark, String placeID) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("addressType", addressType);
        intent.putExtra("describe", describe);
        intent.putExtra("remark", remark);
        intent.putExtra("placeID", placeID);
        context.startActivity(intent);
    }

    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    /**
     * Built in init with the starting selectList; because selectList is later replaced by new list
     * objects, adapter.setList is called again whenever the selection changes.
     */
    private GridImageAdapter adapter;
    /**
     * Media the user picked, in picker order; for a video it holds one entry, and for pictures its
     * indexes are the positions passed to compressImage.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 0 when nothing is chosen, 1 for video and 2 for pictures; set by the add-media popup and
     * read by the permission listener, onActivityResult and the publish click.
     */
    private int chooseType = 0;
    /**
     * Sent as the private level for news posts: 1 public, 2 friends, 3 strangers, chosen in the
     * VisibleTypePopView.
     */
    private int chooseVisibleType = 1;//发布可见类型
    /**
     * One entry per picture that finished compressing, appended in completion order and sorted by
     * position once complete; publishing pictures requires its size to equal selectList's.
     */
    private List<CompressPhotoBean> compressList = new ArrayList<>();
    /**
     * Uploaded picture URLs with their original position, added in response order; when its size
     * reaches compressList's it is sorted and the post is sent.
     */
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();//上传成功的图片

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.llChooseTopic)
    LinearLayout llChooseTopic;
    @BindView(R.id.tvChooseTopic)
    TextView tvChooseTopic;
    @BindView(R.id.ivDelTopic)
    ImageView ivDelTopic;
    @BindView(R.id.tv_location_hint)
    TextView tvLocationHint;


    /**
     * Set only by a successful device fix, and read by setCurrentLocationDetails to build the
     * reverse-geocode query.
     */
    private LatLonPoint mLatLonPoint;
    //定位需要的声明
    private AMapLocationClient mLocationClient = null;//定位发起端
    private AMapLocationClientOption mLocationOption = null;//定位参数
    /**
     * A value of 0 means no location has been set; publishing without media is refused while
     * either lat or lng is 0.
     */
    private double lat, lng;
    private String describe, remark, placeID;
    /**
     * addressType is set to 1 by a device fix and taken from ChoosePublishAddressEvent otherwise;
     * mType defaults to 1 (news post).
     */
    private int addressType, mType = 1;
    private String topicID, topicName;
    private TopicDto mTopicDetail;

    /**
     * Filled only by PublishNewsTopicChooseEvent and sent with topicID in the topic list.
     */
    private int topicType;
    private String topicSchoolID;
    /**
     * Users picked for mention, kept free of duplicate user IDs by the UserEvent handler and sent
     * only when non-empty.
     */
    private List<PublishNewsReq.MentionBean> mentionList = new ArrayList<>();

    @BindView(R.id.tvContentVisible)
    TextView tvVisibleType;

    /**
     * Toggled by the visibility label on the love path; the current label text decides which state
     * comes next.
     */
    private int loveVisibleType = 1;//爱情  1 公开   4 不可见


    @Override
    protected int bindLayout() {
        return R.layout.activity_publish;
    }

    @Override
    protected void init() {
        // Missing extras read as 0, which the check below treats as no preset location.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        addressType = getIntent().getIntExtra("addressType", 0);
        describe = getIntent().getStringExtra("describe");
        remark = getIntent().getStringExtra("remark");
        placeID = getIntent().getStringExtra("placeID");
        topicID = getIntent().getStringExtra("topicID");
        topicName = getIntent().getStringExtra("topicName");
        // Defaults to 1, so the topic-based actionStart overloads also open the news path.
        mType = getIntent().getIntExtra("news_type", 1);
        mTopicDetail = (TopicDto) getIntent().getSerializableExtra("topicBean");


        // If both a topic name and a TopicDto arrive, the TopicDto name replaces this text because
        // it is set second.
        if (!TextUtils.isEmpty(topicName)) {
            tvChooseTopic.setText(topicName);
            llChooseTopic.setVisibility(View.VISIBLE);
        }
        if (mTopicDetail != null) {
            tvChooseTopic.setText(mTopicDetail.getName());
            llChooseTopic.setVisibility(View.VISIBLE);
        }


        // A latitude from the launch intent means the caller chose the place, so its remark is
        // shown and no fix is requested; otherwise onLocationChanged fills the location fields
        // later.
        if (lat != 0) {
            tvAddress.setText(remark);
        } else {
            //获取定位信息
            getCurrentLocationLatLng();
        }
        Drawable drawable;
        if (mType == 1) {
            tvVisibleType.setText(getString(R.string.open));
            drawable = getDrawable(R.drawable.ic_eye_show);

        } else {
            ivTopic.setVisibility(View.GONE);
            tvVisibleType.setText(getString(R.string.love_visible));

            drawable = getDrawable(R.drawable.ic_publish_visible);
        }

        // setCompoundDrawables draws nothing for a drawable with no bounds, so its intrinsic
        // minimum size is applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvVisibleType.setCompoundDrawables(drawable, null, null, null);

        // Horizontal strip of thumbnails under the text field.
        LinearLayoutManager manager = new LinearLayoutManager(PublishActivity.this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);

        // onAddPicClickListener opens the video-or-picture chooser when the add tile is tapped.
        adapter = new GridImageAdapter(this, false, onAddPicClickListener);
        adapter.setList(selectList);
        rvPhoto.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // For a video the single entry is played from its path; for pictures a preview
                // opens at the tapped position across the whole selection.
                if (chooseType == 1) {
                    if (selectList != null) {
                        String path = selectList.get(0).getPath();
                        Logger.e(path);
                        PictureSelector.create(PublishActivity.this).externalPictureVideo(path);
                    }
                } else {
                    PictureSelector.create(PublishActivity.this).externalPicturePreview(position, selectList, 0);
                }

            }
        });

        // The activity is its own TextWatcher so afterTextChanged can update the character
        // counter.
        etContent.addTextChangedListener(this);
    }


    /**
     * Uses the application context so the client does not hold this activity; one-shot mode gives
     * a single onLocationChanged callback. The client is stopped in onPause and released in
     * onDestroy.
     */
    private void getCurrentLocationLatLng() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();
        //单次定位
        mLocationOption.setOnceLocation(true);
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置定位间隔
        mLocationOption.setInterval(5000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private String uploadVideoImage;
    private String uploadVideoPath;

    @Override
    protected void loadData() {

    }

    /**
     * On error code 0, copies the coordinates, uses the area-of-interest name as describe and
     * shows it, marks addressType 1, then starts a reverse geocode that fills remark. On failure
     * the code is only logged and lat stays 0, so a post without media is refused.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位类型
                aMapLocation.getLocationType();
                //经纬度
                addressType = 1;
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                describe = aMapLocation.getAoiName();
                tvAddress.setText(describe);
                // Must be set before setCurrentLocationDetails, whose query reads this point.
                mLatLonPoint = new LatLonPoint(lat, lng);
                // 获取搜索城市的详细地址
                setCurrentLocationDetails();
                Logger.i("currentLat:== " + lat + " currentLon :== " + lng);
            } else {
                //定位失败
                Logger.e("定位失败 ErrCode:==" + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 设置地址信息
     */
    private void setCurrentLocationDetails() {
        // 第一个参数表示一个Latlng(维度，经度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(mLatLonPoint, 500, GeocodeSearch.AMAP);
        //初始化
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        // The result comes back asynchronously in onRegeocodeSearched on this activity.
        geocoderSearch.setOnGeocodeSearchListener(this);
        //异步
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Stores the formatted address as remark, which is sent as the location remark; describe and
     * the address row are left as the fix set them. The result code argument is not checked.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            remark = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 动态获取权限
     */

    private void getPhotoPermission() {
        // Asks for storage and camera under request code 100; the listener then opens the picker
        // that matches chooseType.
        AndPermission.with(this)
                .requestCode(100)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .callback(listener)
                .start();

    }

    /**
     * onSucceed checks again that both permissions are held before opening a picker: video when
     * chooseType is 1, pictures for any other value. onFailed only shows a toast, so nothing is
     * picked.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == 100) {
                if (AndPermission.hasPermission(PublishActivity.this,
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                    if (chooseType == 1) {
                        startChooseVideo();
                    } else {
                        startChooseMultiPhoto();
                    }
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {
                Toast.makeText(PublishActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 开启多张相片选择
     */
    private void startChooseMultiPhoto() {
        // Picker-side compression is off because Luban compresses each picture afterwards in
        // compressImage; passing selectList keeps earlier picks checked. The result returns to
        // onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(PublishActivity.this)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style) // 主题样式设置 参考 demo values/styles下 例如：R.style.picture.white.style
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionData(selectList)// 传入已选图片
                .cutOutQuality(60)
                .minimumCompressSize(600)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 开启视频选择
     */
    private void startChooseVideo() {
        // Same request code as the picture picker, so onActivityResult tells the two apart by
        // chooseType; at most one video can be picked.
        PictureSelector.create(PublishActivity.this)
                .openGallery(PictureMimeType.ofVideo()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style) // 主题样式设置 参考 demo values/styles下 例如：R.style.picture.white.style
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionData(selectList)// 传入已选数据
                .cutOutQuality(60)
                .minimumCompressSize(600)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Real path of the picked video, uploaded unchanged by uploadFile.
     */
    private File videoFile;
    /**
     * Luban output for the video cover frame; a video post is refused until compressVideo has set
     * it.
     */
    private File compressVideoPhotoFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks skip everything below, leaving the previous selection and compression
        // state unchanged.
        if (resultCode == RESULT_OK) {
            // 结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> pickedMedia = PictureSelector.obtainMultipleResult(data);
                // Replaces the list object, which is why the adapter is given the new list again
                // below.
                selectList = pickedMedia;
                if (chooseType == 1) {
                    adapter.setList(pickedMedia);
                    adapter.notifyDataSetChanged();
                    if (selectList.size() > 0) {
                        // The video is uploaded from its real path, while Glide loads the first
                        // frame as a bitmap from the entry's path to serve as the cover image.
                        videoFile = new File(selectList.get(0).getRealPath());
                        Glide.with(PublishActivity.this)
                                .asBitmap()
                                .load(selectList.get(0).getPath())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        try {
                                            // Writes the frame to a PNG named by the current
                                            // milliseconds, then compresses it half a second later
                                            // on the current thread's looper.
                                            File file = BitmapUtil.bitmap2File(resource, System.currentTimeMillis() + ".png");
                                            //压缩视频封面图片
                                            new Handler(Looper.myLooper()).postDelayed(() -> compressVideo(file), 500);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                } else {
                    //延迟2000毫秒后读取选择结果并压缩
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        // compressList is cleared so entries from an earlier selection do not
                        // count toward the completion check; one asynchronous compression starts
                        // per picture, and the adapter is refreshed only when all have finished.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        compressList.clear();
                        //压缩图片
                        for (int i = 0; i < selectList.size(); i++) {
                            compressImage(i);
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * Compresses the cover frame: files under the 600 threshold are left alone and the filter
     * skips empty paths and GIFs. On success the file is kept for uploadVideoImageFile; on error
     * only a toast is shown and compressVideoPhotoFile is not updated.
     */
    private void compressVideo(File file) {
        Luban.with(PublishActivity.this)
                //传入要压缩的图片
                .load(file)
                .ignoreBy(600)//忽略不压缩图片的大小
                //过滤接口,可用于过滤不合适得文件
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns true for paths Luban should compress, so an empty path or a name
                        // ending in .gif (any case) is excluded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                //设置压缩监听
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.e("压缩后路径：" + file.getPath());
                        compressVideoPhotoFile = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PublishActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * position is captured by the callbacks and indexes selectList as it is when the callback
     * runs. An error shows a toast only, so compressList stays short of selectList and the publish
     * click then reports image_parse_fail.
     */
    private void compressImage(int position) {
        Luban.with(this)
                .load(selectList.get(position).getRealPath())
                .ignoreBy(600)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                //设置压缩监听
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.e("压缩后路径：" + file.getPath());
                        // Keeps the original path so onPhotoEvent can find this entry when the
                        // picture is deleted from the strip.
                        compressList.add(new CompressPhotoBean(position, selectList.get(position).getPath(), file));
                        // Example: three pictures finishing in the order 2, 0, 1 give sizes 1, 2,
                        // 3; on the third add 3 == 3, so the list is sorted back to 0, 1, 2.
                        if (compressList.size() == selectList.size()) {
                            resortCompressList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PublishActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * Sorts by position in ascending order; subtraction is used as the comparison, which holds for
     * the small non-negative indexes used here. Then the strip is refreshed with the picked
     * pictures.
     */
    private void resortCompressList() {
        Collections.sort(compressList, (o1, o2) -> {
            return o1.getPosition() - o2.getPosition();
        });
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();


    }

    /**
     * Handles every clickable view of the screen by its ID.
     */
    @OnClick({R.id.tvPublish, R.id.ivBack, R.id.iv_topic, R.id.ivDelTopic, R.id.tvContentVisible, R.id.tvAddress, R.id.iv_at, R.id.iv_gallery})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvPublish:
                // Text is required for every post, with or without media.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    Toast.makeText(this, getString(R.string.input_share), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared so URLs from an earlier, partly failed attempt do not count toward the
                // completion check in uploadImageFile.
                uploadSucccessFile.clear();
                if (selectList.size() > 0) {
                    // Video path: the cover must already be compressed; the chain is uploadFile,
                    // then uploadVideoImageFile, then publishNewsNet.
                    if (chooseType == 1 && videoFile != null) {
                        if (compressVideoPhotoFile == null) {
                            Toast.makeText(this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        uploadFile(videoFile);
                    } else {
                        // Every picked picture must have finished compressing; for example three
                        // picked and two compressed shows the toast and sends nothing.
                        if (compressList.size() != selectList.size()) {
                            Toast.makeText(this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Files follow the sorted compressList, and each index i travels with its
                        // upload so uploadSucccessFile can be restored to this order.
                        List<File> fileList = new ArrayList<>();
                        for (CompressPhotoBean bean : compressList) {
                            fileList.add(bean.getFile());
                        }
                        for (int i = 0; i < fileList.size(); i++) {
                            uploadImageFile(fileList.get(i), i);
                        }
                    }
                } else {
                    // Text-only posts need a location, either passed at launch, from the device
                    // fix or from the address screen.
                    if (lat != 0 && lng != 0) {
                        publishNewsNet();
                    } else {
                        Toast.makeText(this, getString(R.string.publish_news_no_location), Toast.LENGTH_LONG).show();
                    }
                }

                break;
            case R.id.iv_topic:
                // The chosen topic comes back through PublishNewsTopicChooseEvent.
                MoreTopicActivity.actionStart(this, 1);
                break;
            case R.id.ivDelTopic:
                llChooseTopic.setVisibility(View.GONE);
                // An empty topicID and a null mTopicDetail make publishNewsNet send no topic list.
                topicID = "";
                mTopicDetail = null;
                break;

            case R.id.tvAddress:
                // The chosen place comes back through ChoosePublishAddressEvent.
                PublishAddAddressActivity.actionStart(this, 0);

                break;
            case R.id.tvContentVisible:
                // News posts pick one of three levels from a popup, each option setting
                // chooseVisibleType and the label; love posts toggle between visible (1) and
                // hidden (4) by comparing the label with the love_visible string.
                if (mType == 1) {
                    VisibleTypePopView popView = new VisibleTypePopView(PublishActivity.this);
                    //公开可见
                    popView.setOnPublicListener(v -> {
                        chooseVisibleType = 1;
                        tvVisibleType.setText(getString(R.string.open));

                        popView.dismiss();
                    });
                    //好友可见
                    popView.setOnFriendListener(v -> {
                        chooseVisibleType = 2;
                        tvVisibleType.setText(getString(R.string.open_to_friend));

                        popView.dismiss();
                    });
                    //陌生人可见
                    popView.setOnStrangerListener(v -> {
                        chooseVisibleType = 3;
                        tvVisibleType.setText(getString(R.string.open_to_stranger));

                        popView.dismiss();
                    });
                    new XPopup.Builder(this)
                            .asCustom(popView)
                            .show();
                } else {
                    if (tvVisibleType.getText().toString().equals(getString(R.string.love_visible))) {
                        tvVisibleType.setText(R.string.love_gone);
                        loveVisibleType = 4;
                    } else {
                        tvVisibleType.setText(R.string.love_visible);
                        loveVisibleType = 1;
                    }
                }

                break;
            case R.id.iv_at:
                // The picked user comes back through UserEvent.
                AtUserActivity.actionStart(this);
                break;
            case R.id.iv_gallery:
                //选择相册
                getPhotoPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the video as the multipart field "request"; a 200 code stores the returned path and
     * starts the cover upload, and a transport error shows the upload-failed toast.
     */
    private void uploadFile(File file) {
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.backend.example/Service/UploadVideo")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(PublishActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        AudioResult result = new Gson().fromJson(response, AudioResult.class);
                        if (result.getCode() == 200) {
                            uploadVideoPath = result.getResult();
                            uploadVideoImageFile(compressVideoPhotoFile);
                        }
                    }
                });
    }

    /**
     * 上传视频截屏的图片
     */
    private void uploadVideoImageFile(File file) {
        // Posts the compressed cover to the picture endpoint and takes the first returned URL;
        // both uploadVideoPath and uploadVideoImage are set before publishNewsNet, which sends
        // them together only when uploadVideoPath is non-empty.
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.backend.example/Service/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(PublishActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        ImageUrlList imageBean = new Gson().fromJson(response, ImageUrlList.class);
                        if (imageBean.getCode() == 200) {
                            if (imageBean.getResult() != null) {
                                uploadVideoImage = imageBean.getResult().get(0);
                                publishNewsNet();
                            }
                        } else {
                            Toast.makeText(PublishActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 上传文件
     */
    private void uploadImageFile(File file, int position) {
        // One request per picture runs in parallel, each showing the loading view and hiding it on
        // its own response. A response with an empty URL list adds nothing, so the count never
        // reaches the total and no post is sent.
        showLoading();
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.backend.example/Service/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(PublishActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.json(response);
                        ImageUrlList imageBean = new Gson().fromJson(response, ImageUrlList.class);
                        if (imageBean.getCode() == 200) {
                            if (imageBean.getResult() != null) {
                                if (imageBean.getResult().size() > 0) {
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position, imageBean.getResult().get(0)));
                                }
                                // Example: three uploads answering in the order 1, 2, 0 reach size
                                // 3 on the last one; sorting gives 0, 1, 2, so the image list
                                // matches the picked order.
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    Collections.sort(uploadSucccessFile, (o1, o2) -> {
                                        return o1.getPosition() - o2.getPosition();
                                    });
                                    //执行发布动态接口
                                    publishNewsNet();
                                }
                            }

                        } else {
                            hideLoading();
                            Toast.makeText(PublishActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the whole request from the screen's fields. News posts send chooseVisibleType,
     * newsType 1 and the user's info; love posts send loveVisibleType and newsType 3 without user
     * info. The school ID, or an empty string without a school, fills both the user info and the
     * school list.
     */
    private void publishNewsNet() {
        showLoading();
        PublishNewsReq newsReq = new PublishNewsReq();
        newsReq.setContents(etContent.getText().toString().trim());
        if (mType == 1) {
            newsReq.setPrivateLevel(chooseVisibleType);
            newsReq.setNewsType(1);
            PublishNewsReq.UserInfoBean userInfoBean = new PublishNewsReq.UserInfoBean();
            userInfoBean.setUserID(UserCenter.getInstance().getUserID());
            userInfoBean.setHeadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
            userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());
            SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
            if (school != null) {
                userInfoBean.setSchoolID(school.getSchoolID());
                userInfoBean.setSchoolName(school.getFullName());
            } else {
                userInfoBean.setSchoolID("");
                userInfoBean.setSchoolName("");
            }
            newsReq.setUserInfo(userInfoBean);
        } else {
            newsReq.setPrivateLevel(loveVisibleType);
            newsReq.setNewsType(3);
        }
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            newsReq.setSchoolIDList(school.getSchoolID());
        } else {
            newsReq.setSchoolIDList("");
        }
        PublishNewsReq.LocationBean locationBean = new PublishNewsReq.LocationBean();
        locationBean.setPlaceID(placeID);
        // Longitude is passed before latitude; keep this order in step with the bean's
        // constructor.
        PublishNewsReq.LocationBean.CoordinatesBean coordinatesBean = new PublishNewsReq.LocationBean.CoordinatesBean(lng, lat);
        locationBean.setCoordinates(coordinatesBean);
        locationBean.setDescribe(describe);
        locationBean.setRemark(remark);
        locationBean.setType(addressType);
        newsReq.setLocation(locationBean);
        newsReq.setIsRecommend(false);
        //注意发布类型
        newsReq.setPublishType(1);
        newsReq.setPubTimeType(1);
        // Publish time is the current device time formatted by TimeUtil, sent with publish type 1
        // and time type 1.
        String timeNow = TimeUtil.dateToString(TimeUtils.getNowDate());
        newsReq.setPubTime(timeNow);
        newsReq.setCreateUserID(UserCenter.getInstance().getUserID());
        if (mentionList.size() > 0) {
            newsReq.setMentionList(mentionList);
        }
        if (!TextUtils.isEmpty(topicID)) {
            List<PublishNewsReq.TopicListBean> topicListBeans = new ArrayList<>();
            PublishNewsReq.TopicListBean topicListBean = new PublishNewsReq.TopicListBean();
            topicListBean.setTopicID(topicID);
            topicListBean.setName(topicName);
            topicListBean.setType(topicType);
            topicListBean.setSchoolID(topicSchoolID);
            topicListBeans.add(topicListBean);
            newsReq.setTopicList(topicListBeans);
        }
        // Runs after the topicID block, so a topic passed as TopicDto replaces the list built from
        // topicID.
        if (mTopicDetail != null) {
            List<PublishNewsReq.TopicListBean> topicListBeans = new ArrayList<>();
            PublishNewsReq.TopicListBean topicListBean = new PublishNewsReq.TopicListBean();
            topicListBean.setTopicID(mTopicDetail.getTopicID());
            topicListBean.setName(mTopicDetail.getName());
            topicListBean.setType(mTopicDetail.getType());
            topicListBean.setSchoolID(mTopicDetail.getSchoolID());
            topicListBeans.add(topicListBean);
            newsReq.setTopicList(topicListBeans);
        }
        if (!TextUtils.isEmpty(uploadVideoPath)) {
            newsReq.setVideoUrl(uploadVideoPath);
            newsReq.setVideoImageUrl(uploadVideoImage);
        }
        // Image URLs go in the order of uploadSucccessFile, which uploadImageFile sorted by picked
        // position.
        if (uploadSucccessFile.size() > 0) {
            List<PublishNewsReq.ImageListBean> imageListBeans = new ArrayList<>();
            for (PublishCompressPhotoBean bean : uploadSucccessFile) {
                PublishNewsReq.ImageListBean imageListBean = new PublishNewsReq.ImageListBean();
                imageListBean.setUrl(bean.getUploadPath());
                imageListBeans.add(imageListBean);
            }
            newsReq.setImageList(imageListBeans);
        }
        String jsonString = new Gson().toJson(newsReq);
        OkHttpUtils.postString().url("https://api.backend.example/Service/AddNews")
                .content(jsonString)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.d(response);
                        EmptyResult emptyResult = new Gson().fromJson(response, EmptyResult.class);
                        // On 200 both a love and a news event are posted so subscribers of either
                        // are told, and the screen closes; other codes leave the screen open with
                        // its content.
                        if (emptyResult.getCode() == 200) {
                            Toast.makeText(PublishActivity.this, getString(R.string.publish_success), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new PublishLoveEvent());
                            EventBus.getDefault().post(new PublishNewsEvent());
                            PublishActivity.this.finish();

                        }
                    }
                });
    }

    /**
     * Keeps pictures and video from being mixed: an empty strip resets chooseType to 0 so either
     * option works, the video option is refused while pictures are chosen (2), and the picture
     * option is refused while a video is chosen (1). Example: pictures picked then all deleted
     * gives an empty list, chooseType 0, so video is allowed. The adapter limit becomes 1 or 9
     * before the permission request.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        ChooseVideoPhotoPopView view = new ChooseVideoPhotoPopView(PublishActivity.this);
        view.setVideoListener(v -> {
            if (adapter.getList().size() == 0) {
                chooseType = 0;
            }
            if (chooseType == 2) {
                Toast.makeText(this, getString(R.string.can_not_select_photo_video), Toast.LENGTH_SHORT).show();
            } else {
                chooseType = 1;
                adapter.setSelectMax(1);
                getPhotoPermission();
                view.dismiss();
            }

        });
        view.setPhotoListener(v -> {
            if (adapter.getList().size() == 0) {
                chooseType = 0;
            }
            if (chooseType == 1) {
                Toast.makeText(this, getString(R.string.can_not_select_photo_video), Toast.LENGTH_SHORT).show();
            } else {
                chooseType = 2;
                adapter.setSelectMax(9);
                getPhotoPermission();
                view.dismiss();
            }
        });
        new XPopup.Builder(PublishActivity.this)
                .asCustom(view)
                .show();
    };

    /**
     * Replaces every location field with the chosen place, including remark, shows its describe
     * text, then checks the place against the user's area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePublishAddressEvent addressEvent) {
        lat = addressEvent.getLat();
        lng = addressEvent.getLng();
        describe = addressEvent.getDescribe();
        remark = addressEvent.getRemark();
        placeID = addressEvent.getPlaceID();
        addressType = addressEvent.getType();
        tvAddress.setText(describe);

        getAreaID();

    }

    /**
     * Posts the coordinates with the user's school ID, or an empty string without a school. On 200
     * the location hint is shown when the result says the point is not within the area and hidden
     * when it is; errors are only logged and leave the hint as it was.
     */
    private void getAreaID() {
        LatlngDto dto = new LatlngDto();
        dto.setLatitude(lat);
        dto.setLongitude(lng);
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        AreaReq req;
        if (school != null) {
            req = new AreaReq(school.getSchoolID(), dto);
        } else {
            req = new AreaReq("", dto);
        }
        String jsonString = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.backend.example/Service/GetUserArea")
                .content(jsonString)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        Area area = new Gson().fromJson(response, Area.class);
                        if (area.getCode() == 200) {
                            if (!area.getResult().isIsWithIn()) {
                                tvLocationHint.setVisibility(View.VISIBLE);
                            } else {
                                tvLocationHint.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsTopicChooseEvent event) {
        // Sets all four topic fields used by publishNewsNet and shows the chip with the new name.
        topicID = event.getTopicID();
        topicName = event.getName();
        topicType = event.getType();
        topicSchoolID = event.getSchoolID();
        tvChooseTopic.setText(topicName);
        llChooseTopic.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        boolean isContains = false;
        for (PublishNewsReq.MentionBean bean : mentionList) {
            if (bean.getUserID().equals(event.getUserID())) {
                isContains = true;
                break;
            }
        }
        if (!isContains) {
            mentionList.add(new PublishNewsReq.MentionBean(event.getUserID(), event.getUserName()));
            String mesage = etContent.getText().toString();
            etContent.setText(mesage + "@" + event.getUserName() + " ");
            etContent.setSelection(etContent.getText().length());
        }
    }

    /**
     * selectList is taken back from the adapter after a deletion, and the compressList entry with
     * the deleted picture's original path is removed so the sizes still match at publish.
     * Remaining entries keep their old positions, which still sort in the right relative order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoEvent(DelChoosePhotoRefreshPublishNewsEvent event) {
        this.selectList = adapter.getList();
        int postion = -1;
        for (int i = 0; i < compressList.size(); i++) {
            if (compressList.get(i).getPath().equals(event.getPath())) {
                postion = i;
            }
        }
        if (postion >= 0) {
            compressList.remove(postion);
        }
    }

    /**
     * Stops the location request when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 停止定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }

    }

    /**
     * Releases the location client created by getCurrentLocationLatLng; it is null when a location
     * was passed in at launch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Shows the character count against 500; for example "hello" gives "5/500".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String result = etContent.getText().toString();
        tvNum.setText(result.length() + "/500");
    }

}

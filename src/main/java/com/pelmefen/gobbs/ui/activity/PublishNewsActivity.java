/*
 * Composes and publishes a post made of text plus either one video or up to nine images, with a
 * location, a visibility level and an optional topic. init reads the launch extras and, when no
 * coordinates were passed, reverse-geocodes the stored user position so a place label can be
 * filled in. Picking media runs from the add-picture popup through a permission request and the
 * picture selector to onActivityResult, which compresses images into compressList or a video frame
 * into compressVideoPhotoFile. Publishing uploads the video and then its cover, or every
 * compressed image in parallel, and only then sends the post. EventBus subscribers feed in the
 * chosen place, the chosen topic and photo deletions.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.bean.PublishCompressPhotoBean;
import com.pelmefen.gobbs.bean.request.UploadNewsRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.UploadAudioResponse;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.ChoosePublishAddressEvent;
import com.pelmefen.gobbs.event.DelChoosePhotoRefreshPublishNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshFocusEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshHomeNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshMineHomeEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshMineNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PublishNewsTopicChooseEvent;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.ui.popup.ChooseVideoPhotoPopView;
import com.pelmefen.gobbs.ui.popup.VisibleTypePopView;
import com.pelmefen.gobbs.utils.BitmapUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.luck.picture.lib.DialogUtil;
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
import java.util.Comparator;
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
 * 发布动态
 */
public class PublishNewsActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener{

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvVisibleType)
    TextView tvVisibleType;

    @BindView(R.id.tvChooseTopic)
    TextView tvChooseTopic;
    @BindView(R.id.tvAddTopic)
    TextView tvAddTopic;
    @BindView(R.id.ivDelTopic)
    ImageView ivDelTopic;
    @BindView(R.id.llChooseTopic)
    LinearLayout llChooseTopic;

    /**
     * Filled from the "topicBean" extra. When non-null, publishNewsNet builds the topic list from
     * it after the topicID list, so it replaces that list.
     */
    private TopicDto mTopicDetail; // 话题数据

    /**
     * A latitude of 0 means no coordinates were passed, and init then uses the stored user
     * position instead.
     */
    private double lat,lng;
    /**
     * describe is the short place label shown in tvAddress, and remark is the full formatted
     * address. Both are sent inside the location block, and either may still be null when
     * publishing if geocoding has not answered yet.
     */
    private String describe, remark, placeID, topicID, topicName;
    /**
     * addressType becomes 1 when the position comes from the stored user location, or takes the
     * type carried by a chosen-address event. topicType is set only by the topic event, so it is 0
     * for topics passed in at launch.
     */
    private int addressType, topicType;
    private String topicSchoolID;

    /**
     * The adapter is given this list. onActivityResult assigns a new list here, so the adapter
     * must be given it again with setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    /**
     * Reset to 0 by the popup listeners whenever the adapter list is empty, which lets the user
     * switch between video and images after removing everything.
     */
    private int chooseType = 0; // 0是未选择，1是只能发视频，2是只能发图片

    /**
     * 1, 2 and 3 match the public, friends and strangers choices in the visibility popup, and the
     * value is sent as the privacy level.
     */
    private int chooseVisibleType = 1; // 可见类型
    private boolean isChooseLocate = false; // 是否选择了地址(默认定位)

    /**
     * Set asynchronously by the compression callback after a video is picked. Publishing a video
     * is refused while this is still null.
     */
    private File compressVideoPhotoFile; // 要上传的视频封面
    private File videoFile; // 要上传的视频文件
    private String uploadVideoPath; // 上传后的视频url
    private String uploadVideoImage; // 上传后的视频封面url

    /**
     * Each entry keeps the original selection index and path, because compression callbacks can
     * arrive in any order. The list is sorted by index once its size equals selectList's size.
     */
    private List<CompressPhotoBean> compressList = new ArrayList<>(); // 所有压缩图片path
    /**
     * Upload callbacks append to this list in completion order. The post is sent only when its
     * size reaches compressList's size, after it has been sorted by position.
     */
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>(); // 上传完成以后的图片url

    /**
     * Without extras, init falls back to reverse geocoding the stored user position.
     */
    public static void actionStart(Context context){
        context.startActivity(new Intent(context,PublishNewsActivity.class));
    }

    /**
     * A nonzero lat skips geocoding, and remark is shown as the address text. A latitude of
     * exactly 0 is treated as if none was passed.
     */
    public static void actionStart(Context context, double lat, double lng, int addressType, String describe, String remark, String placeID){
        Intent intent = new Intent(context,PublishNewsActivity.class);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        intent.putExtra("addressType",addressType);
        intent.putExtra("describe",describe);
        intent.putExtra("remark",remark);
        intent.putExtra("placeID",placeID);
        context.startActivity(intent);
    }

    /**
     * The topic object travels as a Serializable extra and is cast back to TopicDto in init.
     */
    public static void actionStart(Context context, TopicDto topicBean){
        Intent intent = new Intent(context,PublishNewsActivity.class);
        intent.putExtra("topicBean",topicBean);
        context.startActivity(intent);
    }

    /**
     * Only id and name are passed here, so topicType and topicSchoolID keep their defaults of 0
     * and null when this topic is published.
     */
    public static void actionStart(Context context, String topicID, String topicName){
        Intent intent = new Intent(context,PublishNewsActivity.class);
        intent.putExtra("topicID",topicID);
        intent.putExtra("topicName",topicName);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_publish_news;
    }

    @Override
    protected void init() {
        // Missing extras come back as 0 for numbers and null for strings.
        lat = getIntent().getDoubleExtra("lat",0);
        lng = getIntent().getDoubleExtra("lng",0);
        addressType = getIntent().getIntExtra("addressType",0);
        describe = getIntent().getStringExtra("describe");
        remark = getIntent().getStringExtra("remark");
        placeID = getIntent().getStringExtra("placeID");

        topicID = getIntent().getStringExtra("topicID");
        topicName = getIntent().getStringExtra("topicName");
        mTopicDetail = (TopicDto) getIntent().getSerializableExtra("topicBean");

        // Both topic sources can set the label. The topicBean check runs second, so its name wins
        // when both are present.
        if(!TextUtils.isEmpty(topicName)){
            tvChooseTopic.setText(topicName);
            llChooseTopic.setVisibility(View.VISIBLE);
        }
        if(mTopicDetail != null){
            tvChooseTopic.setText(mTopicDetail.getName());
            llChooseTopic.setVisibility(View.VISIBLE);
        }

        // Example: actionStart(context) leaves lat at 0, so the else branch runs and the address
        // text arrives later from onRegeocodeSearched.
        if(lat != 0){
            isChooseLocate = true;
            tvAddress.setText(remark);
        }else{
            LatLng latlng = UserCenter.getInstance().getLatLng();
            //逆向地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
            LatLonPoint latLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
            // Searches within 500 metres of the point, using AMap's own coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            //异步查询
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            // The answer comes back through onRegeocodeSearched on this activity. Until then
            // tvAddress keeps its layout text.
            geocoderSearch.getFromLocationAsyn(query);
            // These coordinates are stored right away, so a post sent before geocoding answers, or
            // after it fails, still carries the stored position with type 1.
            addressType = 1;

            lat = latlng.latitude;
            lng = latlng.longitude;
        }

        // A horizontal layout turns the thumbnails into one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(linearLayoutManager);

        // onAddPicClickListener is declared further down but is an instance field initializer, so
        // it is already set when init runs.
        adapter = new GridImageAdapter(this, false,onAddPicClickListener);
        adapter.setList(selectList);
        rvPhoto.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // In video mode the adapter holds a single item, so the preview plays the path at
                // index 0 whatever position was tapped.
                if (chooseType == 1) {
                    //视频预览
                    if(selectList != null){
                        String videoPath = selectList.get(0).getPath();
                        Logger.e(videoPath);
                        PictureSelector.create(PublishNewsActivity.this).externalPictureVideo(videoPath);
                    }

                } else {
                    // 图片预览
                    PictureSelector.create(PublishNewsActivity.this).externalPicturePreview(position, selectList, 0);
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters in the whole text on each edit. For example, typing "hello"
                // shows "5/500". Nothing here enforces the 500 limit.
                String content = etContent.getText().toString();
                tvNum.setText(content.length() + "/500");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 接收反地理编码回调
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed search or an empty result leaves describe, remark and the address text
        // unchanged.
        if(rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null){
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        // remark keeps the full formatted address for the request, while the building name becomes
        // the short label on screen.
        remark = address.getFormatAddress();
        describe = address.getBuilding();
        tvAddress.setText(describe);
    }

    /**
     * 接收地理编码回调
     * @param geocodeResult
     * @param i
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 添加照片回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            ChooseVideoPhotoPopView chooseVideoPhotoPopView = new ChooseVideoPhotoPopView(PublishNewsActivity.this);
            chooseVideoPhotoPopView.setVideoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputed on every tap, so removing all thumbnails frees the user to pick
                    // the other media kind.
                    if(adapter.getList().size() == 0){
                        chooseType = 0;
                    }

                    // Example: with images already chosen, chooseType is 2, so tapping video shows
                    // a toast and returns before dismiss, leaving the popup open.
                    if(chooseType == 2){
                        Toast.makeText(PublishNewsActivity.this, getString(R.string.can_not_select_photo_video), Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        chooseType = 1;
                        // One adapter slot for the single video. The permission callback then
                        // opens the video gallery.
                        adapter.setSelectMax(1);
                        getPhotoPermission();
                    }

                    chooseVideoPhotoPopView.dismiss();
                }
            });

            chooseVideoPhotoPopView.setPhotoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adapter.getList().size() == 0){
                        chooseType = 0;
                    }

                    // Mirrors the video listener: photos are refused while a video is selected.
                    if(chooseType == 1){
                        Toast.makeText(PublishNewsActivity.this, getString(R.string.can_not_select_photo_video), Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        chooseType = 2;
                        // Nine slots, matching maxSelectNum in startChooseMultiPhoto.
                        adapter.setSelectMax(9);
                        getPhotoPermission();
                    }

                    chooseVideoPhotoPopView.dismiss();
                }
            });

            new XPopup.Builder(PublishNewsActivity.this).asCustom(chooseVideoPhotoPopView).show();
        }
    };

    /**
     * 获取权限
     */
    private void getPhotoPermission(){
        // Request code 100 is the one the listener checks. Which gallery opens after a grant
        // depends on chooseType at that moment.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if(requestCode == 100){
                // Re-checks both permissions before opening the picker, because the success
                // callback alone does not open it.
                if(AndPermission.hasPermission(PublishNewsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
                    // Any chooseType other than 1 opens the image picker.
                    if(chooseType == 1){
                        startChooseVideo();
                    }else{
                        startChooseMultiPhoto();
                    }
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if(requestCode == 100){
                // Denial only shows a hint. chooseType and the adapter limit stay as the popup set
                // them.
                Toast.makeText(PublishNewsActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 打开相册多选
     */
    private void startChooseMultiPhoto() {
        // selectionMedia(selectList) pre-ticks the current picks, so the result is the whole new
        // selection and not an addition to it. The selector's own compression is off because Luban
        // compresses the images afterwards in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(false)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .selectionMedia(selectList)
                .cropCompressQuality(60)// 裁剪压缩质量 默认100
                .minimumCompressSize(600)// 小于多少kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 打开相册选视频
     */
    private void startChooseVideo() {
        // Uses the same result code 188 as the image picker. onActivityResult tells the two apart
        // by chooseType, not by the code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(false)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .selectionMedia(selectList)
                .cropCompressQuality(60)// 裁剪压缩质量 默认100
                .minimumCompressSize(600)// 小于多少kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectList, compressList and the video fields as they were.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 188){
                // Replaces the whole selection with what the picker returned, including the
                // pre-ticked items.
                selectList = PictureSelector.obtainMultipleResult(data);
                if(chooseType == 1){
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    if(selectList.size() > 0){
                        // The video itself is uploaded as picked and is not compressed.
                        videoFile = new File(selectList.get(0).getPath());

                        // Glide decodes a frame of the video as a bitmap, which becomes the cover
                        // image.
                        Glide.with(this).asBitmap().load(selectList.get(0).getPath()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                DialogUtil.showLoading(PublishNewsActivity.this,"提示","图片压缩中，请稍后");
                                try {
                                    // The frame is written to a file named after the current
                                    // millisecond with a .png suffix. If writing fails, the catch
                                    // below closes the dialog and shows the parse-failure toast.
                                    File file = BitmapUtil.bitmap2File(resource,System.currentTimeMillis() + ".png");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Luban leaves files under 600 KB uncompressed, and
                                            // the filter also skips empty paths and GIFs.
                                            Luban.with(PublishNewsActivity.this)
                                                    .load(file)
                                                    .ignoreBy(600)
                                                    .filter(new CompressionPredicate() {
                                                        @Override
                                                        public boolean apply(String path) {
                                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                        }
                                                    })
                                                    .setCompressListener(new OnCompressListener() {
                                                        @Override
                                                        public void onStart() {

                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            DialogUtil.dismissLoading();

                                                            Logger.e("压缩后路径：" + file.getPath());
                                                            // Publishing the video becomes possible only after
                                                            // this assignment.
                                                            compressVideoPhotoFile = file;
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            // compressVideoPhotoFile stays null, so a later
                                                            // publish attempt shows the same failure toast.
                                                            DialogUtil.dismissLoading();
                                                            Toast.makeText(PublishNewsActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }).launch();
                                        }
                                    },500);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    DialogUtil.dismissLoading();
                                    Toast.makeText(PublishNewsActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }
                }else{
                    // The dialog stays up until every image has been compressed or one of them
                    // fails.
                    DialogUtil.showLoading(this,"提示","图片压缩中，请稍后");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            compressList.clear();
                            // Every image starts its own compression at once, so the callbacks can
                            // finish in any order.
                            for (int i = 0; i < selectList.size(); i++) {
                                // The captured index ties each result back to its place in the
                                // selection for the later sort.
                                final int finalI = i;
                                Luban.with(PublishNewsActivity.this)
                                        .load(selectList.get(i).getPath())
                                        .ignoreBy(600)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                Logger.e("压缩后路径：" + file.getPath());
                                                compressList.add(new CompressPhotoBean(finalI, selectList.get(finalI).getPath(), file));
                                                // Example: with three images whose callbacks finish
                                                // in the order 2, 0, 1, the sizes go 1, 2, 3, and at
                                                // 3 the sort restores the order 0, 1, 2.
                                                if (compressList.size() == selectList.size()) {
                                                    // 所有图片压缩完成
                                                    DialogUtil.dismissLoading();

                                                    Collections.sort(compressList, new Comparator<CompressPhotoBean>(){
                                                        @Override
                                                        public int compare(CompressPhotoBean o1, CompressPhotoBean o2) {
                                                            return o1.getPosition() - o2.getPosition();
                                                        }
                                                    });
                                                    // The thumbnails refresh only after every image has
                                                    // finished, not after each one.
                                                    adapter.setList(selectList);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed image is never added, so compressList
                                                // stays shorter than selectList, and publishing is
                                                // refused with the parse-failure toast.
                                                DialogUtil.dismissLoading();
                                                Toast.makeText(PublishNewsActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();

                                            }
                                        }).launch();

                            }
                        }
                    },2000);

                }
            }
        }
    }

    @OnClick({R.id.ivBack,R.id.tvPublish,R.id.rlVisible,R.id.tvAddress,R.id.tvAddTopic, R.id.ivDelTopic})
    public void clickView(View v){
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddress:
                // The chosen place comes back as a ChoosePublishAddressEvent, handled by onEvent
                // below.
                PublishAddAddressActivity.actionStart(PublishNewsActivity.this, 0);
                break;
            case R.id.rlVisible:
                // Each option sets chooseVisibleType and its label, then closes the popup.
                VisibleTypePopView visibleTypePopView = new VisibleTypePopView(PublishNewsActivity.this);
                visibleTypePopView.setOnPublicListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseVisibleType = 1;
                        tvVisibleType.setText(getString(R.string.open));
                        visibleTypePopView.dismiss();
                    }
                });
                visibleTypePopView.setOnFriendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseVisibleType = 2;
                        tvVisibleType.setText(getString(R.string.open_to_friend));
                        visibleTypePopView.dismiss();
                    }
                });
                visibleTypePopView.setOnStrangerListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseVisibleType = 3;
                        tvVisibleType.setText(getString(R.string.open_to_stranger));
                        visibleTypePopView.dismiss();
                    }
                });
                new XPopup.Builder(PublishNewsActivity.this).asCustom(visibleTypePopView).show();
                break;
            case R.id.tvAddTopic:
                // The chosen topic comes back as a PublishNewsTopicChooseEvent.
                MoreTopicActivity.actionStart(PublishNewsActivity.this, 1);
                break;
            case R.id.ivDelTopic:
                // Clearing topicID and mTopicDetail means publishNewsNet adds no topic list.
                // topicName is left as it was but is not sent without an id.
                llChooseTopic.setVisibility(View.GONE);
                topicID = "";
                mTopicDetail = null;
                break;
            case R.id.tvPublish:
                // Whitespace-only text passes this check, but it is trimmed to empty when the
                // request is built.
                if(TextUtils.isEmpty(etContent.getText().toString())){
                    Toast.makeText(PublishNewsActivity.this, getString(R.string.input_share), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Cleared so URLs from an earlier, partly failed attempt do not count toward the
                // completion check.
                uploadSucccessFile.clear();
                if(selectList.size() > 0){
                    // In video mode the chain is uploadFile, then uploadVideoImageFile, then
                    // publishNewsNet, each step starting from the previous success.
                    if(chooseType == 1 && videoFile != null){
                        // 上传视频
                        if(compressVideoPhotoFile == null){
                            Toast.makeText(PublishNewsActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        uploadFile(videoFile);
                    }else{
                        // 上传照片
                        if(compressList.size() != selectList.size()){
                            Toast.makeText(PublishNewsActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // compressList was sorted after compression, so the index i below matches
                        // the selection order.
                        List<File> compressFileList = new ArrayList<>();
                        for(CompressPhotoBean item : compressList){
                            compressFileList.add(item.getFile());
                        }
                        // All uploads start together, and each carries its index so the URLs can
                        // be sorted back into order.
                        for (int i = 0; i < compressFileList.size(); i++) {
                            uploadImageFile(compressFileList.get(i), i);
                        }
                    }
                }else{
                    // A text-only post skips uploads and is sent directly.
                    publishNewsNet();
                }

                break;
        }
    }

    /**
     * 请求上传视频接口
     * @param file
     */
    private void uploadFile(File file) {
        // Sends the file as a multipart part named "request". The loading dialog closes in either
        // callback.
        showLoading();

        OkHttpUtils.post()
                .addFile("request",file.getName(), file)
                .url("https://api.service.example/app/UploadVideo")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(PublishNewsActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);

                        // A code of 200 means success, and the result string is the uploaded video
                        // URL. Any other code ends the chain without a message.
                        UploadAudioResponse uploadAudioResponse = new Gson().fromJson(response,UploadAudioResponse.class);
                        if(uploadAudioResponse.getCode() == 200){
                            uploadVideoPath = uploadAudioResponse.getResult();
                            // Moves to the cover upload, using the file that publish checked was
                            // non-null.
                            uploadVideoImageFile(compressVideoPhotoFile);
                        }

                    }
                });

    }

    /**
     * 请求上传视频封面接口
     * @param file
     */
    private void uploadVideoImageFile(File file) {
        showLoading();

        OkHttpUtils.post()
                .addFile("request",file.getName(), file)
                .url("https://api.service.example/app/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(PublishNewsActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);

                        // The result is a list of URLs, and only the first one becomes the cover
                        // URL.
                        UploadResponse uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                        if(uploadResponse.getCode() == 200){
                            if(uploadResponse.getResult() != null){
                                uploadVideoImage = uploadResponse.getResult().get(0);

                                // The post is sent only when the cover upload returns a result.
                                publishNewsNet();
                            }

                        }else{
                            // A non-200 code stops the chain here, so the post is not sent.
                            hideLoading();
                            Toast.makeText(PublishNewsActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * 请求上传图片接口
     * @param file
     */
    private void uploadImageFile(File file, int position) {
        // Runs once per image, so several uploads can be in flight at the same time.
        showLoading();

        OkHttpUtils.post()
                .addFile("request",file.getName(), file)
                .url("https://api.service.example/app/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(PublishNewsActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);

                        UploadResponse uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                        if(uploadResponse.getCode() == 200){
                            if(uploadResponse.getResult() != null){
                                // An empty result list adds nothing, and that upload then never
                                // counts toward completion.
                                if(uploadResponse.getResult().size() > 0){
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position, uploadResponse.getResult().get(0)));
                                }

                                // Example: with three images, only the callback that brings the
                                // size to 3 sends the post. If any upload fails, the count never
                                // reaches 3 and nothing is published.
                                if(uploadSucccessFile.size() == compressList.size()){
                                    // Sorting by position restores the order of the selection,
                                    // because uploads can finish in any order.
                                    Collections.sort(uploadSucccessFile, new Comparator<PublishCompressPhotoBean>(){
                                        @Override
                                        public int compare(PublishCompressPhotoBean o1, PublishCompressPhotoBean o2) {
                                            return o1.getPosition() - o2.getPosition();
                                        }
                                    });
                                    publishNewsNet();
                                }
                            }

                        }else{
                            hideLoading();
                            Toast.makeText(PublishNewsActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * 发布动态接口
     */
    private void publishNewsNet(){
        // Builds the JSON request from the current screen state and the fields filled in by the
        // upload chain.
        showLoading();

        UploadNewsRequest uploadNewsRequest = new UploadNewsRequest();
        // The news type is fixed at 1 for posts made from this screen.
        uploadNewsRequest.setNewsType(1);
        uploadNewsRequest.setContents(etContent.getText().toString().trim());
        uploadNewsRequest.setPrivateLevel(chooseVisibleType);
        // The school ID comes from the stored user profile, so a profile without a school would
        // fail here.
        uploadNewsRequest.setSchoolIDList(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());

        UploadNewsRequest.LocationBean locationBean = new UploadNewsRequest.LocationBean();
        locationBean.setPlaceID(placeID);
        // The coordinates are passed longitude first, then latitude.
        locationBean.setCoordinates(new UploadNewsRequest.LocationBean.CoordinatesBean(lng,lat));// 经度，纬度
        locationBean.setDescribe(describe);
        locationBean.setRemark(remark);
        locationBean.setType(addressType);
        uploadNewsRequest.setLocation(locationBean);

        UploadNewsRequest.UserInfoBean userInfoBean = new UploadNewsRequest.UserInfoBean();
        userInfoBean.setUserID(UserCenter.getInstance().getUserID());
        userInfoBean.setHeadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
        userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());
        userInfoBean.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        userInfoBean.setSchoolName(UserCenter.getInstance().getUserInfo().getSchool().getFullName());
        uploadNewsRequest.setUserInfo(userInfoBean);

        // Not recommended, with publish type and publish-time type both fixed at 1.
        uploadNewsRequest.setIsRecommend(false);
        uploadNewsRequest.setPublishType(1);
        uploadNewsRequest.setPubTimeType(1);
        // The publish time is the device's current time, formatted by TimeUtil.
        uploadNewsRequest.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));//发布时间
        uploadNewsRequest.setCreateUserID(UserCenter.getInstance().getUserID());

        // This covers a topic from the id extras or from the topic event.
        if(!TextUtils.isEmpty(topicID)){
            List<UploadNewsRequest.TopicListBean> topicListBeans = new ArrayList<>();
            UploadNewsRequest.TopicListBean topicListBean2 = new UploadNewsRequest.TopicListBean();
            topicListBean2.setTopicID(topicID);
            topicListBean2.setName(topicName);
            topicListBean2.setType(topicType);
            topicListBean2.setSchoolID(topicSchoolID);
            topicListBeans.add(topicListBean2);
            uploadNewsRequest.setTopicList(topicListBeans);
        }
        // A topicBean from launch replaces the list above because its setTopicList call comes
        // second.
        if(mTopicDetail != null){
            List<UploadNewsRequest.TopicListBean> topicListBeans2 = new ArrayList<>();
            UploadNewsRequest.TopicListBean topicListBean2 = new UploadNewsRequest.TopicListBean();
            topicListBean2.setTopicID(mTopicDetail.getTopicID());
            topicListBean2.setName(mTopicDetail.getName());
            topicListBean2.setType(mTopicDetail.getType());
            topicListBean2.setSchoolID(mTopicDetail.getSchoolID());
            topicListBeans2.add(topicListBean2);
            uploadNewsRequest.setTopicList(topicListBeans2);
        }
        // Video fields are set only once a video upload has succeeded, and the cover URL goes with
        // them.
        if(!TextUtils.isEmpty(uploadVideoPath)){
            uploadNewsRequest.setVideoUrl(uploadVideoPath);
            uploadNewsRequest.setVideoImageUrl(uploadVideoImage);
        }
        // The URLs are already sorted by position, so the image order matches what the user
        // picked.
        if(uploadSucccessFile.size() > 0){
            List<UploadNewsRequest.ImageListBean> imageListBeans = new ArrayList<>();
            for(PublishCompressPhotoBean item : uploadSucccessFile){
                UploadNewsRequest.ImageListBean imageListBean = new UploadNewsRequest.ImageListBean();
                imageListBean.setUrl(item.getUploadPath());
                imageListBeans.add(imageListBean);
            }
            uploadNewsRequest.setImageList(imageListBeans);
        }

        // Posts the request as a JSON body with a UTF-8 charset.
        OkHttpUtils.postString()
                .url("https://api.service.example/app/AddNews")
                .content(new Gson().toJson(uploadNewsRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                        // Shows the raw exception message, and the screen stays open so the user
                        // can try again.
                        Toast.makeText(PublishNewsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);

                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        // On success, every listed screen gets its refresh event before this
                        // screen closes. A non-200 code only closes the dialog.
                        if(emptyResponse.getCode() == 200){
                            EventBus.getDefault().post(new PublishNewsEvent());
                            EventBus.getDefault().post(new PublishNewsRefreshRecommendEvent());
                            EventBus.getDefault().post(new PublishNewsRefreshSchoolEvent());
                            EventBus.getDefault().post(new PublishNewsRefreshFocusEvent());
                            EventBus.getDefault().post(new PublishNewsRefreshHomeNewsEvent());
                            EventBus.getDefault().post(new PublishNewsRefreshMineHomeEvent());
                            EventBus.getDefault().post(new PublishNewsRefreshMineNewsEvent());

                            Toast.makeText(PublishNewsActivity.this, getString(R.string.publish_success), Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }
                });
    }

    /**
     * 接收选择发布地点
     * @param publishAddressEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePublishAddressEvent publishAddressEvent){
        // Replaces every location field with the chosen place, including its type, so the geocoded
        // values are no longer used.
        isChooseLocate = true;
        lat = publishAddressEvent.getLat();
        lng = publishAddressEvent.getLng();
        describe = publishAddressEvent.getDescribe();
        remark = publishAddressEvent.getRemark();
        placeID = publishAddressEvent.getPlaceID();
        addressType = publishAddressEvent.getType();

        tvAddress.setText(describe);
    }

    /**
     * 接收选择发布话题
     * @param publishNewsTopicChooseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsTopicChooseEvent publishNewsTopicChooseEvent){
        // The event carries all four topic fields, so this path sends the type and school ID as
        // well as the id and name.
        topicID = publishNewsTopicChooseEvent.getTopicID();
        topicName = publishNewsTopicChooseEvent.getName();
        topicType = publishNewsTopicChooseEvent.getType();
        topicSchoolID = publishNewsTopicChooseEvent.getSchoolID();

        tvChooseTopic.setText(topicName);
        llChooseTopic.setVisibility(View.VISIBLE);
    }

    /**
     * 接收删除已选照片事件
     * @param delChoosePhotoRefreshPublishNewsEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoEvent(DelChoosePhotoRefreshPublishNewsEvent delChoosePhotoRefreshPublishNewsEvent){
        // Takes the adapter's list after the deletion, so the two lists agree again.
        selectList = adapter.getList();
        int position = -1;
        // Matches by original path and keeps the last match, as compressList stores the source
        // path alongside the compressed file.
        for (int i = 0; i < compressList.size(); i++) {
            if (compressList.get(i).getPath().equals(delChoosePhotoRefreshPublishNewsEvent.getPath())) {
                position = i;
            }
        }
        // 只移除找到的压缩图片
        if (position >= 0) {
            // Removing the entry keeps compressList's size equal to the selection. For example,
            // deleting one of three images leaves 2 and 2, so publishing can go ahead.
            compressList.remove(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

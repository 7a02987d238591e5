/*
 * Lets the user report another user by picking one of nine category tags, optionally typing a
 * description and attaching up to nine photos, then submitting. Picked photos are compressed in
 * the background into compressList, and each entry remembers its index in selectList. On submit,
 * each compressed file is uploaded separately. The returned URLs collect in uploadSucccessFile,
 * and once all have arrived they are sorted by index and joined into the report request. With no
 * photos the report is sent at once, and the commit button stays disabled until a tag has been
 * tapped.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.bean.PublishCompressPhotoBean;
import com.pelmefen.gobbs.model.dto.ReportBean;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.DelChoosePhotoRefreshPublishNewsEvent;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.pelmefen.gobbs.widget.flowLayout.FlowLayout;
import com.pelmefen.gobbs.widget.flowLayout.TagAdapter;
import com.pelmefen.gobbs.widget.flowLayout.TagFlowLayout;
import com.luck.picture.lib.DialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlow;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.etContent)
    EditText etContent;

    private TextView rightText;
    /**
     * Backing list shared by the tag adapter and the tap handler; an entry's position here decides
     * the violateType code sent for it.
     */
    private List<ReportBean> reportBeanList = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Stays 0 until a tag is tapped; tapping the third tag (position 2) stores 3, which is later
     * sent as violateType.
     */
    private int chooseType;//选中标签的位置+1
    /**
     * Id of the reported user, read from the launch Intent and sent as objectID.
     */
    private String reportUserId;

    private GridImageAdapter adapter;
    /**
     * One entry per successfully compressed photo, tagged with its index in selectList; submit
     * refuses to run unless its size equals selectList's.
     */
    private List<CompressPhotoBean> compressList = new ArrayList<>();
    /**
     * Pairs of photo index and returned URL; cleared at the start of each submit and filled in
     * whatever order upload responses arrive.
     */
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();
    //新增照片
    private List<LocalMedia> selectList = new ArrayList<>();


    /**
     * Passes the reported user's id as the reportUserId extra, which init reads back.
     */
    public static void actionStart(Context context,String reportUserId) {
        Intent intent=new Intent(context, ReportActivity.class);
        intent.putExtra("reportUserId",reportUserId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.report));
        toolBar.showDivider();
        reportUserId=getIntent().getStringExtra("reportUserId");
        rightText=toolBar.getRightTextView();
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.commit));
        // The button starts disabled and grey, and only a tag tap enables it, so a report cannot
        // be committed from here with violateType 0.
        rightText.setEnabled(false);
        rightText.setTextColor(getResources().getColor(R.color.text_9));
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops URLs from any earlier attempt so the completion count in uploadImageFile
                // starts from zero.
                uploadSucccessFile.clear();
                if (selectList.size()>0){
                    // Compression runs asynchronously after a delay, so a mismatch means some
                    // photos are still compressing or failed; uploading then would send an
                    // incomplete set.
                    if (compressList.size()!=selectList.size()){
                        Toast.makeText(ReportActivity.this,getString(R.string.image_parse_fail),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<File> uploadList = new ArrayList<>();
                    for (CompressPhotoBean bean:compressList){
                        uploadList.add(bean.getFile());
                    }
                    // Every upload starts at once; the index i travels with each request so the
                    // URLs can be put back into photo order when responses arrive out of order.
                    for (int i=0;i<uploadList.size();i++){
                        uploadImageFile(uploadList.get(i),i);
                    }
                }else {
                    // With no photos there is nothing to upload, so the report goes out directly
                    // and without a pictureUrl key.
                    publishNewsNet();
                }
            }
        });

        /************************标签流布局相关*****************************/
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag is drawn with the chosen or normal layout according to its isChoose flag; the
        // whole set is redrawn through setDatas after every selection.
        tagAdapter = new TagAdapter<ReportBean>(reportBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, ReportBean item) {
                TextView tv;
                if (item.isChoose()) {//选中样式
                    tv = (TextView) mInflater.inflate(R.layout.item_report_tag_choose, tagFlow, false);
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.item_report_tag_normal, tagFlow, false);
                }
                tv.setText(item.getName());
                return tv;
            }
        };
        tagFlow.setAdapter(tagAdapter);
        tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clearing every flag first keeps at most one tag selected at a time.
                for (ReportBean bean:reportBeanList){
                    bean.setChoose(false);
                }
                chooseType=position+1;
                reportBeanList.get(position).setChoose(true);
                // Handing the list back to the adapter redraws the tags so the new choice shows
                // the chosen style.
                tagAdapter.setDatas(reportBeanList);
                // Enables and colours the commit button when some tag is chosen, and greys and
                // disables it otherwise.
                boolean hasChoose=false;
                for (ReportBean bean:reportBeanList){
                    if (bean.isChoose()){
                        hasChoose=true;
                        break;
                    }
                }
                if (hasChoose){
                    rightText.setEnabled(true);
                    rightText.setTextColor(getResources().getColor(R.color.theme_color));
                }else {
                    rightText.setEnabled(false);
                    rightText.setTextColor(getResources().getColor(R.color.text_9));
                }

                return true;
            }
        });

        //设置photo listview相关参数
        LinearLayoutManager manager=new LinearLayoutManager(this);
        // Horizontal orientation lays the photo thumbnails out in one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        // The add-picture cell calls onAddPicClickListener, which asks for permissions before the
        // picker opens; the cap of nine matches the picker's maxSelectNum.
        adapter = new GridImageAdapter(this, false, onAddPicClickListener);
        adapter.setSelectMax(9);
        adapter.setList(selectList);
        rvPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //查看照片
                PictureSelector.create(ReportActivity.this).externalPicturePreview(position, selectList, 0);
            }
        });
    }

    @Override
    protected void loadData() {
        // Order matters: a tag's position plus one becomes violateType, so inserting or reordering
        // entries changes the codes sent to the server.
        reportBeanList.add(new ReportBean("垃圾营销",false));
        reportBeanList.add(new ReportBean("涉黄信息",false));
        reportBeanList.add(new ReportBean("不实信息",false));
        reportBeanList.add(new ReportBean("人身攻击",false));
        reportBeanList.add(new ReportBean("有害信息",false));
        reportBeanList.add(new ReportBean("内容抄袭",false));
        reportBeanList.add(new ReportBean("违法信息",false));
        reportBeanList.add(new ReportBean("诈骗信息",false));
        reportBeanList.add(new ReportBean("宣扬仇恨",false));
        // init already gave this list to the adapter, and setDatas makes it redraw with the nine
        // entries.
        tagAdapter.setDatas(reportBeanList);


    }

    /**
     * Posts one compressed file as the multipart part named request; position is the photo's index
     * in compressList and is stored with the returned URL.
     */
    private void uploadImageFile(File file, final int position) {
        showLoading();
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.app.example/api/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed upload only shows a toast: the others carry on, but the count
                        // never reaches compressList's size, so the report is not sent.
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(ReportActivity.this,getString(R.string.image_upload_fail),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        // Only code 200 with a non-null result list counts, and only the first URL
                        // in that list is kept.
                        UploadResponse result=new Gson().fromJson(response,UploadResponse.class);

                        if (result.getCode()==200){

                            if (result.getResult()!=null){
                                if (result.getResult().size()>0){
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position,(String) result.getResult().get(0)));
                                }
                                //如果成功上传数目和最初需要上传的数目一样
                                if (uploadSucccessFile.size()==compressList.size()){
                                    //需要对返回的图片地址进行排序
                                    Collections.sort(uploadSucccessFile, new Comparator<PublishCompressPhotoBean>() {
                                        @Override
                                        public int compare(PublishCompressPhotoBean publishCompressPhotoBean, PublishCompressPhotoBean t1) {
                                            return publishCompressPhotoBean.getPosition()-t1.getPosition();
                                        }
                                    });
                                    publishNewsNet();
                                }
                            }
                        }else {
                            hideLoading();
                            // A non-200 code leaves the count short as well, so the report is not
                            // sent.
                            Toast.makeText(ReportActivity.this,getString(R.string.image_upload_fail),Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }

    /**
     * 发布
     */
    private void publishNewsNet() {
        // Builds the report as a flat map of strings and sends it as JSON.
        showLoading();
        Map<String,String> params=new HashMap<>();
        // userID comes from UserCenter, and violateType is chooseType as text, so 3 becomes "3".
        params.put("userID", UserCenter.getInstance().getUserID());
        params.put("objectID",reportUserId);
        params.put("violateType",chooseType+"");
        // describe is sent only when the box is not empty, and it is trimmed, so text of only
        // spaces passes the check and goes out as an empty string.
        if (!TextUtils.isEmpty(etContent.getText().toString())){
            params.put("describe",etContent.getText().toString().trim());
        }

        // Joins the sorted URLs with commas and no trailing separator, so a, b, c gives "a,b,c";
        // the key is omitted when nothing was uploaded.
        String localImages="";
        if (uploadSucccessFile.size()>0){
            for (int i=0;i<uploadSucccessFile.size();i++){
                if (i==0){
                    localImages=uploadSucccessFile.get(i).getUploadPath();
                }else {
                    localImages=localImages+","+uploadSucccessFile.get(i).getUploadPath();
                }
            }
            params.put("pictureUrl",localImages);
        }

        OkHttpUtils
                .postString()
                .url("https://api.app.example/api/AddTipOff")
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(ReportActivity.this,"举报失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        // Only code and message are read from the parsed reply.
                        EmptyResponse result=new Gson().fromJson(response,EmptyResponse.class);
                        // Only code 200 shows the success toast and closes the screen. Any other
                        // code shows the server's message, so the user stays here and can retry.
                        if (result.getCode()==200){
                            Toast.makeText(ReportActivity.this,getString(R.string.report_success),Toast.LENGTH_SHORT).show();
                            ReportActivity.this.finish();
                        }else {
                            Toast.makeText(ReportActivity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Taps on the add-picture cell go through the permission request before the picker opens.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            getPhotoPermission();
        }
    };
    /**
     * Requests storage and camera together under request code 100, which both listener callbacks
     * check before acting.
     */
    private void getPhotoPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode==100){
                // Opens the picker only if both permissions are held at this point.
                if (AndPermission.hasPermission(ReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode==100) {
                // Denial shows a hint and nothing else; the picker is not opened.
                Toast.makeText(ReportActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };
    //打开图片选择器
    private void startChooseMultiPhoto() {
        // The picker is preloaded with selectList so earlier picks stay checked. Its own
        // compression is off because Luban compresses the result later, and the result returns to
        // onActivityResult under code 188.
        PictureSelector.create(ReportActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(false) //是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(600)// 小于600kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Stores the picked list right away and shows a progress dialog while
                    // compression waits for the delay below.
                    selectList = PictureSelector.obtainMultipleResult(data);//返回数据

                    //显示弹窗，延时后压缩图片
                    DialogUtil.showLoading(ReportActivity.this, "提示", "图片压缩中，请稍后");

                    // After 2000 ms on this thread's looper, every picked image is compressed on
                    // its own with Luban.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //进行图片压缩
                            selectList = PictureSelector.obtainMultipleResult(data);//返回数据
                            // Clears results from any earlier pick, because each run recompresses
                            // the whole selection, including images kept from before.
                            compressList.clear();
                            for (int i=0;i<selectList.size();i++){
                                // finalI pins this image's index so the asynchronous callback tags
                                // its result with the right position.
                                final int finalI = i;
                                Luban.with(ReportActivity.this)
                                        .load(selectList.get(i).getPath())// 传人要压缩的图片
                                        .ignoreBy(600)// 不压缩的阈值，单位为K
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                // Rejects empty paths and paths ending in .gif in
                                                // any letter case, so a.GIF is rejected too.
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() { //设置回调
                                            @Override
                                            public void onStart() {
                                            }
                                            @Override
                                            public void onSuccess(File file) {
                                                // 压缩成功后调用，返回压缩后的图片文件
                                                Logger.e("压缩后路径："+file.getPath());
                                                // Keeps the original path beside the result, because
                                                // onPhotoEvent matches deletions on that path.
                                                compressList.add(new CompressPhotoBean(finalI,selectList.get(finalI).getPath(),file));
                                                //压缩全部结束，可以关闭弹窗
                                                if (compressList.size()==selectList.size()){
                                                    DialogUtil.dismissLoading();
                                                    Collections.sort(compressList, new Comparator<CompressPhotoBean>() {
                                                        @Override
                                                        public int compare(CompressPhotoBean compressPhotoBean, CompressPhotoBean t1) {
                                                            return compressPhotoBean.getPosition()-t1.getPosition();
                                                        }
                                                    });
                                                    // The photo row refreshes only once every image has
                                                    // compressed.
                                                    adapter.setList(selectList);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // 当压缩过程出现问题时调用
                                                DialogUtil.dismissLoading();
                                                Toast.makeText(ReportActivity.this,getString(R.string.image_parse_fail),Toast.LENGTH_SHORT).show();
                                            }
                                        }).launch();    //启动压缩
                            }

                        }
                    },2000);

                    break;
            }
        }
    }


    //删除照片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoEvent(DelChoosePhotoRefreshPublishNewsEvent event) {
        // Takes the adapter's list as the current selection after a deletion, then drops the
        // compressList entry whose original path matches, keeping both sizes equal. If several
        // entries share that path, only the last match is removed, and no match leaves
        // compressList unchanged.
        selectList=adapter.getList();
        int index = -1;
        for (int i=0;i<compressList.size();i++){
            if (compressList.get(i).getPath().equals(event.getPath())){
                index = i;
            }
        }
        if (index>=0){
            compressList.remove(index);
        }

    }


    @Override
    protected int bindLayout() {
        // Layout holding the toolbar, tag flow, photo row and text box bound by id above.
        return R.layout.activity_report;
    }
}

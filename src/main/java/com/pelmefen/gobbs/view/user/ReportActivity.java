/*
 * Lets the user report another user by picking one violation category from a tag list, optionally
 * typing a description and attaching up to nine photos, then submitting. Photos go through the
 * permission request, the picture picker and Luban compression, which fills compressList in the
 * order they were picked. On submit, each compressed file is uploaded on its own. Successful
 * uploads collect in uploadSucccessFile, and once that count matches compressList the URLs are
 * sorted by position and sent with the report. With no photos the report is sent directly.
 * Deleting a photo from the grid arrives as an event that drops its compressed entry, keeping
 * compressList in step with selectList.
 */
package com.pelmefen.gobbs.view.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.DelChoosePhotoRefreshPublishNewsEvent;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.model.dto.PublishCompressPhotoBean;
import com.pelmefen.gobbs.model.dto.ReportBean;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.GridImageAdapter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.flowLayout.FlowLayout;
import com.pelmefen.gobbs.view.widget.flowLayout.TagAdapter;
import com.pelmefen.gobbs.view.widget.flowLayout.TagFlowLayout;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlow;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;

    /**
     * The toolbar's right text view acts as the submit button; it stays grey and disabled until a
     * category tag is chosen.
     */
    private TextView rightText;
    private TagAdapter tagAdapter;
    /**
     * Violation categories shown as tags; the tag listener leaves exactly one marked, and its
     * index plus one is sent as violateType.
     */
    private List<ReportBean> reportBeanList = new ArrayList<>();
    private GridImageAdapter adapter;
    //图片压缩数据
    private List<CompressPhotoBean> compressList = new ArrayList<>();
    //上传成功的图片
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();
    /**
     * Photos as returned by the picker; their order sets the position index used by compressList
     * and uploadSucccessFile. The list is replaced, not edited, on a picker result and on a delete
     * event.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Id of the user being reported, read from the "reportUserId" extra and sent as objectID.
     */
    private String reportUserId;
    /**
     * One-based index of the chosen category; it stays 0 until a tag is tapped.
     */
    private int chooseType;
    /**
     * The extra key written here must match the one read in init.
     */
    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportUserId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.report));
        toolBar.showDivider();
        reportUserId = getIntent().getStringExtra("reportUserId");
        rightText = toolBar.getRightTextView();
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.commit));
        // Submit starts disabled so no report can go out while chooseType is still 0.
        rightText.setEnabled(false);
        rightText.setTextColor(getColor(R.color.black9));
        rightText.setOnClickListener(v -> {
            // Cleared on every submit so URLs from an earlier attempt don't count towards the
            // completion check in uploadImageFile.
            uploadSucccessFile.clear();
            if (selectList.size() > 0) {
                // Every photo must be compressed first, or only part of them would be sent.
                if (compressList.size() != selectList.size()) {
                    Toast.makeText(ReportActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<File> fileList = new ArrayList<>();
                for (CompressPhotoBean bean : compressList) {
                    fileList.add(bean.getFile());
                }
                // Uploads run concurrently, and each carries its index i so the returned URLs can
                // be put back into picked order once all have arrived.
                for (int i = 0; i < fileList.size(); i++) {
                    uploadImageFile(fileList.get(i), i);
                }
            } else {
                // With no photos the report is sent at once, without a pictureUrl field.
                sendReportNet();
            }
        });
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag is inflated from one of two layouts chosen by its choose flag, so setting the
        // data again after a tap redraws the highlight.
        tagAdapter = new TagAdapter<ReportBean>(reportBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, ReportBean s) {
                TextView tv;
                if (s.isChoose()) {
                    tv = (TextView) mInflater.inflate(R.layout.item_report_tag_choose, tagFlow, false);
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.item_report_tag_normal, tagFlow, false);
                }
                tv.setText(s.getName());
                return tv;
            }
        };
        tagFlow.setAdapter(tagAdapter);
        tagFlow.setOnTagClickListener((view, position, parent) -> {
            //置空之后再赋值
            for (ReportBean s : reportBeanList) {
                s.setChoose(false);
            }
            // Categories are one-based for the server: tapping the third tag, at position 2, sends
            // violateType 3.
            chooseType = position + 1;
            reportBeanList.get(position).setChoose(true);
            tagAdapter.setDatas(reportBeanList);
            // Enables submit in the theme colour when a category is marked; otherwise submit is
            // disabled and grey.
            boolean isChoose = false;
            for (ReportBean s : reportBeanList) {
                if (s.isChoose()) {
                    isChoose = true;
                    break;
                }
            }
            if (isChoose) {
                rightText.setEnabled(true);
                rightText.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                rightText.setEnabled(false);
                rightText.setTextColor(getResources().getColor(R.color.black9));
            }
            return true;
        });
        //显示图片
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Thumbnails scroll in a single horizontal row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        adapter = new GridImageAdapter(ReportActivity.this, false, onAddPicClickListener);
        // Nine matches maxSelectNum in startChooseMultiPhoto.
        adapter.setSelectMax(9);
        // selectList is reassigned when the picker returns, so compressImage hands the new list to
        // the adapter again once every photo is compressed.
        adapter.setList(selectList);
        rvPhoto.setAdapter(adapter);
        // Tapping a thumbnail opens the picker's full-screen preview at that index over
        // selectList.
        adapter.setOnItemClickListener((position, v) -> PictureSelector.create(ReportActivity.this)
                .externalPicturePreview(position, selectList, 0));
    }

    @Override
    protected void loadData() {
        // Nine fixed categories whose order gives the violateType numbers 1 to 9, so reordering
        // them changes what the server receives.
        reportBeanList.add(new ReportBean("垃圾营销", false));
        reportBeanList.add(new ReportBean("涉黄信息", false));
        reportBeanList.add(new ReportBean("不实信息", false));
        reportBeanList.add(new ReportBean("人身攻击", false));
        reportBeanList.add(new ReportBean("有害信息", false));
        reportBeanList.add(new ReportBean("内容抄袭", false));
        reportBeanList.add(new ReportBean("违法信息", false));
        reportBeanList.add(new ReportBean("诈骗信息", false));
        reportBeanList.add(new ReportBean("宣扬仇恨", false));
        tagAdapter.setDatas(reportBeanList);
    }

    /**
     * Uploads one compressed file as the multipart field "request". The position argument is the
     * file's index in compressList, kept so results that arrive out of order can be sorted.
     */
    private void uploadImageFile(File file, int position) {
        showLoading();
        OkHttpUtils.post().addFile("request", file.getName(), file)
                .url("https://api.service.example/Service/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if (e.getMessage() != null) Logger.e(e.getMessage());
                        Toast.makeText(ReportActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        Gson gson = new Gson();
                        // The response is read as a code plus a list of URLs, and only the first
                        // URL is kept.
                        ImageUrlList imageUrlList = gson.fromJson(response, ImageUrlList.class);
                        if (imageUrlList.getCode() == 200) {
                            if (imageUrlList.getResult() != null) {
                                // An empty result adds nothing, so the count never reaches
                                // compressList.size() and the report is not sent.
                                if (imageUrlList.getResult().size() > 0) {
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position, imageUrlList.getResult().get(0)));
                                }
                                // Sending waits for the last upload. With 3 photos, the third
                                // success brings the size to 3 and triggers the sort and
                                // sendReportNet. If any upload fails, the count stays short and
                                // nothing is sent.
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    Collections.sort(uploadSucccessFile, new Comparator<PublishCompressPhotoBean>() {
                                        @Override
                                        public int compare(PublishCompressPhotoBean dataBean, PublishCompressPhotoBean dateBean2) {
                                            // Ascending by position: successes that arrive as 2,
                                            // 0, 1 end up as 0, 1, 2.
                                            return dataBean.getPosition() - dateBean2.getPosition();
                                        }
                                    });
                                    sendReportNet();
                                }
                            }
                        } else {
                            hideLoading();
                            Toast.makeText(ReportActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the report as a JSON object of string fields and posts it. It reads chooseType,
     * reportUserId, the description and uploadSucccessFile, so photos must already be uploaded and
     * sorted before this runs.
     */
    private void sendReportNet() {
        showLoading();
        HashMap<String,String> map = new HashMap<>();
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("objectID", reportUserId);
        map.put("violateType", chooseType + "");
        // describe is sent only for non-empty text. The emptiness check happens before trimming,
        // so whitespace-only text is sent as an empty string.
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            map.put("describe", etContent.getText().toString().trim());
        }
        if (uploadSucccessFile.size() > 0) {
            // Joins the URLs with commas in sorted order: "a", "b", "c" becomes "a,b,c".
            StringBuilder photoUrls = new StringBuilder();
            for (int i = 0; i < uploadSucccessFile.size(); i++) {
                if (i == 0) {
                    photoUrls = new StringBuilder(uploadSucccessFile.get(i).getUploadPath());
                } else {
                    photoUrls.append(",");
                    photoUrls.append(uploadSucccessFile.get(i).getUploadPath());
                }
            }
            map.put("pictureUrl", photoUrls.toString());
        }
        OkHttpUtils.postString().url("https://api.service.example/Service/AddTipOff")
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if (e.getMessage() != null) Logger.e(e.getMessage());
                        Toast.makeText(ReportActivity.this, "举报失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.d(response);
                        Gson gson = new Gson();
                        EmptyResult emptyResult = gson.fromJson(response, EmptyResult.class);
                        // The screen closes only on code 200. Any other code shows the server's
                        // message and leaves it open.
                        if (emptyResult.getCode() == 200) {
                            Toast.makeText(ReportActivity.this, getString(R.string.report_success), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(ReportActivity.this, emptyResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Tapping the grid's add tile asks for permissions first; the picker opens from the permission
     * callback.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = this::getPhotoPermission;

    /**
     * Handles AndPermission results; only request code 100, the one used by getPhotoPermission, is
     * acted on.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 100) {
                //权限申请成功回调。
                //这里的 requestCode 就是申请时设置的 requestCode。
                //和在 onActivityResult() 中的 requestCode 一样，用来区分多个不同的请求。
                if (AndPermission.hasPermission(ReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {
                Toast.makeText(ReportActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 获取权限
     */
    @SuppressWarnings("unchecked")
    private void getPhotoPermission() {
        // Request code 100 is how listener recognises this request.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    /**
     * 跳转到选择图片界面
     */
    private void startChooseMultiPhoto() {
        // Opens multi-select for one to nine images with a camera option. The picker's own
        // compression is off because Luban compresses afterwards. Passing selectList keeps earlier
        // picks ticked, and the result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(false)
                .synOrAsy(true)
                .selectionData(selectList)
                .cutOutQuality(60)
                .minimumCompressSize(600)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled; cancelled or other requests are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            //延时后重新读取结果
            Handler handler = new Handler(Looper.myLooper());
            // The result is read again after 2000 ms and only then compressed. compressList is
            // cleared first so files compressed for an earlier selection don't mix with the new
            // one.
            handler.postDelayed(() -> {
                selectList = PictureSelector.obtainMultipleResult(data);
                //压缩图片
                compressList.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    compressImage(i);
                }
            }, 2000);
        }
    }

    /**
     * Compresses the photo at this index of selectList, loading it from its real path. The filter
     * keeps GIFs and empty paths out of compression, and ignoreBy sets Luban's size threshold of
     * 600 KB.
     */
    private void compressImage(int position) {
        Luban.with(this).load(selectList.get(position).getRealPath())
                .ignoreBy(600)
                .filter(path -> (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.e("压缩后路径：" + file.getPath());
                        // Stores the index, the picker path (which onPhotoEvent uses to match
                        // deletions) and the compressed file.
                        compressList.add(new CompressPhotoBean(position, selectList.get(position).getPath(), file));
                        // Callbacks can finish in any order, so the list is sorted by position and
                        // the grid refreshed only when the last one lands. For example, finishing
                        // order 1, 0 is sorted to 0, 1.
                        if (compressList.size() == selectList.size()) {
                            Collections.sort(compressList, (bean, bean1) -> bean.getPosition() - bean1.getPosition());
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure adds nothing, so compressList stays shorter than selectList
                        // and submit stops with image_parse_fail.
                        Toast.makeText(ReportActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * Runs on the main thread when the grid reports a deleted photo. It takes the adapter's list
     * as the new selectList and removes the compressed entry whose picker path equals the event's
     * path; if none matches, compressList is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoEvent(DelChoosePhotoRefreshPublishNewsEvent event) {
        selectList = adapter.getList();
        int removePosition = -1;
        for (int i = 0; i < compressList.size(); i++) {
            if (compressList.get(i).getPath().equals(event.getPath())) {
                // The loop doesn't break, so when several entries share a path the last match is
                // removed, and only that one.
                removePosition = i;
            }
        }
        if (removePosition >= 0) {
            compressList.remove(removePosition);
        }
    }
}

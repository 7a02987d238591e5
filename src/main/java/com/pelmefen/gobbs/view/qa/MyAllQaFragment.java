/*
 * Shows one of three question-and-answer lists for the current user, chosen by the integer "type"
 * argument, and lets the user reply to questions in the type 3 list. initView builds the adapter
 * for that type over the shared resultList, and getListNet fills the list with pages of ten from
 * the server. A reply goes through a popup. An EventBus event asks for storage and camera
 * permission, the gallery picker returns images, and Luban compresses each image into
 * compressList. On send, each compressed file is uploaded, and QaDetailNet then posts the answer
 * with the uploaded paths in pick order. selectList, compressList, uploadSucccessFile and
 * tvReplyContent carry the state of the reply in progress between these asynchronous callbacks.
 */
package com.pelmefen.gobbs.view.qa;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.event.DeleteMyAnswerEvent;
import com.pelmefen.gobbs.event.QABoxReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.model.dto.PublishCompressPhotoBean;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.req.QAReq;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.model.result.QaDetail;
import com.pelmefen.gobbs.model.result.QaList;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/***
 *  我的问答集合界面
 * */
public class MyAllQaFragment extends BaseLazyFragment {
    /**
     * Set by MyAllQaFragment_ViewBinding from the inflated layout, and set back to null when it
     * unbinds.
     */
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Next page to request, counted from 1. getListNet turns it into a skip of (pageNum - 1) * 10
     * and advances it after each page that has a non-null list. Pull-to-refresh resets it to 1.
     */
    private int pageNum = 1;
    //问我的adapter
    private AskedMeQaAdapter mAskedMeQaAdapter;
    //我问的adapter
    private IAskedQaAdapter mIAskedQaAdapter;
    //我关注的adapter
    private IFocusedQaAdapter mIFocusedQaAdapter;

    /**
     * The list shown by the active adapter. Click handlers index into it by adapter position, so
     * it must hold what the adapter displays. Page one replaces this object, and the adapter is
     * handed the new one.
     */
    private List<QADto> resultList = new ArrayList<>();
    /**
     * A missing argument leaves 0. Only 1, 2 and 3 create an adapter, and the same value is sent
     * to the server as the list type.
     */
    private int type = 0;  //列表类型，取值1、2、3


    /**
     * Images picked for the current reply. Index i here is the position stored in the
     * CompressPhotoBean and PublishCompressPhotoBean made from that image.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ReplyQuestionPopView replyQuestionPopView;
    /**
     * Filled as Luban finishes each image and sorted by pick position once all are in. A reply
     * with images can only go out when its size equals selectList's.
     */
    private List<CompressPhotoBean> compressList = new ArrayList<>();
    /**
     * Uploaded server paths tagged with their pick position. When its size reaches compressList's
     * size, the answer is submitted.
     */
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();
    //需要刷新的item
    private TextView tvReplyContent;

    @Override
    protected void setListener() {
        // Refresh restarts at page 1. The spinner closes after 500 ms whatever the request is
        // doing, because getListNet returns before the response arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getListNet();
            smartRefreshLayout.finishRefresh(500);
        });

        // Loads page pageNum, which the last successful load has already advanced.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getListNet();
            smartRefreshLayout.finishLoadMore(500);
        });

    }

    @Override
    protected void initView(View mRootView) {
        // Checked first because EventBus throws if the same subscriber registers twice. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("type", 0);
        }
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Type 2 lists questions asked of the user. A click opens the detail screen and passes the
        // id of the question's first answer as the parent id.
        if (type == 2) {
            mAskedMeQaAdapter = new AskedMeQaAdapter(getContext(), resultList, type);
            rvData.setAdapter(mAskedMeQaAdapter);
            mAskedMeQaAdapter.setOnItemClickListener((v, position) -> {
                QADto dto = resultList.get(position);
                List<QADto> answers = dto.getAnswerList().getDataList();
                // An empty parent id is passed when the question has no answers.
                String parentID = "";
                if (null != answers && answers.size() > 0) {
                    parentID = answers.get(0).getId();
                }
                MyQaDetailActivity.actionStart(getContext(), dto, parentID);
            });
        } else if (type == 1) {
            // Type 1 and type 3 rows open the public question detail screen by question id.
            mIAskedQaAdapter = new IAskedQaAdapter(getContext(), resultList, type);
            rvData.setAdapter(mIAskedQaAdapter);
            mIAskedQaAdapter.setOnItemClickListener((view, i) -> {
                SquareQaDetailActivity.actionStart(getContext(), resultList.get(i).getQuestionID());
            });
        } else if (type == 3) {
            // Only this list offers a reply button, so the reply state and QaDetailNet are used by
            // type 3 alone.
            mIFocusedQaAdapter = new IFocusedQaAdapter(getContext(), resultList);
            rvData.setAdapter(mIFocusedQaAdapter);
            mIFocusedQaAdapter.setOnItemClickListener(new IFocusedQaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    SquareQaDetailActivity.actionStart(getContext(), resultList.get(position).getQuestionID());
                }

                @Override
                public void onReplyClick(View view, int position) {
                    // The clicked view is kept so QaDetailNet can write the accepted answer into
                    // it later.
                    tvReplyContent = (TextView) view;
                    // The state of any earlier reply is dropped, so its images and upload results
                    // cannot mix into this one.
                    selectList.clear();
                    compressList.clear();
                    uploadSucccessFile.clear();
                    QADto bean = resultList.get(position);
                    // A fresh popup is made for each reply. compressImage updates this field's
                    // popup with the selected images.
                    replyQuestionPopView = new ReplyQuestionPopView(getContext(), getActivity(), 1);
                    replyQuestionPopView.setSendListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Text is required; images alone are not enough. Whitespace-only text
                            // does not pass this check.
                            if (TextUtils.isEmpty(replyQuestionPopView.getEtContent().getText().toString().trim())) {
                                Toast.makeText(getContext(), getString(R.string.input_reply_content), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            //回复信息   开始上传图片
                            if (selectList.size() > 0) {
                                // The popup stays open until every selected image is compressed.
                                if (compressList.size() < selectList.size()) {
                                    return;
                                }
                                //1. 先上传图片
                                List<File> newList = new ArrayList<>();
                                // These files are in pick order, because compressList was sorted
                                // once it was complete.
                                for (CompressPhotoBean bean : compressList) {
                                    newList.add(bean.getFile());
                                }
                                // Every upload starts at once and carries its index i. Whichever
                                // upload completes the set triggers the answer post.
                                for (int i = 0; i < newList.size(); i++) {
                                    uploadImageFile(newList.get(i), i, bean, replyQuestionPopView.getEtContent().getText().toString().trim(), position);
                                }
                            } else {
                                //直接上传content
                                QaDetailNet(bean, replyQuestionPopView.getEtContent().getText().toString().trim(), position);
                            }


                            // The popup closes as soon as the requests start. The outcome appears
                            // later as a toast or as an update to the row.
                            replyQuestionPopView.dismiss();
                        }
                    });
                    new XPopup.Builder(getContext()).asCustom(replyQuestionPopView).show();
                }
            });
        }

    }


    @Override
    public View initLayout(LayoutInflater inflater) {
        // The root view is inflated without a parent.
        return inflater.inflate(R.layout.fragment_my_question_box, null);
    }

    @Override
    public void initData() {
        // Loads the first page, since pageNum starts at 1.
        getListNet();
    }


    /**
     * Both user fields carry the logged-in user. For example, pageNum 3 sends skip 20 and count
     * 10, which asks for items 21 to 30.
     */
    private void getListNet() {
        Map<String, String> map = new HashMap<>();
        //需要乘以10
        map.put("skip", "" + (pageNum - 1) * 10);
        map.put("count", "10");
        map.put("currentUserID", UserCenter.getInstance().getUserID());
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("type", String.valueOf(type));
        OkHttpUtils
                .postString()
                .url("https://api.service.example/App/GetQAList")
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged. The list stays as it was, and pageNum is not
                        // advanced, so the next load asks for the same page.
                        if (null != e.getMessage())
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        QaList bean = new Gson().fromJson(response, QaList.class);
                        if (bean.getCode() == 200) {
                            QaList.ResultDTO result = bean.getResult();
                            if (null != result) {
                                List<QADto> dataList = result.getDataList();
                                if (null != dataList) {
                                    // Page one swaps in the server's list object, while later
                                    // pages append to the current one in place.
                                    if (pageNum == 1) {
                                        resultList = dataList;
                                    } else {
                                        resultList.addAll(dataList);
                                    }
                                    // Advanced after any non-null page, including an empty one.
                                    pageNum = pageNum + 1;

                                    // Only the adapter created for this type is non-null, so only
                                    // that adapter receives the list.
                                    if (type == 2) {
                                        mAskedMeQaAdapter.setDataList(resultList);
                                    } else if (type == 1) {
                                        mIAskedQaAdapter.setDataList(resultList);
                                    } else if (type == 3) {
                                        mIFocusedQaAdapter.setDataList(resultList);
                                    }
                                }
                            }
                        }
                    }
                });

    }

    //上传图片
    private void uploadImageFile(File imageFile, int position, QADto bean, String content, int contentPosition) {
        // Sends one file as the multipart part "request". Here position is the image's pick index,
        // and contentPosition is the list row being answered.
        OkHttpUtils.post()
                .addFile("request", imageFile.getName(), imageFile)
                .url("https://api.service.example/App/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != e.getMessage())
                            Logger.e(e.getMessage());
                        // When an upload fails, uploadSucccessFile stays smaller than
                        // compressList, so this reply's answer is not posted.
                        hideLoading();
                        Toast.makeText(getContext(), getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        ImageUrlList urlList = new Gson().fromJson(response, ImageUrlList.class);
                        if (urlList.getCode() == 200) {
                            if (null != urlList.getResult()) {
                                if (urlList.getResult().size() > 0) {
                                    // Only the first returned path is kept for this file.
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position, urlList.getResult().get(0)));
                                }
                                // The response that completes the set sorts the results by pick
                                // position, whatever order they arrived in. For example, uploads
                                // finishing as 2, 0, 1 are posted as 0, 1, 2.
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    Collections.sort(uploadSucccessFile, (bean1, bean2) -> (bean1.getPosition() - bean2.getPosition()));
                                    //图片上传完成后  再提交回答
                                    QaDetailNet(bean, content, contentPosition);
                                }
                            }
                        } else {
                            // A non-200 code is handled like a transport error, and the answer is
                            // not posted.
                            hideLoading();
                            Toast.makeText(getContext(), getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //上传问答详情
    private void QaDetailNet(QADto questionBean, String content, int position) {
        // Builds an answer from the current user to the asker of questionBean. Here position is
        // the list row refreshed on success.
        QAReq req = new QAReq();
        // Empty id and parent id, type 3 and status 1 are fixed for every answer sent from here.
        // The handle status is copied from the question.
        req.setId("");
        req.setQaid(questionBean.getQaid());
        req.setParentID("");
        req.setQuestionID(questionBean.getQuestionID());
        req.setFromUserID(UserCenter.getInstance().getUserID());
        req.setToUserID(questionBean.getFromUserInfo().getUserID());
        req.setType(3);
        // A user without a school sends an empty school id.
        if (null != UserCenter.getInstance().getUserInfo().getSchool()) {
            req.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        } else {
            req.setSchoolID("");
        }
        req.setContent(content);
        req.setIsAnonymous(false);
        req.setStatus(1);
        req.setHandleStatus(questionBean.getHandleStatus());
        // The publish time is the device's current time, formatted by TimeUtil.
        req.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        // The paths come from uploadSucccessFile, already in pick order. A text-only reply sends
        // an empty list rather than null.
        if (uploadSucccessFile.size() > 0) {
            List<String> newFile = new ArrayList<>();
            for (PublishCompressPhotoBean bean : uploadSucccessFile) {
                newFile.add(bean.getUploadPath());
            }
            req.setImageList(newFile);
        } else {
            req.setImageList(new ArrayList<>());
        }
        OkHttpUtils
                .postString()
                .url("https://api.service.example/App/SetAnswer")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != e.getMessage())
                            Logger.e(e.getMessage());
                        // The popup is gone, so the user is told the reply was not sent; the
                        // application context, as the page may have been closed meanwhile.
                        Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.error_service), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        QaDetail detail = new Gson().fromJson(response, QaDetail.class);
                        if (detail.getCode() == 200) {
                            if (null != detail.getResult()) {
                                // tvReplyContent is the view captured in onReplyClick, so the
                                // server's stored text shows in the row the reply started from.
                                tvReplyContent.setText(detail.getResult().getContent());
                            }

                            //更新此item
                            List<QADto> answers = questionBean.getAnswerList().getDataList();
                            if (null == answers) {
                                answers = new ArrayList<>();
                            }
                            if (null != detail.getResult()) {
                                answers.add(0, detail.getResult());
                            }
                            questionBean.getAnswerList().setDataList(answers);
                            // mIFocusedQaAdapter exists here, because replies come only from the
                            // type 3 list.
                            mIFocusedQaAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Reached through QABoxReplyQuestionPermissionEvent. Request code 100 ties the result back to
     * listener below.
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
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 100) {
                // Opens the gallery only if both permissions are held.
                if (AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 100) {
                // The popup stays open without images, and a text-only reply can still be sent.
                Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Allows one to nine images and pre-selects selectList, so earlier choices stay ticked. The
     * picker's own compression is off because compressImage compresses each image afterwards.
     */
    private void startChooseMultiPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionData(selectList)// 是否传入已选图片
                .cutOutQuality(60)// 裁剪输出质量
                .minimumCompressSize(600)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier selection and its compressed files untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The earlier pick's compressed files go at once, so a reply sent before this
                    // pick is compressed waits for it instead of sending them.
                    compressList.clear();
                    // Compression starts 2000 ms later on this thread's looper. It re-reads the
                    // result, clears compressList again, and compresses each image by its index.
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            compressList.clear();
                            for (int i = 0; i < selectList.size(); i++) {
                                compressImage(i);
                            }
                        }
                    }, 2000);
                    break;
            }
        }
    }

    /**
     * Compresses the selectList entry at position. ignoreBy(600) matches the picker's 600 KB
     * threshold, and the filter passes only non-empty paths that don't end in .gif.
     */
    private void compressImage(int position) {
        Luban.with(getContext())
                .load(selectList.get(position).getRealPath())
                .ignoreBy(600)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The index comes from the call, so each result is stored under its pick
                        // position even when compressions finish out of order.
                        compressList.add(new CompressPhotoBean(position, selectList.get(position).getPath(), file));
                        // Once every image is in, the list is sorted and the open popup, if any,
                        // is given the selection to show.
                        if (compressList.size() == selectList.size()) {
                            Collections.sort(compressList, (bean, bean1) -> (bean.getPosition() - bean1.getPosition()));
                            if (null != replyQuestionPopView)
                                replyQuestionPopView.setSelectList(selectList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed image is never added, so compressList stays short and send
                        // returns early for this selection.
                        Toast.makeText(getContext(), getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QABoxReplyQuestionPermissionEvent tagEvent) {
        // Delivered on the main thread, so the permission request and the picker start from the UI
        // thread.
        getPhotoPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMyAnswerEvent event) {
        // autoRefresh fires the refresh listener above, which reloads from page one and so drops
        // the deleted answer.
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView, so EventBus no longer delivers to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

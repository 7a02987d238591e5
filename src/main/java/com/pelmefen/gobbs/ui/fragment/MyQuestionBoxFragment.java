/*
 * Shows one of three question-box lists, chosen by the "type" argument, and pages it from
 * GetQAList ten at a time through pull-to-refresh and load-more. The active adapter and all click
 * handlers share resultList, which getListNet replaces on page 1 and extends afterwards. In the
 * followed list a reply popup can carry images. An EventBus event starts the storage and camera
 * request, then the picture picker, then Luban compression into compressList. Sending uploads each
 * compressed file, collects the returned paths in uploadSucccessFile, and posts the answer once
 * the last upload is back.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.bean.PublishCompressPhotoBean;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.DeleteMyAnswerEvent;
import com.pelmefen.gobbs.event.QABoxReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.model.dto.AnswerResultDTO;
import com.pelmefen.gobbs.model.dto.GetQAList;
import com.pelmefen.gobbs.model.dto.SetAnswer;
import com.pelmefen.gobbs.model.dto.SetQARequest;
import com.pelmefen.gobbs.ui.activity.FindQuestionDetailActivity;
import com.pelmefen.gobbs.ui.activity.UserQuestionDetailActivity;
import com.pelmefen.gobbs.ui.adapter.MyQuestionBoxAdapter;
import com.pelmefen.gobbs.ui.adapter.MyQuestionBoxFollowAdapter;
import com.pelmefen.gobbs.ui.adapter.MyQuestionBoxMyAskAdapter;
import com.pelmefen.gobbs.ui.popup.ReplyQuestionPopView;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.luck.picture.lib.DialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyQuestionBoxFragment extends BaseLazyFragment {

    private MyQuestionBoxAdapter askAdapter;
    private MyQuestionBoxMyAskAdapter iAskAdapter;
    private MyQuestionBoxFollowAdapter iCareAdapter;
    /**
     * Because the adapters and click handlers share this one list, an adapter position indexes
     * straight into it; getListNet replaces it on page 1 and then passes it back to the adapter
     * through setDataList.
     */
    private List<AnswerResultDTO> resultList = new ArrayList<>();
    /**
     * Images picked for the current reply; the picker result replaces it, and it is passed back to
     * the picker as the preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed copies of selectList, each tagged with its index; once all are done it is sorted
     * by that index, and the send button waits until its size matches selectList.
     */
    private List<CompressPhotoBean> compressList = new ArrayList<>();
    /**
     * A new popup is made on each reply click, and it receives selectList once compression
     * finishes.
     */
    private ReplyQuestionPopView replyQuestionPopView;
    /**
     * Set to the clicked reply view so that a successful answer can show the returned content
     * there.
     */
    private TextView tvReplyContent;//回复内容
    /**
     * Server paths of uploaded images with their compressList index; when its size reaches the
     * size of compressList, the answer is sent with these paths in index order.
     */
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();
    /**
     * List kind read from the "type" argument and also sent to the server; 1, 2 or 3 picks the
     * adapter, and any other value leaves rvData without one.
     */
    private int type = 0;
    /**
     * 1-based page for the next request; getListNet turns it into skip = (pageNum - 1) * 10 and
     * raises it only after a page arrives with a data list.
     */
    private int pageNum = 1;

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void setListener() {
        // Refresh waits 500 ms, resets to page 1 so the response replaces resultList, and clears
        // the no-more-data flag; finishRefresh runs right after the request starts, not when it
        // returns.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getListNet();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });
        // Load-more also waits 500 ms and then fetches whatever pageNum the last successful load
        // left behind.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initView(View mView) {
        // The isRegistered guard keeps a repeated initView from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        // Without arguments, type stays 0.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 2) {//我的问答
            askAdapter = new MyQuestionBoxAdapter(getContext(), resultList, type);
            rvData.setAdapter(askAdapter);
            askAdapter.setOnItemClickListener(new MyQuestionBoxAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // For an answer item, the id of the first entry in its answer list goes to the
                    // detail screen together with the user's QA image URL; if that list is null or
                    // empty, an empty string is passed instead.
                    AnswerResultDTO answerResultDTO = resultList.get(position);
                    List<AnswerResultDTO> followList = answerResultDTO.getAnswerList().getDataList();
                    String followAnswer = "";
                    if (followList != null && followList.size() > 0) {
                        AnswerResultDTO bean = followList.get(0);
                        followAnswer = bean.getId();
                    }
                    UserQuestionDetailActivity.actionStart(getContext(), answerResultDTO, followAnswer, UserCenter.getInstance().getUserInfo().getQaImgUrl(), true);
                }
            });
        } else if (type == 1) {//我的提问
            iAskAdapter = new MyQuestionBoxMyAskAdapter(getContext(), resultList, type);
            rvData.setAdapter(iAskAdapter);
            // Items in the asked list open by question ID only.
            iAskAdapter.setOnItemClickListener(new MyQuestionBoxMyAskAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    FindQuestionDetailActivity.actionStart(getContext(), resultList.get(position).getQuestionID());
                }
            });
        } else if (type == 3) {//我的关注
            iCareAdapter = new MyQuestionBoxFollowAdapter(getContext(), resultList);
            rvData.setAdapter(iCareAdapter);
            iCareAdapter.setOnItemClickListener(new MyQuestionBoxFollowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    FindQuestionDetailActivity.actionStart(getContext(), resultList.get(position).getQuestionID());
                }

                @Override
                public void onReplyClick(View view, final int position) {
                    tvReplyContent = (TextView) view;
                    // Each reply starts from a clean state, so earlier picks, compressed files and
                    // upload results cannot leak into this answer.
                    selectList.clear();
                    compressList.clear();
                    uploadSucccessFile.clear();
                    final AnswerResultDTO bean = resultList.get(position);
                    // The field is replaced here so that compression callbacks update the popup of
                    // this reply.
                    replyQuestionPopView = new ReplyQuestionPopView(getContext(), getActivity(), 1);
                    replyQuestionPopView.setSendListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank or whitespace-only text is refused with a toast, and the popup
                            // stays open.
                            if (TextUtils.isEmpty(replyQuestionPopView.getEtContent().getText().toString().trim())) {
                                Toast.makeText(getContext(), getString(R.string.input_reply_content), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (selectList.size() > 0) {
                                // The popup stays open until every selected image is compressed.
                                if (compressList.size() < selectList.size()) {
                                    return;
                                }
                                // Files come from compressList, which is already sorted by index,
                                // so loop index i matches the selection order and tags each
                                // upload.
                                List<File> reportFileList = new ArrayList<>();//上传图片
                                for (CompressPhotoBean item : compressList) {
                                    reportFileList.add(item.getFile());
                                }
                                // The uploads run side by side; each callback adds to
                                // uploadSucccessFile, and the one that brings the count up to
                                // compressList's size triggers setAnswerNet, so no answer is
                                // posted in this loop.
                                for (int i = 0; i < reportFileList.size(); i++) {
                                    uploadImageFile(reportFileList.get(i), i, bean, replyQuestionPopView.getEtContent().getText().toString().trim(), position);
                                }
                            } else {
                                // A text-only reply is posted at once; uploadSucccessFile was
                                // cleared at the reply click, so the request carries an empty
                                // image list.
                                setAnswerNet(bean, replyQuestionPopView.getEtContent().getText().toString().trim(), position);
                            }
                            // The popup closes as soon as the requests start, without waiting for
                            // their results.
                            replyQuestionPopView.dismiss();
                        }
                    });
                    new XPopup.Builder(getContext())
                            .asCustom(replyQuestionPopView)
                            .show();
                }
            });
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated without a parent view.
        return inflater.inflate(R.layout.fragment_my_question_box, null);
    }

    @Override
    public void initData() {
        // Loads with the current pageNum, which is 1 unless an earlier load has already succeeded.
        getListNet();
    }

    /**
     * Requests one page of 10. For example, with pageNum 3, skip is 20 and count is 10. The
     * current user ID is sent as both currentUserID and userID.
     */
    private void getListNet() {
        Map<String, String> params = new HashMap<>();
        params.put("skip", "" + (pageNum - 1) * 10);
        params.put("count", "" + 10);
        params.put("currentUserID", UserCenter.getInstance().getUserID());
        params.put("userID", UserCenter.getInstance().getUserID());
        params.put("type", String.valueOf(type));
        OkHttpUtils.postString()
                .url("https://api.example-app.example/App/GetQAList")
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; pageNum and the list stay unchanged,
                        // so the next load asks for the same page.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetQAList bean = new Gson().fromJson(response, GetQAList.class);
                        if (bean.getCode() == 200) {
                            // A null data list ends the handling here without raising pageNum.
                            if (bean.getResult().getDataList() == null) {
                                return;
                            }
                            // Page 1 swaps in the response list, and later pages append to it.
                            if (pageNum == 1) {
                                resultList = bean.getResult().getDataList();
                            } else {
                                resultList.addAll(bean.getResult().getDataList());
                            }
                            pageNum++;
                            // The adapter that matches type gets the updated list; with any other
                            // type, nothing is shown.
                            if (type == 2) {
                                askAdapter.setDataList(resultList);
                            } else if (type == 1) {
                                iAskAdapter.setDataList(resultList);
                            } else if (type == 3) {
                                iCareAdapter.setDataList(resultList);
                            }
                        } else {
                            // Non-200 codes are only logged, and the list and page stay as they
                            // were.
                            Logger.d(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads one compressed image as the multipart field "request". The position is its index in
     * compressList and is stored with the returned path, so the final image order matches the
     * selection even when responses arrive out of order.
     */
    private void uploadImageFile(final File file, final int position, final AnswerResultDTO bean, final String content, final int contentPosition) {
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.example-app.example/App/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed upload shows a toast and adds no path, so in this reply
                        // uploadSucccessFile does not reach compressList's size and the answer is
                        // not sent.
                        Logger.e(e.getMessage());
                        hideLoading();
                        Toast.makeText(getContext(), getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        UploadResponse resultBean = new Gson().fromJson(response, UploadResponse.class);
                        if (resultBean.getCode() == 200) {
                            if (resultBean.getResult() != null) {
                                if (resultBean.getResult().size() > 0) {
                                    // Only the first returned path is kept for each file.
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position, resultBean.getResult().get(0)));
                                }
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    // For example, responses for indices 2, 0 and 1 are sorted to
                                    // 0, 1, 2 before the request is built.
                                    Collections.sort(uploadSucccessFile, new Comparator<PublishCompressPhotoBean>() {
                                        @Override
                                        public int compare(PublishCompressPhotoBean o1, PublishCompressPhotoBean o2) {
                                            return o1.getPosition() - o2.getPosition();
                                        }
                                    });
                                    setAnswerNet(bean, content, contentPosition);
                                }
                            }
                        } else {
                            hideLoading();
                            Toast.makeText(getContext(), getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Posts the reply as a SetQARequest of type 3 from the current user to the question's author.
     * It has an empty id and parentID, status 1, the question's handleStatus, and the current time
     * as pubTime.
     */
    private void setAnswerNet(final AnswerResultDTO questionBean, String content, final int position) {
        SetQARequest request = new SetQARequest();
        request.setId("");
        request.setQaid(questionBean.getQaid());
        request.setParentID("");
        request.setQuestionID(questionBean.getQuestionID());
        request.setFromUserID(UserCenter.getInstance().getUserID());
        request.setToUserID(questionBean.getFromUserInfo().getUserID());
        request.setType(3);
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        request.setContent(content);
        request.setIsAnonymous(false);
        request.setStatus(1);
        request.setHandleStatus(questionBean.getHandleStatus());
        request.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        // Image paths come from uploadSucccessFile in its sorted order; with no uploads, an empty
        // list is sent instead.
        if (uploadSucccessFile.size() > 0) {
            List<String> imgList = new ArrayList<>();
            for (PublishCompressPhotoBean photoBean : uploadSucccessFile) {
                imgList.add(photoBean.getUploadPath());
            }
            request.setImageList(imgList);
        } else {
            request.setImageList(new ArrayList<String>());
        }
        OkHttpUtils.postString()
                .url("https://api.example-app.example/App/SetAnswer")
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
                        Logger.e(response);
                        SetAnswer bean = new Gson().fromJson(response, SetAnswer.class);
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                // The returned answer text goes into the view that opened the
                                // reply.
                                tvReplyContent.setText(bean.getResult().getContent());
                            }
                            // The new answer goes first in the question's answer list, which is
                            // created if it is null, and only that row is redrawn. iCareAdapter is
                            // used here because replying is only wired up for type 3.
                            List<AnswerResultDTO> list = questionBean.getAnswerList().getDataList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (bean.getResult() != null) {
                                list.add(0, bean.getResult());
                            }
                            questionBean.getAnswerList().setDataList(list);
                            iCareAdapter.notifyItemChanged(position);
                        } else {
                            Logger.d(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Handles the request made with code 100 in getPhotoPermission; on success it checks storage
     * and camera again, so a partial grant does not open the picker.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            if (requestCode == 100) {
                if (AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {
                // A denial of either permission under code 100 ends in a toast, and the picker
                // stays closed.
                Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Asks for storage and camera together under request code 100, and listener handles the
     * answer.
     */
    private void getPhotoPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    private void startChooseMultiPhoto() {
        // Opens a multi-select gallery of images only: 1 to 9 picks, camera allowed, 4 per row.
        // The picker's own compression is off because Luban compresses after the result, and
        // selectList is passed in so earlier picks show as selected.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(false)
                .synOrAsy(true)
                .selectionMedia(selectList)
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(600)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // After 2000 ms the result is read again, and compressList is cleared so that
                    // only files from this pick are counted against selectList.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            compressList.clear();
                            for (int i = 0; i < selectList.size(); i++) {
                                final int position = i;
                                // Each image is compressed separately with its loop index captured
                                // in position, so callbacks that finish in any order can be put
                                // back in place.
                                Luban.with(getContext())
                                        .load(selectList.get(i).getPath())
                                        .ignoreBy(600)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                // Paths that are empty or end in .gif, in any letter
                                                // case, return false and are not compressed by
                                                // Luban.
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
                                                // Pairs the compressed file with its source path and
                                                // index.
                                                compressList.add(new CompressPhotoBean(position, selectList.get(position).getPath(), file));
                                                // Only when the last image of the selection finishes
                                                // is the list sorted and handed to the popup. For
                                                // example, with three picks finishing as 1, 2, 0,
                                                // the third callback sorts them to 0, 1, 2.
                                                if (compressList.size() == selectList.size()) {
                                                    DialogUtil.dismissLoading();
                                                    Collections.sort(compressList, new Comparator<CompressPhotoBean>() {
                                                        @Override
                                                        public int compare(CompressPhotoBean o1, CompressPhotoBean o2) {
                                                            return o1.getPosition() - o2.getPosition();
                                                        }
                                                    });
                                                    if (replyQuestionPopView != null) {
                                                        replyQuestionPopView.setSelectList(selectList);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed image shows a toast and is never added,
                                                // so compressList stays short of selectList and the
                                                // send button keeps returning early.
                                                DialogUtil.dismissLoading();
                                                Toast.makeText(getContext(), getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                            }
                                        }).launch();
                            }
                        }
                    }, 2000);

                    break;
                default:
                    break;
            }
        }
    }

    //回复问题申请读取本地图片权限
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QABoxReplyQuestionPermissionEvent event) {
        // Posted when a reply asks for images; it starts the permission request on the main
        // thread.
        getPhotoPermission();
    }

    //删除成功后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMyAnswerEvent event) {
        // autoRefresh runs the refresh listener, which reloads from page 1 so that deleted answers
        // disappear.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match the registration made in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

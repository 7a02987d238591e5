/*
 * Shows two lists on one scrolling page: a horizontal row of the user's recent question-and-answer
 * box items, and a paged vertical question square that can be filtered to the user's school and
 * sorted by time or by count. Each list is loaded by a JSON request whose Gson-parsed response
 * fills the list its adapter was built on, and pageNum holds the next square page to fetch. A
 * reply goes through a popup; picked images are first compressed, then uploaded in parallel, and
 * the answer is sent once every upload is back, in pick order. EventBus events open box details,
 * set box items to handle status 3, reload the box and scroll to the top, and scroll direction is
 * posted back out as ScrollEvent.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.bean.PublishCompressPhotoBean;
import com.pelmefen.gobbs.bean.request.GetAnswerSquareRequest;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.DeleteMyAnswerEvent;
import com.pelmefen.gobbs.event.FinishQuestionEvent;
import com.pelmefen.gobbs.event.FocusQustionChangeEvent;
import com.pelmefen.gobbs.event.NotificationEvent;
import com.pelmefen.gobbs.event.QuestionBoxClickEvent;
import com.pelmefen.gobbs.event.ReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.event.ScrollEvent;
import com.pelmefen.gobbs.event.SmoothScrollEvent;
import com.pelmefen.gobbs.model.dto.AnswerResultDTO;
import com.pelmefen.gobbs.model.dto.GetInstantQAList2;
import com.pelmefen.gobbs.model.dto.GetQASquareList;
import com.pelmefen.gobbs.model.dto.SetAnswer;
import com.pelmefen.gobbs.model.dto.SetQARequest;
import com.pelmefen.gobbs.model.dto.SetQuestion;
import com.pelmefen.gobbs.ui.activity.FindQuestionDetailActivity;
import com.pelmefen.gobbs.ui.activity.MyQuestionBoxActivity;
import com.pelmefen.gobbs.ui.activity.UserQuestionDetailActivity;
import com.pelmefen.gobbs.ui.adapter.QuestionItemAdapter;
import com.pelmefen.gobbs.ui.popup.ReplyQuestionPopView;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.InstantQuestionBoxAdapter;
import com.pelmefen.gobbs.widget.ObservableScrollView;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static android.app.Activity.RESULT_OK;

/**
 * getParent casts the parent fragment to FindFragment, so this page must be hosted inside one, or
 * that cast throws ClassCastException.
 */
public class QuestionFragment extends BaseLazyFragment {

    @BindView(R.id.rvQuestionBox) RecyclerView rvQuestionBox;
    @BindView(R.id.tvQuestionBoxTitle) TextView tvQuestionBoxTitle;
    @BindView(R.id.rvData) RecyclerView rvData;
    @BindView(R.id.scrollView) ObservableScrollView scrollView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_more) ImageView ivMore;
    @BindView(R.id.cbShowSchool) CheckBox cbShowSchool;
    @BindView(R.id.tvTimeNumSort) TextView tvTimeNumSort;
    //最近问答箱
    private InstantQuestionBoxAdapter instantBoxAdapter;
    /**
     * Filled in place by getQABoxNet, so the box adapter built on it sees each reload; the
     * positions carried by QuestionBoxClickEvent and FinishQuestionEvent index into this list.
     */
    private List<GetInstantQAList2.ResultDTO.DataListDTO> qaBoxList = new ArrayList<>();
    private QuestionItemAdapter squareBoxAdapter;
    /**
     * Replaced by the response list when page 1 loads and appended to on later pages, then handed
     * to the adapter again each time, so click positions and this list stay in step.
     */
    private List<AnswerResultDTO> squareList = new ArrayList<>();
    private FindFragment findFragment;
    /**
     * The cast parent is cached on first use; only the empty-box branch of getQABoxNet calls this.
     */
    private FindFragment getParent() {
        if (findFragment == null) {
            findFragment = (FindFragment) getParentFragment();
        }
        return findFragment;
    }
    //回复弹窗
    private ReplyQuestionPopView replyQuestionPopView;
    //回复成功后显示回复内容的控件
    private TextView tvReplyContent;
    //回复发布图片
    private List<LocalMedia> selectList = new ArrayList<>();//用户选择的图片列表
    /**
     * One entry per compressed image, sorted by pick index once all are done; its size is compared
     * with selectList to tell whether compression has finished.
     */
    private List<CompressPhotoBean> compressList = new ArrayList<>();// 压缩图片列表
    /**
     * Filled by parallel upload callbacks in whatever order they return; when its size reaches
     * compressList's size it is sorted and the answer is sent with its paths.
     */
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();
    // 分页
    private int pageNum = 1;
    //是否只看本校
    private boolean isCheckSchool = false;
    //时间/数量排序 1 时间  2 数量
    private int timeNumSort = 1;

    /**
     * All listeners are attached in initView, so this override has no work.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(View rootView) {
        // Guarded so a second initView on the same instance does not register twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //最近问答箱
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so the recent box items scroll sideways above the vertical square.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvQuestionBox.setLayoutManager(layoutManager);
        instantBoxAdapter = new InstantQuestionBoxAdapter(getContext(), qaBoxList);
        rvQuestionBox.setAdapter(instantBoxAdapter);
        //问答广场
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        squareBoxAdapter = new QuestionItemAdapter(getContext(), squareList);
        rvData.setAdapter(squareBoxAdapter);
        // A row tap opens the question detail by its ID; the reply button runs the popup, image
        // and answer flow below.
        squareBoxAdapter.setOnItemClickListener(new QuestionItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FindQuestionDetailActivity.actionStart(getContext(), squareList.get(position).getQuestionID());
            }

            @Override
            public void onReplyClick(View itemView, int position) {
                // The tapped view is kept so setAnswerNet can show the returned answer text in it;
                // each new reply click replaces it, so only the latest row gets that text.
                tvReplyContent = (TextView) itemView;
                AnswerResultDTO questionBean = squareList.get(position);
                // Replying to one's own question is refused with a toast and no popup opens.
                if (questionBean.getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    Toast.makeText(getContext(), getString(R.string.can_not_reply_yourself), Toast.LENGTH_SHORT).show();
                } else {
                    // The three image lists are shared with the picker and upload callbacks, so
                    // they are emptied to keep a new popup from reusing images from an earlier
                    // reply.
                    selectList.clear();
                    compressList.clear();
                    uploadSucccessFile.clear();
                    replyQuestionPopView = new ReplyQuestionPopView(getContext(), getActivity());
                    replyQuestionPopView.setSendListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Whitespace-only text counts as empty, and the popup stays open.
                            if (TextUtils.isEmpty(replyQuestionPopView.getEtContent().getText().toString().trim())) {
                                Toast.makeText(getContext(), getString(R.string.input_reply_content), Toast.LENGTH_SHORT).show();
                            } else {
                                //有图片的逻辑
                                if (selectList.size() > 0) {
                                    // The popup stays open until every selected image is compressed.
                                    if (compressList.size() < selectList.size()) {
                                        return;
                                    }
                                    // compressList is sorted by pick index at this point, so file
                                    // i here is the i-th picked image.
                                    List<File> files = new ArrayList<>();
                                    for (CompressPhotoBean bean : compressList) {
                                        files.add(bean.getFile());
                                    }
                                    // Each file is uploaded separately with its index i; the
                                    // callbacks use that index to put the returned paths back in
                                    // pick order before sending.
                                    for (int i = 0; i < files.size(); i++) {
                                        uploadImageFile(files.get(i), i, questionBean, replyQuestionPopView.getEtContent().getText().toString().trim(), position);
                                    }
                                } else {
                                    //没有图片的逻辑
                                    setAnswerNet(questionBean, replyQuestionPopView.getEtContent().getText().toString().trim(), position);
                                }
                                // The popup closes right after the requests start, not when they
                                // end; later failures are reported only by toasts.
                                replyQuestionPopView.dismiss();
                            }
                        }
                    });
                    new XPopup.Builder(getContext()).asCustom(replyQuestionPopView).show();
                }
            }
        });
        // Any change of the school filter starts again from page 1, and the response then replaces
        // the square list instead of extending it.
        cbShowSchool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isCheckSchool = isChecked;
                pageNum = 1;
                getQASquareNet();
            }
        });
        
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay, page 1 and the box are reloaded; finishRefresh runs at
                // once, before either response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新数据
                        pageNum = 1;
                        getQASquareNet();
                        getQABoxNet();
                        smartRefreshLayout.finishRefresh();
                        // Clears any no-more-data state so load-more works again after a refresh.
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads whatever page pageNum points at, which the last successful response has
                // already advanced; finishLoadMore also runs before the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多
                        getQASquareNet();
                        smartRefreshLayout.finishLoadMore();

                    }
                }, 500);
            }
        });
        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {

            @Override
            public void onScrollStop() {
                // Stopping a scroll posts false, the same value as scrolling down or reaching the
                // top.
                EventBus.getDefault().post(new ScrollEvent(false));
            }

            @Override
            public void onScrolling() {

            }
        });
        // scrollY growing (logged as 下滑) posts false, and scrollY shrinking posts true; reaching
        // the top posts false as well.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                Logger.e("下滑");
                EventBus.getDefault().post(new ScrollEvent(false));
            }
            if (scrollY < oldScrollY) {
                Logger.e("上滑");
                EventBus.getDefault().post(new ScrollEvent(true));
            }
            if (scrollY == 0) {
                Logger.e("滑倒顶部");
                EventBus.getDefault().post(new ScrollEvent(false));
            }
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height, for example 2400 − 1600 = 800; that case is only logged.
            if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                Logger.e("滑倒底部");
            }
        });

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root view's own layout parameters are not applied from a
        // container.
        return inflater.inflate(R.layout.fragment_question, null);
    }

    @Override
    public void initData() {
        // The first load fetches both lists, with the square starting at the initial pageNum of 1.
        getQASquareNet();
        getQABoxNet();
    }

    private void getQASquareNet() {
        GetAnswerSquareRequest requestBean = new GetAnswerSquareRequest();
        // Pages hold 10 items, so skip is (pageNum − 1) × 10: page 1 skips 0 and page 3 skips 20.
        requestBean.setSkip((pageNum - 1) * 10);
        requestBean.setCount(10);
        requestBean.setOrder(timeNumSort);
        requestBean.setUserID(UserCenter.getInstance().getUserID());
        // The school ID is sent only while the school checkbox is on; otherwise that field is left
        // unset.
        if(isCheckSchool){
         requestBean.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        }
        OkHttpUtils.postString()
                .url("https://api.qa-service.example/Api/GetQASquareList")
                .content(new Gson().toJson(requestBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                GetQASquareList getQASquareList = new Gson().fromJson(response, GetQASquareList.class);
                if (getQASquareList.getCode() == 200) {
                    // Page 1 replaces the list, so refresh, filter and sort changes drop the old
                    // rows; any other page appends.
                    if (pageNum == 1) {
                        squareList = getQASquareList.getResult().getDataList();
                    } else {
                        squareList.addAll(getQASquareList.getResult().getDataList());
                    }
                    squareBoxAdapter.setDataList(squareList);
                    // Advanced only on a 200 code, so a failed page is asked for again by the next
                    // load-more.
                    pageNum++;
                } else {
                    Logger.d(getQASquareList.getMessage());
                }

            }
        });

    }

    private void getQABoxNet() {
        // The user ID travels in the query string; this POST has no body.
        String url = "https://api.qa-service.example/Api/GetInstantQAList?userID=" + UserCenter.getInstance().getUserID();
        OkHttpUtils.post()
                .url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                GetInstantQAList2 getInstantQAList = new Gson().fromJson(response, GetInstantQAList2.class);
                if (getInstantQAList.getCode() == 200) {
                    // Cleared and refilled rather than replaced, because the adapter and event
                    // handlers hold this same list.
                    qaBoxList.clear();
                    qaBoxList.addAll(getInstantQAList.getResult().getDataList());
                    instantBoxAdapter.setDataList(qaBoxList);
                    tvQuestionBoxTitle.setText("我的问答箱" + "(" + qaBoxList.size() + ")");
                    // An empty box hides the row and tells the parent FindFragment to hide its
                    // question flag; a non-empty box only shows the row again.
                    if (qaBoxList.size() == 0) {
                        rvQuestionBox.setVisibility(View.GONE);
                        getParent().updateQuestionFlag(View.GONE);
                    } else {
                        rvQuestionBox.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.d(getInstantQAList.getMessage());
                }
            }
        });

    }

    /**
     * position is the image's upload index, position1 the square row to refresh, and s the reply
     * text passed through to setAnswerNet.
     */
    private void uploadImageFile(File file, int position, AnswerResultDTO questionBean, String s, int position1) {
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.qa-service.example/Api/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // A failed upload hides the loading state and shows a toast, and the
                        // answer is not sent from this callback.
                        hideLoading();
                        Toast.makeText(getContext(), getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        UploadResponse uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                        if (uploadResponse.getCode() == 200) {
                            // An upload result is recorded only when the server returns at least
                            // one path; its first entry is kept.
                            if (uploadResponse.getResult() != null) {
                                if (uploadResponse.getResult().size() > 0) {
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position, uploadResponse.getResult().get(0)));
                                }
                                // Uploads return in any order, so the answer is sent only from the
                                // callback that brings the count up to the number of compressed
                                // files.
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    // Sorts by upload index, so replies arriving as 2, 0, 1 end up
                                    // as 0, 1, 2, matching the picked order.
                                    Collections.sort(uploadSucccessFile, new Comparator<PublishCompressPhotoBean>() {
                                        @Override
                                        public int compare(PublishCompressPhotoBean o1, PublishCompressPhotoBean o2) {
                                            return o1.getPosition() - o2.getPosition(); //升序
                                        }
                                    });
                                    setAnswerNet(questionBean, s, position1);
                                }
                            }
                        } else {
                            hideLoading();
                            Toast.makeText(getContext(), getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setAnswerNet(AnswerResultDTO questionBean, String s, int position1) {
        SetQARequest requestBean = new SetQARequest();
        // A new answer is sent with empty id and parent ID, type 3, status 1, not anonymous, the
        // asker as recipient and the question's handle status copied.
        requestBean.setId("");
        requestBean.setQaid(questionBean.getQaid());
        requestBean.setParentID("");
        requestBean.setQuestionID(questionBean.getQuestionID());
        requestBean.setFromUserID(UserCenter.getInstance().getUserID());
        requestBean.setToUserID(questionBean.getFromUserInfo().getUserID());
        requestBean.setType(3);
        requestBean.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        requestBean.setContent(s);
        requestBean.setIsAnonymous(false);
        requestBean.setStatus(1);
        requestBean.setHandleStatus(questionBean.getHandleStatus());
        requestBean.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        // Paths are taken from uploadSucccessFile in its sorted order; with no images an empty
        // list is sent.
        if (uploadSucccessFile.size() > 0) {
            List<String> list = new ArrayList<>();
            for (PublishCompressPhotoBean bean : uploadSucccessFile) {
                list.add(bean.getUploadPath());
            }
            requestBean.setImageList(list);
        } else {
            requestBean.setImageList(new ArrayList<>());
        }
        OkHttpUtils.postString()
                .url("https://api.qa-service.example/Api/SetAnswer")
                .content(new Gson().toJson(requestBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                // The popup is gone, so the user is told the answer was not sent; the application
                // context, as the page may have been detached meanwhile.
                Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.error_service), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                SetAnswer setAnswer = new Gson().fromJson(response, SetAnswer.class);
                // On a 200 code the new answer, when present, is shown in the kept reply view and
                // put first in the question's answer list.
                if (setAnswer.getCode() == 200) {
                    if (setAnswer.getResult() != null) {
                        tvReplyContent.setText(setAnswer.getResult().getContent());
                    }
                    // A null answer list is replaced by a new one so the insert at index 0 works;
                    // newest answers come first.
                    List<AnswerResultDTO> dataList = questionBean.getAnswerList().getDataList();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    if (setAnswer.getResult() != null) {
                        dataList.add(0, setAnswer.getResult());
                    }
                    questionBean.getAnswerList().setDataList(dataList);
                    // Only the replied row is redrawn, using the position captured when its reply
                    // button was tapped.
                    squareBoxAdapter.notifyItemChanged(position1);
                } else {
                    Logger.d(setAnswer.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.iv_more, R.id.tvTimeNumSort})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                //我的记录
                MyQuestionBoxActivity.actionStart(getContext());
                break;
            case R.id.tvTimeNumSort:
                //时间数量排序
                if (timeNumSort == 1) {
                    timeNumSort = 2;
                    tvTimeNumSort.setText("按数量");
                } else {
                    timeNumSort = 1;
                    tvTimeNumSort.setText("按时间");
                }
                // A new sort order starts again from page 1, so the response replaces the square
                // list.
                pageNum = 1;
                getQASquareNet();
                break;
        }
    }

    private void getPhotoPermission() {
        // Request code 100 is the one the listener below checks on both success and failure.
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .callback(listener)
                .start();
    }
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 100) {// 申请多个权限的回调
                // Both permissions are checked again before the gallery opens, and it stays closed
                // unless both are held.
                if (AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }

            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 100) {
                Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };
    private void startChooseMultiPhoto() {
        // Up to 9 images, 4 per row, with a camera entry; selectionMedia passes the current
        // selectList so earlier picks show as already selected.
        PictureSelector.create(QuestionFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(false)
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionMedia(selectList)//是否传入已选图片
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(600)// 小于多少kb的图片不压缩
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave selectList and compressList as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The earlier pick's compressed files go at once, so an answer sent before
                    // this pick is compressed waits for it instead of sending them.
                    compressList.clear();
                    // After 2000 ms the result is read again and compressList cleared again before
                    // compression starts, so each run begins empty.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            compressList.clear();
                            for (int index = 0; index < selectList.size(); index++) {
                                // The loop index is copied into an effectively final local so each
                                // compression callback records the pick index of its own image.
                                int position=index;
                                Luban.with(getContext())
                                        .load(selectList.get(index).getPath())
                                        .ignoreBy(600)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        }).setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        Logger.e("压缩后路径：" + file.getPath());
                                        // Each entry keeps its pick index, the original path and
                                        // the compressed file; callbacks can finish in any order.
                                        compressList.add(new CompressPhotoBean(position, selectList.get(position).getPath(), file));
                                        // Completion is known when the compressed count equals the
                                        // picked count; the list is then sorted into pick order
                                        // and the popup, if open, gets the picked images.
                                        if (compressList.size() == selectList.size()) {
                                            DialogUtil.dismissLoading();
                                            //按原顺序排序正确
                                            Collections.sort(compressList, new Comparator<CompressPhotoBean>() {
                                                @Override
                                                public int compare(CompressPhotoBean o1, CompressPhotoBean o2) {
                                                    return o1.getPosition() - o2.getPosition(); //升序
                                                }
                                            });
                                            if(replyQuestionPopView!=null){
                                                replyQuestionPopView.setSelectList( selectList);
                                            }
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A compression error hides loading and shows a toast;
                                        // compressList then stays short of selectList, so sending
                                        // keeps waiting.
                                        DialogUtil.dismissLoading();
                                        Toast.makeText(getContext(), getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                    }
                                }).launch();
                            }


                        }
                    }, 2000);
                    break;
            }
        }
    }

    /**
     * Posted from the reply popup's image path; it starts the permission request that leads to the
     * gallery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyQuestionPermissionEvent replyQuestionPermissionEvent) {
        //申请写入sd卡权限、摄像头权限
        getPhotoPermission();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusQustionChangeEvent event) {
        // Finds the first square row whose question ID matches, updates its focus flag and redraws
        // only that row.
        int flag=0;//刷新位置
        for (int index=0;index<squareList.size();index++){
            if(event.getQuestionID().equals(squareList.get(index).getQuestionID())){
                squareList.get(index).setIsFocus(event.isFocus());
                flag=index;
                break;
            }
        }
        //更新状态
        squareBoxAdapter.notifyItemChanged(flag);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuestionBoxClickEvent qeustionBoxClickEvent) {
        // The event position indexes qaBoxList; the question tap and the answer tap each open the
        // user detail screen with their own flag.
        int position=qeustionBoxClickEvent.getPosition();
        AnswerResultDTO question=qaBoxList.get(position).getQuestion();
        AnswerResultDTO answer=qaBoxList.get(position).getAnswer();
        if(qeustionBoxClickEvent.isQuestion()){
            String imageUrl=!TextUtils.isEmpty(question.getFromUserInfo().getQaImgUrl())?
                    UserCenter.getInstance().getUserInfo().getQaImgUrl():"";
            // The answer ID falls back to an empty string when the item has no answer or the
            // answer has no ID.
            String answerID=(answer==null)?"":(TextUtils.isEmpty(answer.getId())?"":answer.getId());
            UserQuestionDetailActivity.actionStart(getContext(),question,answerID,imageUrl,true);
        }else {
            // The answer branch uses the answerer's image URL, or an empty string when it has
            // none.
            String imageUrl=!TextUtils.isEmpty(answer.getFromUserInfo().getQaImgUrl())?
                    answer.getFromUserInfo().getQaImgUrl():"";
            String answerID= answer.getId();
            UserQuestionDetailActivity.actionStart(getContext(),question,answerID,imageUrl,false);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMyAnswerEvent deleteEvent) {
        // Reloads the box so the counted title and row visibility follow the deletion.
        getQABoxNet();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishQuestionEvent finishQuestionEvent) {
        // Uses the event position to pick the box item, then sends either its question or its
        // answer with handle status 3.
        GetInstantQAList2.ResultDTO.DataListDTO detail=  qaBoxList.get(finishQuestionEvent.getPosition());
        if(finishQuestionEvent.isQuestion()){
            setQuestionStatus(detail.getQuestion());
        }else {
            setAnswerStatus(detail.getAnswer());

        }
    }
    /**
     * Sends the question back with every field copied except handle status, set to 3, with the
     * current user as sender and the asker as recipient; success needs both a 200 code and a true
     * result before the box reloads.
     */
    private void setQuestionStatus(AnswerResultDTO questionBean) {
        SetQARequest requestBean = new SetQARequest();
        requestBean.setId(questionBean.getId());
        requestBean.setQaid(questionBean.getQaid());
        requestBean.setQuestionID(questionBean.getQuestionID());
        requestBean.setParentID(questionBean.getParentID());
        requestBean.setToUserID(questionBean.getFromUserInfo().getUserID());
        requestBean.setFromUserID(UserCenter.getInstance().getUserID());
        requestBean.setContent(questionBean.getContent());
        requestBean.setIsAnonymous(questionBean.isIsAnonymous());
        requestBean.setIsSync(questionBean.isIsSync());
        requestBean.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        requestBean.setBindCode(questionBean.getBindCode());
        requestBean.setStatus(questionBean.getStatus());
        requestBean.setHandleStatus(3);
        requestBean.setType(questionBean.getType());
        if (questionBean.getImageList() == null) {
            requestBean.setImageList(new ArrayList<>());
        } else {
            requestBean.setImageList(questionBean.getImageList());
        }
        requestBean.setPubTime(questionBean.getPubTime());
        OkHttpUtils.postString()
                .url("https://api.qa-service.example/Api/SetQuestion")
                .content(new Gson().toJson(requestBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                SetQuestion setQuestion = new Gson().fromJson(response, SetQuestion.class);
                if (setQuestion.getCode() == 200 && setQuestion.isResult()) {
                    getQABoxNet();
                } else {
                    Logger.d(setQuestion.getMessage());
                }
            }
        });
    }
    /**
     * Mirrors setQuestionStatus with the direction reversed: the answerer is the sender and the
     * current user the recipient; here a 200 code alone triggers the box reload.
     */
    private void setAnswerStatus(AnswerResultDTO answerBean) {
        SetQARequest requestBean = new SetQARequest();
        requestBean.setId(answerBean.getId());
        requestBean.setQaid(answerBean.getQaid());
        requestBean.setQuestionID(answerBean.getQuestionID());
        requestBean.setParentID(answerBean.getParentID());
        requestBean.setToUserID(UserCenter.getInstance().getUserID());
        requestBean.setFromUserID(answerBean.getFromUserInfo().getUserID());
        requestBean.setContent(answerBean.getContent());
        requestBean.setIsAnonymous(answerBean.isIsAnonymous());
        requestBean.setIsSync(answerBean.isIsSync());
        requestBean.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        requestBean.setBindCode(answerBean.getBindCode());
        requestBean.setStatus(answerBean.getStatus());
        requestBean.setHandleStatus(3);
        requestBean.setType(answerBean.getType());
        if (answerBean.getImageList() == null) {
            requestBean.setImageList(new ArrayList<>());
        } else {
            requestBean.setImageList(answerBean.getImageList());
        }
        requestBean.setPubTime(answerBean.getPubTime());
        OkHttpUtils.postString()
                .url("https://api.qa-service.example/Api/SetAnswer")
                .content(new Gson().toJson(requestBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                SetAnswer setAnswer = new Gson().fromJson(response, SetAnswer.class);
                if (setAnswer.getCode() == 200) {
                    getQABoxNet();
                } else {
                    Logger.d(setAnswer.getMessage());
                }
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmoothScrollEvent smoothScrollEvent) {
        // Scrolls the page back to its top.
        scrollView.smoothScrollTo(0,0);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationEvent notificationEvent) {
       Logger.d("收到问题通知，刷新我的问答箱");
        // A question notification reloads only the box, not the square.
        getQABoxNet();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows two lists on one scrolling page: a horizontal row of the user's own question-box entries
 * and a paged vertical list of square questions that can be answered inline. Both lists come from
 * JSON POSTs that are parsed with Gson, and each callback updates the shared lists and the
 * adapters that hold them. Answering with photos runs in order: pick in the gallery, compress each
 * pick with Luban, upload each file, then post the answer with the uploaded paths sorted back into
 * pick order. EventBus events from elsewhere trigger refreshes, status updates and scrolling; the
 * fragment registers in initView and unregisters in onDestroy.
 */
package com.pelmefen.gobbs.view.qa;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pelmefen.gobbs.event.DeleteMyAnswerEvent;
import com.pelmefen.gobbs.event.FinishQuestionEvent;
import com.pelmefen.gobbs.event.FocusQustionChangeEvent;
import com.pelmefen.gobbs.event.NetworkEvent;
import com.pelmefen.gobbs.event.NotificationEvent;
import com.pelmefen.gobbs.event.QuestionBoxClickEvent;
import com.pelmefen.gobbs.event.ReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.event.ScrollEvent;
import com.pelmefen.gobbs.event.SmoothScrollEvent;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.model.dto.PublishCompressPhotoBean;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.QAReq;
import com.pelmefen.gobbs.model.req.SquareQaListReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.model.result.InstantQAList;
import com.pelmefen.gobbs.model.result.QaDetail;
import com.pelmefen.gobbs.model.result.QaList;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.FindFragment;
import com.pelmefen.gobbs.view.widget.ObservableScrollView;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 问答页：我的问答箱及问答广场
 */
public class QuestionFragment extends BaseLazyFragment {

    @BindView(R.id.rvQuestionBox)
    RecyclerView rvQuestionBox;

    @BindView(R.id.tvQuestionBoxTitle)
    TextView tvQuestionBoxTitle;

    @BindView(R.id.rvData)
    RecyclerView rvData;


    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.cbShowSchool)
    CheckBox cbShowSchool;

    @BindView(R.id.tvTimeNumSort)
    TextView tvTimeNumSort;

    /**
     * Entries of the question box, bound to instantBoxAdapter as the same list instance, so
     * getQABoxNet clears and refills it in place rather than replacing it.
     */
    private List<InstantQAList.ResultDTO.DataListDTO> qaBoxList = new ArrayList<>();

    /**
     * Square questions in display order. Page one replaces this reference with the response list
     * and later pages append to it, and the item listeners read the field at click time, so they
     * always index the current list.
     */
    private List<QADto> squareList = new ArrayList<>();

    private InstantQaAdapter instantBoxAdapter;

    private SquareQaAdapter mSquareQaAdapter;

    private FindFragment findFragment;

    /**
     * Current gallery picks. Their count is the target that compressList must reach before an
     * answer with photos can be sent.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Compressed files tagged with the index of their pick. They are sorted by that index once all
     * picks have finished, since Luban may finish them in any order.
     */
    private List<CompressPhotoBean> compressList = new ArrayList<>();

    /**
     * Upload results tagged with the file index. When their count equals compressList's, they are
     * sorted and their paths become the answer's image list.
     */
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();

    /**
     * One-based number of the next square page to request. It is turned into a skip of (pageNum -
     * 1) * 10 and increases only after a page with a non-null list has arrived.
     */
    private int pageNum = 1;

    private boolean isCheckSchool = false;//是否选中校园，未选中问题广场不需要加校园ID

    private int timeNumSort = 1;//排序，1：按时间，2：按数量


    /**
     * Casts the parent fragment lazily and caches it, so this page must sit inside a FindFragment
     * or the cast throws on first use.
     */
    private FindFragment getParent() {
        if (findFragment == null) {
            findFragment = (FindFragment) getParentFragment();
        }
        return findFragment;
    }


    /**
     * Registration is guarded so that repeated view creation cannot register twice. It is paired
     * with the unregister in onDestroy.
     */
    @Override
    protected void initView(View mRootView) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The question box scrolls sideways as a single row, while the square list below uses a
        // default vertical manager.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvQuestionBox.setLayoutManager(manager);
        // The adapter receives qaBoxList itself, so later in-place changes to that list are the
        // data it shows.
        instantBoxAdapter = new InstantQaAdapter(getContext(), qaBoxList);
        rvQuestionBox.setAdapter(instantBoxAdapter);

        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        mSquareQaAdapter = new SquareQaAdapter(getContext(), squareList);
        rvData.setAdapter(mSquareQaAdapter);
        mSquareQaAdapter.setOnItemClickListener(new SquareQaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen by the question's ID from the current squareList at the
                // tapped position.
                SquareQaDetailActivity.actionStart(getContext(), squareList.get(position).getQuestionID());
            }

            @Override
            public void onReplyClick(View view, int position) {
                // Keeps the tapped reply view so that a successful answer in QaDetailNet can write
                // the returned content into it.
                tvReplyContent = (TextView) view;
                QADto questionBean = squareList.get(position);
                RelativeUserDto userBean = questionBean.getFromUserInfo();
                // A question with no author info is ignored silently; an author with an empty ID
                // gets a toast instead.
                if (userBean == null) {
                    return;
                }
                String userId = userBean.getUserID();
                if (TextUtils.isEmpty(userId)) {
                    Toast.makeText(getContext(), getString(R.string.can_not_reply_user_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Answering one's own question is refused by comparing the author ID with the
                // signed-in user's ID.
                if (userId.equals(UserCenter.getInstance().getUserID())) {
                    Toast.makeText(getContext(), getString(R.string.can_not_reply_yourself), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Each new reply starts with empty pick, compression and upload lists, so
                    // files from an earlier reply cannot join this answer.
                    selectList.clear();
                    compressList.clear();
                    uploadSucccessFile.clear();
                    // A fresh popup is built for every reply. The field keeps it so that
                    // compressImage can hand it the finished picks.
                    replyQuestionPopView = new ReplyQuestionPopView(getContext(), getActivity());
                    replyQuestionPopView.setSendListener(view1 -> {
                        String content = replyQuestionPopView.getEtContent().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(getContext(), getString(R.string.input_reply_content), Toast.LENGTH_SHORT).show();
                        } else {
                            // The check uses the picker selection, but the files sent come from
                            // compressList, so sending waits until every pick is compressed.
                            if (selectList.size() > 0) {
                                // Returning here leaves the popup open and sends nothing. For
                                // example, with three picks and two compressed files, tapping send
                                // does nothing until the third file is done.
                                if (compressList.size() < selectList.size()) {
                                    return;
                                }
                                List<File> files = new ArrayList<>();
                                for (CompressPhotoBean compressPhotoBean : compressList) {
                                    files.add(compressPhotoBean.getFile());
                                }
                                // Every file starts its own upload with its index i. The answer
                                // itself is posted from the upload callback that brings the count
                                // of successes up to the count of files.
                                for (int i = 0; i < files.size(); i++) {
                                    uploadImageFile(files.get(i), i, questionBean, replyQuestionPopView.getEtContent().getText().toString().trim(), position);
                                }
                            } else {
                                // With no photos the answer is posted at once, and
                                // uploadSucccessFile is empty, so the request carries an empty
                                // image list.
                                QaDetailNet(questionBean, replyQuestionPopView.getEtContent().getText().toString().trim(), position);
                            }
                            // The popup closes as soon as the uploads or the post have started,
                            // and their results arrive later in the callbacks.
                            replyQuestionPopView.dismiss();
                        }
                    });
                    new XPopup.Builder(getContext())
                            .asCustom(replyQuestionPopView)
                            .show();
                }
            }
        });

        // Toggling the school filter restarts at page one, so the response replaces the list
        // instead of appending to it.
        cbShowSchool.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            isCheckSchool = isChecked;
            pageNum = 1;
            getQASquareNet();
        });

        // Pull-to-refresh reloads the square from page one and the question box as well. The
        // spinner closes after 500 ms whether or not the responses have arrived.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getQASquareNet();
            getQABoxNet();
            smartRefreshLayout.finishRefresh(500);
        });
        // Load-more keeps pageNum, so it asks for the page after the last one received and appends
        // it.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getQASquareNet();
            smartRefreshLayout.finishLoadMore(500);
        });

        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrolling() {

            }

            @Override
            public void onScrollStop() {
                // A stop is reported the same way as scrolling down, with false.
                EventBus.getDefault().post(new ScrollEvent(false));
            }
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            boolean isScrollUp = false;
            // scrollY is the new scroll Y and oldScrollY the old one. A smaller new value means the content
            // moved toward the top, and that counts as scrolling up.
            if (scrollY < oldScrollY) {
                isScrollUp = true;
            }
            EventBus.getDefault().post(new ScrollEvent(isScrollUp));
        });


    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout parameters are left to the base
        // fragment.
        return inflater.inflate(R.layout.fragment_question, null);
    }

    @Override
    public void initData() {
        // Both lists load independently, and either may arrive first.
        getQASquareNet();
        getQABoxNet();
    }

    /**
     * Handles the result of getPhotoPermission, whose request code is 100. The picker opens only
     * when storage and camera are both held after the grant.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                if (AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * 问答广场列表
     */
    private void getQASquareNet() {
        SquareQaListReq req = new SquareQaListReq();
        // The page size of 10 is fixed here: page 1 skips 0 items and page 3 skips 20.
        req.setSkip((pageNum - 1) * 10);
        // Sends the current sort: 1 for time, 2 for count, switched in clickView.
        req.setOrder(timeNumSort);
        req.setUserID(UserCenter.getInstance().getUserID());
        // The school ID is added only while the checkbox is on and the user and school are both
        // known. Otherwise the request carries no school.
        if (isCheckSchool) {
            UserDto userBean = UserCenter.getInstance().getUserInfo();
            if (userBean != null) {
                SchoolDto schoolBean = userBean.getSchool();
                if (schoolBean != null) {
                    req.setSchoolID(schoolBean.getSchoolID());
                }
            }
        }

        OkHttpUtils.postString()
                .url("https://api.qa-app.example/Api/GetQASquareList")
                .content(new Gson().toJson(req))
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
                        // Only a code of 200 with a non-null result and list changes anything, so
                        // a failed or empty response leaves the shown list and pageNum as they
                        // were.
                        QaList result = new Gson().fromJson(response, QaList.class);
                        if (result.getCode() == 200) {
                            QaList.ResultDTO resultDTO = result.getResult();
                            if (resultDTO != null) {
                                List<QADto> dataList = resultDTO.getDataList();
                                if (dataList != null) {
                                    // Page one swaps in the new list, and later pages extend the
                                    // current one. The adapter is given the reference again
                                    // because page one replaces it.
                                    if (pageNum == 1) {
                                        squareList = dataList;
                                    } else {
                                        squareList.addAll(dataList);
                                    }
                                    mSquareQaAdapter.setDataList(squareList);
                                    // Increases only after data has arrived, so a failed load-more
                                    // repeats the same page next time.
                                    pageNum++;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取我的问答箱
     */
    private void getQABoxNet() {
        // The user ID goes in the query string; this POST has no body.
        String url = "https://api.qa-app.example/Api/GetInstantQAList" + "?userID=" + UserCenter.getInstance().getUserID();
        OkHttpUtils.post()
                .url(url)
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
                        Logger.json(response);
                        InstantQAList result = new Gson().fromJson(response, InstantQAList.class);
                        if (result.getCode() == 200) {
                            // The list is refilled in place so that the adapter keeps the same
                            // instance, which the item click events index through
                            // QuestionBoxClickEvent positions.
                            qaBoxList.clear();
                            qaBoxList.addAll(result.getResult().getDataList());
                            instantBoxAdapter.setDataList(qaBoxList);
                            // An empty box hides the row and tells the parent to hide its flag. A
                            // non-empty box shows the row with the entry count in the title, for
                            // example a title ending in (4) for four entries.
                            if (qaBoxList.size() == 0) {
                                rvQuestionBox.setVisibility(View.GONE);
                                getParent().updateQuestionFlag(View.GONE);
                            } else {
                                tvQuestionBoxTitle.setText("我的问答箱(" + qaBoxList.size() + ")");
                                rvQuestionBox.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadImageFile(File file, int position, QADto questionBean, String detail, int index) {
        // The file goes as a multipart part named request. The server's reply holds a list of
        // URLs, and only its first element is used.
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.qa-app.example/Api/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        hideLoading();
                        Toast.makeText(getContext(), getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // The position parameter is the file's index among the compressed files,
                        // and index is the square list position that is passed on to QaDetailNet.
                        ImageUrlList urlList = new Gson().fromJson(response, ImageUrlList.class);
                        if (urlList.getCode() == 200) {
                            if (urlList.getResult() != null) {
                                if (urlList.getResult().size() > 0) {
                                    // A response with an empty URL list adds nothing, so the count
                                    // of successes cannot reach the file count and the answer is
                                    // not posted.
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position, urlList.getResult().get(0)));
                                }
                                // The last upload to finish triggers the post. Uploads return in
                                // any order, so the results are sorted by file index first; for
                                // example, arrivals 2, 0, 1 become 0, 1, 2.
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    Collections.sort(uploadSucccessFile, (publishCompressPhotoBean, t1) -> publishCompressPhotoBean.getPosition() - t1.getPosition());
                                    QaDetailNet(questionBean, detail, index);
                                }
                            }
                        } else {
                            hideLoading();
                            Toast.makeText(getContext(), getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private TextView tvReplyContent;

    private ReplyQuestionPopView replyQuestionPopView;

    /**
     * 回答
     */
    private void QaDetailNet(QADto questionBean, String content, int position) {
        // Builds a new answer: empty ID and parent, from the current user to the question's
        // author, type 3, status 1, and the question's own handle status. The publish time is
        // taken as now on the device.
        QAReq req = new QAReq();
        req.setId("");
        req.setQaid(questionBean.getQaid());
        req.setParentID("");
        req.setQuestionID(questionBean.getQuestionID());
        req.setFromUserID(UserCenter.getInstance().getUserID());
        req.setToUserID(questionBean.getFromUserInfo().getUserID());
        req.setType(3);
        // Reads the signed-in user's school to fill the school ID, sending an empty string when
        // the user has none.
        SchoolDto schoolBean = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolBean != null) {
            req.setSchoolID(schoolBean.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        req.setContent(content);
        req.setIsAnonymous(false);
        req.setStatus(1);
        req.setHandleStatus(questionBean.getHandleStatus());
        req.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        // Image paths follow the sorted order of uploadSucccessFile, which matches pick order, and
        // an answer without photos sends an empty list instead of null.
        if (uploadSucccessFile.size() > 0) {
            List<String> list = new ArrayList<>();
            for (PublishCompressPhotoBean publishCompressPhotoBean : uploadSucccessFile) {
                list.add(publishCompressPhotoBean.getUploadPath());
            }
            req.setImageList(list);
        } else {
            req.setImageList(new ArrayList<>());
        }
        OkHttpUtils.postString()
                .url("https://api.qa-app.example/Api/SetAnswer")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        // The popup is gone, so the user is told the answer was not sent; the
                        // application context, as the page may have been detached meanwhile.
                        Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.error_service), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        QaDetail result = new Gson().fromJson(response, QaDetail.class);
                        if (result.getCode() == 200) {
                            if (result.getResult() != null) {
                                // The returned content is written into the reply view that was
                                // tapped, kept in tvReplyContent.
                                tvReplyContent.setText(result.getResult().getContent());
                            }
                            // The new answer is put at the head of the question's answer list,
                            // which is created when missing. Only that row is then redrawn.
                            List<QADto> list = questionBean.getAnswerList().getDataList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (result.getResult() != null) {
                                list.add(0, result.getResult());
                            }
                            questionBean.getAnswerList().setDataList(list);
                            // The square list position was passed in through the upload chain, so
                            // this redraws the row that was answered.
                            mSquareQaAdapter.notifyItemChanged(position);
                        }
                    }
                });

    }

    @Override
    protected void setListener() {

    }

    /**
     * The more button opens the full list of the user's questions and answers, and the sort label
     * switches between the two orders.
     */
    @OnClick({R.id.iv_more, R.id.tvTimeNumSort})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                MyAllQaActivity.actionStart(getContext());
                break;
            case R.id.tvTimeNumSort:
                // Each tap flips the order between 1 and 2 and updates the label, then reloads
                // from page one so the new order replaces the list.
                if (timeNumSort == 1) {
                    timeNumSort = 2;
                    tvTimeNumSort.setText("按数量");
                } else {
                    timeNumSort = 1;
                    tvTimeNumSort.setText("按时间");
                }
                pageNum = 1;
                getQASquareNet();
                break;
            default:
                break;
        }
    }


    /**
     * 获取拍照权限
     */
    private void getPhotoPermission() {
        // Request code 100 ties this request to the check in the listener, which opens the picker
        // on success.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    /**
     * 从相册选择图片
     */
    private void startChooseMultiPhoto() {
        // Images only, from 1 to 9, with the picker's own compression off, because compression
        // runs through Luban in compressImage after the result arrives.
        PictureSelector.create(QuestionFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(false)
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionData(selectList)// 上次已选中的图片集合
                .cutOutQuality(60)// 裁剪输出质量
                .minimumCompressSize(600)// 小于600kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled. A cancelled picker leaves the earlier picks and
        // compressed files as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The earlier pick's compressed files go at once, so an answer sent before
                    // this pick is compressed waits for it instead of sending them.
                    compressList.clear();
                    // The handler posts to the calling thread's looper, and compression starts two
                    // seconds after the result. The delayed task reads the picks from the same
                    // intent again and clears compressList again before compressing.
                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(() -> {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        compressList.clear();
                        // Each pick is compressed separately with its index, so results can be
                        // matched back to their pick whatever order they finish in.
                        for (int i = 0; i < selectList.size(); i++) {
                            compressImage(i);
                        }
                    }, 2000);

                    break;
                default:
                    break;
            }
        }
    }

    private void compressImage(int position) {
        // Luban reads from the pick's real path, and files under 600 KB are not compressed.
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
                        // The bean keeps the pick's index, its picker path and the resulting file.
                        compressList.add(new CompressPhotoBean(position, selectList.get(position).getPath(), file));
                        // The last compression to finish sorts the list back into pick order and
                        // passes the picks to the popup, if one is open, to show them.
                        if (compressList.size() == selectList.size()) {
                            Collections.sort(compressList, (compressPhotoBean, t1) -> compressPhotoBean.getPosition() - t1.getPosition());
                            if (replyQuestionPopView != null) {
                                replyQuestionPopView.setSelectList(selectList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression adds no bean, so compressList stays shorter than
                        // selectList.
                        Toast.makeText(getContext(), getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyQuestionPermissionEvent tagEvent) {
        getPhotoPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusQustionChangeEvent tagEvent) {
        // Finds the first square question with the event's ID and sets its focus flag. index
        // counts the questions before the match, so it equals that row's adapter position.
        boolean isModify = false;
        int index = 0;
        for (QADto questionBean : squareList) {
            if (tagEvent.getQuestionID().equals(questionBean.getQuestionID())) {
                isModify = true;
                questionBean.setIsFocus(tagEvent.isFocus());
                break;
            }
            index++;
        }
        if (isModify) {
            mSquareQaAdapter.notifyItemChanged(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMyAnswerEvent tagEvent) {
        getQABoxNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuestionBoxClickEvent questionBoxClickEvent) {
        InstantQAList.ResultDTO.DataListDTO instantQABean = qaBoxList.get(questionBoxClickEvent.getPosition());
        // An entry with no answer opens the user's own question with an empty image URL. An
        // answered entry opens the other user's detail with the answerer's image and also sends
        // the answer status update.
        if (instantQABean.getAnswer() == null) {
            MyQaDetailActivity.actionStart(getContext(), instantQABean.getQuestion(), "");
        } else {
            OtherQaDetailActivity.actionStart(getContext(), instantQABean.getQuestion(), instantQABean.getAnswer().getFromUserInfo().getQaImgUrl());
            QaDetailStatus(instantQABean.getAnswer());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishQuestionEvent finishQuestionEvent) {
        InstantQAList.ResultDTO.DataListDTO instantQABean = qaBoxList.get(finishQuestionEvent.getPosition());
        if (instantQABean.getAnswer() == null) {
            setQuestionStatus(instantQABean.getQuestion());
        } else {
            QaDetailStatus(instantQABean.getAnswer());
        }
    }


    /**
     * 设置问题状态(结束问答)
     *
     * @param resultDTO
     */
    private void setQuestionStatus(QADto resultDTO) {
        // Copies the question's fields into the request unchanged, except that the sender is the
        // current user, the receiver is the question's author and the handle status is 3.
        QAReq req = new QAReq();
        req.setId(resultDTO.getId());
        req.setQaid(resultDTO.getQaid());
        req.setQuestionID(resultDTO.getQuestionID());
        req.setParentID(resultDTO.getParentID());
        req.setToUserID(resultDTO.getFromUserInfo().getUserID());
        req.setFromUserID(UserCenter.getInstance().getUserID());
        req.setContent(resultDTO.getContent());
        req.setIsAnonymous(resultDTO.isIsAnonymous());
        req.setIsSync(resultDTO.isIsSync());
        SchoolDto schoolBean = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolBean != null) {
            req.setSchoolID(schoolBean.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        req.setBindCode(resultDTO.getBindCode());
        req.setStatus(resultDTO.getStatus());
        req.setHandleStatus(3);
        req.setType(resultDTO.getType());
        // A missing image list is sent as an empty list rather than null.
        if (resultDTO.getImageList() == null) {
            req.setImageList(new ArrayList<>());
        } else {
            req.setImageList(resultDTO.getImageList());
        }
        req.setPubTime(resultDTO.getPubTime());
        OkHttpUtils.postString()
                .url("https://api.qa-app.example/Api/SetQuestion")
                .content(new Gson().toJson(req))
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
                        BooleanResult booleanResult = new Gson().fromJson(response, BooleanResult.class);
                        // The box reloads only when the code is 200 and the result flag is true.
                        if (booleanResult.getCode() == 200) {
                            if (booleanResult.isResult()) {
                                getQABoxNet();
                            }
                        }
                    }
                });
    }

    /**
     * 修改问答详情状态
     *
     * @param resultDTO
     */
    private void QaDetailStatus(QADto resultDTO) {
        // Mirrors setQuestionStatus for an answer, with the roles swapped: the current user is the
        // receiver and the answer's author is the sender. It is posted to the answer endpoint with
        // handle status 3.
        QAReq req = new QAReq();
        req.setId(resultDTO.getId());
        req.setQaid(resultDTO.getQaid());
        req.setQuestionID(resultDTO.getQuestionID());
        req.setParentID(resultDTO.getParentID());
        req.setToUserID(UserCenter.getInstance().getUserID());
        req.setFromUserID(resultDTO.getFromUserInfo().getUserID());
        req.setContent(resultDTO.getContent());
        req.setIsAnonymous(resultDTO.isIsAnonymous());
        req.setIsSync(resultDTO.isIsSync());
        SchoolDto schoolBean = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolBean != null) {
            req.setSchoolID(schoolBean.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        req.setBindCode(resultDTO.getBindCode());
        req.setStatus(resultDTO.getStatus());
        req.setHandleStatus(3);
        req.setType(resultDTO.getType());
        if (resultDTO.getImageList() == null) {
            req.setImageList(new ArrayList<>());
        } else {
            req.setImageList(resultDTO.getImageList());
        }
        req.setPubTime(resultDTO.getPubTime());
        OkHttpUtils.postString()
                .url("https://api.qa-app.example/Api/SetAnswer")
                .content(new Gson().toJson(req))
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
                        Logger.json(response);
                        QaDetail result = new Gson().fromJson(response, QaDetail.class);
                        // A code of 200 is enough here, and the box then reloads to show the new
                        // status.
                        if (result.getCode() == 200) {
                            getQABoxNet();
                        }
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmoothScrollEvent smoothScrollEvent) {
        // Scrolls the whole page, both lists, back to the top.
        scrollView.smoothScrollTo(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationEvent notificationEvent) {
        Logger.d("收到问题通知，刷新我的问答箱");
        // Only the question box reloads, and the square list stays as it is.
        getQABoxNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEvent networkEvent) {
        // The square request uses the current pageNum without resetting it, so after earlier loads
        // it fetches and appends the next page, while the box is refilled in full.
        getQASquareNet();
        getQABoxNet();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView, so no event reaches this fragment after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

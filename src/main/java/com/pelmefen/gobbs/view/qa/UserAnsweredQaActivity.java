/*
 * Shows a user's question box: a header with avatar, name, intro text and an optional custom
 * background, above a paged list of answered questions fetched with a JSON POST. init reads the
 * UserDto extra, compares its ID with the logged-in user to decide whether the box belongs to
 * someone else, and wires the adapter, pull-to-refresh and load-more. loadData then fills the
 * header and fetches the first page. pageNum is shared by refresh, load-more and the response
 * callback: it names the next page to fetch and moves forward only when a reply is accepted. Two
 * EventBus handlers restyle the header after the box is edited and reload the list after an answer
 * is deleted.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.DeleteMyAnswerEvent;
import com.pelmefen.gobbs.event.EditUserQBSuccessEvent;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.UserAnsweredQAReq;
import com.pelmefen.gobbs.model.result.QaList;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;
import com.pelmefen.lib_share.ShareDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 简介: 用户问答箱 —— 首页
 */
public class UserAnsweredQaActivity extends BaseActivity {

    @BindView(R.id.backup)
    ImageView backup;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.tvAnswerNum)
    TextView tvAnswerNum;
    @BindView(R.id.tvQuestionBoxAlert)
    TextView tvQuestionBoxAlert;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvQBIntroduce)
    TextView tvQBIntroduce;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private UserAnsweredQaAdapter mUserAnsweredQaAdapter;
    /**
     * The list the adapter shows. The first page replaces it and later pages append to it, so
     * every accepted response passes it to the adapter again through setDataList.
     */
    private List<QADto> dataList = new ArrayList<>();

    private UserDto mUser;
    private String mUserID;
    private String mUserName;
    private String mUserHead;
    private String mBg;
    private String mIntroduce;

    /**
     * Set to true in setPretend() and recomputed from mBg when the box is edited.
     */
    private boolean isPretend = false; //是否是装修过的
    /**
     * One-based number of the next page to request; each page holds 10 rows.
     */
    private int pageNum = 1;
    /**
     * True when the viewed user's ID differs from the logged-in user's. It decides the click
     * targets, the detail screen that opens, and whether the decorate button is shown.
     */
    private boolean isOther = false;

    /**
     * Passes the user as a Serializable extra under "user_info", the key that init reads back.
     */
    public static void actionStart(Context context, UserDto userDto) {
        Intent intent = new Intent(context, UserAnsweredQaActivity.class);
        intent.putExtra("user_info", userDto);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_user_question_box;
    }


    @Override
    protected void init() {
        // The activity needs this extra; without it, getSerializableExtra returns null and the
        // next line throws a NullPointerException.
        mUser = (UserDto) getIntent().getSerializableExtra("user_info");
        mUserID = mUser.getUserID();
        mUserName = mUser.getNickName();
        mUserHead = mUser.getHeadImgUrl();
        mBg = mUser.getQaImgUrl();
        mIntroduce = mUser.getQaIntroduce();

        // equals is called on the logged-in ID, so that ID must be non-null; a null mUserID only
        // makes isOther true.
        if (!UserCenter.getInstance().getUserID().equals(mUserID)) {
            isOther = true;
        }

        rvData.setLayoutManager(new LinearLayoutManager(this));
        mUserAnsweredQaAdapter = new UserAnsweredQaAdapter(this, dataList);
        rvData.setAdapter(mUserAnsweredQaAdapter);
        tvTitle.setText(mUserName + "的问答箱");

        // Only the owner's box shows the decorate button in the top-right corner; for other users
        // tvRight keeps its layout visibility.
        if (isOther) {
            //别人的问答箱
            tvQuestionBoxAlert.setText(getString(R.string.click_ask_me_question));
        } else {
            //自己的问答箱
            tvQuestionBoxAlert.setText(getString(R.string.get_new_question));
            tvRight.setText(getString(R.string.decorate));
            tvRight.setVisibility(View.VISIBLE);
        }

        setPretend();

        // The detail screen for the owner receives the ID of the question's first answer, or an
        // empty string if it has none. The visitor's screen receives the background path instead.
        mUserAnsweredQaAdapter.setOnItemClickListener((view, postion) -> {
            QADto qaDto = dataList.get(postion);
            List<QADto> answerList = qaDto.getAnswerList().getDataList();
            String qaId = "";
            if (null != answerList && answerList.size() > 0) {
                qaId = answerList.get(0).getId();
            }
            if (isOther) {
                OtherQaDetailActivity.actionStart(UserAnsweredQaActivity.this, qaDto, mBg);
            } else {
                MyQaDetailActivity.actionStart(UserAnsweredQaActivity.this, qaDto, qaId);
            }
        });

        // Resetting pageNum to 1 makes the reply replace the list. finishRefresh(500) closes the
        // indicator after a delay, not when the request ends.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getAnswerListNet();
            smartRefreshLayout.finishRefresh(500);
        });
        // Load-more asks for pageNum as it stands, and each accepted page advances it.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getAnswerListNet();
            smartRefreshLayout.finishLoadMore(500);
        });
    }

    /**
     * This method only ever turns isPretend on; the edit-event handler recomputes the flag before
     * it calls here. The decorated style loads the background from the image host plus mBg, uses
     * white text and icons and a white shadow. The plain style uses gray and black3 text with a
     * dark translucent shadow.
     */
    private void setPretend() {
        if (!TextUtils.isEmpty(mBg)) {
            isPretend = true;
        }
        if (isPretend) {
            GlideUtil.loadImage(UserAnsweredQaActivity.this, "https://image.qa-app.example" + mBg, ivBG);
            StatusBarUtil.setTranslucentForImageView(UserAnsweredQaActivity.this, 0, null);
            StatusBarUtil.setLightMode(UserAnsweredQaActivity.this);

            backup.setImageResource(R.drawable.ic_arrow_left_white);
            tvTitle.setTextColor(Color.WHITE);
            tvRight.setTextColor(Color.WHITE);
            tvAnswerNum.setTextColor(Color.WHITE);
            ShadowDrawable.setShadowDrawable(
                    llTop,
                    Color.parseColor("#ffffff"), ScreenUtil.dp2px(16),
                    Color.parseColor("#ffffff"), ScreenUtil.dp2px(5),
                    ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        } else {
            backup.setImageResource(R.drawable.ic_arrow_left_gray);
            tvTitle.setTextColor(getResources().getColor(R.color.black3));
            tvRight.setTextColor(getResources().getColor(R.color.black3));
            tvAnswerNum.setTextColor(getResources().getColor(R.color.black3));
            //设置阴影背景
            ShadowDrawable.setShadowDrawable(
                    llTop,
                    Color.parseColor("#ffffff"), ScreenUtil.dp2px(16),
                    Color.parseColor("#26000000"), ScreenUtil.dp2px(5),
                    ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        }
    }

    /**
     * An empty intro is replaced by the default welcome text. The default is written back into
     * mIntroduce, so sharing later uses it as the title.
     */
    private void setBoxInfo() {
        if (TextUtils.isEmpty(mIntroduce)) {
            mIntroduce = getString(R.string.welcome_to_ask);
        }
        tvQBIntroduce.setText(mIntroduce);
    }

    @Override
    protected void loadData() {
        GlideUtil.loadCircleHeadImage(this, "https://image.qa-app.example" + mUserHead, ivHead);
        tvUserName.setText(mUserName);
        setBoxInfo();
        getAnswerListNet();
    }

    /**
     * skip is derived from the page number: pageNum 3 gives skip (3 - 1) * 10 = 20 and count 10.
     * requestPage records the page this call asked for, so the reply can be checked against
     * pageNum when it arrives.
     */
    private void getAnswerListNet() {
        UserAnsweredQAReq request = new UserAnsweredQAReq();
        final int requestPage = pageNum;
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setUserID(mUserID);
        request.setType(4);
        OkHttpUtils.postString()
                .url("https://api.qa-app.example/Api/GetQAList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged. The list and pageNum stay as they were, so the
                        // next load-more retries the same page.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        QaList result = new Gson().fromJson(response, QaList.class);
                        // A reply for a page other than the one now due is dropped.
                        if (result.getCode() == 200 && requestPage == pageNum) {
                            QaList.ResultDTO resultDTO = result.getResult();
                            if (resultDTO != null) {
                                // The header count comes from the total in each accepted reply,
                                // not from the number of rows loaded.
                                tvAnswerNum.setText("已回答问题(" + resultDTO.getTotalCount() + ")");
                                List<QADto> dataListRes = resultDTO.getDataList();
                                if (dataListRes != null) {
                                    // An empty first page leaves pageNum at 1 and clears the rows
                                    // already shown.
                                    if (pageNum == 1) {
                                        if (dataListRes.size() > 0) {
                                            // A first page with 10 rows sets pageNum to 2, so the
                                            // next load-more uses skip 10.
                                            pageNum++;
                                        }
                                        dataList = dataListRes;
                                    } else {
                                        // Later pages advance pageNum even when empty: an empty
                                        // page 3 makes the next load-more ask for page 4 with skip
                                        // 30.
                                        pageNum++;
                                        dataList.addAll(dataListRes);
                                    }
                                }
                                // Runs even when the reply has no list, and then hands the
                                // unchanged list to the adapter again.
                                mUserAnsweredQaAdapter.setDataList(dataList);
                            }
                        }
                    }
                });
    }

    /**
     * llTop acts only on someone else's box. tvQBIntroduce and tvQuestionBoxAlert act only on the
     * user's own box. tv_right acts unconditionally, but init makes it visible only on the user's
     * own box.
     */
    @OnClick({R.id.llTop, R.id.tvQBIntroduce, R.id.tvQuestionBoxAlert, R.id.backup, R.id.tv_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.backup: //返回
                finish();
                break;
            case R.id.llTop: //别人的问答箱： 点击向我提问
                if (isOther) {
                    OtherAskQuestionActivity.actionStart(this, mUserID, mBg);
                }
                break;
            case R.id.tvQBIntroduce: //自己的问答箱：装修问答箱
                if (!isOther) {
                    PretendQuestionBoxActivity.actionStart(this);
                }
                break;
            case R.id.tvQuestionBoxAlert: //分享自己的问答箱
                if (!isOther) {
                    shareQuestion();
                }
                break;
            case R.id.tv_right:
                PretendQuestionBoxActivity.actionStart(this);
                break;
            default:
                break;
        }
    }

    /**
     * 分享自己问答箱
     */
    private void shareQuestion() {
        ShareDialog shareDialog = new ShareDialog(this);
        // The link puts the logged-in user's ID in both parameters. This is reached only from the
        // user's own box, where that ID equals mUserID.
        shareDialog.shareWeb(mIntroduce, getString(R.string.ask_me_question),
                "https://html5.qa-app.example/questionShare.html?userId=" +
                UserCenter.getInstance().getUserID() + "&currentUserID=" + UserCenter.getInstance().getUserID());
        shareDialog.show();
    }

    /**
     * Reads the new background and intro from UserCenter's stored user info, not from the intent's
     * UserDto, then reapplies the style and intro text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserQBSuccessEvent event){
        mBg = UserCenter.getInstance().getUserInfo().getQaImgUrl();
        mIntroduce = UserCenter.getInstance().getUserInfo().getQaIntroduce();
        // Uses the decorated look only when the new background path is not empty.
        isPretend = !TextUtils.isEmpty(mBg);
        setPretend();
        setBoxInfo();
    }

    /**
     * autoRefresh triggers the refresh listener, which resets pageNum to 1 and reloads the list
     * from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMyAnswerEvent event){
        smartRefreshLayout.autoRefresh();
    }
}

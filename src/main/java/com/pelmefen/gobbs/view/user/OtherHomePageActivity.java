/*
 * Shows a user's profile page, built from one user ID passed in the launching intent. loadData
 * reads the ID, starts the profile request and builds a tab pager with one fragment per entry in
 * typeList. Viewing your own ID adds a secret tab and hides the follow and chat actions. Viewing
 * someone else records a visit and adds a common-friends tab. getUserInfoNet fills the header and
 * keeps the latest result in mUser, which the click handlers and setUserRelationTypeNet read, and
 * follow or block changes re-fetch the profile and post EventBus refresh events.
 */
package com.pelmefen.gobbs.view.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.event.FocusSuccessRefreshFindQuestionEvent;
import com.pelmefen.gobbs.event.RefreshHomeEvent;
import com.pelmefen.gobbs.event.RefreshRelationEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.SetVisitorReq;
import com.pelmefen.gobbs.model.req.UserInfoReq;
import com.pelmefen.gobbs.model.req.UserRelationReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.ShowPhotoActivity;
import com.pelmefen.gobbs.view.find.UserNewsFragment;
import com.pelmefen.gobbs.view.find.UserSecretFragment;
import com.pelmefen.gobbs.view.impress.UserCommonFriendFragment;
import com.pelmefen.gobbs.view.impress.UserImpressFragment;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.view.impress.WriteImpressActivity;
import com.pelmefen.gobbs.view.qa.UserAnsweredQaActivity;
import com.pelmefen.gobbs.view.widget.BlackPopView;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.lxj.xpopup.XPopup;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile screen activity; the ButterKnife fields below are bound from R.layout.activity_user,
 * which bindLayout returns, and the header exists in two copies, a large one in the app bar and a
 * small one in the collapsed top bar cl_top, so most fields are filled in pairs.
 */
public class OtherHomePageActivity extends BaseActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvSmallNickName)
    TextView tvSmallNickName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSmallGradeName)
    TextView tvSmallGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvSmallSchoolName)
    TextView tvSmallSchoolName;
    @BindView(R.id.tvAddFocus)
    TextView tvAddFocus;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivSmallSetting)
    ImageView ivSmallSetting;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivSmallHead)
    ImageView ivSmallHead;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.cl_top)
    ConstraintLayout rlTop;
    @BindView(R.id.ivQBBG)
    ImageView ivQBBG;
    @BindView(R.id.tvQB)
    TextView tvQB;
    @BindView(R.id.iv_master_flag)
    ImageView ivMasterFlag;
    @BindView(R.id.iv_small_master_flag)
    ImageView ivSmallMasterFlag;
    @BindView(R.id.swipe_target)
    CoordinatorLayout swipe_target;
    @BindView(R.id.iv_edit_name)
    ImageView ivEditName;
    @BindView(R.id.ll_moment)
    LinearLayoutCompat llMoment;
    @BindView(R.id.tv_moment_status)
    TextView tvMomentStatus;
    @BindView(R.id.tv_moment_content)
    TextView tvMomentContent;
    @BindView(R.id.iv_write_impress)
    ImageView ivWriteImpress;
    /**
     * Latest profile accepted by getUserInfoNet; stays null until a response with code 200 and a
     * non-null UserID arrives, and each later good response replaces it.
     */
    private UserDto mUser;
    /**
     * Tab titles, kept index-for-index with fragmentList; the navigator adapter takes its count
     * and its labels from this list.
     */
    private List<String> typeList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Index of the tab to select; a title click updates it and initMagicIndicator applies it, so
     * it starts on the first tab.
     */
    private int currentPosition = 0;
    private UserHomeFragment homeFragment; //首页
    private UserNewsFragment newsFragment;  //动态
    private UserSecretFragment secretFragment; //私密
    /**
     * Pages for the ViewPager in tab order; loadData fills it once, so it has four entries when
     * setup completes.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private UserCommonFriendFragment commonFriendFragment; //共同好友
    private UserImpressFragment mUserImpressFragment;
    /**
     * User whose page is shown, from the "user_id" intent extra; it is also passed to every tab
     * fragment and used as PersonID in relation requests.
     */
    private String mUserID;
    private int relationType;
    /**
     * Block/report popup, created on first use in clickView and then reused so its menu listener
     * is set once.
     */
    private BlackPopView mBlackPop;

    /**
     * Puts userID under the "user_id" extra, the same key loadData reads back; pass the profile
     * owner's ID, or loadData shows a toast and stops.
     */
    public static void actionStart(Context context, String userID) {
        Intent intent = new Intent(context, OtherHomePageActivity.class);
        intent.putExtra("user_id", userID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);

        // AppBarLayout reports 0 when fully expanded and more negative offsets as it collapses;
        // once it has scrolled up 700 px or more (offset -700 or below) the compact top bar is
        // shown, and it is hidden again on the way back down.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset <= -700) {
                rlTop.setVisibility(View.VISIBLE);
            } else {
                rlTop.setVisibility(View.INVISIBLE);
            }
        });

        // Pull-to-refresh only; the page has no paging to load more.
        refreshLayout.setEnableLoadMore(false);
        // Re-fetches the profile with mUserID as set by loadData, and posts RefreshHomeEvent so
        // listening code can reload too. The header closes after 500 ms whether or not the request
        // has finished.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新用户信息
            getUserInfoNet();
            EventBus.getDefault().post(new RefreshHomeEvent()); //刷新通知
            refreshLayout.finishRefresh(500);
        });
    }

    /**
     * 绑定指示器
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // getCount and getTitleView both read typeList, so the navigator must be set after
        // loadData has filled the list, which is why loadData calls initMagicIndicator last.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles use gray #99A3B2 when not selected and dark #333333 when selected.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#99A3B2"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));

                //按屏幕宽度设置字号
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }

                // index is final and captured per title, so tapping the third title stores 2 in
                // currentPosition and moves the pager to page 2.
                simplePagerTitleView.setOnClickListener(v -> {
                    currentPosition = index;
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null adds no indicator view, so only the title colors mark the
                // selected tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager's scroll and page callbacks, so swiping pages also
        // moves the title selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void loadData() {
        // Without an ID nothing else is set up: no request is made, no fragments are created and
        // the pager keeps no adapter.
        mUserID = getIntent().getStringExtra("user_id");
        if (TextUtils.isEmpty(mUserID)) {
            Toast.makeText(this, getString(R.string.error_yunxin), Toast.LENGTH_SHORT).show();
            return;
        }

        //默认获取资料完成更新UI
        getUserInfoNet();

        // All tab fragments share one Bundle that holds only "user_id".
        homeFragment = new UserHomeFragment(); //首页
        newsFragment = new UserNewsFragment();  //动态
        mUserImpressFragment = new UserImpressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", mUserID);
        homeFragment.setArguments(bundle);
        newsFragment.setArguments(bundle);
        mUserImpressFragment.setArguments(bundle);
        fragmentList.add(homeFragment);
        fragmentList.add(newsFragment);
        typeList.add(getString(R.string.main));
        typeList.add(getString(R.string.news));

        // The tab set depends on who is viewed. For yourself the order is home, news, secret,
        // impress. For another user it is home, news, common friends, impress. Either way the list
        // has four pages.
        if (mUserID.equals(UserCenter.getInstance().getUserID())) {
            //说明是查看自己
            ivSetting.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            ivWriteImpress.setVisibility(View.GONE);

            //私密
            secretFragment = new UserSecretFragment();
            secretFragment.setArguments(bundle);
            fragmentList.add(secretFragment);
            typeList.add(getString(R.string.secret));
            ivEditName.setVisibility(View.VISIBLE);
        } else {
            //设置浏览数据
            setVisitorNet();

            //共同好友
            commonFriendFragment = new UserCommonFriendFragment();
            commonFriendFragment.setArguments(bundle);
            fragmentList.add(commonFriendFragment);
            typeList.add(getString(R.string.mutual_friend));
        }
        // The impress tab is added last in both branches, after the branch-specific third tab.
        fragmentList.add(mUserImpressFragment);
        typeList.add(getString(R.string.impress));

        // Stops the pager's child views from taking focus.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // With four pages, a limit of 3 on each side keeps every page alive, so switching tabs
        // does not recreate fragments.
        viewPager.setOffscreenPageLimit(3); //设置页卡的数量
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList));
        initMagicIndicator();
    }

    /**
     * 设置浏览数据
     */
    private void setVisitorNet() {
        // Sends the current user as visitor and mUserID as the visited user; the reply is only
        // logged and the page does not depend on it.
        SetVisitorReq vReq = new SetVisitorReq();
        vReq.setVisitorID(UserCenter.getInstance().getUserID());
        vReq.setUserID(mUserID);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Api/SetVisitor")
                .content(new Gson().toJson(vReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and only when the exception carries a message;
                        // the screen shows nothing to the user.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                    }
                });
    }

    private void getUserInfoNet() {
        // Asks for mUserID's profile and passes the current user's ID as the second argument,
        // whose result includes RelationType, which drives the follow button.
        UserInfoReq userInfoReq = new UserInfoReq(mUserID, UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Api/GetUserInfo")
                .content(new Gson().toJson(userInfoReq))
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
                        // The page may be gone by the time the answer comes; Glide refuses to load
                        // into a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        Logger.d(response);
                        UserDetail userdetail = new Gson().fromJson(response, UserDetail.class);
                        // A reply whose code is not 200 changes nothing on screen.
                        if (userdetail.getCode() == 200) {
                            //刷新UI
                            UserDto obj = userdetail.getResult();
                            // A null result or a result without UserID is ignored. mUser keeps its
                            // previous value, which is null before the first good load. The click
                            // handlers that read mUser do nothing until such a load has happened.
                            if (obj == null || obj.getUserID() == null) {
                                return;
                            }
                            mUser = obj;
                            //如果该用户已注销
                            if (mUser.getStatus() == 5) {
                                // Status 5 shows a dialog that cannot be cancelled; its button
                                // closes the page. The rest of the header is still filled in
                                // behind it.
                                MsgDialog.showDialog(OtherHomePageActivity.this, getString(R.string.publish_hint),
                                        getString(R.string.logoff_user_title), getString(R.string.i_see), v -> finish())
                                        .setCancelable(false);
                            }

                            relationType = mUser.getRelationType();
                            // RelationType picks the follow-button label for 0 to 3. For 4 and 5
                            // it shows a closing dialog, and any other value leaves the label as
                            // it was.
                            if (relationType == 0) {
                                //关注
                                tvAddFocus.setText(getString(R.string.focus));
                            } else if (relationType == 1) {
                                tvAddFocus.setText(getString(R.string.focused));
                            } else if (relationType == 2) {
                                tvAddFocus.setText(getString(R.string.focus_other));
                            } else if (relationType == 3) {
                                //互关
                                tvAddFocus.setText(getString(R.string.focus_all));
                            } else if (mUser.getRelationType() == 4) {
                                //我已拉黑了该用户
                                showRelationPopView(getString(R.string.black_other));
                            } else if (mUser.getRelationType() == 5) {
                                //我被该用户拉黑了
                                showRelationPopView(getString(R.string.black_you));
                            }


                            // RoleID 2 shows both master flags, hides both grade labels and gives
                            // the avatar the master ring. Other roles show the grade, e.g.
                            // EnrollmentYear 2019 gives "19" plus "级", and pick the ring by
                            // gender.
                            if (obj.getRoleID() == 2) {
                                ivMasterFlag.setVisibility(View.VISIBLE);
                                ivSmallMasterFlag.setVisibility(View.VISIBLE);
                                tvGradeName.setVisibility(View.GONE);
                                tvSmallGradeName.setVisibility(View.GONE);
                                ivHead.setBackground(getDrawable(R.drawable.bg_circle_master));
                            } else {
                                // A year of 0 leaves the grade labels untouched.
                                if (mUser.getEnrollmentYear() != 0) {
                                    tvGradeName.setText(String.valueOf(mUser.getEnrollmentYear()).substring(2, 4) + "级");
                                    tvSmallGradeName.setText(String.valueOf(mUser.getEnrollmentYear()).substring(2, 4) + "级");
                                }
                                // Only gender 1 selects the male ring; any other value, 0
                                // included, selects the female ring.
                                if (mUser.getGender() == 1) {
                                    ivHead.setBackgroundResource(R.drawable.bg_circle_male);
                                } else {
                                    ivHead.setBackgroundResource(R.drawable.bg_circle_female);
                                }
                            }
                            tvNickName.setText(mUser.getNickName());
                            tvSmallNickName.setText(mUser.getNickName());

                            // A null school leaves the previous school text in place.
                            if (mUser.getSchool() != null) {
                                tvSchoolName.setText(mUser.getSchool().getFullName());
                                tvSmallSchoolName.setText(mUser.getSchool().getFullName());
                            }
                            // Counts are joined with a label, e.g. FocusCount 12 gives "12 关注".
                            tvFocus.setText(mUser.getFocusCount() + " 关注");
                            tvFans.setText(mUser.getFansCount() + " 粉丝");
                            tvFriend.setText(mUser.getFriendCount() + " 好友");

                            // Empty introduction or QA text keeps whatever the views already
                            // showed, so a later refresh with empty text does not clear earlier
                            // text.
                            if (!TextUtils.isEmpty(mUser.getIntroduction())) {
                                tvIntroduce.setText(mUser.getIntroduction());
                            }
                            if (!TextUtils.isEmpty(mUser.getQaIntroduce())) {
                                tvQB.setText(mUser.getQaIntroduce());
                            }

                            //加载用户头像
                            GlideUtil.loadCircleImage(OtherHomePageActivity.this, "https://image.app.example" + mUser.getHeadImgUrl(), ivHead);
                            GlideUtil.loadCircleHeadImage(OtherHomePageActivity.this, "https://image.app.example" + mUser.getHeadImgUrl(), ivSmallHead);

                            if (TextUtils.isEmpty(mUser.getBackgroundUrl())) {
                                //加载头像到背景上
                                Glide.with(OtherHomePageActivity.this)
                                        .load("https://image.app.example" + mUser.getHeadImgUrl())
                                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3)))
                                        .into(ivBG);
                            } else {
                                //加载用户背景图
                                GlideUtil.loadImage(OtherHomePageActivity.this, "https://image.app.example" + mUser.getBackgroundUrl(), ivBG);
                            }

                            //加载用户墙背景
                            GlideUtil.loadImage(OtherHomePageActivity.this, "https://image.app.example" + mUser.getQaImgUrl(), ivQBBG);
                            // An empty QA image means a light area, so the text and arrow icon are
                            // black. With an image they turn white to stay readable over it.
                            if (TextUtils.isEmpty(mUser.getQaImgUrl())) {
                                tvQB.setTextColor(getResources().getColor(R.color.black3));
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_ask_me_black);
                                // setCompoundDrawables draws nothing unless the drawable has
                                // bounds, so its minimum size is set first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvQB.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                //如果有背景图则UI显示白色
                                tvQB.setTextColor(Color.WHITE);
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_ask_me_white);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvQB.setCompoundDrawables(null, null, drawable, null);
                            }
                            //显示心情
                            setMoment();
                        }
                    }
                });
    }

    private void setMoment() {
        // Status and content are shown independently, and the whole moment row is hidden only when
        // both are absent.
        String momentContent = mUser.getMomentContent();
        int momentStatus = mUser.getMomentStatus();
        if (momentStatus == 0) {
            //说明没有显示心情
            tvMomentStatus.setVisibility(View.GONE);
        } else {
            //说明显示心情
            tvMomentStatus.setVisibility(View.VISIBLE);
            // Status values start at 1 and the BaseApplication arrays start at 0, so status 3
            // reads text and icon index 2; the two arrays must stay in the same order.
            tvMomentStatus.setText(BaseApplication.getTextArray()[momentStatus - 1]);
            Drawable drawable = ContextCompat.getDrawable(OtherHomePageActivity.this, BaseApplication.getNormalImageArray()[momentStatus - 1]);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The status icon goes to the left of the text.
            tvMomentStatus.setCompoundDrawables(drawable, null, null, null);
        }

        if (TextUtils.isEmpty(momentContent)) {
            //该用户没有填写心情内容
            tvMomentContent.setVisibility(View.GONE);
        } else {
            tvMomentContent.setVisibility(View.VISIBLE);
            tvMomentContent.setText(momentContent);
        }

        //如果心情状态与内容都为空，则直接隐藏掉
        if (momentStatus == 0 && TextUtils.isEmpty(momentContent)) {
            llMoment.setVisibility(View.GONE);
        } else {
            llMoment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every branch that needs profile data checks mUser first, so taps before the first good
     * profile load do nothing except going back and the self-view setting.
     */
    @OnClick({R.id.ivHead, R.id.ivSetting, R.id.ivSmallSetting, R.id.iv_back_dark, R.id.iv_back_white
            , R.id.tvAddFocus, R.id.tvChat, R.id.iv_write_impress, R.id.ivQBBG})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_write_impress: //写印象
                if (mUser == null)
                    return;
                WriteImpressActivity.actionStart(this, mUser.getUserID());
                break;
            case R.id.iv_back_dark:
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.tvChat: //会话
                // isNotFastClick(1000) returning false drops the tap, which stops double taps from
                // opening the chat or sending a follow request twice.
                if (!SystemUtils.isNotFastClick(1000) || mUser == null)
                    return;
                // Chat needs the user's YunXinID; without it a toast is shown and no session is
                // opened.
                if (TextUtils.isEmpty(mUser.getYunXinID())) {
                    Toast.makeText(OtherHomePageActivity.this, getString(R.string.error_yunxin), Toast.LENGTH_SHORT).show();
                    return;
                }
                //进入单聊会话
                NimUIKit.startP2PSession(OtherHomePageActivity.this, mUser.getYunXinID());
                break;
            case R.id.tvAddFocus: //关注
                if (!SystemUtils.isNotFastClick(1000) || mUser == null)
                    return;
                int operateType;
                // RelationType 0 or 2 maps to operation 1 and 1 or 3 maps to operation 2. Any
                // other value maps to 0, which is still sent to the server without a prompt.
                if (mUser.getRelationType() == 0 || mUser.getRelationType() == 2) {
                    operateType = 1; //关注
                } else if (mUser.getRelationType() == 1 || mUser.getRelationType() == 3) {
                    operateType = 2; //取消关注
                } else {
                    operateType = 0;
                }
                // Only operation 2 asks for confirmation first; the copy into finalOperateType is
                // needed because operateType is assigned in several branches and a lambda may only
                // capture an effectively final local.
                if (operateType == 2) {
                    int finalOperateType = operateType;
                    MsgDialog.showDialog(OtherHomePageActivity.this, getString(R.string.cancel_focus_title), v -> setUserRelationTypeNet(finalOperateType));
                } else {
                    setUserRelationTypeNet(operateType);
                }
                break;
            case R.id.ivQBBG: //有问必答
                if (mUser == null)
                    return;
                UserAnsweredQaActivity.actionStart(this, mUser);
                break;
            case R.id.ivHead: //查看大头像
                if (!SystemUtils.isNotFastClick(1000) || mUser == null)
                    return;
                List<String> imageStringList = new ArrayList<>();
                // The viewer gets a one-item list holding the full avatar URL, opened at index 0.
                imageStringList.add("https://image.app.example" + mUser.getHeadImgUrl());
                ShowPhotoActivity.actionStart(this, imageStringList, 0);
                break;
            case R.id.ivSetting:
            case R.id.ivSmallSetting:
                //判断是否是查看自己
                if (mUserID.equals(UserCenter.getInstance().getUserID())) {
                    SettingActivity.actionStart(this);
                } else if (mUser != null) {
                    //展示拉黑举报
                    if (mBlackPop == null) {
                        mBlackPop = new BlackPopView(this, false, true);
                        // After any menu choice the popup is dismissed. Report opens straight
                        // away, while Block first asks for confirmation and then sends operation
                        // 3.
                        mBlackPop.setMenuClickListener(menuEnum -> {
                            switch (menuEnum) {
                                case REPORT://举报
                                    ReportActivity.actionStart(this, mUser.getUserID());
                                    break;
                                case BLACK://拉黑
                                    MsgDialog.showDialog(this, getString(R.string.black_other_title), v -> setUserRelationTypeNet(3));
                                    break;
                                default:
                                    break;
                            }
                            mBlackPop.dismiss();
                        });
                    }
                    new XPopup.Builder(this)
                            .asCustom(mBlackPop)
                            .show();
                }
                break;
        }
    }

    /**
     * Sends operation type for the current user toward mUserID; ObjectType and Level are fixed at
     * 1. Callers pass 1 or 2 from the follow button, 0 for other relation values, and 3 from the
     * Block menu.
     */
    private void setUserRelationTypeNet(int type) {
        UserRelationReq relationReq = new UserRelationReq();
        relationReq.setUserID(UserCenter.getInstance().getUserID());
        relationReq.setPersonID(mUserID);
        relationReq.setOperatType(type);
        relationReq.setObjectType(1);
        relationReq.setLevel(1);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Api/SetUserRelation")
                .content(new Gson().toJson(relationReq))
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
                        // Error or not, the raw reply is logged at error level, and a code other
                        // than 200 is ignored with no message to the user.
                        Logger.e(response);
                        EmptyResult re = new Gson().fromJson(response, EmptyResult.class);
                        if (re.getCode() == 200) {
                            // After a block, the user is also added to the NIM blacklist by
                            // YunXinID and a relation refresh is posted; the profile is not
                            // re-fetched.
                            if (type == 3) {
                                Toast.makeText(OtherHomePageActivity.this, getString(R.string.black_success), Toast.LENGTH_SHORT).show();
                                //调用拉黑人
                                NIMClient.getService(FriendService.class).addToBlackList(mUser.getYunXinID());
                                EventBus.getDefault().post(new RefreshRelationEvent());
                            } else {
                                //刷新该用户资料
                                getUserInfoNet();
                                EventBus.getDefault().post(new RefreshRelationEvent());
                                //关注成功后需要刷新有问必答列表
                                EventBus.getDefault().post(new FocusSuccessRefreshFindQuestionEvent(mUserID, type == 1));
                            }
                        }
                    }
                });
    }

    /**
     * Shows a dialog that cannot be cancelled; its button closes the profile page, so the viewer
     * cannot stay on the page.
     */
    private void showRelationPopView(String content) {
        MsgDialog.showDialog(this, getString(R.string.hint), content, getString(R.string.i_see), v -> finish())
                .setCancelable(false);
    }
}

/*
 * Shows one user's profile page, whose user id arrives as the "userID" intent extra. loadData
 * fetches the profile from GetUserInfo and, for someone else's profile, also records a visit. The
 * profile response fills the full and compact headers, the relation button and the question-box
 * area, then rebuilds the ViewPager tabs and the MagicIndicator strip on top of them. The follow
 * button sends SetUserRelation; on success the profile is reloaded and refresh events are posted
 * on EventBus. Click handlers read the last parsed getUserInfoResponse, so most of them do nothing
 * until a profile has arrived.
 */
package com.pelmefen.gobbs.ui.activity;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.pelmefen.gobbs.bean.request.GetUserInfoRequest;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.request.SetUserVisitor;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusChangeRefreshMyFriendActivityEvent;
import com.pelmefen.gobbs.event.FocusChangeRefreshMyFriendEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshFindQuestionEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshFindQuestionSecondEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNewsEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNowEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshPhoneContactEvent;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.ui.fragment.UserCommonFriendFragment;
import com.pelmefen.gobbs.ui.fragment.UserHomeFragment;
import com.pelmefen.gobbs.ui.fragment.UserNewsFragment;
import com.pelmefen.gobbs.ui.fragment.UserSecretFragment;
import com.pelmefen.gobbs.ui.popup.AlertPopView;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.lxj.xpopup.XPopup;
import com.netease.nim.uikit.api.NimUIKit;
import com.orhanobut.logger.Logger;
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
 * Profile screen for the user in userID. The tab lists, the tab fragments and the navigator are
 * rebuilt on every successful profile response, including the one that follows a relation change.
 */
public class UserActivity extends BaseActivity {

    @BindView(R.id.cl_top)
    ConstraintLayout rlTop;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivSmallHead)
    ImageView ivSmallHead;
    @BindView(R.id.tvSmallNickName)
    TextView tvSmallNickName;
    @BindView(R.id.tvSmallGradeName)
    TextView tvSmallGradeName;
    @BindView(R.id.tvSmallSchoolName)
    TextView tvSmallSchoolName;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvAddFocus)
    TextView tvAddFocus;
    @BindView(R.id.ivQBBG)
    ImageView ivQBBG;
    @BindView(R.id.tvQB)
    TextView tvQB;


    /**
     * Tab titles, kept in step with fragmentList by index. Both lists are cleared and refilled
     * together in the GetUserInfo callback.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Pages given to ViewPagerFragmentAdapter. Entry i is shown under title typeList.get(i).
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private UserHomeFragment homeFragment;
    private UserNewsFragment newsFragment;
    private UserSecretFragment secretFragment;
    private UserCommonFriendFragment commonFriendFragment;
    /**
     * Relation code copied from the last profile response. clickView declares a local of the same
     * name and reads the response directly, not this field.
     */
    private int relationType;
    /**
     * Last tab chosen by tapping a title. initMagicIndicator selects it again after the tabs are
     * rebuilt, so a reload keeps the tapped tab. Swiping the pager does not update it.
     */
    private int currentPosition = 0;
    @BindView(R.id.swipe_target)
    CoordinatorLayout swipe_target;

    /**
     * Id of the profile's owner, read from the intent in init. It is compared with UserCenter's id
     * to tell the user's own profile from someone else's.
     */
    private String userID;

    /**
     * Null until a GetUserInfo response has been parsed. It is replaced on each later reload.
     */
    private GetUserInfoResponse getUserInfoResponse;

    /**
     * Starts the screen with the user id under the "userID" extra, the key that init reads back.
     */
    public static void actionStart(Context context, String userID) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra("userID", userID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void init() {
        // Lets the header image reach under the status bar and switches the status bar to its dark
        // style.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        userID = getIntent().getStringExtra("userID");
        if (userID.equals(UserCenter.getInstance().getUserID())) {
            // On the signed-in user's own profile, the bottom bar llBottom is hidden.
            llBottom.setVisibility(View.GONE);
        }
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. An offset of -650 keeps rlTop hidden, while -720 shows it. INVISIBLE keeps
        // the header's layout space while it is hidden.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // show the compact header once the app bar is mostly collapsed
                if (verticalOffset <= -700) {
                    rlTop.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds a new tab strip from typeList and binds it to viewPager. It is called only after the
     * pager has its adapter, because both the binding and setCurrentItem act on the pager's pages.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a ScaleTransitionPagerTitleView with grey normal and dark selected
                // colours. Its text is 24sp only when ScreenUtil reports a width of exactly 1200,
                // and 19sp otherwise.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#99A3B2"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is stored before switching pages, so that a later rebuild of
                        // the strip reselects this tab.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so the selected tab shows only through its title
                // view.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes page swipes move the strip's selection as well as title taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void loadData() {
        // The profile is always fetched. A visit is recorded only when the profile belongs to
        // someone other than the signed-in user.
        getUserInfoNet();
        if (!userID.equals(UserCenter.getInstance().getUserID())) {
            setVisitorNet();
        }
    }

    /**
     * Reports the signed-in user as a visitor of userID. Both the result and any error are only
     * logged, and no view changes.
     */
    private void setVisitorNet() {
        SetUserVisitor request = new SetUserVisitor();
        request.setVisitorID(UserCenter.getInstance().getUserID());
        request.setUserID(userID);
        OkHttpUtils
                .postString()
                .url("https://api.service.example/App/SetVisitor")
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
                        Logger.d(response);
                    }
                });
    }

    /**
     * Fetches the profile for userID as seen by the signed-in user. The loading indicator is shown
     * first and hidden in both callbacks, on error and on response.
     */
    private void getUserInfoNet() {
        showLoading();
        GetUserInfoRequest request = new GetUserInfoRequest(userID, UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.service.example/App/GetUserInfo")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // hideLoading runs before the destroyed check, so the indicator is
                        // dismissed even when the views are not updated.
                        hideLoading();
                        // The screen may be gone by the time the answer comes; Glide refuses to
                        // load into a destroyed activity.
                        if (isDestroyed()) return;
                        Logger.e(response);
                        // The parsed response is stored for the click handlers. Only code 200
                        // updates the screen; any other code leaves the views unchanged.
                        getUserInfoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        if (getUserInfoResponse.getCode() == 200) {
                            // The full header and the compact header show the same name, grade and
                            // school.
                            tvNickName.setText(getUserInfoResponse.getResult().getNickName());
                            tvSmallNickName.setText(getUserInfoResponse.getResult().getNickName());

                            // The grade label keeps characters 2 and 3 of the enrollment year, so
                            // 2018 becomes "18级". A year of fewer than four digits (such as an
                            // unset 0) shows no grade.
                            String year = String.valueOf(getUserInfoResponse.getResult().getEnrollmentYear());
                            tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
                            tvSchoolName.setText(getUserInfoResponse.getResult().getSchool().getFullName());

                            tvSmallGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
                            tvSmallSchoolName.setText(getUserInfoResponse.getResult().getSchool().getFullName());

                            // Each count is followed by a space and its label, so a focus count of
                            // 12 shows "12 关注".
                            tvFocus.setText(getUserInfoResponse.getResult().getFocusCount() + " 关注");
                            tvFans.setText(getUserInfoResponse.getResult().getFansCount() + " 粉丝");
                            tvFriend.setText(getUserInfoResponse.getResult().getFriendCount() + " 好友");

                            // Image paths in the response are relative and are prefixed with the
                            // image host. Both head views load the same picture.
                            GlideUtil.loadCircleHeadImage(UserActivity.this, "https://image.service.example" + getUserInfoResponse.getResult().getHeadImgUrl(), ivHead);
                            GlideUtil.loadCircleHeadImage(UserActivity.this, "https://image.service.example" + getUserInfoResponse.getResult().getHeadImgUrl(), ivSmallHead);
                            // An empty or null introduction is replaced by a fixed placeholder
                            // sentence.
                            if (TextUtils.isEmpty(getUserInfoResponse.getResult().getIntroduction())) {
                                tvIntroduce.setText("这个人很懒，什么都没留下～");
                            } else {
                                tvIntroduce.setText(getUserInfoResponse.getResult().getIntroduction());
                            }
                            // Without a background URL, the head image blurred by
                            // BlurTransformation(10, 4) becomes the background. Otherwise the
                            // background URL is loaded as is.
                            if (TextUtils.isEmpty(getUserInfoResponse.getResult().getBackgroundUrl())) {
                                Glide.with(UserActivity.this)
                                        .load("https://image.service.example" + getUserInfoResponse.getResult().getHeadImgUrl())
                                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 4)))
                                        .into(ivBG);
                            } else {
                                GlideUtil.loadImage(UserActivity.this, "https://image.service.example" + getUserInfoResponse.getResult().getBackgroundUrl(), ivBG);
                            }
                            // Gender 1 gets the male ring. Every other value, including an unset
                            // 0, gets the female ring.
                            if (getUserInfoResponse.getResult().getGender() == 1) {
                                ivHead.setBackground(getResources().getDrawable(R.drawable.bg_circle_male));
                            } else {
                                ivHead.setBackground(getResources().getDrawable(R.drawable.bg_circle_female));
                            }
                            // Codes 0 to 3 only change the button's label. Codes 4 and 5 open a
                            // modal pop-up whose listener finishes the screen, and the method
                            // still goes on to build the tabs. Any other code leaves the label as
                            // it was.
                            relationType = getUserInfoResponse.getResult().getRelationType();
                            if (relationType == 0) {
                                tvAddFocus.setText(getString(R.string.focus));
                            } else if (relationType == 1) {
                                tvAddFocus.setText(getString(R.string.focused));
                            } else if (relationType == 2) {
                                tvAddFocus.setText(getString(R.string.focus_other));
                            } else if (relationType == 3) {
                                tvAddFocus.setText(getString(R.string.focus_all));
                            } else if (getUserInfoResponse.getResult().getRelationType() == 4) {
                                showRelationPopView(getString(R.string.black_other));
                            } else if (getUserInfoResponse.getResult().getRelationType() == 5) {
                                showRelationPopView(getString(R.string.black_you));
                            }

                            GlideUtil.loadImage(UserActivity.this, "https://image.service.example" + getUserInfoResponse.getResult().getQaImgUrl(), ivQBBG);
                            // With no question-box image, the text and the arrow icon are black.
                            // With an image, both are white so they show against it.
                            if (TextUtils.isEmpty(getUserInfoResponse.getResult().getQaImgUrl())) {
                                tvQB.setTextColor(getResources().getColor(R.color.text_black));
                                Drawable nav = getResources().getDrawable(R.mipmap.ic_ask_me_black);
                                nav.setBounds(0, 0, nav.getMinimumWidth(), nav.getMinimumHeight());//必须设置图片大小，否则不显示
                                tvQB.setCompoundDrawables(null, null, nav, null);
                            } else {
                                tvQB.setTextColor(getResources().getColor(R.color.white));
                                Drawable nav = getResources().getDrawable(R.mipmap.ic_ask_me_white);
                                nav.setBounds(0, 0, nav.getMinimumWidth(), nav.getMinimumHeight());//必须设置图片大小，否则不显示
                                tvQB.setCompoundDrawables(null, null, nav, null);
                            }
                            // The placeholder is written into the response object itself, so the
                            // ivQBBG click passes it on to UserQuestionBoxActivity.
                            if (TextUtils.isEmpty(getUserInfoResponse.getResult().getQaIntroduce())) {
                                getUserInfoResponse.getResult().setQaIntroduce(getString(R.string.welcome_to_ask));
                            }
                            tvQB.setText(getUserInfoResponse.getResult().getQaIntroduce());
                            // New fragment instances are created on every response. The home and
                            // news pages receive the profile's user id as the "userID" argument.
                            homeFragment = new UserHomeFragment();
                            newsFragment = new UserNewsFragment();


                            Bundle homeBundle = new Bundle();
                            homeBundle.putString("userID", userID);
                            homeFragment.setArguments(homeBundle);


                            Bundle newsBundle = new Bundle();
                            newsBundle.putString("userID", userID);
                            newsFragment.setArguments(newsBundle);
                            // the info is reloaded after a relation change, so start the tabs afresh
                            fragmentList.clear();
                            typeList.clear();
                            fragmentList.add(homeFragment);
                            fragmentList.add(newsFragment);

                            typeList.add(getString(R.string.main));
                            typeList.add(getString(R.string.news));

                            // This compares against the user id in the response rather than
                            // userID. The owner gets a secret tab that also receives "userID".
                            // Other viewers get a mutual-friend tab created without arguments.
                            // Either way the pager ends up with three tabs.
                            if (UserCenter.getInstance().getUserID().equals(getUserInfoResponse.getResult().getUserID())) {
                                secretFragment = new UserSecretFragment();
                                Bundle secretBundle = new Bundle();
                                secretBundle.putString("userID", userID);
                                secretFragment.setArguments(secretBundle);
                                fragmentList.add(secretFragment);
                                typeList.add(getString(R.string.secret));
                            } else {
                                commonFriendFragment = new UserCommonFriendFragment();
                                fragmentList.add(commonFriendFragment);
                                typeList.add(getString(R.string.mutual_friend));
                            }

                            // Blocking descendant focus keeps views inside the pages from taking
                            // focus. An offscreen limit of 3 covers all three pages, so none is
                            // destroyed when switching tabs.
                            viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                            viewPager.setOffscreenPageLimit(3);
                            // A fresh adapter is set over the rebuilt fragmentList before
                            // initMagicIndicator binds the strip to the pager.
                            viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList));
                            initMagicIndicator();
                        }
                    }
                });
    }

    /**
     * Sends a relation change from the signed-in user toward userID, with object type and level
     * fixed at 1. operatType comes from clickView: 1 or 2, or 0 when the relation code is not 0 to
     * 3.
     */
    private void setUserRelationTypeNet(int operatType) {
        showLoading();
        SetUserRelationRequest request = new SetUserRelationRequest();
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(userID);
        request.setOperatType(operatType);
        request.setObjectType(1);
        request.setLevel(1);
        OkHttpUtils
                .postString()
                .url("https://api.service.example/App/SetUserRelation")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();

                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        // On code 200 the profile is reloaded, which refreshes the button and
                        // rebuilds the tabs. Refresh events are then posted for other screens.
                        // Three of them carry userID and operatType == 1: a relation of 0 gives
                        // operatType 1 and true, while a relation of 3 gives 2 and false. Other
                        // codes are only logged.
                        if (emptyResponse.getCode() == 200) {
                            getUserInfoNet();
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNowEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNewsEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshFindQuestionEvent(userID, operatType == 1));
                            EventBus.getDefault().post(new FocusSuccessRefreshFindQuestionSecondEvent(userID, operatType == 1));
                            EventBus.getDefault().post(new FocusSuccessRefreshPhoneContactEvent(userID, operatType == 1));
                            EventBus.getDefault().post(new FocusChangeRefreshMyFriendActivityEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshMyFriendEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());
                        }
                    }
                });
    }

    /**
     * Shows content in a modal pop-up that cannot be dragged, dismissed by an outside touch or
     * closed with back. Its listener, which finishes the activity, is the only way out that this
     * method sets up.
     */
    private void showRelationPopView(String content) {
        AlertPopView relationPopView = new AlertPopView(this, content);
        relationPopView.setOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        new XPopup.Builder(this)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false) //按退出键是否关闭弹窗
                .asCustom(relationPopView)
                .show();
    }

    /**
     * One handler serves seven views. The head, follow and chat cases ignore a tap that falls
     * within 1000 ms of the previous one, as judged by isNotFastClick. They also ignore taps made
     * before a profile has arrived.
     */
    @OnClick({R.id.ivSmallSetting, R.id.tvAddFocus, R.id.tvChat, R.id.ivHead, R.id.ivQBBG, R.id.iv_back_dark, R.id.iv_back_white})
    public void clickView(View view) {
        // operatType stays 0 when the relation code is not one of 0 to 3, and that 0 is still
        // sent.
        int operatType = 0;
        switch (view.getId()) {
            case R.id.iv_back_white:
            case R.id.iv_back_dark:
                // Both back buttons, light and dark, finish the screen.
                finish();
                break;
            case R.id.ivHead:
                if (!SystemUtils.isNotFastClick(1000) || getUserInfoResponse == null || getUserInfoResponse.getResult() == null) return;
                List<String> imageList = new ArrayList<>();
                // The handlers below read getUserInfoResponse and do nothing until a GetUserInfo
                // call has returned a user.
                imageList.add("https://image.service.example" + getUserInfoResponse.getResult().getHeadImgUrl());
                // Opens the photo viewer with a one-image list, starting at index 0.
                ShowPhotoActivity.actionStart(UserActivity.this, imageList, 0);
                break;
            case R.id.tvAddFocus:
                if (!SystemUtils.isNotFastClick(1000) || getUserInfoResponse == null || getUserInfoResponse.getResult() == null) return;
                // Codes 0 and 2 map to operation 1, and codes 1 and 3 map to operation 2. A code
                // of 3, for example, sends 2.
                int relationType = getUserInfoResponse.getResult().getRelationType();
                if (relationType == 0 || relationType == 2) {
                    operatType = 1;
                } else if (relationType == 1 || relationType == 3) {
                    operatType = 2;
                }
                setUserRelationTypeNet(operatType);
                break;
            case R.id.tvChat:
                if (!SystemUtils.isNotFastClick(1000) || getUserInfoResponse == null || getUserInfoResponse.getResult() == null) return;
                // Opens a one-to-one chat with the YunXinID from the profile response.
                NimUIKit.startP2PSession(this, getUserInfoResponse.getResult().getYunXinID());
                break;
            case R.id.ivQBBG:
                if (getUserInfoResponse == null || getUserInfoResponse.getResult() == null) return;
                // The first flag is true when the profile belongs to someone other than the
                // signed-in user. The remaining arguments come straight from the stored response.
                UserQuestionBoxActivity.actionStart(UserActivity.this,
                        getUserInfoResponse.getResult().getUserID().equals(UserCenter.getInstance().getUserID()) ? false : true,
                        getUserInfoResponse.getResult().getUserID(),
                        getUserInfoResponse.getResult().getQaImgUrl(),
                        getUserInfoResponse.getResult().getQaIntroduce(),
                        getUserInfoResponse.getResult().getNickName(),
                        getUserInfoResponse.getResult().getHeadImgUrl()
                );
                break;
            case R.id.ivSmallSetting:
                // Opens the settings screen, which needs no profile data.
                SettingActivity.actionStart(UserActivity.this);
                break;
        }
    }


}

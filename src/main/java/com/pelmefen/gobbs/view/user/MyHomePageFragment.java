/*
 * Shows the signed-in user's own profile tab: a collapsing header filled from the server, a
 * visitor summary, and a titled pager of four child pages that all receive the same user ID. Data
 * comes from POST requests whose callbacks parse the JSON reply with Gson, cache the user in
 * UserCenter and then fill the views, skipping the view work once the fragment is no longer added.
 * Pull-to-refresh, loadData and the EventBus handlers all lead into the same two fetches,
 * getUserInfoNet and getVisitorNet. Changing the background runs a fixed chain: storage
 * permission, image picker, a two-second delayed read of the pick, Luban compression, upload, then
 * a SetUser call whose reply redraws the background.
 */
package com.pelmefen.gobbs.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.event.EditUserDataEvent;
import com.pelmefen.gobbs.event.EditUserQBSuccessEvent;
import com.pelmefen.gobbs.event.NetworkEvent;
import com.pelmefen.gobbs.event.PublishMomentEvent;
import com.pelmefen.gobbs.event.RefreshHomeEvent;
import com.pelmefen.gobbs.event.RefreshRelationEvent;
import com.pelmefen.gobbs.model.UserReq;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.UserInfoReq;
import com.pelmefen.gobbs.model.req.VisitorReq;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.model.result.VisitorList;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.ShowPhotoActivity;
import com.pelmefen.gobbs.view.find.UserNewsFragment;
import com.pelmefen.gobbs.view.find.UserSecretFragment;
import com.pelmefen.gobbs.view.impress.MyFriendActivity;
import com.pelmefen.gobbs.view.impress.UserImpressFragment;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.view.map.MyExclusiveLocateActivity;
import com.pelmefen.gobbs.view.qa.UserAnsweredQaActivity;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.pelmefen.gobbs.view.widget.UserEditPopView;
import com.pelmefen.lib_base.base.MenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyHomePageFragment extends BaseFragment {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.ivQBBG)
    ImageView ivQBBG;
    @BindView(R.id.ivSmallHead)
    ImageView ivSmallHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvQB)
    TextView tvQB;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tvSmallNickName)
    TextView tvSmallNickName;
    @BindView(R.id.tvSmallSchoolName)
    TextView tvSmallSchoolName;
    @BindView(R.id.tvSmallGradeName)
    TextView tvSmallGradeName;
    @BindView(R.id.ivRecentUserHead)
    ImageView ivRecentUserHead;
    @BindView(R.id.tvTodayVisitor)
    TextView tvTodayVisitor;
    @BindView(R.id.iv_small_master_flag)
    ImageView ivSmallMasterFlag;
    @BindView(R.id.iv_master_flag)
    ImageView ivMasterFlag;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.tv_moment_status)
    TextView tvMomentStatus;
    @BindView(R.id.ll_moment)
    LinearLayoutCompat llMoment;
    @BindView(R.id.tv_moment_content)
    TextView tvMomentContent;

    /**
     * Tab titles, in the same order as the pages added to fragmentList in init: title i selects
     * page i, so reordering one list without the other mislabels the pages.
     */
    private String[] types = {"主页", "新鲜事", "小秘密", "印象"};
    private List<String> typeList = Arrays.asList(types);
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonNavigator commonNavigator;

    /**
     * Index of the tab last chosen by tapping a title, applied again by initMagicIndicator;
     * swiping between pages does not update it.
     */
    private int currentPosition = 0;

    private UserHomeFragment homeFragment;
    private UserNewsFragment newsFragment;
    private UserSecretFragment secretFragment;
    private UserImpressFragment mUserImpressFragment;

    /**
     * Last user returned by getUserInfoNet with a non-null UserID; null until that first succeeds,
     * and setMoment reads it without a null check.
     */
    private UserDto mUser;

    /**
     * Built on first use in showUserEditPopView and reused for every later opening, keeping its
     * menu listener.
     */
    private UserEditPopView mUserEditPop;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // Guarded because init can run more than once for the same instance while onDestroy
        // unregisters only once; EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pull-to-refresh only; there is no load-more for this screen.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both fetches are fired and not awaited, and finishRefresh(500) closes the
                // spinner after half a second whatever the replies; the posted RefreshHomeEvent
                // lets other subscribers reload their own data too.
                getUserInfoNet();
                getVisitorNet();
                EventBus.getDefault().post(new RefreshHomeEvent());

                refreshlayout.finishRefresh(500);
            }
        });
        homeFragment = new UserHomeFragment();
        newsFragment = new UserNewsFragment();
        secretFragment = new UserSecretFragment();
        mUserImpressFragment = new UserImpressFragment();

        // One Bundle shared by all four pages, carrying the signed-in user's ID under "user_id".
        Bundle bundle = new Bundle();
        bundle.putString("user_id", UserCenter.getInstance().getUserID());
        homeFragment.setArguments(bundle);
        newsFragment.setArguments(bundle);
        secretFragment.setArguments(bundle);
        mUserImpressFragment.setArguments(bundle);

        // init runs again each time the view is made anew, so the pages start afresh
        fragmentList.clear();
        fragmentList.add(homeFragment);
        fragmentList.add(newsFragment);
        fragmentList.add(secretFragment);
        fragmentList.add(mUserImpressFragment);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 with the bar fully open and grows negative as it collapses;
                // from 600 px collapsed onward the compact header clTop replaces the setting icon,
                // so -650 shows clTop and hides ivSetting, while -200 does the reverse.
                if (verticalOffset <= -600) {
                    clTop.setVisibility(View.VISIBLE);
                    ivSetting.setVisibility(View.GONE);
                } else {
                    clTop.setVisibility(View.INVISIBLE);
                    ivSetting.setVisibility(View.VISIBLE);
                }
            }
        });

        // The pager keeps focus for itself instead of passing it to views inside its pages.
        viewPager.setDescendantFocusability(ViewPager.FOCUS_BLOCK_DESCENDANTS);
        // A limit of 3 with four pages keeps every page alive whichever one is showing, so
        // switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry in typeList, four in all.
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#99A3B2"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));

                // Only a screen exactly 1200 px wide gets 24 sp titles; any other width, larger or
                // smaller, gets 19 sp.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recording the index lets a later initMagicIndicator return to this tab.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Null means no underline indicator is drawn; the selected tab shows only through
                // its title view's colours.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the titles follow the pager's swipes; the remembered currentPosition is
        // then applied.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void loadData() {
        // The two requests run independently and their replies may arrive in either order.
        getUserInfoNet();
        getVisitorNet();
    }

    private void getUserInfoNet() {
        // The signed-in user's ID is passed for both fields of the request.
        UserInfoReq req = new UserInfoReq(UserCenter.getInstance().getUserID(),
                UserCenter.getInstance().getUserID());
        OkHttpUtils.postString().url("https://api.sample.example/Service/GetUserInfo")
                .content(new Gson().toJson(req))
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
                        UserDetail data = new Gson().fromJson(response, UserDetail.class);
                        // Any code other than 200, or a reply without a result or without a
                        // UserID, leaves mUser, the cache and the views untouched.
                        if (data.getCode() == 200) {
                            UserDto userDto = data.getResult();
                            if (userDto == null || userDto.getUserID() == null) {
                                return;
                            }
                            mUser = userDto;

                            // Cached before the isAdded check, so the stored user is updated even
                            // when the tab has gone.
                            UserCenter.getInstance().saveUserInfo(userDto);
                            // A tab detached since the request went (the screen turned or closed)
                            // has no context to fill its views with; the tab made anew asks for
                            // itself.
                            if (!isAdded()) {
                                return;
                            }
                            //"EnrollmentYear": 2017, //年级
                            if (userDto.getRoleID() == 2) {
                                // Role 2 shows the flag icons in both headers, hides both grade
                                // labels and puts the master ring behind the head.
                                ivMasterFlag.setVisibility(View.VISIBLE);
                                ivSmallMasterFlag.setVisibility(View.VISIBLE);
                                tvGradeName.setVisibility(View.GONE);
                                tvSmallGradeName.setVisibility(View.GONE);
                                ivHead.setBackground(getContext().getDrawable(R.drawable.bg_circle_master));
                            } else {
                                if (userDto.getEnrollmentYear() != 0) {
                                    // The grade label is the last two digits of the enrollment
                                    // year, so 2017 gives "17" followed by 级; a year of 0 leaves
                                    // whatever text the labels already held.
                                    tvSmallGradeName.setText(String.valueOf(userDto.getEnrollmentYear()).substring(2, 4) + "级");
                                    tvGradeName.setText(String.valueOf(userDto.getEnrollmentYear()).substring(2, 4) + "级");
                                }
                                if (userDto.getGender() == 1) {
                                    // Gender 1 gets the male ring; any other value, including 0,
                                    // gets the female ring.
                                    ivHead.setBackgroundResource(R.drawable.bg_circle_male);
                                } else {
                                    ivHead.setBackgroundResource(R.drawable.bg_circle_female);
                                }
                            }

                            //用户昵称
                            tvNickName.setText(userDto.getNickName());
                            // Each value is written twice, once to the full header and once to the
                            // compact copy in clTop.
                            tvSmallNickName.setText(userDto.getNickName());
                            //学校信息
                            SchoolDto school = userDto.getSchool();
                            // A null school blanks both school labels rather than keeping an older
                            // name.
                            if (school != null) {
                                tvSchoolName.setText(school.getFullName());
                                tvSmallSchoolName.setText(school.getFullName());
                            } else {
                                tvSchoolName.setText("");
                                tvSmallSchoolName.setText("");
                            }
                            //"FocusCount": 56, //关注数
                            tvFocus.setText(userDto.getFocusCount() + " 关注");
                            //"FansCount": 560, //粉丝数
                            tvFans.setText(userDto.getFansCount() + " 粉丝");
                            //"FriendCount": 56, //好友数
                            tvFriend.setText(userDto.getFriendCount() + " 好友");
                            //"Introduction": "自我介绍", //自我介绍
                            if (!TextUtils.isEmpty(userDto.getIntroduction())) {
                                // An empty introduction keeps the previous or layout text instead
                                // of clearing it; the QA title below does the same.
                                tvIntroduce.setText(userDto.getIntroduction());
                            }
                            //"QAIntroduce": "【QA简介】", //QA简介标题
                            if (!TextUtils.isEmpty(userDto.getQaIntroduce())) {
                                tvQB.setText(userDto.getQaIntroduce());
                            }
                            //"HeadImgUrl": "/20181204/20181204224306_82559.jpg", //头像URL
                            GlideUtil.loadCircleHeadImage(getContext(), "https://image.sample.example" + userDto.getHeadImgUrl(), ivHead);
                            // The same head URL fills both the large and the small head views.
                            GlideUtil.loadCircleHeadImage(getContext(), "https://image.sample.example" + userDto.getHeadImgUrl(), ivSmallHead);

                            //"BackgroundUrl": null, //背景url
                            if (TextUtils.isEmpty(userDto.getBackgroundUrl())) {
                                //为空时用模糊的头像作背景，不为空用后台的
                                Glide.with(getContext()).load("https://image.sample.example" + userDto.getHeadImgUrl())
                                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 3)))
                                        .into(ivBG);
                            } else {
                                // With no background URL the head image is loaded again as the
                                // background, blurred with radius 10 and sampling 3; otherwise the
                                // stored background path is loaded.
                                GlideUtil.loadImage(getContext(), "https://image.sample.example" + userDto.getBackgroundUrl(), ivBG);
                            }
                            //"QAImgUrl": null, //QA背景图URL
                            GlideUtil.loadImage(getContext(), "https://image.sample.example" + userDto.getQaImgUrl(), ivQBBG);
                            // Text and arrow icon switch colour with whether a QA image is set:
                            // black without one, white over the image. setBounds is required
                            // because setCompoundDrawables draws each drawable at its own bounds,
                            // which stay empty until set.
                            if (TextUtils.isEmpty(userDto.getQaImgUrl())) {
                                tvQB.setTextColor(getResources().getColor(R.color.black3));
                                Drawable drawable =  getResources().getDrawable(R.drawable.ic_ask_me_black);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                tvQB.setCompoundDrawables(null,null,drawable,null);

                            } else {
                                tvQB.setTextColor(Color.WHITE);
                                Drawable drawable =  getResources().getDrawable(R.drawable.ic_ask_me_white);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                tvQB.setCompoundDrawables(null,null,drawable,null);

                            }
                            // Runs only after mUser has been assigned and the isAdded check
                            // passed, which setMoment depends on.
                            setMoment();

                        }
                    }
                });

    }

    private void setMoment() {
        // Assumes mUser is set; getUserInfoNet is the only caller and assigns it first.
        String content = mUser.getMomentContent();
        int status = mUser.getMomentStatus();

        if(status == 0){
            tvMomentStatus.setVisibility(View.GONE);
        } else {
            tvMomentStatus.setVisibility(View.VISIBLE);
            // A status of 1 or more indexes the shared text and icon arrays at status-1, so status
            // 3 uses entry 2; a status of 0 means none and hides the label.
            tvMomentStatus.setText(BaseApplication.getTextArray()[status-1]);
            Drawable drawable = ContextCompat.getDrawable(getContext(), BaseApplication.getNormalImageArray()[status-1]);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvMomentStatus.setCompoundDrawables(drawable,null,null,null);

        }
        if(TextUtils.isEmpty(content)){
            tvMomentContent.setVisibility(View.GONE);
        } else {
            tvMomentContent.setVisibility(View.VISIBLE);
            tvMomentContent.setText(content);
        }
        // The moment row is hidden only when there is neither a status nor any text.
        if(status == 0 && TextUtils.isEmpty(content)){
            llMoment.setVisibility(View.GONE);
        } else {
            llMoment.setVisibility(View.VISIBLE);
        }
    }

    private void getVisitorNet() {
        VisitorReq req = new VisitorReq();
        // Asks for the first page only: up to 100 visitors starting from the beginning.
        req.setCount(100);
        req.setSkip(0);
        req.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString().url("https://api.sample.example/Service/GetVisitorList")
                .content(new Gson().toJson(req))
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
                        // A tab detached since the request went has no context to load the
                        // visitor's head with; the tab made anew asks for itself.
                        if (!isAdded()) {
                            return;
                        }
                        VisitorList list = new Gson().fromJson(response, VisitorList.class);
                        // Replies with any code other than 200 change nothing, not even the
                        // visitor count.
                        if (list.getCode() == 200) {
                            List<VisitorList.ResultBean.DataListBean> dataList = list.getResult().getDataList();
                            if (null != dataList) {
                                if (dataList.size() > 0) {
                                    // Only the first entry is shown, with the male ring for gender
                                    // 1 and the female ring otherwise; a null or empty list loads
                                    // an empty URL into the head view instead.
                                    VisitorList.ResultBean.DataListBean bean = dataList.get(0);
                                    GlideUtil.loadCircleHeadImage(getContext(),
                                            "https://image.sample.example" + bean.getVisitorInfo().getHeadImgUrl(),
                                            ivRecentUserHead);
                                    if (bean.getVisitorInfo().getGender() == 1) {
                                        ivRecentUserHead.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_male));
                                    } else {
                                        ivRecentUserHead.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_female));
                                    }
                                } else {
                                    GlideUtil.loadCircleHeadImage(getContext(), "", ivRecentUserHead);
                                }
                            } else {
                                GlideUtil.loadCircleHeadImage(getContext(), "", ivRecentUserHead);
                            }
                            // The count comes from the reply's TotalCount rather than the list
                            // size, so it is not capped at the 100 requested.
                            tvTodayVisitor.setText("今日访客：" + list.getResult().getTotalCount());
                        }
                    }
                });
    }

    private void uploadImageFile(File file) {
        // Sends the compressed file as the multipart form field "request"; the reply lists the
        // stored image paths.
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.sample.example/Service/UploadPicture")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                // The application context: the tab may have been detached since the upload went.
                Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                ImageUrlList list = new Gson().fromJson(response, ImageUrlList.class);
                if (list.getCode() == 200) {
                    // The first returned path becomes the new background; a 200 reply with no
                    // paths ends the chain without any message.
                    if (list.getResult() != null && list.getResult().size() > 0) {
                        String path = list.getResult().get(0);
                        saveUserBGNet(path);
                    }
                } else {
                    // The application context: the tab may have been detached since the upload
                    // went.
                    Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    //设置用户背景
    private void saveUserBGNet(String url) {
        UserReq req = new UserReq();
        // Set type 4 is sent with the user's ID and the uploaded background path.
        req.setSetType(4);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setBackgroundUrl(url);
        OkHttpUtils.postString().url("https://api.sample.example/Service/SetUser")
                .content(new Gson().toJson(req))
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
                        UserDetail data = new Gson().fromJson(response, UserDetail.class);
                        if (data.getCode() == 200) {
                            // The reply's user replaces the cache and the toast shows before the
                            // isAdded check, so both happen even when the tab is gone.
                            UserCenter.getInstance().saveUserInfo(data.getResult());
                            // The application context: the tab may have been detached since the
                            // request went.
                            Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.update_success), Toast.LENGTH_SHORT).show();
                            // A tab detached since the request went has no view to show the
                            // background in.
                            if (!isAdded()) {
                                return;
                            }
                            // The background is drawn from the path the server sent back, not from
                            // the local file.
                            GlideUtil.loadImage(getContext(), "https://image.sample.example" + data.getResult().getBackgroundUrl(), ivBG);
                        }
                    }
                });
    }

    @OnClick({R.id.ivHead, R.id.ivBG, R.id.tvFocus, R.id.tvFans, R.id.tvFriend,
            R.id.ivSetting, R.id.ivSmallSetting, R.id.tvNickName, R.id.llVisitor, R.id.ivQBBG})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ivHead:
                // The viewer shows the head from the UserCenter cache, which getUserInfoNet and
                // saveUserBGNet keep up to date.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add("https://image.sample.example" + UserCenter.getInstance().getUserInfo().getHeadImgUrl());
                ShowPhotoActivity.actionStart(getContext(), list, 0);
                break;
            case R.id.ivBG:
            case R.id.tvNickName:
                // Both the background and the nickname open the same edit menu.
                showUserEditPopView();
                break;
            case R.id.tvFocus:
                // MyFriendActivity receives a tab index: 0 from the follow count, 2 from the fans
                // count and 1 from the friend count.
                MyFriendActivity.actionStart(getContext(), 0);
                break;
            case R.id.tvFans:
                MyFriendActivity.actionStart(getContext(), 2);
                break;
            case R.id.tvFriend:
                MyFriendActivity.actionStart(getContext(), 1);
                break;
            case R.id.ivSetting:
            case R.id.ivSmallSetting:
                SettingActivity.actionStart(getContext());
                break;
            case R.id.llVisitor:
                RecentVisitorActivity.actionStart(getContext(), UserCenter.getInstance().getUserID());
                break;
            case R.id.ivQBBG:
                //我的QA
                UserAnsweredQaActivity.actionStart(getContext(), UserCenter.getInstance().getUserInfo());
                break;
            default:
                break;
        }
    }

    private void showUserEditPopView() {
        // The pop view and its listener are created once; later calls only show it again.
        if (mUserEditPop == null) {
            mUserEditPop = new UserEditPopView(getContext());
            mUserEditPop.setMenuClickListener(new MenuClickListener() {
                @Override
                public void onClickMenu(MenuEnum menuEnum) {
                    switch (menuEnum) {
                        case USER_CHANGE_BG:
                            getSavePermission();
                            break;
                        case USER_EDIT_INFO:
                            EditUserDataActivity.actionStart(getContext());
                            break;
                        case USER_LOCATION:
                            MyExclusiveLocateActivity.actionStart(getContext(), false);
                            break;
                        case USER_SETTING:
                            SettingActivity.actionStart(getContext());
                            break;
                        default:
                            break;
                    }
                    // Every choice, including an unhandled one, dismisses the menu after acting.
                    mUserEditPop.dismiss();
                }
            });

        }
        // A new XPopup builder wraps the same reused view on each opening.
        new XPopup.Builder(getContext())
                .asCustom(mUserEditPop)
                .show();
    }

    private void getSavePermission() {
        // Requests storage write access with request code 200; the outcome arrives in listener.
        AndPermission.with(this).requestCode(200)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(listener).start();
    }

    /**
     * Last pick from the picker; handed back to it as selectionData and replaced by each new
     * result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // The permission is checked again before the picker opens, so a success callback
            // without the grant does nothing.
            if (AndPermission.hasPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                //相册
                startChoosePhoto();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A refusal ends the chain with a toast; no picker is shown.
            Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
        }
    };

    private void startChoosePhoto() {
        // Exactly one image is picked and cropped to a square. The picker's own compression is off
        // because Luban compresses afterwards. CHOOSE_REQUEST must match the code checked in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(false)
                .synOrAsy(true)
                .isGif(false)
                .freeStyleCropMode(1)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other result codes, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result with code CHOOSE_REQUEST starts the compress-and-upload chain.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The pick is read two seconds later through a Handler on this thread rather than
                // at once; the data Intent is held until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first picked item is used; a null or empty result does nothing.
                        if (selectList != null && selectList.size() > 0) {
                            // Uses the cropped file when the crop ran.
                            compressImage(selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getRealPath());
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * Compression continues the chain: a success goes to uploadImageFile, which then calls
     * saveUserBGNet.
     */
    private void compressImage(String path) {
        // The application context: the tab may have been detached in the two seconds before the
        // pick is read.
        Luban.with(BaseApplication.getAppContext())
                .load(path)//传入要压缩的图片
                .ignoreBy(600)//忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and for GIFs, matched case-insensitively,
                        // so "photo.GIF" is kept out of compression; ignoreBy(600) likewise skips
                        // files under 600 KB.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    // A compressed file is passed straight on to the upload.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        uploadImageFile(file);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        // The application context: the tab may have been detached since the pick.
                        Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * Relationship changes, QA edits, profile edits and published moments reload only the header
     * data; a NetworkEvent reloads the visitor summary too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRelationEvent event) {
        getUserInfoNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserQBSuccessEvent event) {
        getUserInfoNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserDataEvent event) {
        getUserInfoNet();
    }

    /**
     * Runs on the main thread, like the other handlers, so the fetches start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEvent event) {
        Logger.d("刷新主页数据");
        getUserInfoNet();
        getVisitorNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishMomentEvent event) {
        getUserInfoNet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in init: registration lasts from the first init until the
        // fragment itself is destroyed, not just its view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

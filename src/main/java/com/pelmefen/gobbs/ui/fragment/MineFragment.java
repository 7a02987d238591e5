/*
 * Shows the signed-in user's own profile tab: a collapsing header with name, school, grade, counts
 * and images, a recent-visitor line, and three paged child lists. init registers for EventBus
 * events, builds the pages with the current user ID and links the pager to a title strip, while
 * loadData sends the profile and visitor requests whose callbacks fill the views and cache the
 * profile in UserCenter. Changing the background is one chained path: edit popup, storage
 * permission, gallery pick, a two-second wait, Luban compression, multipart upload, then
 * SetUserInfo with the returned path. Three event types each fetch the profile again, and
 * onDestroy unregisters from EventBus.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.Manifest;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.bean.request.GetUserInfoRequest;
import com.pelmefen.gobbs.bean.request.GetVisitorRequest;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.GetVisitorResponse;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.EditUserDataEvent;
import com.pelmefen.gobbs.event.EditUserQBSuccessEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.ui.activity.EditUserDataActivity;
import com.pelmefen.gobbs.ui.activity.MyExclusiveLocateActivity;
import com.pelmefen.gobbs.ui.activity.MyFriendActivity;
import com.pelmefen.gobbs.ui.activity.RecentVisitorActivity;
import com.pelmefen.gobbs.ui.activity.SettingActivity;
import com.pelmefen.gobbs.ui.activity.ShowPhotoActivity;
import com.pelmefen.gobbs.ui.activity.UserQuestionBoxActivity;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.ui.popup.UserEditPopView;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.luck.picture.lib.DialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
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

/**
 * Views and requests both read the user ID from UserCenter, so the fragment always shows the
 * signed-in account rather than one passed in by a caller.
 */
public class MineFragment extends BaseFragment {

    /**
     * Views of the full header, bound by ButterKnife from fragment_mine and filled by the profile
     * and visitor callbacks.
     */
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvQB)
    TextView tvQB;
    @BindView(R.id.ivQBBG)
    ImageView ivQBBG;
    @BindView(R.id.ivRecentUserHead)
    ImageView ivRecentUserHead;
    @BindView(R.id.tvTodayVisitor)
    TextView tvTodayVisitor;


    /**
     * The compact header inside cl_top, which the offset listener shows once the app bar has
     * collapsed far enough; getUserInfoNet fills it with the same head, name, school and grade as
     * the full header.
     */
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.ivSmallHead)
    ImageView ivSmallHead;
    @BindView(R.id.tvSmallNickName)
    TextView tvSmallNickName;
    @BindView(R.id.tvSmallSchoolName)
    TextView tvSmallSchoolName;
    @BindView(R.id.tvSmallGradeName)
    TextView tvSmallGradeName;

    /**
     * Tab titles, in the same order as the pages added to fragmentList (home, news, secret),
     * because the title at index i switches the pager to page i.
     */
    private String[] types = {"主页", "新鲜事", "小秘密"};

    /**
     * Fixed-size list view over types; the navigator adapter reads its size and items.
     */
    private List<String> typeList = Arrays.asList(types);

    private CommonNavigator commonNavigator;

    /**
     * The same list object is handed to the pager adapter, so it must be filled before setAdapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private UserHomeFragment homeFragment;
    private UserNewsFragment newsFragment;
    private UserSecretFragment secretFragment;
    /**
     * Index of the last tapped title; only a title click sets it, and initMagicIndicator opens the
     * pager on it.
     */
    private int currentPosition = 0;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // Guarded because init may run more than once while this instance lives, and EventBus
        // throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // New page fragments are made on every init; each gets its own Bundle holding the current
        // user ID under "userID", since a fragment keeps the Bundle it is given as its arguments.
        homeFragment = new UserHomeFragment();
        newsFragment = new UserNewsFragment();
        secretFragment = new UserSecretFragment();

        Bundle bundle1 = new Bundle();
        bundle1.putString("userID", UserCenter.getInstance().getUserID());
        homeFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("userID", UserCenter.getInstance().getUserID());
        newsFragment.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("userID", UserCenter.getInstance().getUserID());
        secretFragment.setArguments(bundle3);

        // init runs again each time the view is made anew, so the pages start afresh
        fragmentList.clear();
        fragmentList.add(homeFragment);
        fragmentList.add(newsFragment);
        fragmentList.add(secretFragment);

        // verticalOffset is 0 when the app bar is fully open and grows more negative as it
        // collapses; at -750 the compact header shows, at -300 it is hidden. INVISIBLE keeps its
        // layout space, so nothing shifts when it toggles.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -700) {
                    clTop.setVisibility(View.VISIBLE);
                } else {
                    clTop.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Pages inside the pager cannot take focus, so none of them grabs it while being laid out.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
        initMagicIndicator();
    }

    /**
     * Builds the title strip. CommonNavigator asks the adapter below for the count and one title
     * view per index; ViewPagerHelper.bind then forwards the pager's scrolling and selection to
     * the strip, so it has to run after the pager has its adapter.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no titles instead of failing.
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Each title fades between a grey unselected colour and a dark selected colour as
                // the pager moves.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(i));
                simplePagerTitleView.setNormalColor(Color.parseColor("#99A3B2"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));

                // A screen width of exactly 1200 pixels gets 24sp titles; every other width gets
                // 19sp.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }

                // The index i is captured per title, so tapping the third title stores 2 and shows
                // the third page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentPosition = i;
                        viewPager.setCurrentItem(i);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line beneath the titles.
                return null;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Restores the last tapped page when the view is built again.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void loadData() {
        getUserInfoNet();
        getVisitorNet();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfoNet() {
        // The request body is the Gson form of this object, posted as UTF-8 JSON; the reply is
        // parsed into GetUserInfoResponse, where code 200 marks success.
        GetUserInfoRequest request = new GetUserInfoRequest(UserCenter.getInstance().getUserID(), UserCenter.getInstance().getUserID());
        OkHttpUtils.postString()
                .url("https://api.service.example/App/GetUserInfo")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.d(response);
                        GetUserInfoResponse infoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        if (infoResponse.getCode() == 200) {
                            if (infoResponse.getResult() == null) {
                                return;
                            }
                            // The profile is cached before the attachment check, so UserCenter
                            // stays current even when the tab has gone; clickView and
                            // saveUserBGNet later read this cache.
                            UserCenter.getInstance().saveUserInfo(infoResponse.getResult());
                            // A tab detached since the request went (the screen turned or closed)
                            // has no context to fill its views with; the tab made anew asks for
                            // itself.
                            if (!isAdded()) {
                                return;
                            }
                            tvNickName.setText(infoResponse.getResult().getNickName());
                            tvSmallNickName.setText(infoResponse.getResult().getNickName());
                            // The two-digit grade comes from characters 2 to 3 of the enrollment
                            // year, so 2019 shows as "19级". A year of fewer than four digits (such
                            // as an unset 0) shows no grade.
                            String year = String.valueOf(infoResponse.getResult().getEnrollmentYear());
                            tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
                            // The school's full name fills both headers.
                            tvSchoolName.setText(infoResponse.getResult().getSchool().getFullName());
                            tvSmallGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
                            tvSmallSchoolName.setText(infoResponse.getResult().getSchool().getFullName());
                            // Counts are shown with a label after a space, e.g. 12 becomes "12
                            // 关注".
                            tvFocus.setText(infoResponse.getResult().getFocusCount() + " 关注");
                            tvFans.setText(infoResponse.getResult().getFansCount() + " 粉丝");
                            tvFriend.setText(infoResponse.getResult().getFriendCount() + " 好友");
                            // An empty or null introduction shows a fixed placeholder line.
                            if (TextUtils.isEmpty(infoResponse.getResult().getIntroduction())) {
                                tvIntroduce.setText("这个人很懒，什么都没留下～");
                            } else {
                                tvIntroduce.setText(infoResponse.getResult().getIntroduction());
                            }

                            // Image paths from the server are appended to the image host prefix.
                            // Without a background, the head image stands in, blurred by
                            // BlurTransformation with radius 10 and sampling 4.
                            if (TextUtils.isEmpty(infoResponse.getResult().getBackgroundUrl())) {
                                Glide.with(getContext())
                                        .load("https://image.service.example" + infoResponse.getResult().getHeadImgUrl())
                                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 4)))
                                        .into(ivBG);
                            } else {
                                GlideUtil.loadImage(getContext(), "https://image.service.example" + infoResponse.getResult().getBackgroundUrl(), ivBG);
                            }

                            // Gender 1 gets the male ring drawable; any other value gets the
                            // female one.
                            if (infoResponse.getResult().getGender() == 1) {
                                ivHead.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_male));
                            } else {
                                ivHead.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_female));
                            }

                            // The question-box image is always requested. The text colour and icon
                            // then follow whether it is set: black over a plain background when
                            // the path is empty, white over the image otherwise.
                            GlideUtil.loadImage(getContext(), "https://image.service.example" + infoResponse.getResult().getQaImgUrl(), ivQBBG);

                            if (TextUtils.isEmpty(infoResponse.getResult().getQaImgUrl())) {
                                tvQB.setTextColor(getResources().getColor(R.color.text_black));
                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_ask_me_black);
                                // setCompoundDrawables draws nothing unless the drawable has
                                // bounds, so its natural size is set first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvQB.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                tvQB.setTextColor(getResources().getColor(R.color.white));
                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_ask_me_white);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvQB.setCompoundDrawables(null, null, drawable, null);
                            }

                            // An empty question-box introduction is replaced in the response
                            // object with a default greeting before it is shown.
                            if (TextUtils.isEmpty(infoResponse.getResult().getQaIntroduce())) {
                                infoResponse.getResult().setQaIntroduce("Ask me anything 欢迎向我提问！");
                            }

                            tvQB.setText(infoResponse.getResult().getQaIntroduce());
                            // The same head path is loaded as a circle into both the full and the
                            // compact header.
                            GlideUtil.loadCircleHeadImage(getContext(),
                                    "https://image.service.example" + infoResponse.getResult().getHeadImgUrl(),
                                    ivHead);

                            GlideUtil.loadCircleHeadImage(getContext(),
                                    "https://image.service.example" + infoResponse.getResult().getHeadImgUrl(),
                                    ivSmallHead);
                        } else {
                            Logger.d(infoResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取最近访客
     */
    private void getVisitorNet() {
        // Asks for up to 100 visitors from offset 0; only the first entry's head and the total
        // count are shown.
        GetVisitorRequest request = new GetVisitorRequest();
        request.setCount(100);
        request.setSkip(0);
        request.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils.postString()
                .url("https://api.service.example/App/GetVisitorList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.d(response);
                        // A tab detached since the request went has no context to load the
                        // visitor's head with; the tab made anew asks for itself.
                        if (!isAdded()) {
                            return;
                        }
                        GetVisitorResponse visitorResponse = new Gson().fromJson(response, GetVisitorResponse.class);
                        if (visitorResponse.getCode() == 200) {
                            // A null list and an empty list take the same path, loading an empty
                            // URL into the head view.
                            List<GetVisitorResponse.ResultBean.DataListBean> list = visitorResponse.getResult().getDataList();
                            if (list != null) {
                                if (list.size() > 0) {
                                    // For the first visitor, the ring colour follows the same rule
                                    // as the profile head: gender 1 is male, anything else female.
                                    GetVisitorResponse.ResultBean.DataListBean bean = list.get(0);
                                    GlideUtil.loadCircleHeadImage(getContext(), "https://image.service.example" + bean.getVisitorInfo().getHeadImgUrl(), ivRecentUserHead);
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

                            // The visitor label shows the response's total count, not the length
                            // of the returned list.
                            tvTodayVisitor.setText("今日访客：" + visitorResponse.getResult().getTotalCount());
                        } else {
                            Logger.d(visitorResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 上传图片文件
     */
    private void uploadImageFile(File file) {
        // Sends the file as a multipart form under the field name "request". On code 200 with a
        // non-empty result, the first returned path goes on to saveUserBGNet. A network error or a
        // non-200 code closes the loading dialog and shows a failure toast.
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.service.example/App/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        DialogUtil.dismissLoading();
                        // The application context: the tab may have been detached since the upload
                        // went.
                        Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.d(response);
                        UploadResponse uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                        if (uploadResponse.getCode() == 200) {
                            if (uploadResponse.getResult() != null) {
                                if (uploadResponse.getResult().size() > 0) {
                                    // Only the first path is used, since the picker allows a
                                    // single image.
                                    String url = uploadResponse.getResult().get(0);
                                    saveUserBGNet(url);
                                }
                            }
                        } else {
                            DialogUtil.dismissLoading();
                            // The application context: the tab may have been detached since the
                            // upload went.
                            Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Takes the profile cached by getUserInfoNet and stamps it with the device model, the
     * "Android" platform, the SDK version name, the IPv4 address and the new background path. It
     * then posts the whole profile to SetUserInfo and caches the profile the server returns, so
     * the cache must already hold a profile.
     */
    private void saveUserBGNet(final String url) {
        GetUserInfoResponse.ResultBean bean = UserCenter.getInstance().getUserInfo();
        bean.setDeviceModel(DeviceUtils.getModel());
        bean.setDevicePlatform("Android");
        bean.setDeviceVersion(DeviceUtils.getSDKVersionName());
        bean.setLastIP(NetworkUtils.getIPAddress(true));
        bean.setBackgroundUrl(url);

        OkHttpUtils.postString()
                .url("https://api.service.example/App/SetUserInfo")
                .content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.d(response);
                        GetUserInfoResponse infoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        if (infoResponse.getCode() == 200) {
                            UserCenter.getInstance().saveUserInfo(infoResponse.getResult());
                            // The application context: the tab may have been detached since the
                            // request went.
                            Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.update_success), Toast.LENGTH_SHORT).show();
                            // A tab detached since the request went has no view to show the
                            // background in.
                            if (!isAdded()) {
                                return;
                            }
                            // The background is reloaded from the server's copy of the profile,
                            // not from the uploaded path directly.
                            GlideUtil.loadImage(getContext(), "https://image.service.example" + infoResponse.getResult().getBackgroundUrl(), ivBG);
                        } else {
                            Logger.d(infoResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Routes the bound clicks. Both settings icons open settings, and the background and nickname
     * open the edit popup. Focus, friend and fans open the same list screen with 0, 1 and 2. The
     * question box and the head read their data from the cached profile, so they show whatever the
     * last successful profile fetch stored.
     */
    @OnClick({R.id.ivSetting, R.id.ivQBBG, R.id.ivBG, R.id.llVisitor, R.id.tvFocus, R.id.tvFriend, R.id.tvFans,
            R.id.tvNickName, R.id.ivSmallSetting, R.id.ivHead})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ivSetting:
            case R.id.ivSmallSetting:
                SettingActivity.actionStart(getContext());
                break;
            case R.id.ivBG:
            case R.id.tvNickName:
                showUserEditPopView();
                break;
            case R.id.ivQBBG:
                UserQuestionBoxActivity.actionStart(getContext(),
                        false,
                        UserCenter.getInstance().getUserID(),
                        UserCenter.getInstance().getUserInfo().getQaImgUrl(),
                        UserCenter.getInstance().getUserInfo().getQaIntroduce(),
                        UserCenter.getInstance().getUserInfo().getNickName(),
                        UserCenter.getInstance().getUserInfo().getHeadImgUrl());
                break;
            case R.id.llVisitor:
                RecentVisitorActivity.actionStart(getContext(), UserCenter.getInstance().getUserID());
                break;
            case R.id.tvFocus:
                MyFriendActivity.actionStart(getContext(), 0);
                break;
            case R.id.tvFriend:
                MyFriendActivity.actionStart(getContext(), 1);
                break;
            case R.id.tvFans:
                MyFriendActivity.actionStart(getContext(), 2);
                break;
            case R.id.ivHead:
                // The tap is dropped when isNotFastClick(1000) returns false, so the photo viewer
                // does not open for it.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                List<String> imageList = new ArrayList<>();
                // The viewer gets a one-item list holding the full head URL, starting at index 0.
                imageList.add("https://image.service.example" + UserCenter.getInstance().getUserInfo().getHeadImgUrl());
                ShowPhotoActivity.actionStart(getContext(), imageList, 0);
                break;
        }
    }

    private void showUserEditPopView() {
        // Each of the popup's four actions does its work and then dismisses the popup; the
        // change-background action starts the permission, pick and upload chain.
        UserEditPopView userEditPopView = new UserEditPopView(getContext());
        userEditPopView.setChangeBGListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSavePermission();
                userEditPopView.dismiss();
            }
        });
        userEditPopView.setEditInfoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditUserDataActivity.actionStart(getContext());
                userEditPopView.dismiss();
            }
        });
        userEditPopView.setLocateListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyExclusiveLocateActivity.actionStart(getContext(), false);
                userEditPopView.dismiss();
            }
        });
        userEditPopView.setSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.actionStart(getContext());
                userEditPopView.dismiss();
            }
        });
        new XPopup.Builder(getContext())
                .asCustom(userEditPopView)
                .show();
    }

    /**
     * The last pick, passed back to the picker through selectionMedia and replaced by each new
     * result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Runs after the storage request that getSavePermission sends with code 200. On success the
     * permission is checked once more before the gallery opens; on refusal a hint toast is shown.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startChoosePhoto();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The request code 200 goes to the listener, which does not branch on it.
     */
    private void getSavePermission() {
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(listener)
                .start();
    }

    /**
     * 开始选择图片
     */
    private void startChoosePhoto() {
        // Opens the gallery for exactly one still image, with the camera allowed and with
        // cropping, GIFs and the picker's own compression turned off, since Luban compresses
        // afterwards. Result code 188 is the one onActivityResult handles.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .selectionMedia(selectList)
                .forResult(188);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful return with code 188 is handled; a cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The Handler is made on the main thread, where onActivityResult runs, so the
                    // delayed work starts there two seconds later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            // The application context: the tab may have been detached in the two
                            // seconds before the pick is read.
                            Luban.with(BaseApplication.getAppContext())
                                    .load(selectList.get(0).getPath())
                                    .ignoreBy(600)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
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
                                            // The compressed file goes straight to the upload,
                                            // which then leads on to saving the profile.
                                            uploadImageFile(file);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            DialogUtil.dismissLoading();
                                            // The application context: the tab may have been
                                            // detached since the pick.
                                            Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                        }
                                    }).launch();
                        }
                    }, 2000);
                    break;
            }
        }
    }

    /**
     * Each of the three events fetches the profile again. They are delivered on the main thread,
     * where the callback's view updates run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusSuccessRefreshMineEvent event){
        getUserInfoNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserQBSuccessEvent event){
        getUserInfoNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserDataEvent event){
        getUserInfoNet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than with the view, so events still arrive while the
        // view is rebuilt; the isAdded checks in the callbacks cover a tab that has been detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

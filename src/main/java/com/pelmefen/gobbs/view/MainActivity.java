/*
 * Hosts the app's main tabbed screen and the work that starts with it. Tab fragments share one
 * container: each is created the first time its tab is chosen, and switching tabs shows one
 * fragment and hides the rest. On launch it reads the intent to open a linked page or a chat
 * session, logs into the NIM chat service, and registers an observer that turns custom
 * notifications into badges and fragment updates. If the role id is 0, a timer fetches a matched
 * user and animates a pop view into view. Every onStart checks the server version, and may
 * download an APK with the system DownloadManager and install it when the matching download
 * completes.
 */
package com.pelmefen.gobbs.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessaging;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.event.NotificationQAEvent;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.dto.VersionDto;
import com.pelmefen.gobbs.model.dto.VersionResult;
import com.pelmefen.gobbs.model.req.MatchUserReq;
import com.pelmefen.gobbs.model.req.QaDetailReq;
import com.pelmefen.gobbs.model.result.MiniUser;
import com.pelmefen.gobbs.model.result.Notification;
import com.pelmefen.gobbs.model.result.QaDetail;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.ActivityManagerUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.chat.ChatFragment;
import com.pelmefen.gobbs.view.chat.TeamChatDetailActivity;
import com.pelmefen.gobbs.view.find.FindFragment;
import com.pelmefen.gobbs.view.find.FishShareDialogFragment;
import com.pelmefen.gobbs.view.find.SecretDetailActivity;
import com.pelmefen.gobbs.view.fish.FishingActivity;
import com.pelmefen.gobbs.view.impress.ImpressFragment;
import com.pelmefen.gobbs.view.map.HomeFragment;
import com.pelmefen.gobbs.view.map.MatchPopView;
import com.pelmefen.gobbs.view.qa.MyQaDetailActivity;
import com.pelmefen.gobbs.view.qa.OtherAskQuestionActivity;
import com.pelmefen.gobbs.view.qa.OtherQaDetailActivity;
import com.pelmefen.gobbs.view.qa.SquareQaDetailActivity;
import com.pelmefen.gobbs.view.qa.SquareQaSecondDetailActivity;
import com.pelmefen.gobbs.view.qa.UserAnsweredQaActivity;
import com.pelmefen.gobbs.view.store.StoreDetailActivity;
import com.pelmefen.gobbs.view.user.MyHomePageFragment;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.ARouterHelper;
import com.pelmefen.lib_base.utils.InstallUtils;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.pelmefen.lib_base.view.OneButtonDialog;
import com.pelmefen.lib_base.view.TwoButtonDialog;
import com.pelmefen.lib_share.ShareSuccessEvent;
import com.netease.nim.uikit.UnreadMsgEvent;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.demo.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Tab strip; the id checked here decides which fragment onCheckedChanged shows.
     */
    @BindView(R.id.rgTab)
    RadioGroup rgTab;
    @BindView(R.id.rbHome)
    RadioButton rbHome;
    /**
     * Badge driven by UnreadMsgEvent; hidden when the count is zero or below.
     */
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;

    @BindView(R.id.guide_line_left)
    Guideline lineLeft;
    @BindView(R.id.guide_line_right)
    Guideline lineRight;
    /**
     * Made visible by every custom notification the observer receives; setViewFlagGone hides it
     * again.
     */
    @BindView(R.id.find_flag)
    View viewFlag;

    /**
     * Holds matched-user pop views; both the show and the hide animations move this container, not
     * the pop view inside it.
     */
    @BindView(R.id.fl_match)
    FrameLayout flMatch;

    /**
     * Each tab fragment except home stays null until its tab is first selected, so the
     * notification observer checks findFragment and chatFragment for null before using them.
     */
    private FindFragment findFragment;
    private ChatFragment chatFragment;
    private ImpressFragment impressFragment;
    private HomeFragment homeFragment;
    private MyHomePageFragment mMyHomePageFragment;
    private FragmentManager fragmentManager;
    /**
     * Every tab fragment added so far; hideOthersFragment hides each entry except the one it
     * shows, so a fragment must be in this list before it is shown.
     */
    private List<Fragment> fragmentList;
    /**
     * Only the latest transaction, replaced on every hideOthersFragment call.
     */
    private FragmentTransaction transition;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always gives the hint.
     */
    private long mExitTime;

    private Timer mMatchTimer;
    /**
     * Cancelled and cleared in onDestroy in the same way as mMatchTimer.
     */
    private Timer mScanTimer;

    /**
     * Copied from the user info in init; loadData starts the match timer only when it is 0.
     */
    private int mRoleID = 0;

    /**
     * Plain explicit intent with no extras, so processHtml and startToChat find nothing to route
     * when the activity starts this way.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Both of these read the launch intent. startToChat also removes the chat extra once it
        // has read it.
        processHtml();
        startToChat();
        //开启监听
        registerNimBroadcastMessage(true);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        fragmentManager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        // Tabs the system restored are removed, so they do not overlap the new ones added below.
        FragmentTransaction restoredTransaction = fragmentManager.beginTransaction();
        for (Fragment fg : fragmentManager.getFragments()) {
            if (fg.getId() == R.id.fmContent) {
                restoredTransaction.remove(fg);
            }
        }
        // commitNow runs the removal at once, so restored copies are gone before the new home
        // fragment is added below.
        restoredTransaction.commitNowAllowingStateLoss();
        // Read here and checked later by loadData to decide whether the match timer runs.
        mRoleID = UserCenter.getInstance().getUserInfo().getRoleID();

        // The listener is not attached until the end of init, so this check does not reach
        // onCheckedChanged; the home fragment is added by hand on the next lines.
        rgTab.check(R.id.rbHome);
        homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        // addFlag is true so homeFragment goes into the container; it is the only list entry, so
        // it is shown and nothing is hidden.
        hideOthersFragment(homeFragment, true);
        // From here on, every tab change goes to onCheckedChanged.
        rgTab.setOnCheckedChangeListener(this);
    }

    public void showMap() {
        // Goes through onCheckedChanged, which shows the existing homeFragment. RadioGroup.check
        // ignores an id that is already checked, so nothing happens if home is already the current
        // tab.
        rgTab.check(R.id.rbHome);
    }

    public void setViewFlagGone() {
        // Counterpart of the notification observer, which sets this flag visible.
        viewFlag.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // Starts an asynchronous NIM login; the dialogs below do not wait for it.
        loginYX();
        showGameDialog();
        showFinishSchoolDialog();
        // 开始定时器
        if (mRoleID == 0) {
            mMatchTimer = new Timer();
            mMatchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getMatchUser();
                }
            }, 8000, 1200000);
        }

        // Turns on automatic initialization of HMS push messaging on each loadData call.
        HmsMessaging.getInstance(this).setAutoInitEnabled(true);
    }

    private void showFinishSchoolDialog() {
        String department = UserCenter.getInstance().getUserInfo().getDepartment();
        // A null or empty department opens a dialog whose button leads to the school-info route.
        if (TextUtils.isEmpty(department)) {
            MsgDialog msgDialog = MsgDialog.showDialog(this, "", getString(R.string.finish_school_info), getString(R.string.go_finish), v -> {
                ARouterHelper.INSTANCE.startActivity("/user/finish_school_activity");
            });
            // Not cancelable, so the back key cannot dismiss it.
            msgDialog.setCancelable(false);
        }
    }

    private void checkVerify() {
        // Only status 2 opens the dialog. Because onStart calls this, the dialog can open again
        // each time the activity comes back to the foreground.
        int status = UserCenter.getInstance().getUserInfo().getStatus();
        if (status == 2) {
            showVerifyDialog(MainActivity.this);
        }
    }

    public void showVerifyDialog(Activity activity) {
        Activity topActivity = ActivityManagerUtil.currentActivity();
        // The dialog is attached to the activity on top when that is another screen, so it still
        // appears over it. The message strings are always taken from this activity.
        if (topActivity != null && topActivity != activity) {
            activity = topActivity;
        }

        MsgDialog mDialog = new MsgDialog(activity);
        mDialog.setDialogTitle("").setDialogMessage(getString(R.string.finish_student_verify));
        mDialog.setDialogLeftButton(getString(R.string.go_verify), v -> {
            // Opens the website route with is_skip_verify set to true, then closes the dialog,
            // which is the only way to leave it since it cannot be cancelled.
            ARouterHelper.INSTANCE.startActivity("/user/website_activity", "is_skip_verify", true);
            mDialog.dismiss();
        });
        mDialog.setDialogRightButton(null, null);
        mDialog.setCancelable(false);
        mDialog.show();
    }


    private void showGameDialog() {
        String inviteCode = UserCenter.getInstance().getUserInfo().getBeInviteCode();
        // Runs only for a user with a non-empty be-invite code; the request body is the JSON
        // object {"inviteCode": code}.
        if (!TextUtils.isEmpty(inviteCode)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("inviteCode", inviteCode);
            OkHttpUtils.postString().url("https://api.app.example/Api/GetUserInfoByCode").content(new Gson().toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (e.getMessage() != null) {
                        Logger.e(e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.json(response);
                    MiniUser miniUser = new Gson().fromJson(response, MiniUser.class);
                    // The share dialog opens only for response code 200 with a non-null result,
                    // using that result's gender, avatar URL and user name.
                    if (miniUser.getCode() == 200) {
                        MiniUser.ResultBean result = miniUser.getResult();
                        if (result != null) {
                            FishShareDialogFragment.Companion.show(getSupportFragmentManager(), result.getGender(), result.getHeadImgUrl(), result.getUserName());
                        }
                    }
                }
            });
        }
    }

    private void getMatchUser() {
        // Uses the current user id, the area id held by homeFragment (created in init) and the
        // constant 1.
        MatchUserReq matchUserReq = new MatchUserReq(UserCenter.getInstance().getUserID(), homeFragment.getAreaID(), 1);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetMatchUser")
                .content(new Gson().toJson(matchUserReq))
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
                        UserDetail userDetail = new Gson().fromJson(response, UserDetail.class);
                        // A pop view is added only when the code is 200, a result is present and
                        // its user id is non-null; any other response is just logged.
                        if (userDetail.getCode() == 200) {
                            UserDto userDto = userDetail.getResult();
                            if (userDto != null) {
                                if (userDto.getUserID() != null) {
                                    // Built with the application context, not with this activity.
                                    MatchPopView matchPopView = new MatchPopView(BaseApplication.getInstance());
                                    matchPopView.setData(userDto);
                                    // The pop view's remove listener plays the hide animation, and
                                    // the view is detached when that animation ends.
                                    matchPopView.setRemoveListener(view -> removeMatchView(matchPopView));
                                    addMatchView(matchPopView);
                                }
                            }
                        }
                    }
                });
    }

    private void addMatchView(MatchPopView matchPopView) {
        // The container fades from alpha 0 to 1 while moving from 200 px above its place down to
        // 0, over 1000 ms with a bounce.
        ObjectAnimator oa = ObjectAnimator.ofFloat(flMatch, "alpha", 0f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(flMatch, "translationY", -200f, 0f);
        AnimatorSet as = new AnimatorSet();
        as.setDuration(1000);
        as.setInterpolator(new BounceInterpolator());
        as.playTogether(oa, animator);
        as.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The pop view is attached only when the animation ends, so it appears inside the
                // container after the 1000 ms drop.
                flMatch.addView(matchPopView);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        as.start();
    }

    private void removeMatchView(MatchPopView matchPopView) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // The container fades from 1 to 0 while sliding up 500 px over 500 ms. This is a view
        // animation, so the container's real alpha and position stay unchanged.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -500.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(500);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The pop view is removed only after the slide-out has finished playing.
                flMatch.removeView(matchPopView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flMatch.startAnimation(animationSet);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("==================onStart================");
        // 关闭仍留在栈中的启动页和登录页
        String topActivity = ActivityManagerUtil.currentActivity().toString();
        if (topActivity.contains("SplashActivity")) {
            ActivityManagerUtil.closeActivityByName("com.pelmefen.gobbs.view.register.SplashActivity");
        }
        if (topActivity.contains("LoginActivity")) {
            ActivityManagerUtil.closeActivityByName("com.pelmefen.gobbs.view.register.LoginActivity");
        }
        // Both run on every onStart. showVersionUpdateDialog checks isShowing so it does not show
        // its dialog twice.
        checkVerify();
        getLastVersion();
    }

    private void loginYX() {
        // 登录
        LoginInfo loginInfo = new LoginInfo(UserCenter.getInstance().getYXID(), UserCenter.getInstance().getYXToken());
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Logger.d("success!!!");
                        // On success the account and token are saved to Preferences and the
                        // account is set on NimUIKit.
                        Preferences.saveUserAccount(param.getAccount());
                        Preferences.saveUserToken(param.getToken());
                        NimUIKit.setAccount(param.getAccount());
                    }

                    @Override
                    public void onFailed(int code) {
                        // Codes 302 and 404 give the invalid-credentials toast; any other failure
                        // code gives the init-failure toast.
                        if (code == 302 || code == 404) {
                            ToastUtils.INSTANCE.showToast(MainActivity.this, getString(R.string.yx_account_password_invalidate));
                        } else {
                            ToastUtils.INSTANCE.showToast(MainActivity.this, getString(R.string.yx_init_fail));
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.INSTANCE.showToast(MainActivity.this, getString(R.string.yx_login_fail));
                    }
                };
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    private void processHtml() {
        // The browsable extra is tested against the keywords in order, and the first one it
        // contains decides the target. An absent or empty extra leaves the main screen as it is.
        String browsable = getIntent().getStringExtra("browsable");
        if (!TextUtils.isEmpty(browsable)) {
            // A link that lacks a pair its kind reads opens nothing past the main screen.
            String[] rets = browsable.split("=");
            if (browsable.contains("groupShare")) {
                if (rets.length < 3) return;
                // Example: the string "x?a=1&b=2" split on "=" gives ["x?a", "1&b", "2"], so
                // rets[1].split("&")[0] is "1" and rets[2] is "2". Each branch reads fixed
                // positions in this way.
                String[] gameIDArray = rets[1].split("&");
                // The channel id is rets[2] whole; its value "0" chooses the game detail route.
                String channelID = rets[2];
                // 为 0 时跳转到游戏详情，否则跳转到队伍聊天页面
                if (channelID.equals("0")) {
                    ARouter.getInstance().build("/game/detail").withString("game_id", gameIDArray[0]).navigation();
                } else {
                    TeamChatDetailActivity.actionStart(this, gameIDArray[0]);
                }
            } else if (browsable.contains("storeDetail")) {
                if (rets.length < 2) return;
                String[] storeIDArray = rets[1].split("&");
                StoreDetailActivity.actionStart(this, storeIDArray[0]);
            } else if (browsable.contains("questionDetail")) {
                // Links with aqBG need at least 7 pieces, because rets[6] is read; all other
                // questionDetail links need at least 5.
                if (rets.length < (browsable.contains("aqBG") ? 7 : 5)) return;
                String[] questionIDArray = rets[2].split("&");
                if (browsable.contains("aqBG")) {
                    String[] userIDArray = rets[4].split("&");
                    // rets[6] is Base64-decoded to the background URL. A non-empty URL makes
                    // getQaDetail open OtherQaDetailActivity.
                    byte[] bt = Base64.decode(rets[6].getBytes(), Base64.DEFAULT);
                    // Going by position, the first &-segment of rets[4] is sent as the request's
                    // question id and the first segment of rets[2] is passed on as answerID.
                    getQaDetail(false, new String(bt), userIDArray[0], questionIDArray[0]);
                } else {
                    // Without aqBG, rets[4] is used whole as the question id and the background
                    // stays empty, which leads to MyQaDetailActivity.
                    getQaDetail(false, "", rets[4], questionIDArray[0]);
                }
            } else if (browsable.contains("postQuestionShare")) {
                if (rets.length < 3) return;
                // 跳转到问答广场
                SquareQaDetailActivity.actionStart(this, rets[2]);
            } else if (browsable.contains("postShareDetail")) {
                if (rets.length < 5) return;
                String[] userIDArray = rets[2].split("&");
                // isSquare is true, so a 200 response opens SquareQaSecondDetailActivity with the
                // first segment of rets[2] as answerID.
                getQaDetail(true, "", rets[4], userIDArray[0]);
            } else if (browsable.contains("postDetail")) {
                if (rets.length < 2) return;
                // 跳转到秘密详情
                if (rets.length == 3) {
                    String[] newsIDArray = rets[1].split("&");
                    SecretDetailActivity.actionStart(this, newsIDArray[0]);
                } else {
                    ARouter.getInstance().build("/new/detail").withString("news_id", rets[1]).navigation();
                }
            } else if (browsable.contains("questionShare")) {
                // 跳转到我的回答页面
                UserDto userDto = UserCenter.getInstance().getUserInfo();
                // This keyword reads nothing from the link; it opens the answered list of the
                // signed-in user.
                UserAnsweredQaActivity.actionStart(this, userDto);
            } else if (browsable.contains("addQuestion")) {
                if (rets.length < 3) return;
                String[] userIDArray = rets[1].split("&");
                try {
                    // Every Java platform must support UTF-8, so this catch is not reached in
                    // practice.
                    String userName = URLDecoder.decode(rets[2], "UTF-8");
                    OtherAskQuestionActivity.actionStart(this, userIDArray[0], userName);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (browsable.contains("seaPower")) {
                // 跳转到钓鱼页面
                FishingActivity.actionStart(this);
            } else if (browsable.contains("confession")) {
                if (rets.length < 2) return;
                String[] newsIDArray = rets[1].split("&");
                // The first &-segment of rets[1] becomes the news id for the love detail route.
                ARouter.getInstance().build("/love/detail").withString("news_id", newsIDArray[0]).navigation();
            }
        }
    }

    private void startToChat() {
        Intent intent = getIntent();
        // The chat notification extra is present only when the activity was opened from a NIM
        // message notification.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // Removed right after reading, so a later read of this same intent does not open the
            // session again.
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // Only P2P and Team sessions are opened; any other session type falls through and does
            // nothing.
            switch (message.getSessionType()) {
                case P2P:
                    NimUIKit.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    NimUIKit.startTeamSession(this, message.getSessionId());
                    break;
            }
        }
    }

    /**
     * Called only from processHtml. Fetches a question and then opens one of three detail screens
     * depending on isSquare and bgUrl.
     */
    private void getQaDetail(boolean isSquare, String bgUrl, String questionID, String answerID) {
        QaDetailReq qaDetailReq = new QaDetailReq();
        qaDetailReq.setQuestionID(questionID);
        qaDetailReq.setUserID(UserCenter.getInstance().getUserID());
        // Sent with the current user id and an empty school id.
        qaDetailReq.setSchoolID("");
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetQADetail")
                .content(new Gson().toJson(qaDetailReq))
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
                        QaDetail qaDetail = new Gson().fromJson(response, QaDetail.class);
                        // Navigates only on code 200. Square links open the second-level square
                        // page with answerID; otherwise an empty bgUrl opens the user's own detail
                        // with answerID, and a non-empty one opens the other user's detail with
                        // the background.
                        if (qaDetail.getCode() == 200) {
                            QADto qadto = qaDetail.getResult();
                            if (isSquare) {
                                SquareQaSecondDetailActivity.actionStart(MainActivity.this, qadto, answerID);
                            } else {
                                if (TextUtils.isEmpty(bgUrl)) {
                                    MyQaDetailActivity.actionStart(MainActivity.this, qadto, answerID);
                                } else {
                                    OtherQaDetailActivity.actionStart(MainActivity.this, qadto, bgUrl);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t only sets mExitTime and shows the hint; a second press at
            // t+1500 ms is within 2000 ms and goes on to onBackPressed.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtils.INSTANCE.showToast(this, getString(R.string.press_again_backup));
            } else {
                onBackPressed();
            }
            // Both branches consume the back key, so the superclass never handles it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadMsgEvent event) {
        // Example: a count of 150 shows the capped text from R.string.unread_count, 5 shows "5",
        // and 0 hides the badge.
        if (event.getCount() > 0) {
            tvUnreadCount.setVisibility(View.VISIBLE);
            if (event.getCount() > 99) {
                tvUnreadCount.setText(getString(R.string.unread_count));
            } else {
                tvUnreadCount.setText(String.valueOf(event.getCount()));
            }
        } else {
            tvUnreadCount.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareSuccessEvent event) {
        Logger.d(event.getNewsID());
        // The news id is appended to the query string as it is, and the response is only logged.
        OkHttpUtils.post()
                .url("https://api.app.example/Api/ShareStatistic?newsID=" + event.getNewsID())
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
                    }
                });
    }

    /**
     * Holds the observer passed when registering. It stays null until registration, and onDestroy
     * checks it before unregistering.
     */
    private Observer<CustomNotification> mNotificationObserver;

    /**
     * 注册/注销网易云信 自定义通知消息 的广播接收者
     */
    private void registerNimBroadcastMessage(boolean register) {
        // A new lambda is built on every call, but only the register path stores it.
        Observer<CustomNotification> notificationObserver = customNotification -> {
            Notification notification = new Gson().fromJson(customNotification.getContent(), Notification.class);

            // Every custom notification shows the flag, whatever its behavior type.
            viewFlag.setVisibility(View.VISIBLE);

            // Types 130 and 131 reset the find tab's question flag and always post
            // NotificationQAEvent, even when findFragment is null; type 140 updates the chat tab's
            // system count; any other type updates the bell count.
            if (notification.getBehaviorType() == 130 || notification.getBehaviorType() == 131) {
                // 问答相关通知，更新问答标记
                if (findFragment != null) {
                    findFragment.updateQuestionFlag(0);
                }

                EventBus.getDefault().post(new NotificationQAEvent());
            } else if (notification.getBehaviorType() == 140) {
                // 系统消息统计数量
                if (chatFragment != null) {
                    chatFragment.updateSystemCount();
                }
            } else {
                // 消息通知
                if (findFragment != null) {
                    findFragment.updateBellCount();
                }
            }
        };
        // Unregistering must pass the observer that was registered.
        if (register) {
            mNotificationObserver = notificationObserver;
        }
        // With register true this stores and registers the new observer; with false it unregisters
        // the stored one.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mNotificationObserver, register);
    }


    /**
     * Adds showFragment to the content container when addFlag is set, shows it and hides every
     * other entry of fragmentList, all in one transaction.
     */
    private void hideOthersFragment(Fragment showFragment, boolean addFlag) {
        transition = fragmentManager.beginTransaction();
        if (addFlag) {
            // Used only on a fragment's first appearance; adding a fragment that is already added
            // throws IllegalStateException.
            transition.add(R.id.fmContent, showFragment);
        }
        for (Fragment item : fragmentList) {
            if (showFragment.equals(item)) {
                transition.show(item);
            } else {
                transition.hide(item);
            }
        }
        // The commit runs asynchronously and does not throw if the state is already saved.
        transition.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Home, find and mine use a translucent status bar while chat and impress get white; only
        // find switches to dark mode.
        switch (checkedId) {
            case R.id.rbHome:
                StatusBarUtil.setTranslucentForImageView(this, 0, null);
                StatusBarUtil.setLightMode(this);
                hideOthersFragment(homeFragment, false);
                break;
            case R.id.rbFind:
                StatusBarUtil.setTranslucentForImageView(this, 0, null);
                StatusBarUtil.setDarkMode(this);
                // Each tab fragment is created, listed and added once; later selections only show
                // it and hide the others.
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    fragmentList.add(findFragment);
                    hideOthersFragment(findFragment, true);
                } else {
                    hideOthersFragment(findFragment, false);
                }
                break;
            case R.id.rbChat:
                StatusBarUtil.setColor(this, Color.WHITE, 0);
                StatusBarUtil.setLightMode(this);
                if (chatFragment == null) {
                    chatFragment = new ChatFragment();
                    fragmentList.add(chatFragment);
                    hideOthersFragment(chatFragment, true);
                } else {
                    hideOthersFragment(chatFragment, false);
                }
                break;
            case R.id.rbImpress:
                StatusBarUtil.setColor(this, Color.WHITE, 0);
                StatusBarUtil.setLightMode(this);
                if (impressFragment == null) {
                    impressFragment = new ImpressFragment();
                    fragmentList.add(impressFragment);
                    hideOthersFragment(impressFragment, true);
                } else {
                    hideOthersFragment(impressFragment, false);
                }
                break;
            case R.id.rbMine:
                StatusBarUtil.setTranslucentForImageView(this, 0, null);
                StatusBarUtil.setLightMode(this);
                if (mMyHomePageFragment == null) {
                    mMyHomePageFragment = new MyHomePageFragment();
                    fragmentList.add(mMyHomePageFragment);
                    hideOthersFragment(mMyHomePageFragment, true);
                } else {
                    hideOthersFragment(mMyHomePageFragment, false);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if the observer was registered in init.
        if (mNotificationObserver != null) {
            registerNimBroadcastMessage(false);
        }
        // Stops the periodic match requests so the timer thread does not outlive the activity.
        if (mMatchTimer != null) {
            mMatchTimer.cancel();
            mMatchTimer = null;
        }

        if (mScanTimer != null) {
            mScanTimer.cancel();
            mScanTimer = null;
        }
    }

    /**
     * 自动更新
     */
    OneButtonDialog mForceDialog;
    /**
     * Each update dialog is built on first need and reused, so its content and its download target
     * come from the first VersionDto it was built with.
     */
    TwoButtonDialog mNotForceDialog;

    /**
     * Asks the server for the latest Android version; the dialog opens only on code 200 with a
     * non-null version higher than the fixed one below.
     */
    private void getLastVersion() {
        OkHttpUtils.post()
                .url("https://api.app.example/Api/GetVersion?system=android")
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
                        VersionResult versionResult = new Gson().fromJson(response, VersionResult.class);
                        if (versionResult.getCode() == 200) {
                            VersionDto versionDto = versionResult.getResult();
                            String appVersion = versionDto.getVersion();
                            if (appVersion != null) {
                                if (compareVersion(appVersion, "1.9.9.37") > 0) {
                                    showVersionUpdateDialog(versionDto);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Compares two dotted versions part by part as numbers (a longer run of digits is the larger), so that
     * 1.9.10 comes after 1.9.9; a missing part counts as 0.
     */
    private static int compareVersion(String version, String other) {
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            String part = i < parts.length ? parts[i] : "0", otherPart = i < otherParts.length ? otherParts[i] : "0";
            // Only the sign of diff is used. Example: "10" against "9" differs in length, giving 2
            // - 1 = 1; "37" against "38" has equal lengths, so compareTo gives a negative value.
            int diff = part.length() != otherPart.length() ? part.length() - otherPart.length() : part.compareTo(otherPart);
            if (diff != 0) {
                return diff;
            }
        }
        // All parts equal; for example "1.9" against "1.9.0" pads the missing part with "0" and
        // returns 0.
        return 0;
    }

    private void showVersionUpdateDialog(VersionDto versionDto) {
        // When isUpdate is true the one-button dialog is used, and neither it nor the two-button
        // one can be cancelled.
        if (versionDto.isUpdate()) {
            if (mForceDialog == null) {
                mForceDialog = new OneButtonDialog(this);
                mForceDialog
                        .setTitle(getString(R.string.version_new))
                        .setContent(versionDto.getRemark())
                        .setButtonText(getString(R.string.download_right))
                        .setButtonListener(view -> {
                            // 下载
                            getStoragePermission(versionDto);
                            mForceDialog.disableButton(false);
                        });
                mForceDialog.setCanceledOnTouchOutside(false);
                mForceDialog.setCancelable(false);
            }
            // onStart can call this repeatedly; the isShowing check keeps the dialog from being
            // shown over itself.
            if (!mForceDialog.isShowing()) {
                mForceDialog.show();
            }
        } else {
            if (mNotForceDialog == null) {
                mNotForceDialog = new TwoButtonDialog(this);
                mNotForceDialog
                        .setTitle(getString(R.string.version_new))
                        .setContent(versionDto.getRemark())
                        .setButtonText(getString(R.string.download_right))
                        .setButtonListener(view -> {
                            // 下载
                            getStoragePermission(versionDto);
                            mNotForceDialog.disableButton(false);
                        });
                mNotForceDialog.setCanceledOnTouchOutside(false);
                mNotForceDialog.setCancelable(false);
            }
            if (!mNotForceDialog.isShowing()) {
                mNotForceDialog.show();
            }
        }
    }

    private void getStoragePermission(VersionDto versionDto) {
        // Asks for WRITE_EXTERNAL_STORAGE with request code 100, and the download starts only in
        // the success callback.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Successfully.
                        if (AndPermission.hasPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            downloadBySystem(versionDto);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Failure.
                        ToastUtils.INSTANCE.showToast(MainActivity.this, getString(R.string.permission_fail_hint));
                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
                            ToastUtils.INSTANCE.showToast(MainActivity.this, getString(R.string.permission_go_setting));
                        }
                    }
                })
                .start();
    }

    private long downloadID;

    private void downloadBySystem(VersionDto versionDto) {
        ToastUtils.INSTANCE.showToast(MainActivity.this, getString(R.string.download_start));
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered before the download is enqueued, so the completion broadcast reaches
        // mReceiver.
        registerReceiver(mReceiver, filter);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        String url = versionDto.getFileUrl();
        // A missing URL stops here with a toast and enqueues nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.INSTANCE.showToast(MainActivity.this, "链接丢失了，请稍后再试");
            return;
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //设置通知栏上显示的标题
        request.setTitle("zoume.apk");
        //设置通知栏上显示的描述
        request.setDescription("正在下载...");
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        //在系统下载管理界面中可见
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(false);

        // The file goes to Download/zoume.apk under the external storage root, and the folder is
        // created if it is missing. mReceiver and onActivityResult install from this same path, so
        // the three must stay in step.
        File file = new File(Environment.getExternalStorageDirectory(), "Download");
        if (!file.exists()) {
            file.mkdir();
        }
        File downloadFile = new File(file, "zoume.apk");
        Uri downloadFileUri = Uri.fromFile(downloadFile);
        request.setDestinationUri(downloadFileUri);

        //仅在下载完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);

        //下载中及完成后都显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The id from enqueue is kept so mReceiver can tell this download apart from others.
        downloadID = downloadManager.enqueue(request);
    }

    /**
     * Handles completion broadcasts from DownloadManager.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();  // 获得action
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // 下载完成，关闭更新对话框
                if (mForceDialog != null) {
                    if (mForceDialog.isShowing()) {
                        mForceDialog.dismiss();
                    }
                }

                if (mNotForceDialog != null) {
                    if (mNotForceDialog.isShowing()) {
                        mNotForceDialog.dismiss();
                    }
                }

                // Defaults to -1 when the broadcast carries no id.
                long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadID == completeDownloadId) {
                    ToastUtils.INSTANCE.showToast(MainActivity.this, getString(R.string.download_success));
                    InstallUtils.installApk(MainActivity.this, Environment.getExternalStorageDirectory() + "/Download/zoume.apk");

                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a result for request code 2019, closes any open update dialog and installs the APK
        // from the download path.
        if (requestCode == 2019) {
            if (mForceDialog != null) {
                if (mForceDialog.isShowing()) {
                    mForceDialog.dismiss();
                }
            }

            if (mNotForceDialog != null) {
                if (mNotForceDialog.isShowing()) {
                    mNotForceDialog.dismiss();
                }
            }

            InstallUtils.installApk(MainActivity.this, Environment.getExternalStorageDirectory() + "/Download/zoume.apk");
        }
    }
}

/*
 * Shows the chat tab: it hosts the IM kit's recent-contacts list as a child fragment, keeps a
 * system-notification badge count, and reacts to report, block and avatar-click events from
 * EventBus. Each event carries an IM account ID, which getUserID turns into the app's user ID by
 * an HTTP call before opening the report screen, a block confirmation or the other user's home
 * page. A confirmed block goes on to setUserBlackNet, which records the relation on the server
 * and, on success, blocks the account in the IM SDK and posts RefreshRelationEvent. The fragment
 * stays registered on EventBus from init until onDestroy.
 */
package com.pelmefen.gobbs.view.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.event.IMAvatarClickEvent;
import com.pelmefen.gobbs.event.RefreshRelationEvent;
import com.pelmefen.gobbs.model.req.UserRelationReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.StringResult;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.user.ReportActivity;
import com.pelmefen.gobbs.view.user.SystemMsgActivity;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.utils.ClipboardUtils;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.netease.nim.uikit.IMBlackEvent;
import com.netease.nim.uikit.IMReportEvent;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseFragment {

    @BindView(R.id.fmContent)
    FrameLayout fmContent;
    @BindView(R.id.tv_system_notification)
    TextView tvNotification;

    private RecentContactsFragment recentContactsFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Count shown on tvNotification; raised by updateSystemCount and set back to 0 when the system
     * message row is clicked.
     */
    private int systemCount = 0;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void init() {
        // Pairs with the unregister in onDestroy; events posted in between reach the @Subscribe
        // methods below on the main thread.
        EventBus.getDefault().register(this);

        recentContactsFragment = new RecentContactsFragment();
        // The child fragment manager ties the recent-contacts list to this fragment's lifecycle
        // and places it inside fmContent.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fmContent, recentContactsFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void loadData() {

    }

    //添加系统通知
    public void updateSystemCount() {
        // e.g. two calls from zero show "2"; the badge becomes visible on the first call and stays
        // so until the system message row is clicked.
        systemCount = systemCount + 1;
        Logger.d("更新通知：systemCount" + systemCount);
        tvNotification.setText(String.valueOf(systemCount));
        if (tvNotification.getVisibility() == View.GONE) {
            tvNotification.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ivCustomer, R.id.rlSearch, R.id.rlSystemMsg})
    public void clickView(View view) {
        // One handler serves three views; the view ID picks the action.
        switch (view.getId()) {
            case R.id.ivCustomer:
                MsgDialog.showDialog(getActivity(), getString(R.string.hint),
                        "有问题请添加客服QQ/微信：\n" + "123456789" + "感谢您的反馈",
                        getString(R.string.i_see),
                        getString(R.string.copy),

                        firstListener -> {
                            // Only the contact number is copied, not the rest of the message.
                            ClipboardUtils.INSTANCE.copyString(getContext(), "123456789");
                        }
                );
                break;
            case R.id.rlSearch:
                ChatSearchActivity.Companion.actionStart(getContext());
                break;
            case R.id.rlSystemMsg:
                SystemMsgActivity.actionStart(getContext());
                // Opening the system messages counts them as seen, so the count restarts at zero
                // and the badge is hidden.
                systemCount = 0;
                tvNotification.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 收到举报事件时触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMReportEvent event) {
        // The three handlers differ only in the action code they pass on.
        getUserID(event.getYxID(), 0);
    }

    /**
     * 收到拉黑事件时触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMBlackEvent event) {
        getUserID(event.getYxID(), 1);
    }

    /**
     * 点击列表头像触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMAvatarClickEvent event) {
        getUserID(event.getYxID(), 2);
    }

    /**
     * 根据yxID获取用户userID
     *
     * @param type 0 举报  1 黑名单  2 查看主页
     */
    private void getUserID(final String yxID, final int type) {
        String url = "https://api.app.example/App/GetUserID?yunXinID=" + yxID;
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.INSTANCE.showToast(BaseApplication.getAppContext(), e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                // Gson maps the JSON body onto StringResult, whose code, result and message are
                // read below.
                final StringResult result = new Gson().fromJson(response, StringResult.class);
                if (result.getCode() == 200) {
                    // A fragment detached before the answer has no screen left to open from.
                    if (!isAdded()) {
                        return;
                    }
                    if (type == 0) {
                        ReportActivity.actionStart(getContext(), result.getResult());
                    } else if (type == 1) {
                        // Nothing is sent until the user confirms; the lambda keeps both IDs, the
                        // app user ID for the server and yxID for the IM blacklist.
                        MsgDialog.showDialog(getActivity(), getString(R.string.black_other_title),
                                v -> setUserBlackNet(result.getResult(), yxID)
                        );
                    } else {
                        if (!TextUtils.isEmpty(result.getResult())) {
                            OtherHomePageActivity.actionStart(getContext(), result.getResult());
                        }
                    }
                } else {
                    ToastUtils.INSTANCE.showToast(BaseApplication.getAppContext(), result.getMessage());
                }
            }
        });
    }

    /**
     * 将其他用户加入黑名单
     *
     * @param userID 用户id
     * @param yxID   云信id
     */
    private void setUserBlackNet(String userID, String yxID) {
        UserRelationReq req = new UserRelationReq();
        // The signed-in user from UserCenter is the actor and userID the target; level is sent as
        // 1.
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(userID);
        req.setOperatType(3); //操作：3 加入黑名单
        //被操作对象：1 个人
        req.setObjectType(1);
        req.setLevel(1);
        OkHttpUtils.postString().url("https://api.app.example/App/SetUserRelation")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.INSTANCE.showToast(BaseApplication.getAppContext(), e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                final EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                if (result.getCode() == 200) {
                    // The application context, as the fragment may have been detached since the request went.
                    Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.black_success), Toast.LENGTH_SHORT).show();
                    // The IM blacklist changes only after the server accepted the relation, so a
                    // failed request leaves the IM state as it was.
                    NIMClient.getService(FriendService.class).addToBlackList(yxID);
                    //发送事件刷新好友关注列表
                    EventBus.getDefault().post(new RefreshRelationEvent());
                } else {
                    ToastUtils.INSTANCE.showToast(BaseApplication.getAppContext(), result.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this EventBus would keep holding and calling the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}

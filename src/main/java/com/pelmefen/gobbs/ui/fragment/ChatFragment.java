/*
 * Hosts the chat tab: it shows a recent-contacts list, keeps a badge count of system notices, and
 * turns events from the chat UI into server calls. init registers with EventBus and puts a
 * RecentContactsFragment into fmContent. onDestroy unregisters. Report, block and avatar-click
 * events each call getUserID with a type code of 0, 1 or 2. The server-side user ID it returns
 * then opens ReportActivity, runs setUserBlackNet, or opens UserActivity. A successful block also
 * adds the account to the NIM blacklist and posts four refresh events.
 */
package com.pelmefen.gobbs.ui.fragment;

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
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetUserIDResponse;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNewsEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNowEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.event.IMAvatarClickEvent;
import com.pelmefen.gobbs.ui.activity.ChatSearchActivity;
import com.pelmefen.gobbs.ui.activity.ReportActivity;
import com.pelmefen.gobbs.ui.activity.SystemMsgActivity;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.ui.popup.MsgDialog;
import com.pelmefen.lib_base.utils.InputUtil;
import com.pelmefen.gobbs.utils.UserCenter;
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


    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private RecentContactsFragment recentContactsFragment;
    @BindView(R.id.tv_system_notification)
    TextView tvNotification;

    /**
     * Number of system notices since the system-message row was last opened. updateSystemCount
     * raises it, and a click on that row resets it to 0.
     */
    private int systemCount = 0;


    @Override
    protected int bindLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void init() {
        // Pairs with the unregister in onDestroy. Without this call the three onEvent handlers
        // below never receive anything.
        EventBus.getDefault().register(this);
        recentContactsFragment = new RecentContactsFragment();
        // The child fragment manager ties the contacts list's lifecycle to this fragment rather
        // than to the activity.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fmContent, recentContactsFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Each call adds one and shows the new total. For example, three calls starting from 0 display
     * "3". The badge is made visible if it was gone.
     */
    public void updateSystemCount() {
        systemCount++;
        Logger.d("更新通知：systemCount" + systemCount);
        tvNotification.setText(String.valueOf(systemCount));
        if (tvNotification.getVisibility() == View.GONE) {
            tvNotification.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rlSystemMsg, R.id.rlSearch, R.id.ivCustomer})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rlSystemMsg:
                SystemMsgActivity.actionStart(getContext());
                // Clearing the count together with hiding the badge means the next
                // updateSystemCount shows "1" again.
                systemCount = 0;
                tvNotification.setVisibility(View.GONE);
                break;
            case R.id.rlSearch:
                ChatSearchActivity.actionStart(getContext());
                break;
            case R.id.ivCustomer:
                // The last argument is the listener for the second button. It copies the same
                // number that the message text shows to the clipboard through InputUtil.
                MsgDialog.showDialog(getActivity(), "提示", "有问题请添加客服QQ/微信：\n" + "123456789" + "感谢您的反馈", "知道了", "复制", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputUtil.copyString(getContext(), "123456789");
                    }
                });
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so getUserID starts its request
     * there. Type 0 leads to the report screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMReportEvent event) {
        getUserID(event.getYxID(), 0);
    }

    /**
     * Type 1 leads to the block request rather than opening any screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMBlackEvent event) {
        getUserID(event.getYxID(), 1);
    }

    /**
     * Type 2, or any value other than 0 and 1, opens the user's profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMAvatarClickEvent event) {
        getUserID(event.getYxID(), 2);
    }

    // Resolves the app user ID for a NIM account; type 0 reports, 1 blocks, otherwise opens the profile
    private void getUserID(String yxID, int type) {
        // The NIM account ID travels in the query string. The POST sends no body.
        String url = "https://api.chat-service.example/Api/GetUserID";
        url += "?yunXinID=" + yxID;

        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetUserIDResponse getUserIDResponse = new Gson().fromJson(response, GetUserIDResponse.class);
                        // Only code 200 leads to an action. Any other code just logs the server's
                        // message, and the event is dropped.
                        if (getUserIDResponse.getCode() == 200) {
                            // A fragment detached before the answer has no screen left to open from;
                            // a block needs none.
                            if (type != 1 && !isAdded()) {
                                return;
                            }
                            if (type == 0) {
                                ReportActivity.actionStart(getContext(), getUserIDResponse.getResult());
                            } else if (type == 1) {
                                setUserBlackNet(getUserIDResponse.getResult(), yxID);
                            } else {
                                UserActivity.actionStart(getContext(), getUserIDResponse.getResult());
                            }
                        } else {
                            Logger.d(getUserIDResponse.getMessage());
                        }
                    }
                });
    }

    private void setUserBlackNet(String personId, String yxID) {
        // The request pairs the logged-in user from UserCenter with the resolved person ID. The
        // three numeric fields below are the same on every call.
        SetUserRelationRequest request = new SetUserRelationRequest();
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(personId);
        request.setOperatType(3);
        request.setObjectType(1);
        request.setLevel(1);

        String url = "https://api.chat-service.example/Api/SetUserRelation";
        // postString sends the request serialized as a JSON body with an explicit UTF-8 JSON media
        // type.
        OkHttpUtils.postString()
                .url(url)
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
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            // The application context, as the fragment may have been detached since the request went.
                            Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.black_success), Toast.LENGTH_SHORT).show();
                            // The NIM blacklist changes only after the server returns 200. It is
                            // keyed by the NIM account ID, not by the server's person ID.
                            NIMClient.getService(FriendService.class).addToBlackList(yxID);
                            // These four events tell subscribers elsewhere that relations changed,
                            // so those screens can reload. They are posted only on success.
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNowEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNewsEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());
                        } else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops handlers from firing into a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}

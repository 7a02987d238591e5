/*
 * Shows a list of the contacts passed in by the caller, along with their user profiles fetched
 * from the backend, plus a button that is locked for twelve hours after a successful request.
 * actionStart packs a game record, a gender, an id list and the contacts into the Intent, and
 * loadData reads them back and fills the adapter through getUserInfoList. A SendFishListEvent
 * supplies the message text. setSendTime then posts to the server and, on success, messages every
 * contact through NIM and starts the countdown from the time the server returns. startCountDown
 * drives the button's label and enabled state until onDestroy cancels it.
 */
package com.pelmefen.gobbs.view.fish;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.SendFishListEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.SetUserGameReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.UserGameResult;
import com.pelmefen.gobbs.model.result.UserList;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FishListActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.rlv_fish)
    RecyclerView rlvFish;

    @BindView(R.id.bt_fish)
    Button btFish;

    @BindView(R.id.tv_no_fish)
    TextView tvNoFish;

    private UserGameResult.ResultDTO mGameInfo;

    private int mGender;

    private ArrayList<String> yunXinIDs = new ArrayList<>();

    private ArrayList<RecentContact> fishContact = new ArrayList<>();

    private FishListAdapter mAdapter;

    private String sendContent;

    private CountDownTimer mDownTimer;

    /**
     * These durations in milliseconds are used to split the remaining time. DAY is 86,400,000,
     * which still fits in an int, and 12 * HOUR is 43,200,000.
     */
    private final int DAY = 24 * 60 * 60 * 1000;
    private final int HOUR = 60 * 60 * 1000;
    private final int MIN = 60 * 1000;

    /**
     * The extra keys used here must match the ones read in loadData. The contact list travels as a
     * Serializable extra, so its elements must be serializable for the Intent to carry it.
     */
    public static void actionStart(Context context, UserGameResult.ResultDTO result, int sex, ArrayList<String> ids, ArrayList<RecentContact> recentContacts) {
        Intent intent = new Intent(context, FishListActivity.class);
        intent.putExtra("fish_id", result);
        intent.putExtra("target_sex", sex);
        intent.putStringArrayListExtra("yunxin_id", ids);
        intent.putExtra("fish_contact", recentContacts);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_fish_list;
    }

    @Override
    protected void init() {
        toolBar.setNavigationOnClickListener(v -> finish());

        btFish.setOnClickListener(v -> FishSendTeamDialogFragment.Companion.show(getSupportFragmentManager()));
    }

    @Override
    protected void loadData() {
        mAdapter = new FishListAdapter(this);
        rlvFish.setAdapter(mAdapter);
        rlvFish.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        // mGameInfo is used below without a null check, so callers must supply the fish_id extra.
        mGameInfo = (UserGameResult.ResultDTO) intent.getSerializableExtra("fish_id");
        mGender = intent.getIntExtra("target_sex", 0);
        // This replaces the empty initial list and may be null, which the next check handles.
        yunXinIDs = intent.getStringArrayListExtra("yunxin_id");
        fishContact = (ArrayList<RecentContact>) intent.getSerializableExtra("fish_contact");
        // With no ids nothing is fetched: the empty-state text is shown, and the button and list
        // are hidden.
        if (yunXinIDs != null && yunXinIDs.size() > 0) {
            getUserInfoList();
            toolBar.setTitle("我的鱼塘(" + yunXinIDs.size() + ")");
        } else {
            tvNoFish.setVisibility(View.VISIBLE);
            btFish.setVisibility(View.GONE);
            rlvFish.setVisibility(View.GONE);
        }

        // A non-null batch time means a cooldown may still be running. The button is disabled
        // until startCountDown decides from the remaining time.
        if (mGameInfo.getBatchTime() != null) {
            btFish.setEnabled(false);
            startCountDown(mGameInfo.getBatchTime());
        }
    }

    private void getUserInfoList() {
        // The request body is a JSON object with one key, userIdList, whose value is the id list.
        Map<String, ArrayList<String>> map = new HashMap<>();
        map.put("userIdList", yunXinIDs);
        String json = new Gson().toJson(map);

        OkHttpUtils.postString()
                .url("https://api.backend.example/Api/GetUserInfoList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e.getMessage() != null)
                    Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                UserList result = new Gson().fromJson(response, UserList.class);
                // The adapter is updated only for a 200 code with a non-empty user list. The
                // contacts from the Intent are handed over first, then the fetched profiles.
                if (result.getCode() == 200) {
                    List<UserDto> userDtoList = result.getResult();
                    if (userDtoList != null && userDtoList.size() > 0) {
                        mAdapter.setData(fishContact);
                        mAdapter.setDataList(userDtoList);
                    }
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendFishListEvent event) {
        sendContent = event.getSendContent();
        setSendTime();
    }

    private void setSendTime() {
        // The server's reply message is later used as the start time of the cooldown.
        SetUserGameReq setUserGameReq = new SetUserGameReq(mGameInfo.getId(), mGender, true);
        String json = new Gson().toJson(setUserGameReq);

        OkHttpUtils.postString()
                .url("https://api.backend.example/Api/SetGameSeaKing")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e.getMessage() != null)
                    Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                BooleanResult result = new Gson().fromJson(response, BooleanResult.class);
                // Both a 200 code and a true result are required. Otherwise the button state is
                // left unchanged and no messages are sent.
                if (result.getCode() == 200 && result.isResult()) {
                    btFish.setEnabled(false);

                    // 钓鱼成功，发通知
                    for (RecentContact recentContact : fishContact) {
                        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
                        IMMessage message = MessageBuilder.createTextMessage(recentContact.getContactId(), sessionType, sendContent);
                        // 需要发消息通知
                        NIMClient.getService(MsgService.class).sendMessage(message, false);

                    }
                    startCountDown(result.getMessage());
                }
            }
        });
    }

    private void startCountDown(String startTime) {
        long start;
        // A value containing a T is treated as a date-time string: the T is replaced with a space
        // before TimeUtil converts it. Any other value must be a plain millisecond number, or
        // parseLong throws NumberFormatException.
        if (startTime.contains("T")) {
            start = TimeUtil.StringToLong(startTime.replace("T", " "));
        } else {
            start = Long.parseLong(startTime);
        }
        // The cooldown ends twelve hours after start. For example, a start two hours ago leaves
        // 36,000,000 ms. A result of zero or less means the cooldown has already passed.
        long dur = start + 12 * HOUR - System.currentTimeMillis();
        if (dur > 0) {
            mDownTimer = new CountDownTimer(dur, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // View updates are skipped once the activity is finishing.
                    if (!isFinishing()) {
                        // Whole days, hours, minutes and seconds are removed in turn. For example,
                        // 3,723,000 ms gives 0 days, 1 hour, 2 minutes and 3 seconds, and the
                        // label 冷却中：1:2:3, with no zero padding.
                        long day = millisUntilFinished / DAY;
                        long result = millisUntilFinished - day * DAY;
                        long hour = result / HOUR;
                        result = result - hour * HOUR;
                        long min = result / MIN;
                        result = result - min * MIN;
                        long sec = result / 1000;

                        btFish.setText("冷却中：" + hour + ":" + min + ":" + sec);
                    }
                }

                @Override
                public void onFinish() {
                    btFish.setText(getString(R.string.fish));
                    btFish.setEnabled(true);
                }
            };
            mDownTimer.start();
        } else {
            // When the cooldown has already expired, the label is restored and the button is
            // re-enabled straight away.
            btFish.setText(getString(R.string.fish));
            btFish.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise update the
        // button after the activity is destroyed.
        if (null != mDownTimer) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
    }
}

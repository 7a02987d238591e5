package com.pelmefen.gobbs.view.fish;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.event.LoadingFinishEvent;
import com.pelmefen.gobbs.event.ReadMsgEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.FishListReq;
import com.pelmefen.gobbs.model.req.SetUserGameReq;
import com.pelmefen.gobbs.model.req.UserGameReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.FishList;
import com.pelmefen.gobbs.model.result.LabelDto;
import com.pelmefen.gobbs.model.result.LabelResult;
import com.pelmefen.gobbs.model.result.MatchFishList;
import com.pelmefen.gobbs.model.result.UserGameResult;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.lib_share.ShareDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;

/**
 * 海王模式
 **/
public class FishingActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.bt_my_fish)
    TextView btMyFinish;
    @BindView(R.id.et_input)
    AppCompatEditText etInput;
    @BindView(R.id.rlv_hint)
    RecyclerView rlvHint;
    @BindView(R.id.bt_go_fish)
    Button btGoFish;
    @BindView(R.id.tv_target_sex)
    TextView tvTargetSex;
    @BindView(R.id.tv_sum_unread)
    TextView tvSumUnread;
    private UserDto mUser;
    private FishAdapter mAdapter;
    private int sumUnreadCount = 0; //鱼塘里的未读消息总数
    private List<String> mDataList = new ArrayList<>();
    private int mGender; //0:全部 1:男 2:女
    private UserGameResult.ResultDTO mGameInfo;
    private int mSavedGender; //服务端已保存的钓鱼性别
    private ArrayList<String> userIDList = new ArrayList<>();
    private ArrayList<String> myunxinIDList = new ArrayList<>();
    private ArrayList<RecentContact> fishContact = new ArrayList<>();

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, FishingActivity.class));
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_fishing;
    }

    @Override
    protected void init() {
        toolBar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void loadData() {
        mUser = UserCenter.getInstance().getUserInfo();

        //获取默认文案
        getTextContent();
        if (UserCenter.getInstance().hasInitGame()) {
            getUserGame();
        } else {
            addUserGame();
        }

        //获取我的鱼塘
        getFishList();

        mAdapter = new FishAdapter(this);
        rlvHint.setAdapter(mAdapter);
        rlvHint.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setBaseClickListener(position -> {
            etInput.setText(mDataList.get(position));
            mAdapter.updateCheckStatus(position);
        });
    }


    @OnClick({R.id.bt_go_fish, R.id.bt_my_fish, R.id.tv_share_fish, R.id.iv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_go_fish: //开始钓鱼
                getMatchFishList();
                break;
            case R.id.bt_my_fish: //我的鱼塘
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                FishListActivity.actionStart(this, mGameInfo, mGender, userIDList, fishContact);
                break;
            case R.id.tv_share_fish: //分享钓鱼
                ShareDialog dialog = new ShareDialog(this);
                dialog.shareWeb(getString(R.string.share_game_title), getString(R.string.share_game_content), "https://html5.seaking-game.example/seaPower.html?code=" + UserCenter.getInstance().getUserInfo().getInviteCode());
                dialog.show();
                break;
            case R.id.iv_change: //切换性别
                if (mGameInfo == null) {
                    break;
                }
                String gender = tvTargetSex.getText().toString();
                if (gender.equals("男")) {
                    mGender = 2;
                    tvTargetSex.setText("女");
                } else if (gender.equals("女")) {
                    mGender = 0;
                    tvTargetSex.setText("全部");
                } else {
                    mGender = 1;
                    tvTargetSex.setText("男");
                }
                //设置钓鱼性别
                setTargetSex();
                break;
            default:
                break;
        }
    }

    //设置钓鱼性别
    private void setTargetSex() {
        final int target = mGender;
        SetUserGameReq req = new SetUserGameReq(mGameInfo.getId(), mGender, false);
        Gson gson = new Gson();
        String json = gson.toJson(req);
        OkHttpUtils.postString().url("https://api.seaking-game.example/Api/SetGameSeaKing")
                .content(json).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
                mGender = mSavedGender;
                if (mSavedGender == 1) {
                    tvTargetSex.setText("男");
                } else if (mSavedGender == 2) {
                    tvTargetSex.setText("女");
                } else {
                    tvTargetSex.setText("全部");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                mSavedGender = target;
            }
        });
    }

    //获取默认文案标签
    private void getTextContent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 3);
        Gson gson = new Gson();
        OkHttpUtils.postString().url("https://api.seaking-game.example/Api/GetDictionaryList")
                .content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                LabelResult result = new Gson().fromJson(response, LabelResult.class);
                if (result.getCode() == 200) {
                    List<LabelResult.ResultDTO> list = result.getResult();
                    if (list != null && list.size() > 0) {
                        for (LabelResult.ResultDTO res : list) {
                            LabelDto labelDto = new Gson().fromJson(res.getValue(), LabelDto.class);
                            mDataList.add(labelDto.getTag());
                        }
                        etInput.setText(mDataList.get(0));
                        mAdapter.setDataList(mDataList);
                    }
                }
            }
        });
    }

    //添加钓鱼记录
    private void addUserGame() {
        int gender = 1;
        if (mUser.getGender() == 1) {
            gender = 2;
        } else {
            gender = 1;
        }
        UserGameReq req = new UserGameReq(mUser.getUserID(), 1, gender);
        OkHttpUtils.postString().url("https://api.seaking-game.example/Api/AddGameSeaKing")
                .content(new Gson().toJson(req)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                BooleanResult result = new Gson().fromJson(response, BooleanResult.class);
                if (result.getCode() == 200 && result.isResult()) {
                    getUserGame();
                }
            }
        });
    }

    //获取钓鱼记录信息
    private void getUserGame() {
        UserGameReq req = new UserGameReq(mUser.getUserID(), 1, 0);
        OkHttpUtils.postString().url("https://api.seaking-game.example/Api/GetGameSeaKing")
                .content(new Gson().toJson(req)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                UserGameResult.ResultDTO resultDTO = new Gson().fromJson(response, UserGameResult.class).getResult();
                if (resultDTO != null) {
                    mGameInfo = resultDTO;
                    mSavedGender = mGameInfo.getTargetGender();
                    if (mGameInfo.getTargetGender() == 1) {
                        tvTargetSex.setText("男");
                    } else if (mGameInfo.getTargetGender() == 2) {
                        tvTargetSex.setText("女");
                    } else {
                        tvTargetSex.setText("全部");
                    }
                    //设置钓鱼按钮样式
                    setButtonStyle(resultDTO.getAbleCount());
                }
            }
        });
    }

    //设置钓鱼按钮样式
    private void setButtonStyle(int count) {
        if (count == 0) {
            btGoFish.setText("开始钓鱼");
            btGoFish.setEnabled(false);
            btGoFish.setBackgroundResource(R.drawable.ic_fish_btn_disable);
        } else {
            btGoFish.setText("开始钓鱼(" + count + ")");
            btGoFish.setEnabled(true);
            btGoFish.setBackgroundResource(R.drawable.ic_fish_btn);
        }
    }

    //开始钓鱼 获取匹配鱼列表
    private void getMatchFishList() {
        FishListReq req = new FishListReq();
        req.setUserID(mUser.getUserID());
        req.setAreaID(BaseApplication.getAreaID());
        req.setGender(mUser.getGender());
        req.setTargetGender(0); //全部

        Gson gson = new Gson();
        String json = gson.toJson(req);
        OkHttpUtils.postString().url("https://api.seaking-game.example/Api/GetMatchFishList")
                .content(json).mediaType(MediaType.parse("application/json; charset=utf-8"))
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
                //更新钓鱼记录
                getUserGame();
                MatchFishList result = new Gson().fromJson(response, MatchFishList.class);
                //发送文案消息
                if (result.getCode() == 200) {
                    List<String> fishList = result.getResult();
                    if (fishList != null && fishList.size() > 0) {
                        myunxinIDList.clear();
                        myunxinIDList.addAll(fishList);
                        FishLoadingDialogFragment.Companion.show(getSupportFragmentManager());
                        for (String fishid : fishList) {
                            IMMessage textMessage = MessageBuilder.createTextMessage(fishid, SessionTypeEnum.P2P, etInput.getText().toString());
                            NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                        }
                    }
                }
            }
        });
    }

    //删除已发送过文案的会话记录
    private void deleteHasSendMessage() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        if (recents != null && recents.size() > 0) {
                            for (String id : myunxinIDList) {
                                for (RecentContact contact : recents) {
                                    if (id.equals(contact.getContactId())) {
                                        NIMClient.getService(MsgService.class).clearChattingHistory(contact.getContactId(), SessionTypeEnum.P2P);
                                        NIMClient.getService(MsgService.class).deleteRecentContact(contact);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //更新我的鱼塘数量
    private void getFishList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userID", mUser.getUserID());
        String json = new Gson().toJson(map);
        OkHttpUtils.postString().url("https://api.seaking-game.example/Api/GetFishList")
                .content(json).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                FishList result = new Gson().fromJson(response, FishList.class);
                if (result.getCode() == 200) {
                    List<FishList.ResultDTO> fishList = result.getResult();
                    if (fishList != null && fishList.size() > 0) {
                        getUserList(fishList);
                    } else {
                        btMyFinish.setText("我的鱼塘(" + 0 + ")");
                    }
                }
            }
        });
    }

    //获取会话列表，判断是否有未读的消息
    private void getUserList(List<FishList.ResultDTO> fishList) {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        if (recents != null && recents.size() > 0) {
                            for (int k = 0; k < fishList.size(); k++) {
                                String id = fishList.get(k).getYunXinID();
                                for (int i = 0; i < recents.size(); i++) {
                                    if (recents.get(i).getSessionType() == SessionTypeEnum.P2P && id.equals(recents.get(i).getContactId())) {
                                        userIDList.add(fishList.get(k).getUserID());
                                        fishContact.add(recents.get(i));
                                        break;
                                    }
                                }
                            }
                            hasUnreadMsg();
                            btMyFinish.setText("我的鱼塘(" + userIDList.size() + ")");
                        }
                    }
                });
    }

    //获取未读消息
    private void hasUnreadMsg() {
        for (RecentContact recentContact : fishContact) {
            sumUnreadCount += recentContact.getUnreadCount();
        }
        if (sumUnreadCount > 0) {
            tvSumUnread.setText(String.valueOf(sumUnreadCount));
            tvSumUnread.setVisibility(View.VISIBLE);
        } else {
            tvSumUnread.setVisibility(View.GONE);
        }
    }

    /**********************************
     * EventBus
     **********************************/

    @Subscribe
    public void onEvent(LoadingFinishEvent event) {
        FishSendDialogFragment.Companion.show(getSupportFragmentManager());
        deleteHasSendMessage();
    }

    @Subscribe
    public void onEvent(ReadMsgEvent event) {
        int position = event.getPosition();
        RecentContact contact = fishContact.get(position);
        sumUnreadCount -= contact.getUnreadCount();
        if (sumUnreadCount > 0) {
            tvSumUnread.setText(String.valueOf(sumUnreadCount));
            tvSumUnread.setVisibility(View.VISIBLE);
        } else {
            tvSumUnread.setVisibility(View.GONE);
        }
        FishSendDialogFragment.Companion.show(getSupportFragmentManager());
    }
}

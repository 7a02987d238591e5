/*
 * Screen for creating a game, or for changing only the content of an existing game passed in as a
 * serialized extra. loadData reads tag choices from the stored condition JSON, fills and locks the
 * form in edit mode, and starts a one-shot AMap fix whose result lands in myLocation through
 * onLocationChanged. Date, place, member count and tag are set separately, by the time picker, by
 * onEvent, by a one-item picker dialog and by the adapter's tag listener, and all of them live in
 * fields. publishGame either edits mGameDto or checks every field and builds a new GameDto.
 * setGame posts that GameDto as JSON and, on success, messages the team, posts a sticky
 * PublishGameEvent and closes the screen.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.event.AddNowChooseAddressEvent;
import com.pelmefen.gobbs.event.PublishGameEvent;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.dto.TagDto;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.GameCondition;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.map.PublishAddAddressActivity;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.base.BaseClickListener;
import com.pelmefen.lib_base.utils.InputUtil;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.pelmefen.lib_base.view.OnePickerDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * When routed here without the "game_dto" extra, mGameDto stays null and the screen runs in create
 * mode.
 */
@Route(path = "/game/publish")
public class PublishGameActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_game_title)
    EditText etGameTitle;
    @BindView(R.id.et_game_content)
    EditText etGameContent;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.tv_game_date)
    TextView tvGameDate;
    @BindView(R.id.tv_game_location)
    TextView tvGameLocation;
    @BindView(R.id.tv_game_member)
    TextView tvGameMember;
    @BindView(R.id.rlv_game_type)
    RecyclerView rlvGameType;
    @BindView(R.id.tv_publish_game)
    TextView tvPublishGame;
    @BindView(R.id.tv_game_date_label)
    TextView tvDateLabel;
    @BindView(R.id.tv_game_location_label)
    TextView tvLocationLabel;
    @BindView(R.id.tv_game_member_label)
    TextView tvMemberLabel;

    private TimePickerView pvGameDate;
    private GameTypeAdapter mAdapter;
    /**
     * Tag choices with the first entry removed; adapter positions index into this list, so the two
     * must stay in the same order.
     */
    private List<TagDto> mTagList = new ArrayList<>();
    /**
     * Numeric key of the chosen member range; 0 means none chosen and stops a new game from being
     * published.
     */
    private int memberKey;
    /**
     * Game time in TimeUtil.dateToString form, which is what gets sent; tvGameDate shows a
     * separate, unpadded form.
     */
    private String chooseDate;
    private String chooseTag;
    /**
     * placeID, remark, describe, lat and lng are filled only by onEvent; lat or lng still at 0
     * counts as no place chosen.
     */
    private String placeID;
    private String remark;
    private String describe;
    private double lat;
    private double lng;
    /**
     * Non-null only in edit mode, read from the "game_dto" extra in loadData.
     */
    private GameDto mGameDto;
    /**
     * Labels picked by count minus one in edit mode, e.g. count 2 shows "3-5人".
     */
    private String[] counts = {"1-3人", "3-5人", "5-7人", "7-10人", "10-20人", "20人+"};
    /**
     * Device location from the one-shot fix; null until a successful fix arrives, and sent as is,
     * even when null.
     */
    private LocationDto myLocation;

    /**
     * A null gameDto opens create mode; a non-null one is read back with a cast to GameDto in
     * loadData, so it must travel as a Serializable.
     */
    public static void actionStart(Context context, GameDto gameDto) {
        Intent intent = new Intent(context, PublishGameActivity.class);
        intent.putExtra("game_dto", gameDto);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_publish_game;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game_detail, menu);
        // Hides the first item of the shared menu; action_hint is the only item this screen
        // handles.
        menu.getItem(0).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_hint:
                MsgDialog.showDialog(this, getString(R.string.publish_hint),
                        getString(R.string.game_publish_hint), getString(R.string.i_see));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_publish_game, R.id.tv_game_date_label, R.id.tv_game_location_label, R.id.tv_game_member_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_game:
                publishGame();
                break;
            case R.id.tv_game_member_label:
                // The condition JSON is parsed again on each tap, so removing the first range
                // entry only affects this new list. Dialog position i maps to rangeList.get(i)
                // because the labels are built from rangeList in the same order.
                String tag = UserCenter.getInstance().getTag();
                GameCondition gameCondition = new Gson().fromJson(tag, GameCondition.class);
                final List<TagDto> rangeList = gameCondition.getResult().getRangeList();
                rangeList.remove(0);
                List<String> list = new ArrayList<>();
                for (TagDto tagDto : rangeList) {
                    list.add(tagDto.getValue());
                }
                new OnePickerDialog(this).setTitle("请选择人数").setDataList(list)
                        .setItemSelectedListener(new BaseClickListener() {
                            @Override
                            public void onClick(int position) {
                                TagDto tagDto = rangeList.get(position);
                                // The range key must be a numeric string, or parseInt throws; it
                                // becomes the count sent for a new game.
                                memberKey = Integer.parseInt(tagDto.getKey());
                                tvGameMember.setText(tagDto.getValue());
                            }
                        }).show();
                break;
            case R.id.tv_game_location_label:
                // Only the place fields change later, when onEvent receives an
                // AddNowChooseAddressEvent.
                PublishAddAddressActivity.actionStart(PublishGameActivity.this, 1);
                break;
            case R.id.tv_game_date_label:
                InputUtil.INSTANCE.hideKeyBoard(PublishGameActivity.this);
                // pvGameDate is built in init, which has to run before this tap.
                pvGameDate.show();
                break;
            default:
                break;
        }
    }

    /**
     * In edit mode only the content is read from the form; the title, date, place, count and tag
     * of the passed game are kept, because those inputs are disabled. In create mode the checks
     * stop at the first missing field with a toast, in this order: title, content, date, place,
     * member count, tag.
     */
    private void publishGame() {
        if (mGameDto != null) {
            mGameDto.setContent(etGameContent.getText().toString());
            setGame(mGameDto);
        } else {
            String gameTitle = etGameTitle.getText().toString();
            if (TextUtils.isEmpty(gameTitle)) {
                ToastUtils.INSTANCE.showToast(PublishGameActivity.this, getString(R.string.game_name_null));
                return;
            }
            String gameContent = etGameContent.getText().toString();
            if (TextUtils.isEmpty(gameContent)) {
                ToastUtils.INSTANCE.showToast(PublishGameActivity.this, getString(R.string.game_content_null));
                return;
            }
            if (TextUtils.isEmpty(chooseDate)) {
                ToastUtils.INSTANCE.showToast(PublishGameActivity.this, getString(R.string.game_select_date));
                return;
            }
            // lat and lng stay 0 until onEvent sets them, so 0 stands for no place chosen.
            if (lat == 0 || lng == 0) {
                ToastUtils.INSTANCE.showToast(PublishGameActivity.this, getString(R.string.game_select_location));
                return;
            }
            if (memberKey == 0) {
                ToastUtils.INSTANCE.showToast(PublishGameActivity.this, getString(R.string.game_select_member));
                return;
            }
            if (TextUtils.isEmpty(chooseTag)) {
                ToastUtils.INSTANCE.showToast(PublishGameActivity.this, getString(R.string.game_select_tag));
                return;
            }

            GameDto gameDto = new GameDto();
            gameDto.setTitle(gameTitle);
            gameDto.setContent(gameContent);
            gameDto.setGameTime(chooseDate);
            gameDto.setCount(memberKey);
            gameDto.setTag(chooseTag);
            gameDto.setheadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
            // A new game starts with status and registration status 1, and the current user is
            // both its userID and its leader.
            gameDto.setStatus(1);
            gameDto.setRegistStatus(1);
            gameDto.setUserID(UserCenter.getInstance().getUserID());
            gameDto.setAreaID(BaseApplication.getAreaID());
            gameDto.setCreateTime(TimeUtil.stampToDate(System.currentTimeMillis()));
            RelativeUserDto relativeUserDto = new RelativeUserDto();
            relativeUserDto.setUserID(UserCenter.getInstance().getUserID());
            gameDto.setLeaderInfo(relativeUserDto);

            // The chosen place becomes gameLocation, while the device fix in myLocation goes out
            // separately as location.
            LocationDto locationDto = new LocationDto();
            LatlngDto latlngDto = new LatlngDto();
            latlngDto.setLatitude(lat);
            latlngDto.setLongitude(lng);
            locationDto.setLocatAdress(latlngDto);
            locationDto.setRemark(remark);
            locationDto.setDescribe(describe);
            locationDto.setVisibleType(1);
            locationDto.setType(1);
            locationDto.setPlaceID(placeID);

            gameDto.setLocation(myLocation);
            gameDto.setGameLocation(locationDto);
            setGame(gameDto);
        }
    }

    /**
     * Sends the game as JSON. A failed request is logged and shown to the user. A reply that is
     * not code 200 with a true result leaves the screen open without a message.
     */
    private void setGame(GameDto gameDto) {
        Gson gson = new Gson();
        String s = gson.toJson(gameDto);
        OkHttpUtils.postString()
                .url("https://api.party-service.example/Api/SetParty")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        ToastUtils.INSTANCE.showToast(PublishGameActivity.this, "发布失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        BooleanResult booleanResult = new Gson().fromJson(response, BooleanResult.class);
                        // Only code 200 with a true result counts as success; the message field is
                        // then used as the team id for the chat invitation.
                        if (booleanResult.getCode() == 200 && booleanResult.isResult()) {
                            sendMessage(booleanResult.getMessage());
                            Toast.makeText(PublishGameActivity.this,
                                    getString(R.string.publish_success),
                                    Toast.LENGTH_SHORT).show();
                            // Posted sticky so a subscriber that registers after this screen has
                            // finished still gets the event.
                            EventBus.getDefault().postSticky(new PublishGameEvent());
                            finish();
                        }
                    }
                });
    }

    private void sendMessage(String tid) {
        // Sends a fixed invitation text to the team session with that id. No callback is attached,
        // so a failed send does not undo or report the publish.
        IMMessage textMessage = MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "分享组局详情，邀请好友进局");
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
    }

    /**
     * The range runs from the current minute to the same minute ten years later, and the picker
     * opens on now, so no past time can be picked. Example: opened at 14:05, the earliest time
     * that can be chosen is 14:05 today.
     */
    private void initTimePicker() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        final Calendar startDate = Calendar.getInstance();
        startDate.set(year, month, day, hour, minute);
        final Calendar endDate = Calendar.getInstance();
        endDate.set(year + 10, month, day, hour, minute);
        // 时间选择器 ，自定义布局
        pvGameDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label adds 1 to the month because Calendar months count from 0, and pads
                // nothing, e.g. hour 9 and minute 5 show as "9:5".
                chooseDate = TimeUtil.dateToString(date);
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                int year = selectedDate.get(Calendar.YEAR);
                int month = selectedDate.get(Calendar.MONTH) + 1;
                int day = selectedDate.get(Calendar.DAY_OF_MONTH);
                int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
                int minute = selectedDate.get(Calendar.MINUTE);
                tvGameDate.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
            }
        }).setDate(startDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_pickerview_custom_date, v -> {
                    final TextView tvSubmit = v.findViewById(R.id.tvSure);
                    TextView tvCancel = v.findViewById(R.id.tvCancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        pvGameDate.returnData();
                        pvGameDate.dismiss();
                    });

                    tvCancel.setOnClickListener(v12 -> pvGameDate.dismiss());
                })
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getColor(R.color.bg_gray))
                .build();
    }

    @Override
    protected void init() {
        setSupportActionBar(toolBar); //必须在下面两句之前使用
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false); //去除标题
        }
        toolBar.setNavigationOnClickListener(v -> finish());

        //initialize the timePicker
        initTimePicker();
        //集合布局
        rlvGameType.setLayoutManager(new FlowLayoutManager());
        // mAdapter is created here because loadData fills and locks it and attaches the tag
        // listener.
        mAdapter = new GameTypeAdapter(this);
        rlvGameType.setAdapter(mAdapter);
        etGameTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length against 10; this watcher does not cut the text.
                tvTitleCount.setText(s.length() + "/10");
            }
        });

        etGameContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvContentCount.setText(s.length() + "/500");
            }
        });
    }

    @Override
    protected void loadData() {
        String tag = UserCenter.getInstance().getTag();
        GameCondition gameCondition = new Gson().fromJson(tag, GameCondition.class);
        mTagList = gameCondition.getResult().getTagList();
        // The first tag entry is dropped, the same way onClick drops the first member range.
        mTagList.remove(0);

        mGameDto = (GameDto) getIntent().getSerializableExtra("game_dto");
        if (mGameDto != null) {
            tvPublishGame.setText(getString(R.string.save));
            etGameTitle.setEnabled(false);
            etGameTitle.setText(mGameDto.getTitle());
            etGameContent.setText(mGameDto.getContent());
            tvDateLabel.setEnabled(false);
            // A server time in the form "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm" by
            // swapping T for a space and keeping 16 characters; the string must be at least 16
            // long.
            String gameTime = mGameDto.getGameTime().replace("T", " ").substring(0, 16);
            tvGameDate.setText(gameTime);
            tvLocationLabel.setEnabled(false);
            tvGameLocation.setText(mGameDto.getGameLocation().getRemark());
            tvMemberLabel.setEnabled(false);
            tvGameMember.setText(counts[mGameDto.getCount() - 1]);
            // Highlights each tag whose value equals the game's tag; setViewDisable then locks the
            // tag list.
            for (int i = 0; i < mTagList.size(); i++) {
                if (mGameDto.getTag().equals(mTagList.get(i).getValue())) {
                    mAdapter.updateChooseText(i);
                }
            }
            mAdapter.setViewDisable();
        }
        mAdapter.setDataList(mTagList);
        // chooseTag is set only here, and the adapter is locked in edit mode, where publishGame
        // does not check the tag.
        mAdapter.setTagListener(new GameTypeAdapter.ChooseTagListener() {
            @Override
            public void chooseTag(int position, String tag) {
                chooseTag = tag;
                mAdapter.updateChooseText(position);
            }
        });

        getCurrentLocationLatLng();
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Asks for a single high-accuracy fix and reports it to onLocationChanged; onDestroy releases
     * the client.
     */
    private void getCurrentLocationLatLng() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔5秒
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddNowChooseAddressEvent event) {
        placeID = event.getPlaceID();
        remark = event.getRemark();
        describe = event.getDescribe();
        lat = event.getLat();
        lng = event.getLng();
        tvGameLocation.setText(describe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputUtil.INSTANCE.hideKeyBoard(PublishGameActivity.this);
        // mLocationClient is null if loadData never started a fix.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if(aMapLocation.getErrorCode() == 0){
                myLocation = new LocationDto();
                myLocation.setDescribe(aMapLocation.getAoiName());
                myLocation.setRemark(aMapLocation.getCity()+aMapLocation.getDistrict()+aMapLocation.getStreet()+aMapLocation.getStreetNum());
                myLocation.setPlaceID("");
                myLocation.setType(1);
                myLocation.setVisibleList(new ArrayList<>());
                myLocation.setVisibleType(1);
                myLocation.setLocatAdress(new LatlngDto(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            }else {
                //定位失败:errInfo是错误信息
                Logger.e("定位失败 ErrCode:=="+ aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }
}

/*
 * Shows one party's details: it posts the game ID to the party detail endpoint, and the response
 * handler stores the returned GameDto and fills the map preview, the texts, the member strip and
 * the action button. mGameDto stays null until that response succeeds, so clicks, menu items and
 * back navigation check it first. For anyone who is not the leader, the action button opens the
 * group chat or signs the user up. For the leader, it opens the edit screen, and a switch sets
 * mCheckStatus. If mCheckStatus differs from the loaded registration status when the leader leaves
 * through the toolbar arrow, the party is saved.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.PublishGameEvent;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.req.GameDetailReq;
import com.pelmefen.gobbs.model.req.SignGroupReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.GameDetail;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.utils.BitmapUtil;
import com.pelmefen.lib_share.ShareDialog;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects the party's ID in the "game_id" intent extra. The activity overrides the init, loadData
 * and bindLayout hooks of its base class.
 */
@Route(path = "/game/detail")
public class GameDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_content_tag)
    TextView tvTag;
    @BindView(R.id.tv_game_description)
    TextView tvGameDescription;
    @BindView(R.id.iv_game_publisher_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_game_publisher_name)
    TextView tvPublisherName;
    @BindView(R.id.tv_game_publisher_grade)
    TextView tvPublishGrade;
    @BindView(R.id.tv_game_publish_school)
    TextView tvPublisherSchool;
    @BindView(R.id.tv_game_date)
    TextView tvGameDate;
    @BindView(R.id.rlv_member)
    RecyclerView rlvMember;
    @BindView(R.id.tv_game_member)
    TextView tvGameMember;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.switch_sign_state)
    SwitchCompat switchSignState;
    @BindView(R.id.tv_status_label)
    TextView tvStatusLabel;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Adapter for the horizontal member strip. loadData creates it and the detail response fills
     * it.
     */
    private GameMemberAdapter mAdapter;
    /**
     * Target of the map tap. It is set only when the response carries a game location. The
     * fallback location is drawn on the map but not stored here, so in that case the map tap does
     * nothing.
     */
    private LocationDto mLocation;
    /**
     * The last loaded party, or null until the detail request succeeds. setGame writes the chosen
     * registration status into it before sending it.
     */
    private GameDto mGameDto;
    private AMap aMap;

    /**
     * Holds the registration status chosen on the switch. Back navigation compares it with the
     * loaded status to decide whether to save.
     */
    private int mCheckStatus = 2; //1:开放, 2:关闭

    /**
     * Party size labels, indexed by count minus one: count 1 shows "1-3人" and count 4 shows
     * "7-10人".
     */
    private String[] counts = {"1-3人", "3-5人", "5-7人", "7-10人", "10-20人", "20人+"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets the saved state here, and each later lifecycle callback below is
        // forwarded to it as well.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Sets up the toolbar, the rule for saving on back navigation, the switch listener and the
     * static map preview. No network call is made here.
     */
    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.game_detail));
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only the leader triggers setGame, and only when the switch differs from the loaded
        // status. finish runs right away and does not wait for the request to return.
        toolBar.setNavigationOnClickListener(view -> {
            if (mGameDto != null && mGameDto.getLeaderInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                if (mGameDto.getRegistStatus() != mCheckStatus) {
                    setGame();
                }
            }
            finish();
        });

        // Maps the switch to 1 when checked and 2 when unchecked. setChecked in the detail handler
        // also passes through here, so a freshly loaded status leaves mCheckStatus equal to it.
        switchSignState.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mCheckStatus = 1;
            } else {
                mCheckStatus = 2;
            }
        });
        initMap();
        BitmapUtil.setClipViewCornerRadius(mapView, 10);
    }

    /**
     * Saves the leader's registration choice. It copies mCheckStatus into mGameDto and posts the
     * whole DTO as JSON. On code 200 with a true result, it posts a PublishGameEvent on the
     * default EventBus and shows a toast.
     */
    private void setGame() {
        mGameDto.setRegistStatus(mCheckStatus);
        String json = new Gson().toJson(mGameDto);
        OkHttpUtils
                .postString()
                .url("https://api.partyapp.example/App/SetParty")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a non-null message is logged, and the user sees nothing on failure.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        BooleanResult booleanResult = new Gson().fromJson(response, BooleanResult.class);
                        // Both code 200 and a true result are needed. Any other response is only
                        // logged.
                        if (booleanResult.getCode() == 200) {
                            if (booleanResult.isResult()) {
                                EventBus.getDefault().post(new PublishGameEvent());
                                Toast.makeText(GameDetailActivity.this, getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Handles taps on the map overlay and the action button. The binding class wires both through
     * debouncing listeners.
     */
    @OnClick({R.id.view_map, R.id.tv_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_map:
                // mLocation is null before the response arrives, and also when only the fallback
                // location was shown.
                if (mLocation != null) {
                    LocationDetailActivity.actionStart(this, mLocation);
                }
                break;
            case R.id.tv_state:
                if (mGameDto == null) {
                    break;
                }
                // The leader always goes to the edit screen, passing the loaded DTO, and this
                // screen then closes.
                if (mGameDto.getLeaderInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    //编辑
                    PublishGameActivity.actionStart(this, mGameDto);
                    finish();
                } else {
                    //报名
                    if (mGameDto.getRelationStatus() != 1) {
                        // Reached only when relationStatus is not 1 (pending); the button is also
                        // disabled in that case. Status 2 opens the team chat, and any other value
                        // signs the user up.
                        if (mGameDto.getRelationStatus() == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("teamId", mGameDto.getGroupID());
                            // The chat screen is started by explicit class name within this app's
                            // package, with the group ID as the "teamId" extra.
                            intent.setClassName("com.pelmefen.gobbs", "com.netease.nim.uikit.business.session.activity.TeamMessageActivity");
                            startActivity(intent);
                        } else {
                            signToGroup();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Makes the map a fixed preview with no zoom buttons and no gestures. Its only interaction is
     * the view_map click in onClick.
     */
    private void initMap() {
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
    }

    /**
     * Starts the detail request for the "game_id" extra, then builds the member strip. The
     * response handler fills mAdapter, which is created right after the request starts.
     */
    @Override
    protected void loadData() {
        String gameId = getIntent().getStringExtra("game_id");
        getGameDetail(gameId);
        rlvMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new GameMemberAdapter(this);
        rlvMember.setAdapter(mAdapter);
        // Every item after the first gets a left offset of -30, so it overlaps its neighbour by 30
        // pixels and the avatars stack. Position 0 keeps the default offset.
        rlvMember.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = -30;
                }
            }
        });

        // Any member tap opens the full signer list from mGameDto, starting at index 0. Items
        // exist only after a successful response, so mGameDto is set by the time a tap can happen.
        mAdapter.setListener(view -> SingerListActivity.actionStart(this, mGameDto.getUserList(), 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Share needs the loaded party for its title, content and game ID. The hint item shows a
        // static dialog. Both cases then fall through to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case R.id.action_share:
                if (mGameDto == null) {
                    break;
                }
                ShareDialog dialog = new ShareDialog(GameDetailActivity.this);
                String title = mGameDto.getTitle();
                String desc = mGameDto.getContent();
                // The link carries the game ID as groupID, with type always sent as 0.
                String url = "https://share.partyapp.example/groupShare.html?groupID=" + mGameDto.getGameID() + "&type=0";
                dialog.shareWeb(title, desc, url);
                dialog.show();
                break;
            case R.id.action_hint:
                MsgDialog.showDialog(this, getString(R.string.publish_hint), getString(R.string.game_publish_hint), getString(R.string.i_see));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches one party for the current user, passing a fixed 0 as the third request value, and
     * fills the whole screen from the response. Nothing is shown unless code 200 arrives with a
     * non-null result.
     */
    private void getGameDetail(String id) {
        GameDetailReq detailReq = new GameDetailReq(UserCenter.getInstance().getUserID(), id, 0);
        String json = new Gson().toJson(detailReq);
        OkHttpUtils
                .postString()
                .url("https://api.partyapp.example/App/GetParty")
                .content(json)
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
                        GameDetail detail = new Gson().fromJson(response, GameDetail.class);
                        if (detail.getCode() == 200) {
                            GameDto result = detail.getResult();
                            if (result != null) {
                                mGameDto = result;
                                // The member strip is filled first, before the map and the texts.
                                mAdapter.setDataList(result.getUserList().getDataList());
                                LocationDto gameLocation = mGameDto.getGameLocation();
                                // Prefers the game location, which is also kept for the map tap.
                                // Otherwise the general location is drawn with the same red marker
                                // at zoom 15, and its remark and description are shown, but it is
                                // not stored.
                                if (gameLocation != null) {

                                    mLocation = gameLocation;
                                    LatLng latLng = new LatLng(gameLocation.getLocatAdress().getLatitude(), gameLocation.getLocatAdress().getLongitude());
                                    aMap.addMarker(new MarkerOptions().position(latLng)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)));
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                                    tvRemark.setText(gameLocation.getRemark());
                                    tvDesc.setText(gameLocation.getDescribe());
                                } else {
                                    LocationDto location = mGameDto.getLocation();
                                    LatLng latLng = new LatLng(location.getLocatAdress().getLatitude(), location.getLocatAdress().getLongitude());
                                    aMap.addMarker(new MarkerOptions().position(latLng)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)));
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                                    tvRemark.setText(location.getRemark());
                                    tvDesc.setText(location.getDescribe());
                                }
                                tvGameName.setText(result.getTitle());
                                tvTag.setText(result.getTag());
                                tvGameDescription.setText(result.getContent());

                                RelativeUserDto leaderInfo = result.getLeaderInfo();
                                // Gender 1 gets the male circle background, and every other value
                                // gets the female one.
                                if (leaderInfo.getGender() == 1) {
                                    ivPhoto.setBackgroundResource(R.drawable.bg_circle_male);
                                } else {
                                    ivPhoto.setBackgroundResource(R.drawable.bg_circle_female);
                                }
                                // The head image path from the response is appended to a fixed
                                // image host.
                                GlideUtil.loadCircleImage(GameDetailActivity.this, "https://image.partyapp.example" + leaderInfo.getHeadImgUrl(), ivPhoto);
                                tvPublisherName.setText(leaderInfo.getUserName());
                                // Keeps characters 3 and 4 of the enrollment year. For example, a
                                // year written abcd shows "cd级"; a shorter year shows nothing.
                                String year = String.valueOf(leaderInfo.getEnrollmentYear());
                                tvPublishGrade.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
                                tvPublisherSchool.setText(leaderInfo.getSchool().getFullName());
                                String date = result.getGameTime();
                                // Swaps T for a space and keeps the first 16 characters, so
                                // yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd HH:mm.
                                date = date.replace("T", " ").substring(0, 16);
                                tvGameDate.setText(date);
                                // Count is one-based, so count 2 shows "3-5人".
                                tvGameMember.setText(counts[result.getCount() - 1]);

                                // Only the leader sees the switch and its label. mCheckStatus
                                // takes the loaded status, so back navigation saves only after a
                                // real change.
                                if (result.getLeaderInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                                    switchSignState.setVisibility(View.VISIBLE);
                                    tvStatusLabel.setVisibility(View.VISIBLE);
                                    mCheckStatus = result.getRegistStatus();
                                    switchSignState.setChecked(result.getRegistStatus() == 1);
                                    tvState.setText(getString(R.string.edit_game));
                                } else {
                                    // Back navigation never saves for non-leaders. mCheckStatus is
                                    // set to 2 here and only the switch listener changes it.
                                    mCheckStatus = 2;
                                    // 1:待审核, 2:成功
                                    if (result.getRelationStatus() == 1) {
                                        // Pending disables the button and turns it grey. Success
                                        // offers the group chat, and any other status shows the
                                        // sign-up label.
                                        tvState.setText(getString(R.string.wait_pass));
                                        tvState.setEnabled(false);
                                        tvState.setTextColor(Color.GRAY);
                                        tvState.setBackgroundResource(R.drawable.bg_radius10_gray);
                                    } else if (result.getRelationStatus() == 2) {
                                        tvState.setText(getString(R.string.enter_group));
                                    } else {
                                        tvState.setText(getString(R.string.signer_group));
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 报名聚会
     */
    private void signToGroup() {
        // Builds the sign-up request with the party ID, the current user, the fixed values role 3
        // and status 1, and the current time formatted by TimeUtil.
        SignGroupReq signReq = new SignGroupReq();
        signReq.setPartyID(mGameDto.getGameID());
        signReq.setUserID(UserCenter.getInstance().getUserID());
        signReq.setRoleID(3);
        signReq.setStatus(1);
        signReq.setPubTime(TimeUtil.stampToDate(System.currentTimeMillis()));
        String json = new Gson().toJson(signReq);

        OkHttpUtils
                .postString()
                .url("https://api.partyapp.example/App/SetPartyRelation")
                .content(json)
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
                        BooleanResult result = new Gson().fromJson(response, BooleanResult.class);
                        if (result.getCode() == 200) {
                            // On success, the button takes the same disabled grey pending look
                            // that the detail response gives relationStatus 1. The screen is not
                            // reloaded and mGameDto keeps its loaded values.
                            if (result.isResult()) {
                                Toast.makeText(GameDetailActivity.this, getString(R.string.sign_success), Toast.LENGTH_SHORT).show();
                                tvState.setText(getString(R.string.wait_pass));
                                tvState.setEnabled(false);
                                tvState.setTextColor(Color.GRAY);
                                tvState.setBackgroundResource(R.drawable.bg_radius10_gray);
                            }
                        }
                    }
                });
    }

    /**
     * The layout whose view IDs the binding class resolves.
     */
    @Override
    protected int bindLayout() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes right after the activity and pauses right after it in onPause.
        // These calls must stay paired with the activity's own.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the activity's own teardown has run.
        mapView.onDestroy();
    }
}

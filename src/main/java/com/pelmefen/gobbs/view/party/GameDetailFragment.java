/*
 * Shows one game as a card: a fixed map preview of its place, its title, tag, text, leader, time,
 * member range and joined members, plus one action button whose label and tap depend on who is
 * looking. setData stores the game before the view exists. onCreateView then binds the views,
 * starts the map, falls back to the saved arguments, and runs init for the map and loadData for
 * the rest. clickView reads the same game to open the game page, the editor, the team chat or the
 * location page, or to send a sign-up through signToGroup. On success, signToGroup puts the button
 * into the same pending state that loadData uses for status 1.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.req.SignGroupReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class GameDetailFragment extends BaseFragment {
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.mapView)
    TextureMapView mapView;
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
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * The game this card shows. Every method below reads it and none checks it for null, so it
     * must come from setData or from the "game" argument.
     */
    private GameDto mGameDto;
    /**
     * Map of mapView, taken in init and used only there to place the marker and the camera.
     */
    private AMap aMap;

    /**
     * Labels for the member-count field, indexed by count minus one, so count must be 1 to 6; for
     * example, a count of 2 shows "3-5人".
     */
    private String[] counts = {"1-3人", "3-5人", "5-7人", "7-10人", "10-20人", "20人+"};

    /**
     * Must be called before the view is created, because onCreateView goes straight into init()
     * and loadData(), which both read mGameDto. It is kept in the arguments too, for a fragment the
     * system recreates.
     */
    public void setData(GameDto gameDto) {
        mGameDto = null;
        this.mGameDto = gameDto;
        Bundle bundle = new Bundle();
        bundle.putSerializable("game", gameDto);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, view);
        // The map view gets its create call here, before init reads the map from it; the other
        // lifecycle calls are forwarded in the overrides below.
        mapView.onCreate(savedInstanceState);
        // A recreated fragment has lost this field but still holds the arguments that setData put
        // in.
        if (mGameDto == null) {
            mGameDto = (GameDto) requireArguments().getSerializable("game");
        }
        init();
        loadData();
        return view;
    }

    @Override
    protected void init() {
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        // With all gestures off, the map is a fixed preview; a tap on view_map, handled in
        // clickView, opens the full location page instead.
        settings.setAllGesturesEnabled(false);

        // 设置位置
        LocationDto locationDto = mGameDto.getGameLocation();
        // The game's own location wins, and the main location is used only when it is null;
        // clickView makes the same choice for view_map.
        if (null != locationDto) {
            // 用位置信息的来显示标记点
            LatLng latLng = new LatLng(locationDto.getLocatAdress().getLatitude(), locationDto.getLocatAdress().getLongitude());
            aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            tvRemark.setText(locationDto.getRemark());
            tvDesc.setText(locationDto.getDescribe());
        } else {
            // 用主位置的信息来显示标记点
            LocationDto location = mGameDto.getLocation();
            LatLng latLng = new LatLng(location.getLocatAdress().getLatitude(), location.getLocatAdress().getLongitude());
            aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            tvRemark.setText(location.getRemark());
            tvDesc.setText(location.getDescribe());
        }
    }

    @Override
    protected void loadData() {
        tvGameName.setText(mGameDto.getTitle());
        tvTag.setText(mGameDto.getTag());
        tvGameDescription.setText(mGameDto.getContent());

        RelativeUserDto infoDto = mGameDto.getLeaderInfo();
        // Gender 1 gets the male circle behind the avatar; every other value, including 0, gets
        // the female one.
        if (infoDto.getGender() == 1) {
            ivPhoto.setBackgroundResource(R.drawable.bg_circle_male);
        } else {
            ivPhoto.setBackgroundResource(R.drawable.bg_circle_female);
        }
        // The head image path is relative and is joined onto a fixed image host before the
        // circular load.
        GlideUtil.loadCircleImage(getContext(), "https://image.app.example" + infoDto.getHeadImgUrl(), ivPhoto);

        tvPublisherName.setText(infoDto.getUserName());
        // Keeps the 3rd and 4th digits of the enrollment year, so 2019 shows "19级". A year of
        // fewer than 4 digits shows no grade.
        String sGrade = String.valueOf(infoDto.getEnrollmentYear());
        sGrade = sGrade.length() >= 4 ? sGrade.substring(2, 4) + "级" : "";
        tvPublishGrade.setText(sGrade);
        tvPublisherSchool.setText(infoDto.getSchool().getFullName());

        // Turns a time of the form yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm by swapping the T for
        // a space and keeping the first 16 characters; a shorter string throws.
        String sDate = mGameDto.getGameTime().replace("T", " ").substring(0, 16);
        tvGameDate.setText(sDate);

        tvGameMember.setText(counts[mGameDto.getCount() - 1]);

        // The leader viewing their own game sees an edit label. equals is called on the leader's
        // ID, so it must not be null. clickView repeats this test, so the label and the tap action
        // stay matched.
        if (mGameDto.getLeaderInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
            tvState.setText(getString(R.string.edit_game));
        }else {
            // Only status 1 disables and greys the button; status 2 and any other value keep it
            // enabled with their own label.
            if (mGameDto.getRelationStatus() == 1) {
                // 待审核
                tvState.setText(getString(R.string.wait_pass));
                tvState.setEnabled(false);
                tvState.setTextColor(Color.GRAY);
                tvState.setBackgroundResource(R.drawable.bg_radius10_gray);
            } else if (mGameDto.getRelationStatus() == 2) {
                // 已报名，进群
                tvState.setText(getString(R.string.enter_group));
            } else {
                // 报名
                tvState.setText(getString(R.string.signer_group));
            }
        }

        rlvMember.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rlvMember.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item but the first is shifted 30 pixels left, so the member avatars
                // overlap in a row while the first keeps its normal edge.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = -30;
                }
            }
        });
        GameMemberAdapter memberAdapter = new GameMemberAdapter(getContext());
        rlvMember.setAdapter(memberAdapter);
        memberAdapter.setDataList(mGameDto.getUserList().getDataList());
        // Taps reported by the adapter open SingerListActivity with the game's user list object,
        // while the adapter itself shows only its data list.
        memberAdapter.setListener(view -> {
            SingerListActivity.actionStart(getContext(), mGameDto.getUserList(), 0);
        });
    }

    @OnClick({R.id.cl_root, R.id.tv_state, R.id.view_map})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.cl_root:// 查看动态
                // Tapping the card body opens the game page through ARouter, keyed by the game ID.
                ARouter.getInstance().build("/game/detail")
                        .withString("game_id", mGameDto.getGameID())
                        .navigation();
                break;
            case R.id.tv_state:
                // Mirrors the label choice in loadData: the leader edits, status 1 does nothing,
                // status 2 opens the team chat, and any other status signs up.
                if (mGameDto.getLeaderInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    PublishGameActivity.actionStart(getContext(), mGameDto);
                } else {
                    if (mGameDto.getRelationStatus() == 1) {
                        // 待审核，不做处理
                    } else if (mGameDto.getRelationStatus() == 2) {
                        // 已报名，进群
                        Intent intent = new Intent();
                        intent.putExtra("teamId", mGameDto.getGroupID());
                        // The chat screen is started by class name with the group ID as teamId, so
                        // this intent relies on that activity being in the app package.
                        intent.setClassName("com.pelmefen.gobbs", "com.netease.nim.uikit.business.session.activity.TeamMessageActivity");
                        startActivity(intent);
                    } else {
                        // 报名
                        signToGroup();
                    }
                }
                break;
            case R.id.view_map:// 查看地图
                if (mGameDto.getGameLocation() != null) {
                    LocationDetailActivity.actionStart(getContext(), mGameDto.getGameLocation());
                } else {
                    LocationDetailActivity.actionStart(getContext(), mGameDto.getLocation());
                }
                break;
        }
    }

    /**
     * Posts a JSON join request for the current user and, if the reply has code 200 and result
     * true, shows a toast and switches the button to the pending look. The role and status are
     * sent as fixed numbers. mGameDto itself is not updated, but the disabled button no longer
     * delivers taps to clickView.
     */
    private void signToGroup() {
        // 申请加入群聊
        SignGroupReq signGroupReq = new SignGroupReq();
        signGroupReq.setPartyID(mGameDto.getGameID());
        signGroupReq.setUserID(UserCenter.getInstance().getUserID());
        signGroupReq.setRoleID(3);
        signGroupReq.setStatus(1);
        signGroupReq.setPubTime(TimeUtil.stampToDate(System.currentTimeMillis()));
        String s = new Gson().toJson(signGroupReq);
        OkHttpUtils.postString()
                .url("https://api.app.example/App/SetPartyRelation")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, and the button keeps its sign-up label,
                        // so the user can tap again.
                        Logger.e(e.getMessage());
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // A sign-up answered after the card was detached (the screen turned or
                        // closed) has no views to update.
                        if (!isAdded()) {
                            return;
                        }
                        BooleanResult booleanResult = new Gson().fromJson(response, BooleanResult.class);
                        // Any other code, or a false result, leaves the button as it was and shows
                        // the user nothing.
                        if (booleanResult.getCode() == 200) {
                            if (booleanResult.isResult()) {
                                // 申请成功
                                Toast.makeText(getContext(), getString(R.string.sign_success), Toast.LENGTH_SHORT).show();
                                tvState.setText(getString(R.string.wait_pass));
                                tvState.setEnabled(false);
                                tvState.setTextColor(Color.GRAY);
                                tvState.setBackgroundResource(R.drawable.bg_radius10_gray);
                            }
                        }
                    }
                });
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_game_detail;
    }

    //在activity执行onResume时，必须调用mapView.onResume()
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    //在activity执行onPause时，必须调用mapView.onPause()
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    //在activity执行onSaveInstanceState时，必须调用mapView.onSaveInstanceState(),实现地图生命周期管理
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    //在activity执行onDestroy时，必须调用mapView.onDestroy()
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}

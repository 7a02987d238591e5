/*
 * Lists the places the signed-in user has created and lets the user search, refresh, create new
 * ones and, when opened from the publish flow, pick one. Every load goes through getLocateListNet.
 * It posts the user ID, the current search keyword and the user's current coordinates as JSON,
 * keeps only the entries whose creator is that user, and switches between the list and the empty
 * view. A place created elsewhere arrives as an EventBus event and goes to the top of the list
 * without a reload.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.CreateEvclusiveLocateSuccessEvent;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.req.ExclusivePlaceListReq;
import com.pelmefen.gobbs.model.result.PlaceList;
import com.pelmefen.gobbs.utils.ActivityManagerUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的专属位置
 */
public class MyExclusiveLocateActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.rvData)
    RecyclerView rvData;//我的专属位置数据
    @BindView(R.id.llNoAddress)
    LinearLayout llNoAddress;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read from the intent in init. Only when it is true does an item tap do anything.
     */
    private boolean isFromPublish;
    private MyExclusiveLocateAdapter myExclusiveLocateAdapter;
    /**
     * Shared by the network response, which clears and refills it, and by onEvent, which prepends
     * to it. The same list instance is passed to the adapter each time.
     */
    private List<PlaceDto> dataList = new ArrayList<>();
    /**
     * Null until the first search, set from the IME search action and emptied by ivDel. Gson
     * leaves null fields out by default, so the first request carries no keywords.
     */
    private String search;


    /**
     * isFromPublish tells the screen whether a tapped place should close the publish flow's
     * screen.
     */
    public static void actionStart(Context context, boolean isFromPublish){
        Intent intent = new Intent(context, MyExclusiveLocateActivity.class);
        intent.putExtra("isFromPublish",isFromPublish);
        context.startActivity(intent);
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_my_exclusive_locate;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.my_exclusive_location));
        toolBar.setRightImage(R.drawable.ic_create_my_exclusive);
        // The toolbar's right icon opens the same create screen as tvCreate.
        toolBar.setRightImageListener(view -> {
            CreateExclusiveLocateActivity.actionStart(MyExclusiveLocateActivity.this);
        });
        isFromPublish = getIntent().getBooleanExtra("isFromPublish",false);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        myExclusiveLocateAdapter = new MyExclusiveLocateAdapter(this);
        rvData.setAdapter(myExclusiveLocateAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This only toggles the clear icon; typing never starts a search. The text is trimmed,
            // so whitespace alone keeps the icon invisible.
            @Override
            public void afterTextChanged(Editable s) {
                String searchContent = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchContent)){
                    ivDel.setVisibility(View.INVISIBLE);
                }else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returning true consumes the search action. Other editor actions return false and keep
        // their default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                //执行搜索操作
                search = etSearch.getText().toString().trim();
                getLocateListNet();
                return true;
            }
            return false;
        });
        // The tapped position is not used. From the publish flow, the publish screen is closed by
        // its class name and this screen finishes too.
        myExclusiveLocateAdapter.setOnItemClickListener((view, position) -> {
            if (isFromPublish){
                ActivityManagerUtil.closeActivityByName("com.jm.gobbs.ui.activity.PublishAddAddressActivity");
                finish();
            }
        });
        // Load more is off because each request returns the whole list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is told to close after 500 ms, independent of whether the
                // request succeeds.
                getLocateListNet();
                smartRefreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    protected void loadData() {
        getLocateListNet();
    }

    /**
     * Each call shows the loading view, and both callbacks hide it again. The latitude and
     * longitude are read from UserCenter at request time.
     */
    private void getLocateListNet(){
        showLoading();
        ExclusivePlaceListReq exclusivePlaceListReq = new ExclusivePlaceListReq();
        exclusivePlaceListReq.setUserID(UserCenter.getInstance().getUserID());
        exclusivePlaceListReq.setKeywords(search);
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        latlngDto.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        exclusivePlaceListReq.setCoordinates(latlngDto);
        OkHttpUtils.postString()
                .url("https://api.app.example/ZouMe/GetCustomPlaceList")
                .content(new Gson().toJson(exclusivePlaceListReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        // On error the loading view is hidden and the message is logged only when
                        // it is non-null. The current list stays as it was.
                        if(e.getMessage()!=null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.json(response);
                        PlaceList placeList = new Gson().fromJson(response, PlaceList.class);
                        // Only code 200 changes the list. Any other code leaves the previous
                        // entries on screen.
                        if (placeList.getCode() == 200) {
                            dataList.clear();
                            // Keeps only places created by the current user. Entries without a
                            // creator are dropped.
                            for (PlaceDto placeDto : placeList.getResult()){
                                RelativeUserDto createUser = placeDto.getCreateUser();
                                if (createUser!=null && UserCenter.getInstance().getUserID().equals(createUser.getUserID())){
                                    dataList.add(placeDto);
                                }
                            }
                            // If the server returns five places and none has the current user as
                            // creator, the list ends up empty and the empty view replaces the
                            // list.
                            if (dataList.size() == 0){
                                llNoAddress.setVisibility(View.VISIBLE);
                                rvData.setVisibility(View.GONE);
                            }else {
                                llNoAddress.setVisibility(View.GONE);
                                rvData.setVisibility(View.VISIBLE);
                            }
                            myExclusiveLocateAdapter.setDataList(dataList);
                        }
                    }
                });
    }

    @OnClick({R.id.ivDel,R.id.tvCreate})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.ivDel:
                // The keyword is cleared before the request, so the unfiltered list reloads.
                search = "";
                etSearch.setText("");
                getLocateListNet();//获取数据
                break;
            case R.id.tvCreate:
                CreateExclusiveLocateActivity.actionStart(MyExclusiveLocateActivity.this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateEvclusiveLocateSuccessEvent event) {
        PlaceDto placeDto = event.getResult();
        dataList.add(0,placeDto);
        llNoAddress.setVisibility(View.GONE);
        rvData.setVisibility(View.VISIBLE);
        myExclusiveLocateAdapter.setDataList(dataList);
    }

}

/*
 * Lists the signed-in user's tickets in a pull-to-refresh list. init wires the refresh layout,
 * radio group and toolbar, then builds a CouponAdapter over mTicketList. Both the activity and the
 * adapter hold that list by reference. loadData, each refresh and each ticket-use event call
 * getCardData. It posts a JSON request and, when the response carries a result list, refills
 * mTicketList in place and hands it back to the adapter. Coupon taps that need an address open
 * AddressActivity, directly or after a prompt, and a later AddressEvent reloads the list.
 */
package com.pelmefen.gobbs.view.map;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.AddressEvent;
import com.pelmefen.gobbs.event.UseTicketEvent;
import com.pelmefen.gobbs.model.dto.UserTicketDto;
import com.pelmefen.gobbs.model.result.UserTicketList;
import com.pelmefen.gobbs.model.dto.UserTicketRequest;
import com.pelmefen.gobbs.ui.activity.SystemMsgActivity;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.AddressActivity;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.card_bar)
    MaterialToolbar cardBar;
    @BindView(R.id.rg_card)
    RadioGroup rgCard;
    @BindView(R.id.rb_ticket)
    RadioButton rbTicket;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @BindView(R.id.refresh_card)
    SmartRefreshLayout refreshCard;
    @BindView(R.id.rlv_card)
    RecyclerView rlvCard;

    private TicketAdapter mTicketAdapter;
    private CouponAdapter mCouponAdapter;
    /**
     * 1 while the coupon button is checked and 2 for the ticket button; changed only in
     * onCheckedChanged.
     */
    private int mType = 1;
    /**
     * Filled in place by getCardData, so the adapter, which holds this same instance, sees the new
     * entries.
     */
    private List<UserTicketDto> mTicketList = new ArrayList<>();


    @Override
    protected int bindLayout() {
        return R.layout.activity_card;
    }

    @Override
    protected void init() {
        refreshCard.setOnRefreshListener(this);
        refreshCard.setOnLoadMoreListener(this);
        rgCard.setOnCheckedChangeListener(this);
        cardBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter gets the same list instance that getCardData later clears and refills.
        mCouponAdapter = new CouponAdapter(CardActivity.this,mTicketList);
        // isAddressClick is true when the row's add-address prompt was tapped, which goes straight
        // to AddressActivity. False comes from tapping a usable type-5 coupon while no receive
        // address is set, so the user is asked before being sent there.
        mCouponAdapter.setOnItemClickListener(new CouponAdapter.CouponClickListener() {
            @Override
            public void onItemClick(boolean isAddressClick, int position) {
                if(isAddressClick){
                    Intent intent = new Intent(CardActivity.this, AddressActivity.class);
                    startActivity(intent);
                }else {
                    AlertDialog alertDialog = new AlertDialog.Builder(CardActivity.this)
                            .setMessage(getString(R.string.add_address))
                            .setCancelable(true)
                            .setPositiveButton(getString(R.string.go_to_add), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(CardActivity.this, AddressActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alertDialog.show();
                }

            }
        });
        rlvCard.setAdapter(mCouponAdapter);
        rlvCard.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * autoRefresh starts the layout's refresh, which calls onRefresh and reloads the list, so the
     * address prompts on type-5 rows are re-evaluated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event){
        refreshCard.autoRefresh();
    }

    /**
     * Reloads the list after a ticket is used. For coupon type 5 it also offers to open the system
     * messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UseTicketEvent event){
        getCardData();
        if(event.getCouponType() == 5){
            showDialogHint();
        }
    }

    @Override
    protected void loadData() {
        getCardData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCardData();
        refreshCard.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Confirms that the ticket was used and offers to open SystemMsgActivity; both buttons dismiss
     * the dialog.
     */
    private void showDialogHint(){
        AlertDialog alertDialog = new AlertDialog.Builder(CardActivity.this)
                .setMessage("使用成功，请查看系统消息")
                .setCancelable(true)
                .setPositiveButton("去查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(CardActivity.this, SystemMsgActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Other checked ids leave mType unchanged.
        switch (checkedId){
            case R.id.rb_coupon:
                mType = 1;
                break;
            case R.id.rb_ticket:
                mType = 2;
                break;
        }
    }

    /**
     * Always asks for the first page (skip 0) with type 1 for the current user's ID. The body is
     * the Gson JSON of UserTicketRequest, sent with a UTF-8 JSON media type.
     */
    private void getCardData(){
        UserTicketRequest  userTicketRequest = new UserTicketRequest();
        userTicketRequest.setSkip(0);
        userTicketRequest.setType(1);
        userTicketRequest.setObjectID(UserCenter.getInstance().getUserID());

        OkHttpUtils//
                .postString()//
                .url("https://api.appserver.example/Api/GetUserTicketList")//
                .content(new Gson().toJson(userTicketRequest))//
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs its message; the list keeps what it showed
                        // before.
                        Logger.json(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);

                        // A missing result keeps the previous entries on screen.
                        UserTicketList userTicketResponse = new Gson().fromJson(response, UserTicketList.class);
                        List<UserTicketDto> resultList = userTicketResponse.getResult();
                        if(resultList != null){
                            // The list is cleared and refilled in place rather than replaced.
                            // setDataList then triggers a full redraw of the same instance.
                            mTicketList.clear();
                            mTicketList.addAll(resultList);
                            mCouponAdapter.setDataList(mTicketList);
                        }
                    }
                });
    }
}

/*
 * Shows the signed-in user's tickets in a pull-to-refresh list and keeps that list current.
 * getCardData posts a JSON request for the user's first 20 tickets. On success it refills
 * mTicketList in place, which is the same list the CouponAdapter was built with, and then tells
 * the adapter to redraw. The initial load, pull-to-refresh, a changed address and a used ticket
 * all lead to that method. Taps on coupons that still need an address come back through the
 * adapter's listener and open the address dialog, either at once or after a prompt.
 */
package com.pelmefen.gobbs.view.store;

import android.content.Context;
import android.content.Intent;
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
import com.pelmefen.gobbs.model.req.UserTicketReq;
import com.pelmefen.gobbs.model.result.UserTicketList;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.AddressDialogFragment;
import com.pelmefen.gobbs.view.user.SystemMsgActivity;
import com.pelmefen.gobbs.view.widget.MsgDialog;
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

public class CardActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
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

    private CouponAdapter mCouponAdapter;
    /**
     * Owned here and shared with mCouponAdapter; it is cleared and refilled rather than replaced,
     * so the adapter keeps pointing at the same list.
     */
    private List<UserTicketDto> mTicketList = new ArrayList<>();

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CardActivity.class));
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_card;
    }

    @Override
    protected void init() {
        refreshCard.setOnRefreshListener(this);
        refreshCard.setOnLoadMoreListener(this);
        cardBar.setNavigationOnClickListener(view -> {
            finish();
        });
        mCouponAdapter = new CouponAdapter(this, mTicketList);
        // show is true when the row's add-address strip was tapped, so the dialog opens at once;
        // false comes from tapping a coupon that needs an address, so a confirmation prompt is
        // shown first.
        mCouponAdapter.setOnItemClickListener((show, position) -> {
            if (show) {
                AddressDialogFragment.Companion.showDialogFragment(getSupportFragmentManager());
            } else {
                MsgDialog.showDialog(this, getString(R.string.add_address), getString(R.string.go_to_add),
                        view -> AddressDialogFragment.Companion.showDialogFragment(getSupportFragmentManager()));
            }
        });
        rlvCard.setAdapter(mCouponAdapter);
        rlvCard.setLayoutManager(new LinearLayoutManager(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent message) {
        // The adapter checks the address when it binds a row, so a changed address only shows
        // after a reload; autoRefresh shows the spinner and reloads through onRefresh.
        refreshCard.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UseTicketEvent message) {
        getCardData();
        // A couponType of 5 also gets a prompt offering to open the system messages screen.
        if (message.getCouponType() == 5) {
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
        // The request is asynchronous, so the spinner is closed after a fixed 500 ms delay rather
        // than when the data arrives.
        refreshCard.finishRefresh(500);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    private void showDialogHint() {
        MsgDialog.showDialog(this, getString(R.string.use_success_check_notice),
                getString(R.string.go_to_check), view -> {
                    Intent intent = new Intent(this, SystemMsgActivity.class);
                    startActivity(intent);
                });
    }

    private void getCardData() {
        UserTicketReq userTicketReq = new UserTicketReq();
        // Always asks for 20 entries of type 1 from offset 0, so each call reloads the same first
        // page and replaces the whole list.
        userTicketReq.setSkip(0);
        userTicketReq.setType(1);
        userTicketReq.setCount(20);
        userTicketReq.setObjectID(UserCenter.getInstance().getUserID());
        String json = new Gson().toJson(userTicketReq);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/GetUserTicketList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the list on screen is left as it was.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        UserTicketList userTicketList = new Gson().fromJson(response, UserTicketList.class);
                        List<UserTicketDto> ticketList = userTicketList.getResult();
                        // A missing result leaves the previous list on screen rather than
                        // clearing it.
                        if (ticketList != null) {
                            mTicketList.clear();
                            mTicketList.addAll(ticketList);
                            // Passing the same list back reassigns the adapter's reference and
                            // calls notifyDataSetChanged, which redraws every row.
                            mCouponAdapter.setDataList(mTicketList);
                        }
                    }
                });
    }
}

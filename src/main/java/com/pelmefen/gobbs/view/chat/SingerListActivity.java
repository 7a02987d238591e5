/*
 * Screen with a back-navigating toolbar above a pull-to-refresh list of signers shown through
 * SignerAdapter. bindLayout names the layout, init sets up the toolbar, registers this activity
 * for refresh, load-more and navigation callbacks, and attaches the adapter, and loadData hands
 * off to getNetData. A toolbar navigation click closes the screen.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SingerListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    private SignerAdapter mAdapter;
    private List<String> mDataList = new ArrayList<>();

    @Override
    protected int bindLayout() {
        // Every view bound below must exist in this layout, or the view binding throws.
        return R.layout.layout_toolbar_refresh;
    }

    @Override
    protected void init() {
        // The title is set before the toolbar becomes the action bar, and the up arrow is enabled
        // only if getSupportActionBar returns a bar.
        toolBar.setTitle(getString(R.string.signer_list));
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The activity is the listener, so the up arrow arrives at onClick.
        toolBar.setNavigationOnClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // A RecyclerView shows no rows without a layout manager; this one stacks them vertically.
        rlvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SignerAdapter(this);
        rlvData.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
       getNetData();
    }

    private void getNetData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onClick(View v) {
        // onClick is registered only on the toolbar navigation, so any click here ends the
        // activity.
        finish();
    }
}

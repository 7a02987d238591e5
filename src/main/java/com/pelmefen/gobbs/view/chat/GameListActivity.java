/*
 * Game list screen with a toolbar acting as the action bar, which has an up arrow and a menu.
 * Below it a SmartRefreshLayout wraps a vertical RecyclerView backed by GameAdapter, beside an
 * empty-state FrameLayout. init registers the activity itself for navigation, menu-item, refresh
 * and load-more events, so each of those arrives in this class's own callbacks. The up arrow
 * finishes the activity.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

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

public class GameListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    private List<String> mDataList = new ArrayList<>();
    private GameAdapter mAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.layout_toolbar_refresh;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.game_list));
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The menu is filled in onCreateOptionsMenu, and item clicks go to onMenuItemClick.
        toolBar.inflateMenu(R.menu.menu_game_list);
        // Set after setSupportActionBar, which installs its own menu-item listener on the toolbar,
        // so taps reach onMenuItemClick instead.
        toolBar.setOnMenuItemClickListener(this);
        toolBar.setNavigationOnClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Without a layout manager RecyclerView lays out no rows.
        rlvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GameAdapter(this);
        rlvData.setAdapter(mAdapter);

    }

    @Override
    protected void loadData() {
        getNetData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game_list, menu);
        // Returning true is what lets Android show the inflated menu.
        return true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_publish) {

        }
        // Returning false tells the caller the click was not consumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's navigation icon is registered with this listener, so v is not
        // checked.
        finish();
    }

    private void getNetData() {

    }
}

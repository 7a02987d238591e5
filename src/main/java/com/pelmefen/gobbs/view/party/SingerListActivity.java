/*
 * Shows the signer list of a game in a toolbar screen, taking all data from the launching intent
 * rather than loading it. actionStart packs the user list and a source page code into extras. init
 * sets up the toolbar and an empty SignerAdapter, and loadData reads the extras and fills that
 * adapter.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SingerListActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private SignerAdapter mAdapter;

    public static void actionStart(Context context, GameDto.UserListDTO dto, int fromPage) {
        Intent intent = new Intent(context, SingerListActivity.class);
        intent.putExtra("user_info", dto);
        intent.putExtra("from_page", fromPage);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_toolbar_refresh;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.signer_list));
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        // Pull to refresh is turned off because the list only comes from the intent.
        smartRefreshLayout.setEnableRefresh(false);
        rlvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SignerAdapter(this);
        rlvData.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        int fromPage = getIntent().getIntExtra("from_page", 0);
        // Any source code other than the default 0 swaps the title for the group name title.
        if (fromPage != 0) {
            toolBar.setTitle(getString(R.string.group_name));
        }
        GameDto.UserListDTO infoDto = (GameDto.UserListDTO) getIntent().getSerializableExtra("user_info");
        // The "user_info" extra must be present, and mAdapter must already exist, so this relies
        // on init having run first.
        List<RelativeUserDto> dataList = infoDto.getDataList();
        mAdapter.setDataList(dataList);
    }
}

/*
 * Screen for activity_game_detail whose toolbar serves as the action bar, titled game_detail and
 * showing an up arrow; tapping the arrow finishes the activity.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;

public class GameDetailActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected int bindLayout() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.game_detail));
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Registered after setSupportActionBar so this listener replaces the one the action bar
        // sets up, sending the arrow tap to onClick.
        toolBar.setNavigationOnClickListener(this);
    }

    @Override
    protected void loadData() {
        getNetData();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void getNetData() {

    }

}

/*
 * Publish screen for activity_publish_game whose toolbar acts as the action bar, with an up arrow
 * that finishes the activity. No title is set here, so the action bar shows the activity's own
 * title.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;

public class PublishGameActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected int bindLayout() {
        return R.layout.activity_publish_game;
    }

    @Override
    protected void init() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Set after setSupportActionBar so it replaces the action bar's own navigation handling.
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

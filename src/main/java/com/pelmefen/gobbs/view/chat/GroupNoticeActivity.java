/*
 * Group notice screen from activity_group_notice, with views for the poster's photo, nickname,
 * update time and notice text. The toolbar is not made the support action bar; its navigation icon
 * is wired directly and finishes the activity.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;

public class GroupNoticeActivity extends BaseActivity {

    /**
     * Id is toolBar, not the tool_bar used by the other screens here, so the layout must declare
     * this exact id.
     */
    @BindView(R.id.toolBar)
    MaterialToolbar toolbar;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickName;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_group_notice)
    TextView tvGroupNotice;

    @Override
    protected int bindLayout() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected void init() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}

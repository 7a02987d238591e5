package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase IM UIKit's team message screen, which this host lacks: the plain
 * {@link MessageActivity} for the team in the "teamId" extra. Opening it makes the logged-in
 * account a member of that team in the in-process store, so it receives the team's messages.
 */
public class TeamMessageActivity extends MessageActivity {
    public static final String EXTRA_TEAM_ID = "teamId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = ImStore.get().account();
        if (account != null) {
            ImStore.get().joinTeam(sessionId(), account);
        }
    }

    @Override
    protected SessionTypeEnum sessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected String sessionId() {
        return getIntent().getStringExtra(EXTRA_TEAM_ID);
    }
}

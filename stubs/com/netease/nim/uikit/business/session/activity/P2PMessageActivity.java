package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.widget.Button;

import com.netease.nim.uikit.IMBlackEvent;
import com.netease.nim.uikit.IMReportEvent;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the NetEase IM UIKit's one-to-one message screen, which this host lacks: the plain
 * {@link MessageActivity} for the account in the "account" extra, with the UIKit's report and block
 * buttons, which post {@link IMReportEvent} and {@link IMBlackEvent} for that account.
 */
public class P2PMessageActivity extends MessageActivity {
    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button report = new Button(this);
        report.setText("举报");
        report.setOnClickListener(v -> EventBus.getDefault().post(new IMReportEvent(sessionId())));
        header.addView(report);
        Button block = new Button(this);
        block.setText("拉黑");
        block.setOnClickListener(v -> EventBus.getDefault().post(new IMBlackEvent(sessionId())));
        header.addView(block);
    }

    @Override
    protected SessionTypeEnum sessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected String sessionId() {
        return getIntent().getStringExtra(EXTRA_ACCOUNT);
    }
}

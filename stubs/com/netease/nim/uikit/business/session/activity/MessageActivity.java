package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase IM UIKit's message screen, which this host lacks: one plain screen,
 * built in code, for a session of the logged-in account — a title, the session's messages (oldest
 * first, "sender: text", the other party's with a default avatar whose tap goes to the session
 * listener set with NimUIKit) and an input with a send button that sends through MsgService. The
 * session is marked read while the screen is shown, and the list follows new messages.
 */
public abstract class MessageActivity extends Activity {
    protected LinearLayout header;
    private ArrayAdapter<String> adapter;
    private final List<IMMessage> messages = new ArrayList<>();
    private final Runnable refresh = this::refresh;

    protected abstract SessionTypeEnum sessionType();

    protected abstract String sessionId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        header = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(sessionId());
        title.setTextSize(18);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(header);

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                IMMessage message = messages.get(position);
                // Only the other party's messages get an avatar, and it is one fixed default icon.
                // The UIKit shows an avatar for each sender's own account.
                if (!message.getFromAccount().equals(ImStore.get().account())) {
                    ImageView avatar = new ImageView(getContext());
                    avatar.setImageResource(android.R.drawable.sym_def_app_icon);
                    avatar.setOnClickListener(v -> {
                        if (NimUIKit.getSessionListener() != null) {
                            NimUIKit.getSessionListener().onAvatarClicked(MessageActivity.this, message);
                        }
                    });
                    row.addView(avatar, new LinearLayout.LayoutParams(96, 96));
                }
                row.addView(super.getView(position, null, row), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                return row;
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            IMMessage message = MessageBuilder.createTextMessage(sessionId(), sessionType(), text);
            // A failed send is only dropped: onFailed and onException do nothing, so the text
            // stays in the input and nothing marks the failure. The UIKit lists the message at
            // once and shows it as failed.
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    input.setText("");
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImStore.get().addListener(refresh);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ImStore.get().removeListener(refresh);
    }

    private void refresh() {
        ImStore.get().markRead(sessionType(), sessionId());
        adapter.clear();
        messages.clear();
        messages.addAll(ImStore.get().history(sessionType(), sessionId()));
        for (IMMessage message : messages) {
            adapter.add(message.getFromAccount() + ": " + message.getContent());
        }
    }
}

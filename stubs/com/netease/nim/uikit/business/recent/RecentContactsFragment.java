package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase IM UIKit's conversation list, which this host lacks: a plain list, built
 * in code, of the logged-in account's recent contacts, newest first ("contact: last message" and
 * the unread count in brackets); it follows changes while shown, and a tap opens that session.
 */
public class RecentContactsFragment extends Fragment {
    private final List<RecentContact> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final Runnable refresh = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            RecentContact contact = contacts.get(position);
            if (contact.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(requireContext(), contact.getContactId());
            } else {
                NimUIKit.startP2PSession(requireContext(), contact.getContactId());
            }
        });
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        ImStore.get().addListener(refresh);
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        ImStore.get().removeListener(refresh);
    }

    private void refresh() {
        contacts.clear();
        contacts.addAll(ImStore.get().recentContacts());
        adapter.clear();
        for (RecentContact contact : contacts) {
            String unread = contact.getUnreadCount() > 0 ? " (" + contact.getUnreadCount() + ")" : "";
            adapter.add(contact.getContactId() + ": " + contact.getContent() + unread);
        }
    }
}

/*
 * One account messages another from that user's profile; the test then signs in as the receiver.
 * The receiver's chat list must show the message with its unread count, and the badge must clear
 * once the conversation is opened. The helpers open a conversation row and start a chat from a
 * profile, and the other chat tests reuse them.
 */
package com.pelmefen.gobbs.view.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import org.junit.Test;

/** A message sent from one account's chat reaches the other account's conversation list and unread badge. */
public class ChatTest extends SocialTest {

    @Test
    public void messageReachesTheOtherAccountsConversationsAndBadge() {
        signIn("13915000011", "聊天乙一");
        UserDto a = signIn("13915000012", "聊天甲一");
        MainActivity main = openMain();
        // The sender signs in last, so the message goes out from that account to the user signed
        // in first.
        sendMessage(chatWith(main, "聊天乙一"), "周末一起去图书馆吗");

        // Signing in again switches the current account to the receiver.
        signIn("13915000011", "聊天乙一");
        MainActivity mainB = openMain();
        ListView recent = conversations(mainB);
        assertEquals(1, recent.getCount());
        // The row reads "<sender IM ID>: <text> (<unread count>)". Here the count is 1, for the
        // single unread message.
        assertEquals(a.getYunXinID() + ": 周末一起去图书馆吗 (1)", recent.getItemAtPosition(0).toString());
        TextView badge = mainB.findViewById(R.id.tv_unread_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        Activity session = open(mainB, recent, 0);
        // Inside the session the same message appears without the count suffix, as row 0 of the
        // first list in the window.
        assertEquals(a.getYunXinID() + ": 周末一起去图书馆吗", first(session.getWindow().getDecorView(), ListView.class, l -> true).getItemAtPosition(0).toString());
        // The badge clears after the session is opened, so the test waits for GONE instead of
        // checking it at once.
        waitFor("the badge to go", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void withoutIssuedImCredentialsTheUserIsTold() {
        signIn("13915000013", "聊天丙一");
        // Storing an empty IM token before the main screen opens must give the invalid-credentials
        // toast.
        UserCenter.getInstance().saveYXToken("");
        openMain();
        assertEquals(app().getString(R.string.yx_account_password_invalidate), lastToast());
    }

    /** Taps a conversation; returns its message screen. */
    static Activity open(MainActivity main, ListView list, int position) {
        // getChildAt counts shown rows, so it matches the adapter position only while the list is
        // scrolled to the top, as it is for row 0.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        return awaitNext(main);
    }

    /** The named user's profile, then its chat button. */
    static Activity chatWith(MainActivity main, String name) {
        OtherHomePageActivity profile = openProfile(main, name);
        click(profile.findViewById(R.id.tvChat));
        return next(profile);
    }
}

/*
 * Creates one conversation, then drives the chat tab's search screen. It checks a partial-name
 * match, which opens that conversation with the other user's IM account. It also checks the toasts
 * shown for a query with no match and for an empty query.
 */
package com.pelmefen.gobbs.view.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;

import org.junit.Test;

/** The chat tab's search finds a conversation by the other user's name. */
public class ChatSearchTest extends SocialTest {

    @Test
    public void findsAConversationByName() {
        UserDto b = signIn("13915000021", "搜聊乙");
        signIn("13915000022", "搜聊甲");
        MainActivity main = openMain();
        sendMessage(ChatTest.chatWith(main, "搜聊乙"), "明天见");

        ChatSearchActivity search = openSearch(main);
        // "聊乙" is only part of "搜聊乙", so matching must work on part of the name; exactly one row
        // results.
        type(search.getBinding().etSearch, "聊乙");
        RecyclerView rows = search.getBinding().rvData;
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("搜聊乙", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // The row shows both the name and the last message of the conversation.
        assertEquals("明天见", ((TextView) row.findViewById(R.id.tv_session_content)).getText().toString());
        click(row);
        Activity session = awaitNext(search);
        // The session is opened by IM account, so the extra holds the other user's IM ID, not
        // their user ID.
        assertEquals(b.getYunXinID(), session.getIntent().getStringExtra("account"));
    }

    @Test
    public void tellsWhenNothingMatchesOrNothingIsTyped() {
        signIn("13915000023", "搜聊丙");
        signIn("13915000024", "搜聊丁");
        MainActivity main = openMain();
        sendMessage(ChatTest.chatWith(main, "搜聊丙"), "你好");

        ChatSearchActivity search = openSearch(main);
        // A query matching nobody gives the no-match toast and hides the result list.
        type(search.getBinding().etSearch, "没有这个人");
        assertEquals(app().getString(R.string.no_match_user), lastToast());
        assertEquals(View.GONE, search.getBinding().rvData.getVisibility());

        // With the field empty, pressing the search action must give the prompt to type something.
        type(search.getBinding().etSearch, "");
        search.getBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app().getString(R.string.input_search_content), lastToast());
    }

    /** The chat tab's search screen, once it has looked up the users of the recent conversations. */
    static ChatSearchActivity openSearch(MainActivity main) {
        ChatFragment chats = tab(main, R.id.rbChat, ChatFragment.class);
        click(chats.getView().findViewById(R.id.rlSearch));
        ChatSearchActivity search = (ChatSearchActivity) awaitNext(main);
        // This waits for exactly one recent user, which is what each test here sets up. A caller
        // with more conversations would not get past this wait.
        waitFor("the recent users", () -> search.getRecentUserList().size() == 1);
        return search;
    }
}

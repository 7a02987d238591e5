/*
 * Each test signs in the other party first and the acting user last, so the acting user is the
 * current account when the main screen opens. It then sends a message from the other user's
 * profile so a conversation exists. That conversation is opened from row 0 of the chat list, and
 * the session screen's buttons are found by their label. Switching accounts is done by signing in
 * again.
 */
package com.pelmefen.gobbs.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.user.ReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Report, block and open the profile of the other user from a conversation. */
public class ChatReportTest extends SocialTest {

    @Test
    public void reportOpensTheReportFormForThatUser() {
        // This user is signed in only so that it exists and has an ID; the second sign-in is the
        // account that acts.
        UserDto b = signIn("13915000041", "举报乙");
        signIn("13915000042", "举报甲");
        MainActivity main = openMain();
        sendMessage(ChatTest.chatWith(main, "举报乙"), "在吗");

        Activity session = ChatTest.open(main, conversations(main), 0);
        click(button(session, "举报"));
        // The report form is looked for among the activities the main screen started, not the
        // session.
        Activity report = awaitNext(main);
        assertTrue(report instanceof ReportActivity);
        // The form must be about the other party, so its reportUserId extra has to equal that
        // user's ID.
        assertEquals(b.getUserID(), report.getIntent().getStringExtra("reportUserId"));
    }

    @Test
    public void blockedUsersMessagesNoLongerArrive() {
        signIn("13915000043", "拉黑乙");
        UserDto a = signIn("13915000044", "拉黑甲");
        MainActivity main = openMain();
        sendMessage(ChatTest.chatWith(main, "拉黑乙"), "别再发了");
        Activity session = ChatTest.open(main, conversations(main), 0);
        click(button(session, "拉黑"));
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The right-hand button of the confirmation dialog confirms the block.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.DialogButtonRight));
        waitFor("the block", () -> app().getString(R.string.black_success).equals(lastToast()));

        // Signing in as the blocked user makes that user the current account; they reply from
        // their side of the same conversation.
        signIn("13915000043", "拉黑乙");
        MainActivity mainB = openMain();
        Activity back = ChatTest.open(mainB, conversations(mainB), 0);
        sendMessage(back, "为什么");

        // Back as the blocker, there must still be exactly one conversation. Its row must end with
        // the blocker's own last message, which shows the reply never arrived. On failure, the row
        // text is printed.
        signIn("13915000044", "拉黑甲");
        MainActivity mainA = openMain();
        ListView recent = conversations(mainA);
        assertEquals(1, recent.getCount());
        assertTrue(recent.getItemAtPosition(0).toString(), recent.getItemAtPosition(0).toString().endsWith(": 别再发了"));
    }

    @Test
    public void theOtherPartysAvatarOpensTheirProfile() {
        signIn("13915000045", "头像乙");
        UserDto a = signIn("13915000046", "头像甲");
        sendMessage(ChatTest.chatWith(openMain(), "头像乙"), "看看我的主页");

        signIn("13915000045", "头像乙");
        MainActivity main = openMain();
        Activity session = ChatTest.open(main, conversations(main), 0);
        // The first clickable image in the session is taken as the sender's avatar, since the
        // session holds only the other party's message.
        click(first(session.getWindow().getDecorView(), ImageView.class, ImageView::hasOnClickListeners));
        Activity profile = awaitNext(main);
        assertTrue(profile instanceof OtherHomePageActivity);
        assertEquals(a.getUserID(), profile.getIntent().getStringExtra("user_id"));
    }

    @Test
    public void reportAnsweredAfterTheMainScreenWasRebuiltDoesNotCrash() {
        signIn("13915000047", "举报丁");
        signIn("13915000048", "举报丙");
        MainActivity main = openMain();
        sendMessage(ChatTest.chatWith(main, "举报丁"), "在吗");
        Activity session = ChatTest.open(main, conversations(main), 0);
        // performClick is called directly, and the main screen is rebuilt right after. Any work
        // the click posted therefore runs during settle(), against the new main screen. The test
        // makes no assertion and fails only if that throws.
        button(session, "举报").performClick();
        recreate(main);
        settle();
    }

    @Test
    public void blockAnsweredAfterTheMainScreenWasRebuiltStillTakes() {
        signIn("13915000049", "拉黑丁");
        signIn("13915000050", "拉黑丙");
        MainActivity main = openMain();
        sendMessage(ChatTest.chatWith(main, "拉黑丁"), "先这样");
        Activity session = ChatTest.open(main, conversations(main), 0);
        click(button(session, "拉黑"));
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.DialogButtonRight).performClick();
        // The block is confirmed before the rebuild, and its success toast must still appear
        // afterwards.
        recreate(main);
        waitFor("the block", () -> app().getString(R.string.black_success).equals(lastToast()));
    }

    static Button button(Activity session, String text) {
        // The label is matched with contentEquals against the button's full text. If no button
        // matches, an AssertionError names the missing label.
        Button button = first(session.getWindow().getDecorView(), Button.class, b -> text.contentEquals(b.getText()));
        if (button == null) throw new AssertionError("no button " + text);
        return button;
    }
}

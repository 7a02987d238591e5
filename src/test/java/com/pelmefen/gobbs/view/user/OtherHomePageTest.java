/*
 * Drives another user's profile screen through follow, follow back and unfollow, opening a chat,
 * the common-friends page, blocking, and closing the screen before its data arrives. Each test
 * signs in several new accounts in turn, acts as the one signed in last, and then signs in again
 * as another account to check the other side of the relation. The profile fills in after its
 * requests are answered. For that reason, every assertion on loaded data follows a waitFor on some
 * text that only the loaded screen shows. The visitor helper reaches a profile through the
 * signed-in account's recent visitors.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.impress.UserCommonFriendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** F9: someone else's profile: follow, follow back, unfollow, chat, common friends, block. */
public class OtherHomePageTest extends MeSteps {

    @Test
    public void followFollowBackAndUnfollow() {
        signIn("13916000901", "癸玖一");
        signIn("13916000902", "癸玖二");
        OtherHomePageActivity first = openProfile("癸玖一");
        // Waiting for the plain follow label confirms that the profile has loaded and that neither
        // account follows the other before follow is tapped.
        waitFor("the profile", () -> text(first, R.id.tvAddFocus).equals(app().getString(R.string.focus)));
        follow(first);
        assertEquals(app().getString(R.string.focused), text(first, R.id.tvAddFocus));
        // The fan count comes from this single follow.
        assertEquals("1 粉丝", text(first, R.id.tvFans));

        signIn("13916000901", "癸玖一");
        OtherHomePageActivity back = openProfile("癸玖二");
        // The second account already follows this one, so the button offers follow back
        // (focus_other) instead of plain follow.
        waitFor("the profile", () -> text(back, R.id.tvAddFocus).equals(app().getString(R.string.focus_other)));
        follow(back);
        // Following back makes the relation mutual: the label becomes focus_all, and the friend
        // count, which here counts only mutual follows, reads one.
        assertEquals(app().getString(R.string.focus_all), text(back, R.id.tvAddFocus));
        assertEquals("1 好友", text(back, R.id.tvFriend));

        again();
        // While the relation is mutual, a tap asks for confirmation (cancel_focus_title) instead
        // of unfollowing at once, and the right dialog button confirms.
        click(back.findViewById(R.id.tvAddFocus));
        assertEquals(app().getString(R.string.cancel_focus_title), dialogMessage());
        answer(R.id.DialogButtonRight);
        // The other account still follows this one, so the label falls back to follow back and the
        // friend count drops to zero.
        waitFor("the unfollow", () -> text(back, R.id.tvAddFocus).equals(app().getString(R.string.focus_other)));
        assertEquals("0 好友", text(back, R.id.tvFriend));
    }

    @Test
    public void chatOpensAConversationWithTheUser() {
        // The returned UserDto is kept so that its YunXinID can be compared with the account that
        // the chat screen receives.
        UserDto other = signIn("13916000903", "癸玖三");
        signIn("13916000904", "癸玖四");
        OtherHomePageActivity profile = openProfile("癸玖三");
        // The school name is the marker that the profile data has arrived, so chat is tapped only
        // after it shows.
        waitFor("the profile", () -> text(profile, R.id.tvSchoolName).equals("样例大学"));
        again();
        click(profile.findViewById(R.id.tvChat));
        Activity chat = awaitNext(profile);
        assertTrue(chat instanceof P2PMessageActivity);
        // The chat is addressed by the other user's YunXinID, passed as EXTRA_ACCOUNT, and not by
        // the app's user ID.
        assertEquals(other.getYunXinID(), chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void commonFriendsAreListed() {
        signIn("13916000905", "癸玖五");
        signIn("13916000906", "癸玖六");
        signIn("13916000907", "癸玖七");
        // As the seventh account, follow the fifth and the sixth. Each then follows the seventh
        // back below, which makes both of them friends of the seventh but not of each other.
        follow(openProfile("癸玖五"));
        follow(openProfile("癸玖六"));
        signIn("13916000905", "癸玖五");
        follow(openProfile("癸玖七"));
        signIn("13916000906", "癸玖六");
        follow(openProfile("癸玖七"));

        signIn("13916000905", "癸玖五");
        OtherHomePageActivity profile = openProfile("癸玖六");
        // The common-friends list sits on a UserCommonFriendFragment page of the profile, and its
        // toolbar title carries the count.
        View common = page(profile, UserCommonFriendFragment.class);
        RecyclerView list = common.findViewById(R.id.rlv_data);
        waitFor("the common friends", () -> rows(list) == 1);
        assertEquals("癸玖七", rowText(list, 0, R.id.tv_user_name));
        assertEquals("1个共同好友", ((Toolbar) common.findViewById(R.id.tool_bar)).getTitle().toString());
    }

    /**
     * Opening a profile records a visit, and this test relies on that to reach each side of the
     * block through the recent visitors.
     */
    @Test
    public void blockedUsersCannotSeeEachOther() {
        signIn("13916000909", "癸玖九");
        signIn("13916000908", "癸玖八");
        // The eighth account opens the ninth's profile, which puts it among the ninth's visitors
        // for visitor() to reach after the block.
        openProfile("癸玖九");
        signIn("13916000909", "癸玖九");
        // The ninth account blocks the eighth from the eighth's profile. This visit also makes the
        // ninth a visitor of the eighth.
        block(openProfile("癸玖八"));
        OtherHomePageActivity blocked = visitor();
        // For the blocking side, a black_other notice shows instead of the profile, and the center
        // button dismisses it and finishes the screen.
        waitFor("the notice", () -> app().getString(R.string.black_other).equals(dialogMessage()));
        answer(R.id.DialogButtonCenter);
        assertTrue(blocked.isFinishing());

        // The blocked side reaches the blocker the same way and gets the black_you notice instead.
        signIn("13916000908", "癸玖八");
        OtherHomePageActivity blocker = visitor();
        waitFor("the notice", () -> app().getString(R.string.black_you).equals(dialogMessage()));
        answer(R.id.DialogButtonCenter);
        assertTrue(blocker.isFinishing());
    }

    @Test
    public void leavingBeforeTheProfileLoads() {
        UserDto other = signIn("13916000910", "癸玖十");
        signIn("13916000911", "癸拾一");
        MainActivity main = openMain();
        // The profile is addressed by the user_id extra.
        Intent intent = new Intent(main, OtherHomePageActivity.class).putExtra("user_id", other.getUserID());
        // shown and closed at once, before its requests are answered (no looper turn between)
        Robolectric.buildActivity(OtherHomePageActivity.class, intent).create().start().resume().pause().stop().destroy();
        // The test asserts nothing, so it fails only if the destroyed screen throws when its
        // pending replies are handled, including during settle().
        settle();
    }

    /** Me tab, recent visitors, the only one. */
    private static OtherHomePageActivity visitor() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.llVisitor));
        RecentVisitorActivity visitors = (RecentVisitorActivity) awaitNext(main);
        RecyclerView list = visitors.findViewById(R.id.rvData);
        // The wait is for exactly one row, so a second visitor would never satisfy it rather than
        // letting the wrong profile open.
        waitFor("the visitors", () -> rows(list) == 1);
        clickRow(list, 0);
        return (OtherHomePageActivity) awaitNext(visitors);
    }
}

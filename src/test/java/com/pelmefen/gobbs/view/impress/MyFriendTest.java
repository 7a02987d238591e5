/*
 * Builds a small web of follows and checks the own relations screen against it. The helper follow
 * taps a schoolmate's follow button on the alumni page, reached through alumni, and waits for the
 * row's label to change. With 关系甲 following 关系乙 and 关系丙 following 关系甲, 甲 has one follow, one fan
 * and no friend, as neither tie goes both ways. The relations screen's tabs are read through
 * pages, which keeps only page fragments whose views exist, and list, which takes the list of one
 * of them.
 */
package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The own follows, friends and fans, each tab titled with its count and listing those people; unfollowing from it. */
public class MyFriendTest extends SocialTest {

    @Test
    public void tabsListFollowsFriendsAndFans() {
        signIn("13915000141", "关系乙");
        signIn("13915000142", "关系丙");
        // All three users sign in before any follow, so each is already on the alumni page when
        // the follows are made.
        signIn("13915000143", "关系甲");
        follow(openMain(), "关系乙");
        signIn("13915000142", "关系丙");
        // 关系丙 follows 关系甲, giving 甲 a fan who is not followed back.
        follow(openMain(), "关系甲");

        signIn("13915000143", "关系甲");
        MainActivity main = openMain();
        SchoolFriendFragment alumni = alumni(main);
        waitFor("the counts", () -> "1".equals(alumni.getBinding().tvFocus.getText().toString()));
        assertEquals("1", alumni.getBinding().tvFans.getText().toString());
        // No follow goes both ways, so the friend count is 0.
        assertEquals("0", alumni.getBinding().tvFriend.getText().toString());
        click(alumni.getBinding().flFocus);
        MyFriendActivity mine = (MyFriendActivity) awaitNext(main);
        // The lists are read through the page fragments' bindings, so all three pages must have
        // views first.
        waitFor("the tabs", () -> pages(mine).size() == 3);
        assertNotNull(withText(mine.findViewById(R.id.magicIndicator), "关注 1"));
        assertNotNull(withText(mine.findViewById(R.id.magicIndicator), "好友 0"));
        assertNotNull(withText(mine.findViewById(R.id.magicIndicator), "粉丝 1"));
        // The pages go in the order of the titles: follows, friends, fans.
        RecyclerView follows = list(mine, 0), friends = list(mine, 1), fans = list(mine, 2);
        waitFor("the lists", () -> follows.getAdapter().getItemCount() == 1 && fans.getAdapter().getItemCount() == 1);
        assertEquals(0, friends.getAdapter().getItemCount());
        assertEquals("关系乙", text(row(follows, 0), R.id.tv_user_name));
        assertEquals("关系丙", text(row(fans, 0), R.id.tv_user_name));

        click(row(follows, 0).findViewById(R.id.tv_operate));
        // The right button of the confirm dialog completes the unfollow.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.DialogButtonRight));
        // The follows list hides once its only entry is unfollowed.
        waitFor("the unfollow", () -> follows.getVisibility() == View.GONE);
        waitFor("the new count", () -> withText(mine.findViewById(R.id.magicIndicator), "关注 0") != null);
    }

    /** Follows the named schoolmate from the alumni page. */
    static void follow(MainActivity main, String name) {
        RecyclerView rows = alumni(main).getBinding().rlvSchoolFriend;
        waitFor("the schoolmates", () -> rows.getAdapter().getItemCount() > 0);
        // Scans the rows one by one until a row's name matches.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (text(row(rows, i), R.id.tv_user_name).equals(name)) {
                // The loop counter is not effectively final, so a copy is taken for the lambda
                // below.
                int at = i;
                click(row(rows, at).findViewById(R.id.tv_operate));
                waitFor("the follow", () -> app().getString(R.string.focused).equals(shownText(rows, at, R.id.tv_operate)));
                return;
            }
        }
        // Reached only when no row carries the name.
        throw new AssertionError(name + " is not among the schoolmates");
    }

    /** The impressions tab's alumni page. */
    static SchoolFriendFragment alumni(MainActivity main) {
        ImpressFragment impress = tab(main, R.id.rbImpress, ImpressFragment.class);
        // The alumni page is the second title of the impressions tab.
        click(withText(impress.getBinding().magicIndicator, "校友录"));
        // Gives the pager 1000 ms to move before the child fragment is looked up.
        later(1000);
        return child(impress, SchoolFriendFragment.class);
    }

    /** The list of one tab of the own relations screen. */
    static RecyclerView list(MyFriendActivity mine, int tab) {
        return pages(mine).get(tab).getBinding().rlvData;
    }

    static java.util.List<FriendTypeFragment> pages(MyFriendActivity mine) {
        java.util.List<FriendTypeFragment> pages = new java.util.ArrayList<>();
        androidx.viewpager.widget.ViewPager pager = mine.findViewById(R.id.viewPager);
        // An empty list before the adapter is set lets callers poll with waitFor.
        if (pager.getAdapter() == null) return pages;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            FriendTypeFragment page = (FriendTypeFragment) ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(i);
            // Pages whose views do not exist yet are left out, so the size shows how many are
            // ready.
            if (page.getView() != null) pages.add(page);
        }
        return pages;
    }
}

/*
 * Checks the Me tab of the signed-in user. It covers: fan, follow and visitor counts after another
 * user follows; the pager's posts and secrets pages and their titled counts; the page count after
 * the fragment's view is rebuilt; a refresh answered after a screen turn; a like on one's own
 * post; and the menu entry to settings. Fixture data is made through the MeSteps helpers (post,
 * place, follow, openProfile), which call the backend as the app's screens do.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.find.UserNewsFragment;
import com.pelmefen.gobbs.view.find.UserSecretFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** F1: the Me tab shows the signed-in user's profile, counts and visitors, and its menu. */
public class MyHomePageTest extends MeSteps {

    @Test
    public void ownPageShowsFansAndTodaysVisitor() {
        // Both accounts are signed in once so that both exist. The second stays signed in to
        // follow the first.
        signIn("13916000101", "甲壹一");
        signIn("13916000102", "乙壹二");
        OtherHomePageActivity profile = openProfile("甲壹一");
        follow(profile);
        waitFor("the fan counted", () -> text(profile, R.id.tvFans).equals("1 粉丝"));

        // Back as the first user, the tab should show one fan, no follows, and one visitor today,
        // from the second user having opened this profile.
        signIn("13916000101", "甲壹一");
        MainActivity main = mineTab();
        waitFor("the counts", () -> text(main, R.id.tvFans).equals("1 粉丝") && text(main, R.id.tvFocus).equals("0 关注"));
        waitFor("the visitors", () -> text(main, R.id.tvTodayVisitor).equals("今日访客：1"));
        assertEquals("20级", text(main, R.id.tvGradeName));
        assertEquals("样例大学", text(main, R.id.tvSchoolName));
    }

    @Test
    public void tabsShowOwnPostsAndSecrets() {
        UserDto me = signIn("13916000104", "甲壹四");
        // A post (newsType 1) is given a full place, while the secret (newsType 2) has an empty
        // place.
        post(me, 1, "第一条新鲜事", place(1, "", 30.52, 114.36, "第一教学楼", "武汉市洪山区学府路"));
        post(me, 2, "一个小秘密", place(0, "", 0, 0, "", ""));
        MainActivity main = mineTab();
        View mine = mine(main);
        ViewPager pager = mine.findViewById(R.id.viewPager);
        // Four pages; tapping the titles below selects 新鲜事 at index 1 and 小秘密 at index 2.
        assertEquals(4, pager.getAdapter().getCount());

        click(withText(mine.findViewById(R.id.magicIndicator), "新鲜事"));
        assertEquals(1, pager.getCurrentItem());
        Toolbar news = minePage(main, UserNewsFragment.class).findViewById(R.id.tool_bar);
        // Each page's toolbar title carries the count of that user's items, here one post and one
        // secret.
        waitFor("the posts", () -> "1条新鲜事".equals(String.valueOf(news.getTitle())));

        click(withText(mine.findViewById(R.id.magicIndicator), "小秘密"));
        assertEquals(2, pager.getCurrentItem());
        Toolbar secrets = minePage(main, UserSecretFragment.class).findViewById(R.id.tool_bar);
        waitFor("the secrets", () -> "1条小秘密".equals(String.valueOf(secrets.getTitle())));
    }

    /** The Me tab's view made anew (its fragment detached and attached again) keeps four pages under four titles. */
    @Test
    public void pagesStayFourWhenTheViewIsMadeAgain() {
        signIn("13916000106", "甲壹六");
        MainActivity main = mineTab();
        MyHomePageFragment page = fragment(main, MyHomePageFragment.class);
        // commitNow runs the detach and the attach at once. The view is therefore rebuilt before
        // the page count is read, and it must stay at four, not grow.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(4, ((ViewPager) mine(main).findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** The screen turns while the Me tab's profile and visitors, pulled anew, are on their way: the answers find the tab gone. */
    @Test
    public void profileAnsweredAfterTheScreenTurnedIsDropped() {
        signIn("13916000107", "甲壹七");
        MainActivity main = mineTab();
        // The first SmartRefreshLayout in the tab starts a refresh, and the activity is recreated
        // before the replies come back. settle lets them arrive, and the test passes if nothing
        // throws.
        first(mine(main), SmartRefreshLayout.class, x -> true).autoRefresh();
        recreate(main);
        settle();
    }

    /** F1: a like on one of one's own posts, on the Me tab's 新鲜事 page, counts at once. */
    @Test
    public void likeOnOwnPostCounts() {
        UserDto me = signIn("13916000105", "甲壹五");
        post(me, 1, "想被点赞的新鲜事", place(0, "", 0, 0, "", ""));
        MainActivity main = mineTab();
        click(withText(mine(main).findViewById(R.id.magicIndicator), "新鲜事"));
        RecyclerView list = minePage(main, UserNewsFragment.class).findViewById(R.id.rlv_data);
        // The row is found by its text and found again after the tap, since the list may rebind
        // it; the praise count should read 1.
        click(row(list, "想被点赞的新鲜事").findViewById(R.id.tvPraise));
        waitFor("the like counted", () -> "1".equals(text(row(list, "想被点赞的新鲜事"), R.id.tvPraise)));
    }

    @Test
    public void menuOpensSettings() {
        signIn("13916000103", "甲壹三");
        MainActivity main = mineTab();
        // Settings, like the editor, sits behind the background tap's menu.
        click(main.findViewById(R.id.ivBG));
        click(main.findViewById(R.id.tvSetting));
        Activity next = awaitNext(main);
        assertTrue(next instanceof SettingActivity);
    }
}

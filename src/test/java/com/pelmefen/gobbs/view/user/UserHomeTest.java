/*
 * Checks the home page inside a profile. An owner first gets a memo with two uploaded photos and
 * one post with a place. A visitor then sees them under the about_other label, likes the post and
 * comments on it. The owner's own home page on the Me tab then shows one like and one comment
 * under about_me. A second test expects a user with no memo and no posts to show zero posts and to
 * hide the memo label, the memo body and the create-memo entry.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;

/** F10: the home page of a profile: someone's memo and posts; a visitor likes and comments; the owner sees it. */
public class UserHomeTest extends MeSteps {

    @Test
    public void visitorSeesTheMemoAndLikesAndCommentsAPost() {
        UserDto owner = signIn("13916001001", "子拾一");
        memo(owner, "热爱生活", upload(photo("home1", 800, 600)), upload(photo("home2", 600, 800)));
        post(owner, "今天的晚霞很美", place(1, "", 30.5228, 114.3583, "湖畔咖啡馆", "武汉市洪山区学府路"));

        signIn("13916001002", "子拾二");
        OtherHomePageActivity profile = openProfile("子拾一");
        View home = page(profile, UserHomeFragment.class);
        waitFor("the memo", () -> text(home, R.id.tvMemoContent).equals("热爱生活"));
        assertEquals(app().getString(R.string.about_other), text(home, R.id.tv_memo_label));
        assertEquals(2, rows(home.findViewById(R.id.rvMemoPhoto)));
        RecyclerView posts = home.findViewById(R.id.rvData);
        // The title's post count and the list rows are waited on together in one condition before
        // the row is read.
        waitFor("the posts", () -> text(home, R.id.tvNewsTitle).equals("1条新鲜事") && rows(posts) == 1);
        assertEquals("湖畔咖啡馆", rowText(posts, 0, R.id.tvLocateName));

        click(row(posts, 0).findViewById(R.id.tvPraise));
        // The like count in the row becomes one.
        waitFor("the like", () -> rowText(posts, 0, R.id.tvPraise).equals("1"));
        click(row(posts, 0).findViewById(R.id.tvMessage));
        // The comment is sent with send() after the message icon is tapped, and its success is
        // seen from the comment_success toast.
        send("同感！");
        waitFor("the comment", () -> app().getString(R.string.comment_success).equals(lastToast()));
        assertEquals("1", rowText(posts, 0, R.id.tvMessage));

        signIn("13916001001", "子拾一");
        MainActivity main = mineTab();
        View mine = minePage(main, UserHomeFragment.class);
        RecyclerView own = mine.findViewById(R.id.rvData);
        waitFor("the own posts", () -> rows(own) == 1);
        // The owner sees the visitor's like and comment counted on its own copy of the post.
        assertEquals("1", rowText(own, 0, R.id.tvPraise));
        assertEquals("1", rowText(own, 0, R.id.tvMessage));
        assertEquals(app().getString(R.string.about_me), text(mine, R.id.tv_memo_label));
    }

    @Test
    public void aUserWithoutMemoOrPostsShowsNeither() {
        signIn("13916001003", "子拾三");
        signIn("13916001004", "子拾四");
        OtherHomePageActivity profile = openProfile("子拾三");
        View home = page(profile, UserHomeFragment.class);
        waitFor("the posts", () -> text(home, R.id.tvNewsTitle).equals("0条新鲜事"));
        waitFor("the memo", () -> home.findViewById(R.id.tv_memo_label).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.llHaveMemo).getVisibility());
        // On another user's profile the create-memo entry stays hidden as well.
        assertEquals(View.GONE, home.findViewById(R.id.ll_create_memo).getVisibility());
    }
}

/*
 * Tests an impression's detail screen by writing an impression through writeImpression and opening
 * it from the school feed with open. Open refreshes the feed, waits for the given text on the top
 * row, taps it and waits for the header to load. After the like and comment, each test finishes
 * the screen and opens it again, so the checks read back what the server stored. Header texts are
 * read with ImpressFeedTest.header and tapped with clickHeader, which skip the list rows that
 * reuse the same view ids.
 */
package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;

import org.junit.Test;

/** On an impression's detail screen the reader comments and likes; opened again, it shows both. */
public class ImpressDetailTest extends SocialTest {

    @Test
    public void commentAndLikeMadeOnTheDetailStay() {
        signIn("13915000111", "详情乙");
        // The user signed in last writes the impression about the one signed in first.
        signIn("13915000112", "详情甲");
        MainActivity main = openMain();
        writeImpression(main, "详情乙", "做事很认真");

        ImpressDetailActivity detail = open(main, "做事很认真");
        assertEquals("详情乙", ImpressFeedTest.header(detail, R.id.tv_use_name));
        // The header names the subject and, after the dash, its writer.
        assertEquals("—来自详情甲", ImpressFeedTest.header(detail, R.id.tv_name_from));
        click(detail.findViewById(R.id.tv_input));
        send("写得真好");
        waitFor("the comment", () -> app().getString(R.string.comment_success).equals(lastToast()));
        // The header count and the first comment row both reflect the one new comment.
        assertEquals("全部评论 1", ImpressFeedTest.header(detail, R.id.tv_all_comment));
        assertEquals("写得真好", text(row(detail.findViewById(R.id.rlv_all_comment), 0), R.id.tv_comment_content));
        // clickHeader taps the impression's own like, not the like of a comment row with the same
        // id.
        clickHeader(detail, R.id.tv_praise);
        assertEquals("1", ImpressFeedTest.header(detail, R.id.tv_praise));
        // settle lets the like request finish before the screen is closed and reopened.
        settle();
        detail.finish();

        ImpressDetailActivity again = open(main, "做事很认真");
        RecyclerView likers = again.findViewById(R.id.rlv_praise);
        // The reopened screen loads in steps, so it waits for the like count, the comment count
        // and the one liker together.
        waitFor("the like and comment", () -> ImpressFeedTest.header(again, R.id.tv_praise).equals("1")
                && ImpressFeedTest.header(again, R.id.tv_all_comment).equals("全部评论 1") && likers.getAdapter().getItemCount() == 1);
        assertEquals("写得真好", text(row(again.findViewById(R.id.rlv_all_comment), 0), R.id.tv_comment_content));
        // The likers area shows as long as the impression has a like.
        assertEquals(View.VISIBLE, again.findViewById(R.id.fl_praise).getVisibility());

        // a second tap takes the like back
        clickHeader(again, R.id.tv_praise);
        // With no likes left the count shows an empty text rather than 0.
        assertEquals("", ImpressFeedTest.header(again, R.id.tv_praise));
        settle();
        again.finish();
        ImpressDetailActivity third = open(main, "做事很认真");
        // Gone likers area on a fresh screen means the like was removed on the server too.
        waitFor("the likers", () -> third.findViewById(R.id.fl_praise).getVisibility() == View.GONE);
        assertEquals("", ImpressFeedTest.header(third, R.id.tv_praise));
    }

    /** A liked comment shows among the hot comments, and a reply made there goes under it. */
    @Test
    public void likedCommentShowsAsHotAndTakesAReplyThere() {
        signIn("13915000113", "热评乙");
        signIn("13915000114", "热评甲");
        MainActivity main = openMain();
        writeImpression(main, "热评乙", "很会讲笑话");

        ImpressDetailActivity detail = open(main, "很会讲笑话");
        RecyclerView comments = detail.findViewById(R.id.rlv_all_comment);
        click(detail.findViewById(R.id.tv_input));
        send("先说一句");
        // This tap likes the comment's own tv_praise, inside its row, and not the impression.
        click(row(comments, "先说一句").findViewById(R.id.tv_praise));
        waitFor("the like", () -> "1".equals(text(row(comments, "先说一句"), R.id.tv_praise)));
        again();
        click(detail.findViewById(R.id.tv_input));
        send("再说一句");
        // Waits for the second comment's row, so both comments exist before the screen closes.
        row(comments, "再说一句");
        settle();
        detail.finish();

        ImpressDetailActivity again = open(main, "很会讲笑话");
        RecyclerView hot = again.findViewById(R.id.rlv_hot_comment);
        waitFor("the hot comments", () -> again.findViewById(R.id.ll_hot_comment).getVisibility() == View.VISIBLE);
        // Only the liked comment counts as hot; the second, unliked comment is left out.
        assertEquals(1, hot.getAdapter().getItemCount());
        // Tapping a hot comment's row makes the next send a reply to it.
        click(row(hot, "先说一句"));
        send("笑点很低");
        // The reply is expected among the texts of the hot comment's row.
        waitFor("the reply under the hot comment", () -> texts(row(hot, "先说一句")).contains("笑点很低"));
    }

    /** The newest impression of the school feed (pulled to refresh), opened. */
    static ImpressDetailActivity open(MainActivity main, String content) {
        FriendImpressFragment feed = child(tab(main, R.id.rbImpress, ImpressFragment.class), FriendImpressFragment.class);
        // Refreshing makes a newly written impression reach the top row.
        feed.getBinding().refreshLayout.autoRefresh();
        RecyclerView rows = feed.getBinding().rlvData;
        // The top row must carry the given text, so the row opened is the impression just written.
        waitFor("the feed", () -> content.equals(shownText(rows, 0, R.id.tv_impress_content)));
        click(row(rows, 0));
        ImpressDetailActivity detail = (ImpressDetailActivity) awaitNext(main);
        // The header content is empty until the detail has loaded.
        waitFor("the detail", () -> !ImpressFeedTest.header(detail, R.id.tv_impress_content).isEmpty());
        return detail;
    }

    static void clickHeader(ImpressDetailActivity detail, int id) {
        // The search starts at the activity's content view, so the impression's own views are
        // found outside the lists.
        click(ImpressFeedTest.headerView(detail.findViewById(android.R.id.content), id));
    }
}

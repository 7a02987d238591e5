/*
 * UI tests for a post's detail screen, reached by tapping the post in the Find tab's recommended
 * feed. Each test first builds its data through the server API: it signs users in, creates posts,
 * and adds comments and likes with the two helpers at the bottom, which send request maps shaped
 * like the screen's own. It then opens the feed as the user signed in last, enters the post with
 * openPost, drives the views, and waits for the server's answer to reach the screen. Which menu
 * entries show, who the likers are and whose posts get hidden all depend on that last sign-in.
 */
package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.CommentDetail;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reading a post from the feed, and what can be done there. */
public class NewsDetailTest extends FindBase {

    /** Opens the post shown in the recommended feed with this text. */
    private static NewsDetailActivity openPost(MainActivity main, String text) {
        RecyclerView list = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        click(row(list, text));
        NewsDetailActivity detail = open(main, NewsDetailActivity.class);
        // The screen fills tvContent from its own request, so waiting for this exact text means
        // every caller starts on a loaded post rather than an empty layout.
        waitFor("the post", () -> text.equals(text(detail, R.id.tvContent)));
        return detail;
    }

    /** From the feed to the post; a like (and the likers' list), a comment, a reply to it and a like of it. */
    @Test
    public void readLikeCommentAndReply() {
        UserDto author = signIn("13913000401", "作者辛");
        post(author, "C4 图书馆三楼有空位");
        // This sign-in makes the reader the acting user, so the like below lists 读者壬 as the only
        // liker.
        signIn("13913000402", "读者壬");
        MainActivity main = openFind();
        NewsDetailActivity detail = openPost(main, "C4 图书馆三楼有空位");
        assertEquals("作者辛", text(detail, R.id.tvName));

        click(detail.findViewById(R.id.tvPraise));
        waitFor("the like", () -> "1".equals(text(detail, R.id.tvPraise)));
        // The likers' strip shows only once the like has come back, so it is waited for before
        // being tapped.
        waitFor("the likers", () -> detail.findViewById(R.id.llPraise).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.llPraise));
        PraiseListActivity praise = open(detail, PraiseListActivity.class);
        row(praise.findViewById(R.id.rlv_data), "读者壬");

        click(detail.findViewById(R.id.tv_input));
        send("我也在三楼");
        RecyclerView comments = detail.findViewById(R.id.rvAllComment);
        View comment = row(comments, "我也在三楼");
        assertEquals(app().getString(R.string.comment_success), lastToast());
        // On a fresh post, one comment takes the counter from empty to 1.
        assertEquals("1", text(detail, R.id.tvMessage));

        // Tapping a comment row aims the next send at that comment, so the text lands in the row's
        // rlv_reply list, not as a new comment.
        click(comment);
        send("那我过来找你");
        waitFor("the reply", () -> shownRow(row(comments, "我也在三楼").findViewById(R.id.rlv_reply), "那我过来找你") != null);

        later(1000);
        // The row is looked up again instead of reusing comment, because the list may have rebound
        // its views after the reply.
        click(row(comments, "我也在三楼").findViewById(R.id.tv_praise));
        waitFor("the comment like", () -> "1".equals(text(row(comments, "我也在三楼"), R.id.tv_praise)));
    }

    /** The author deletes the post from its menu; the feed drops it. */
    @Test
    public void authorDeletesOwnPost() {
        UserDto author = signIn("13913000403", "作者癸");
        post(author, "C4 留下的一条");
        post(author, "C4 要删掉的一条");
        MainActivity main = openFind();
        NewsDetailActivity detail = openPost(main, "C4 要删掉的一条");
        // The author is the acting user here, so the menu hides report and block and offers
        // delete.
        shadowOf(detail).clickMenuItem(R.id.action_more);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_report).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_black).getVisibility());
        click(detail.findViewById(R.id.tv_delete));
        waitFor("the delete", detail::isFinishing);
        assertEquals(app().getString(R.string.delete_success), lastToast());
        RecyclerView list = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        row(list, "C4 留下的一条");
        // The feed drops the deleted post without a pull to refresh, while the other post stays.
        assertNull(shownRow(list, "C4 要删掉的一条"));
    }

    /** On someone else's post the menu offers report and block; blocking hides the author's posts. */
    @Test
    public void readerReportsAndBlocksAuthor() {
        UserDto author = signIn("13913000404", "讨厌的人");
        post(author, "C4 广告广告");
        UserDto reader = signIn("13913000405", "读者子");
        MainActivity main = openFind();
        NewsDetailActivity detail = openPost(main, "C4 广告广告");
        shadowOf(detail).clickMenuItem(R.id.action_more);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
        click(detail.findViewById(R.id.tv_report));
        // Report starts ReportActivity with the post author's ID, not the reader's.
        assertEquals(author.getUserID(), started(detail, com.pelmefen.gobbs.view.user.ReportActivity.class).getStringExtra("reportUserId"));

        later(1000);
        shadowOf(detail).clickMenuItem(R.id.action_more);
        click(detail.findViewById(R.id.tv_black));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right button of the confirmation dialog confirms the block.
        click(confirm.findViewById(R.id.DialogButtonRight));
        waitFor("the block", () -> app().getString(R.string.black_success).equals(lastToast()));
        // The detail screen is closed, and the feed is reloaded so the server's filtering after
        // the block shows.
        detail.finish();

        FindRecommendFragment feed = fragment(main, FindRecommendFragment.class);
        feed.getBinding().refreshLayout.autoRefresh();
        waitFor("the reloaded feed", () -> shownRow(feed.getBinding().rlvData, "C4 广告广告") == null);
    }

    /** A comment shows its first three replies and offers to expand the rest, which then load. */
    @Test
    public void longReplyThreadsExpand() {
        UserDto author = signIn("13913000406", "作者丑");
        post(author, "C4 有人要一起跑步吗");
        String newsID = newsID(author, "C4 有人要一起跑步吗");
        UserDto runner = signIn("13913000407", "跑友");
        // There is one top-level comment (type 1, parent the post) with six replies (type 2,
        // parent the comment). Three replies show, so the link reads 展开3条回复, for 6 − 3.
        String commentID = comment(runner, newsID, 1, newsID, author, "我要");
        for (int i = 1; i <= 6; i++) comment(author, newsID, 2, commentID, runner, "回复" + i);
        MainActivity main = openFind();
        NewsDetailActivity detail = openPost(main, "C4 有人要一起跑步吗");
        RecyclerView comments = detail.findViewById(R.id.rvAllComment);
        View comment = row(comments, "我要");
        assertEquals("展开3条回复", text(comment, R.id.tv_expand_comment));
        assertEquals(3, ((RecyclerView) comment.findViewById(R.id.rlv_reply)).getAdapter().getItemCount());
        click(comment.findViewById(R.id.tv_expand_comment));
        // Expanding loads the other three, and the link goes away once all six are shown.
        waitFor("all replies", () -> ((RecyclerView) row(comments, "我要").findViewById(R.id.rlv_reply)).getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, row(comments, "我要").findViewById(R.id.tv_expand_comment).getVisibility());
    }

    /** A liked comment shows among the hot comments; its replies expand there, and a reply to it goes under it. */
    @Test
    public void hotCommentExpandsAndTakesReply() {
        UserDto author = signIn("13913000412", "作者巳");
        post(author, "C4 周末爬山");
        String newsID = newsID(author, "C4 周末爬山");
        UserDto hiker = signIn("13913000413", "山友");
        String hot = comment(hiker, newsID, 1, newsID, author, "我去");
        for (int i = 1; i <= 6; i++) comment(author, newsID, 2, hot, hiker, "回复" + i);
        // This second comment is never liked. It is the control that must not receive the reply
        // sent from the hot list.
        comment(author, newsID, 1, newsID, author, "集合地点待定");
        // Only 我去 is liked, which is what puts it in llHot.
        like(author, hot, newsID);
        signIn("13913000414", "读者午");
        MainActivity main = openFind();
        NewsDetailActivity detail = openPost(main, "C4 周末爬山");
        waitFor("the hot comments", () -> detail.findViewById(R.id.llHot).getVisibility() == View.VISIBLE);
        RecyclerView hotList = detail.findViewById(R.id.rvHotComment);
        click(row(hotList, "我去").findViewById(R.id.tv_expand_comment));
        waitFor("all replies", () -> ((RecyclerView) row(hotList, "我去").findViewById(R.id.rlv_reply)).getAdapter().getItemCount() == 6);

        again();
        click(row(hotList, "我去"));
        send("算我一个");
        RecyclerView comments = detail.findViewById(R.id.rvAllComment);
        waitFor("the reply", () -> shownRow(row(comments, "我去").findViewById(R.id.rlv_reply), "算我一个") != null);
        // The reply sent from the hot row must land under 我去 in the full list and under no other
        // comment.
        assertNull(shownRow(row(comments, "集合地点待定").findViewById(R.id.rlv_reply), "算我一个"));
    }

    /** With more comments than a page, a new comment counts on from the post's totals, here and in the feed. */
    @Test
    public void newCommentCountsOnFromTotals() {
        UserDto author = signIn("13913000415", "作者未");
        post(author, "C4 二手自行车");
        String newsID = newsID(author, "C4 二手自行车");
        UserDto buyer = signIn("13913000416", "买家");
        String first = comment(buyer, newsID, 1, newsID, author, "多少钱");
        // This makes eleven top-level comments in all, 多少钱 plus 第2 to 第11, and one reply beneath.
        for (int i = 2; i <= 11; i++) comment(buyer, newsID, 1, newsID, author, "还有第" + i + "问");
        comment(author, newsID, 2, first, buyer, "两百");
        signIn("13913000417", "读者申");
        MainActivity main = openFind();
        NewsDetailActivity detail = openPost(main, "C4 二手自行车");
        // The title counts top-level comments only (11), while tvMessage also counts the reply
        // (12). That shows both numbers come from the post's totals, not from the rows loaded on
        // the first page.
        waitFor("the comments", () -> "全部评论 11".equals(text(detail, R.id.tvAllCommentTitle)));
        assertEquals("12", text(detail, R.id.tvMessage));

        click(detail.findViewById(R.id.tv_input));
        send("还在吗");
        row(detail.findViewById(R.id.rvAllComment), "还在吗");
        assertEquals("全部评论 12", text(detail, R.id.tvAllCommentTitle));
        // After one more comment, both counters move by one (12 and 13), and the feed row reads
        // the same 13.
        assertEquals("13", text(detail, R.id.tvMessage));
        RecyclerView feed = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        assertEquals("13", text(row(feed, "C4 二手自行车"), R.id.tvMessage));
    }

    /** The full hot comments list loads its next page below the first when scrolled to its end. */
    @Test
    public void allHotCommentsLoadNextPage() {
        UserDto author = signIn("13913000418", "作者酉");
        post(author, "C4 期末复习资料");
        String newsID = newsID(author, "C4 期末复习资料");
        UserDto junior = signIn("13913000419", "学弟");
        // Eleven comments, each liked, are one more than the first page of 10, so exactly one row
        // should come with the next page.
        for (int i = 1; i <= 11; i++) like(author, comment(junior, newsID, 1, newsID, author, "求第" + i + "份"), newsID);
        signIn("13913000420", "读者戌");
        MainActivity main = openFind();
        NewsDetailActivity detail = openPost(main, "C4 期末复习资料");
        click(detail.findViewById(R.id.tvShowAllHotComment));
        AllHotCommentActivity hot = open(detail, AllHotCommentActivity.class);
        RecyclerView hotList = hot.findViewById(R.id.rlv_data);
        waitFor("the first page", () -> hotList.getAdapter().getItemCount() == 10);
        // Scrolling to index 9, the last loaded row, is what triggers the load-more.
        hotList.scrollToPosition(9);
        later(100); // a frame
        later(500); // the load-more's delay
        waitFor("the next page", () -> hotList.getAdapter().getItemCount() == 11);
        // Both the first and the last comment must be reachable, so the second page is added below
        // the first instead of replacing it.
        scrollTo(hotList, "求第1份");
        scrollTo(hotList, "求第11份");
    }

    /** A like of a comment as NewsDetailActivity sends it (SetLike). */
    private static void like(UserDto from, String commentID, String newsID) {
        // The like targets the comment (objectID), with the post as its parent. likeType 1 is the
        // value the tests use for a like.
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("objectID", commentID);
        req.put("parentID", newsID);
        req.put("userID", from.getUserID());
        req.put("likeType", 1);
        api("SetLike", req);
    }

    /** A comment (type 1) or reply (type 2, parentID the comment) as NewsDetailActivity sends it; returns its ID. */
    private static String comment(UserDto from, String newsID, int type, String parentID, UserDto to, String text) {
        // personID is the user the comment is addressed to. The returned ID lets replies and likes
        // point at this comment.
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("objectID", newsID);
        req.put("parentID", parentID);
        req.put("userID", from.getUserID());
        req.put("commentType", type);
        req.put("personID", to.getUserID());
        req.put("content", text);
        req.put("newsType", 1);
        return new Gson().fromJson(api("AddComment", req), CommentDetail.class).getResult().getCommentID();
    }

    /** An empty comment is refused with a hint; liked comments make up the hot comments list. */
    @Test
    public void emptyCommentRefusedAndHotCommentsListLikedOnes() {
        UserDto author = signIn("13913000408", "作者寅");
        post(author, "C4 食堂新菜");
        signIn("13913000409", "食客");
        MainActivity main = openFind();
        NewsDetailActivity detail = openPost(main, "C4 食堂新菜");
        click(detail.findViewById(R.id.tv_input));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with nothing typed is refused with a toast and leaves the dialog open, so the
        // test dismisses it by hand.
        click(dialog.findViewById(com.pelmefen.lib_base.R.id.tvSend));
        assertEquals(app().getString(com.pelmefen.lib_base.R.string.can_not_be_null), lastToast());
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        later(1000);
        click(detail.findViewById(R.id.tv_input));
        send("好吃");
        RecyclerView comments = detail.findViewById(R.id.rvAllComment);
        row(comments, "好吃");
        // The second comment, 太咸, is left without a like, so the hot list can be checked to
        // exclude it.
        later(1000);
        click(detail.findViewById(R.id.tv_input));
        send("太咸");
        row(comments, "太咸");
        click(row(comments, "好吃").findViewById(R.id.tv_praise));
        waitFor("the like", () -> "1".equals(text(scrollTo(comments, "好吃"), R.id.tv_praise)));

        click(detail.findViewById(R.id.tvShowAllHotComment));
        AllHotCommentActivity hot = open(detail, AllHotCommentActivity.class);
        RecyclerView hotList = hot.findViewById(R.id.rlv_data);
        row(hotList, "好吃");
        // Only the liked comment appears, so the full hot list holds exactly one row.
        assertEquals(1, hotList.getAdapter().getItemCount());
    }

    /** A post deleted after the feed was loaded opens with the server's message. */
    @Test
    public void deletedPostShowsMessage() {
        UserDto author = signIn("13913000410", "作者卯");
        post(author, "C4 马上删除");
        signIn("13913000411", "读者辰");
        MainActivity main = openFind();
        RecyclerView list = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        row(list, "C4 马上删除");
        // The post is deleted through the API after the feed has shown it, so the row is still
        // there to tap.
        String newsID = newsID(author, "C4 马上删除");
        // DeleteNews takes the ID in the query, and no body is passed.
        api("DeleteNews?newsID=" + newsID, null);
        click(row(list, "C4 马上删除"));
        NewsDetailActivity detail = open(main, NewsDetailActivity.class);
        // The detail screen shows the server's message as a toast when the post no longer exists.
        waitFor("the message", () -> "this post is gone".equals(lastToast()));
    }
}

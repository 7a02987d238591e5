/*
 * Covers secrets, the anonymous posts on their own page of the Find tab: publishing, reading,
 * commenting, liking, deleting, the campus filter and topics. Most tests first create data as one
 * account. They publish with a type of 2 and send comments and likes straight to the API through
 * comment and like, using the fields the app's send dialog and like button send. Then they sign in
 * as another account and check on the screens what that reader sees. secrets opens the page and
 * one of its lists, and openSecret opens a row's detail and waits for its text, so each test
 * starts from a loaded detail screen. Anonymity is checked by searching all the text shown for the
 * author's and the commenter's names.
 */
package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.CommentDetail;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** Secrets (anonymous posts), and their topics. */
public class SecretTest extends FindBase {

    /** The Find tab's "小秘密" page, then its "全部" (0) or "同校" (1) list. */
    private static RecyclerView secrets(MainActivity main, int page) {
        // The "小秘密" tab is selected first, so the Find fragment's second child fragment exists and
        // can be read as the secrets page.
        click(withText(fragment(main, FindFragment.class).getView().findViewById(R.id.magicIndicator), "小秘密"));
        FindSecondFragment pages = (FindSecondFragment) fragment(main, FindFragment.class).getChildFragmentManager().getFragments().get(1);
        if (page == 1) click(withText(pages.magicIndicator, "同校"));
        // page indexes the secrets page's own fragments: 0 is the full list and 1 is the
        // same-school list. Only 1 clicks a tab first.
        return ((SecretFragment) pages.getChildFragmentManager().getFragments().get(page)).getBinding().rlvData;
    }

    /** Opens the secret shown in the list with this text. */
    private static SecretDetailActivity openSecret(MainActivity main, RecyclerView list, String text) {
        click(row(list, text).findViewById(R.id.llContent));
        SecretDetailActivity detail = open(main, SecretDetailActivity.class);
        // The wait ends only when the detail shows the same text as the row, so callers never get
        // a detail screen that is still loading.
        waitFor("the secret", () -> text.equals(text(detail, R.id.tvContent)));
        return detail;
    }

    /** A secret with a photo, published from the Find tab's menu, shows in the secrets list. */
    @Test
    public void publishSecretWithPhoto() {
        signIn("13913000701", "秘密作者");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = openFind();
        click(fragment(main, FindFragment.class).getView().findViewById(R.id.ivMenu));
        click(main.findViewById(R.id.tv_secret));
        PublishSecretActivity publish = open(main, PublishSecretActivity.class);
        // Pressing tvRight with no text shows input_your_share instead of publishing.
        click(publish.findViewById(R.id.tvRight));
        assertEquals(app().getString(R.string.input_your_share), lastToast());

        type(publish.findViewById(R.id.etContent), "C7 其实我喜欢图书馆的猫");
        RecyclerView photos = publish.findViewById(R.id.rvPhoto);
        click(photos.getChildAt(0).findViewById(R.id.fiv));
        pick(publish, photo("cat", 1600, 1200));
        later(2000);
        // The count of 2 is the photo plus the add cell.
        waitFor("the photo in the grid", () -> photos.getAdapter().getItemCount() == 2);
        click(publish.findViewById(R.id.tvRight));
        waitFor("the secret", publish::isFinishing);
        assertEquals(app().getString(R.string.publish_success), lastToast());

        View row = row(secrets(main, 0), "C7 其实我喜欢图书馆的猫");
        // A visible rlPhotoContent shows that the row carries the secret's photo.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlPhotoContent).getVisibility());
    }

    /**
     * A reader, who sees neither the author's nor a commenter's name, likes and comments on a secret (comments
     * newest first), and asks the anonymous commenter to reveal themselves.
     */
    @Test
    public void likeCommentAndAskForRealName() {
        UserDto author = signIn("13913000702", "秘密作者乙");
        // The 2 passed to post matches the newsType 2 that comments on a secret carry below.
        post(author, 2, "C7 期末好难");
        String newsID = secretID(author, "C7 期末好难");
        UserDto commenter = signIn("13913000703", "匿名评论者");
        // The comment is built by hand with the same fields as the comment helper. commentType 1
        // targets the secret itself, so parentID equals the secret's ID, and personID is the
        // secret's author.
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("objectID", newsID);
        comment.put("parentID", newsID);
        comment.put("userID", commenter.getUserID());
        comment.put("commentType", 1);
        comment.put("personID", author.getUserID());
        comment.put("content", "同感");
        comment.put("newsType", 2);
        api("AddComment", comment);
        signIn("13913000704", "好奇的人");
        MainActivity main = openFind();
        RecyclerView list = secrets(main, 0);
        // texts gathers the row's text, which must not contain the author's name.
        assertFalse(texts(row(list, "C7 期末好难")).toString().contains("秘密作者乙"));
        SecretDetailActivity detail = openSecret(main, list, "C7 期末好难");

        click(detail.findViewById(R.id.tvPraise));
        waitFor("the like", () -> "1".equals(text(detail, R.id.tvPraise)));
        click(detail.findViewById(R.id.llBottom));
        send("加油");
        RecyclerView comments = detail.findViewById(R.id.rvAllComment);
        row(comments, "加油");
        again();
        click(detail.findViewById(R.id.llBottom));
        send("冲呀");
        // Three rows are expected: the seeded "同感" and the two comments just sent.
        waitFor("the second comment", () -> comments.getAdapter().getItemCount() == 3);
        String[] newestFirst = {"冲呀", "加油", "同感"};
        // Newest first: "冲呀" was sent last, so it is row 0, and the seeded "同感" comes last as row
        // 2.
        for (int i = 0; i < newestFirst.length; i++) assertEquals(newestFirst[i], text(row(comments, i), R.id.tv_comment_content));
        View theirs = row(comments, "同感");
        // All text in the window is checked, not just the comment rows, so neither the secret's
        // author nor the anonymous commenter is named anywhere on screen.
        String shown = texts(detail.getWindow().getDecorView()).toString();
        assertFalse(shown, shown.contains("秘密作者乙") || shown.contains("匿名评论者"));

        // The anonymous commenter's avatar is tapped, then tvSend. The invite_success toast shows
        // that the request to reveal their name went out.
        click(theirs.findViewById(R.id.iv_user_photo));
        click(detail.findViewById(R.id.tvSend));
        waitFor("the request", () -> app().getString(R.string.invite_success).equals(lastToast()));

        // a liked comment is among the secret's hot comments
        later(1000);
        click(row(comments, "同感").findViewById(R.id.tv_praise));
        waitFor("the comment like", () -> "1".equals(text(row(comments, "同感"), R.id.tv_praise)));
        click(detail.findViewById(R.id.tvShowAllHotComment));
        SecretAllHotCommentActivity hot = open(detail, SecretAllHotCommentActivity.class);
        RecyclerView hotList = hot.findViewById(R.id.rvData);
        row(hotList, "同感");
        // Only "同感" was liked, so "加油" and "冲呀" stay out and the hot list has exactly one row.
        assertEquals(1, hotList.getAdapter().getItemCount());

        // a reader may report a secret's author but not block them
        click(detail.findViewById(R.id.ivRight));
        // The secret's menu, opened by a reader: report is visible, while block and delete are
        // hidden. authorDeletesSecret shows delete for the author.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_report).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_black).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
    }

    /**
     * A reader sees a secret's liked comment among its hot comments and replies there under it; the bottom bar
     * counts the secret's comments with their replies.
     */
    @Test
    public void hotCommentsAndCommentCount() {
        UserDto author = signIn("13913000710", "秘密作者丙");
        post(author, 2, "C7 食堂又涨价了");
        String newsID = secretID(author, "C7 食堂又涨价了");
        UserDto commenter = signIn("13913000711", "评论者丙");
        // The first comment's ID is kept, so a reply and a like can point at it.
        String liked = comment(commenter, author, newsID, newsID, 1, "确实贵");
        comment(commenter, author, newsID, newsID, 1, "还好吧");
        // A reply uses commentType 2 with parentID set to the comment, not the secret. It goes
        // from the author back to the commenter.
        comment(author, commenter, newsID, liked, 2, "同意");
        // Only the liked comment counts as hot, which is why the hot list below has one row.
        like(author, liked, newsID);
        signIn("13913000712", "读者丙");
        MainActivity main = openFind();
        SecretDetailActivity detail = openSecret(main, secrets(main, 0), "C7 食堂又涨价了");
        RecyclerView hot = detail.findViewById(R.id.rvHotComment);
        row(hot, "确实贵");
        assertEquals(1, hot.getAdapter().getItemCount());
        // tvMessage counts comments together with replies: two comments and one reply make 3, and
        // the next comment makes it 4.
        assertEquals("3", text(detail, R.id.tvMessage));

        click(detail.findViewById(R.id.llBottom));
        send("太贵了");
        waitFor("the new comment counted", () -> "4".equals(text(detail, R.id.tvMessage)));

        again();
        // Tapping the reply "同意" in the hot comment's reply list opens the send box for a reply
        // there. The new reply must then show inside the "确实贵" row.
        click(row(row(hot, "确实贵").findViewById(R.id.rlv_reply), "同意"));
        send("我也觉得");
        waitFor("the reply under the hot comment", () -> texts(row(hot, "确实贵")).toString().contains("我也觉得"));
    }

    /** The secret's hot comments page loads its next page at the end of the list. */
    @Test
    public void allHotCommentsLoadMore() {
        UserDto author = signIn("13913000713", "秘密作者丁");
        post(author, 2, "C7 宿舍太吵了");
        String newsID = secretID(author, "C7 宿舍太吵了");
        UserDto commenter = signIn("13913000714", "评论者丁");
        // Eleven comments are each liked once, so all are hot. The full list must show both the
        // last one made and the first one made, with 11 rows in all.
        for (int i = 1; i <= 11; i++) like(author, comment(commenter, author, newsID, newsID, 1, "吵" + i + "号"), newsID);
        signIn("13913000715", "读者丁");
        MainActivity main = openFind();
        SecretDetailActivity detail = openSecret(main, secrets(main, 0), "C7 宿舍太吵了");
        row(detail.findViewById(R.id.rvHotComment), "吵11号");
        click(detail.findViewById(R.id.tvShowAllHotComment));
        SecretAllHotCommentActivity hot = open(detail, SecretAllHotCommentActivity.class);
        RecyclerView hotList = hot.findViewById(R.id.rvData);
        row(hotList, "吵11号");
        row(hotList, "吵1号");
        assertEquals(11, hotList.getAdapter().getItemCount());
    }

    /** A comment on the secret (commentType 1) or a reply to one of its comments (2), as the send dialog sends it; its ID. */
    private static String comment(UserDto from, UserDto to, String newsID, String parentID, int commentType, String text) {
        // Builds the AddComment body. newsType 2 marks the comment as being on a secret. The
        // response is read as CommentDetail to return the new comment's ID, which like and reply
        // calls then use.
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("objectID", newsID);
        comment.put("parentID", parentID);
        comment.put("userID", from.getUserID());
        comment.put("commentType", commentType);
        comment.put("personID", to.getUserID());
        comment.put("content", text);
        comment.put("newsType", 2);
        return new Gson().fromJson(api("AddComment", comment), CommentDetail.class).getResult().getCommentID();
    }

    /** A like of the secret's comment, as its like button sends it (SetLike). */
    private static void like(UserDto who, String commentID, String newsID) {
        // likeType 1 likes a comment, with the secret as its parent. Map.of rejects null values,
        // so each ID passed must be set.
        api("SetLike", Map.of("objectID", commentID, "parentID", newsID, "userID", who.getUserID(), "likeType", 1));
    }

    /** The author, who sees their own name on it, deletes a secret from its menu; the secrets list drops it. */
    @Test
    public void authorDeletesSecret() {
        UserDto author = signIn("13913000709", "后悔的人");
        post(author, 2, "C7 说错话了");
        // Two ordinary posts go with the secret, so the recommended feed has rows whose count must
        // not change when the secret is deleted.
        post(author, "C7 说过的话");
        post(author, "C7 说对的话");
        MainActivity main = openFind();
        RecyclerView feed = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        row(feed, "C7 说对的话");
        RecyclerView list = secrets(main, 0);
        // Unlike a reader, the author sees their own name on the secret, both in the list and in
        // the detail.
        assertEquals("后悔的人", text(row(list, "C7 说错话了"), R.id.tvName));
        SecretDetailActivity detail = openSecret(main, list, "C7 说错话了");
        assertEquals("后悔的人", text(detail, R.id.tvName));
        // The feed's row count is taken before the delete, to compare once the secret is gone.
        int feedRows = feed.getAdapter().getItemCount();
        click(detail.findViewById(R.id.ivRight));
        click(detail.findViewById(R.id.tv_delete));
        waitFor("the delete", detail::isFinishing);
        assertEquals(app().getString(R.string.delete_success), lastToast());
        assertNull(scrollFind(list, "C7 说错话了"));
        assertEquals("the recommended posts stay", feedRows, feed.getAdapter().getItemCount());
    }

    /** The same-school page leaves out secrets from other campuses, which the full list shows. */
    @Test
    public void sameSchoolSecretsOnly() {
        // This account signs in elsewhere, so its secret belongs to another campus. It shows in
        // the full list but must be absent from the same-school list.
        UserDto far = signInElsewhere("13913000705", "外校的人");
        post(far, 2, "C7 外校的秘密");
        UserDto near = signIn("13913000706", "本校的人");
        post(near, 2, "C7 本校的秘密");
        MainActivity main = openFind();
        row(secrets(main, 0), "C7 外校的秘密");
        RecyclerView sameSchool = secrets(main, 1);
        row(sameSchool, "C7 本校的秘密");
        assertNull(scrollFind(sameSchool, "C7 外校的秘密"));
    }

    /** A secret's topic opens the secret topic page, from the list and from the secret; publishing there files the secret under it. */
    @Test
    public void secretTopicPage() {
        UserDto author = signIn("13913000707", "秘密话题作者");
        // The extra arguments file the secret under topic "tp2", named "考研加油".
        post(author, 2, "C7 考研的压力好大", "tp2", "考研加油");
        signIn("13913000708", "秘密话题读者");
        MainActivity main = openFind();
        RecyclerView list = secrets(main, 0);
        click(row(list, "C7 考研的压力好大").findViewById(R.id.tvTopicTitle));
        SecretTopicDetailActivity topic = open(main, SecretTopicDetailActivity.class);
        assertEquals("考研加油", text(topic, R.id.tvTopicTitle));
        RecyclerView topicList = topic.findViewById(R.id.rvData);
        row(topicList, "C7 考研的压力好大");
        // The count reads like "N条小秘密". Dropping the suffix leaves N, and publishing one secret
        // here must make it N + 1.
        int before = Integer.parseInt(text(topic, R.id.tvCountNum).replace("条小秘密", ""));

        click(topic.findViewById(R.id.ivPublish));
        PublishSecretActivity publish = open(topic, PublishSecretActivity.class);
        // Opened from the topic page, the publish screen starts with that topic already chosen.
        assertEquals("考研加油", text(publish, R.id.tvChooseTopic));
        type(publish.findViewById(R.id.etContent), "C7 一起坚持");
        click(publish.findViewById(R.id.tvRight));
        waitFor("the secret", publish::isFinishing);
        row(topicList, "C7 一起坚持");
        assertEquals((before + 1) + "条小秘密", text(topic, R.id.tvCountNum));

        SecretDetailActivity detail = openSecret(main, list, "C7 考研的压力好大");
        // The same topic page opens from the secret's detail as well as from the list row.
        click(detail.findViewById(R.id.tvTopicTitle));
        SecretTopicDetailActivity fromDetail = open(detail, SecretTopicDetailActivity.class);
        assertEquals("考研加油", text(fromDetail, R.id.tvTopicTitle));
    }
}

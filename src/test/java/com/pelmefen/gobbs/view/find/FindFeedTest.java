package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The Find tab's feeds. */
public class FindFeedTest extends FindBase {

    /** The recommended feed shows a new post under the banner; the reader likes, comments and shares it. */
    @Test
    public void recommendedFeedLikeCommentShare() {
        UserDto author = signIn("13913000101", "作者甲");
        post(author, "C1 今天的晚霞很好看");
        signIn("13913000102", "读者乙");
        MainActivity main = openFind();
        FindRecommendFragment feed = fragment(main, FindRecommendFragment.class);
        RecyclerView list = feed.getBinding().rlvData;
        View row = row(list, "C1 今天的晚霞很好看");
        assertEquals("作者甲", text(row, R.id.tvName));
        waitFor("the banner", () -> feed.getBinding().bannerDetail.getVisibility() == View.VISIBLE);

        click(row.findViewById(R.id.tvPraise));
        waitFor("the like", () -> "1".equals(text(row(list, "C1 今天的晚霞很好看"), R.id.tvPraise)));

        click(row(list, "C1 今天的晚霞很好看").findViewById(R.id.tvMessage));
        send("真美");
        waitFor("the comment", () -> "1".equals(text(row(list, "C1 今天的晚霞很好看"), R.id.tvMessage)));
        assertEquals(app().getString(R.string.comment_success), lastToast());

        click(row(list, "C1 今天的晚霞很好看").findViewById(R.id.tvShare));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_share_wechat));
        assertFalse(share.isShowing());
        assertEquals("分享成功", lastToast());

        // pull to refresh, once the share is counted (ShareStatistic): what the server now holds for the post
        settle();
        feed.getBinding().refreshLayout.autoRefresh();
        // (counted once per MainActivity that hears of the share: screens other tests left open count too)
        waitFor("the share count", () -> !text(row(list, "C1 今天的晚霞很好看"), R.id.tvShare).isEmpty());
        View fresh = row(list, "C1 今天的晚霞很好看");
        assertEquals("1", text(fresh, R.id.tvPraise));
        assertEquals("1", text(fresh, R.id.tvMessage));
    }

    /** A post with a video: its video in the feed opens the player on that video. */
    @Test
    public void videoInTheFeedOpensThePlayer() {
        Map<String, Object> news = news(signIn("13913000107", "拍客甲"), 1, "C1 操场的日落视频");
        news.put("videoUrl", "/Video/sunset.mp4");
        news.put("videoImageUrl", "/Video/sunset.jpg");
        api("AddNews", news);
        signIn("13913000108", "看客乙");
        MainActivity main = openFind();
        View row = row(fragment(main, FindRecommendFragment.class).getBinding().rlvData, "C1 操场的日落视频");
        click(row.findViewById(R.id.cdVideo));
        ShowVideoActivity video = (ShowVideoActivity) next(main);
        assertEquals("https://image.example/Video/sunset.mp4", video.jzVideo.jzDataSource.getCurrentUrl().toString());
        click(video.findViewById(R.id.ivClose));
        assertTrue(video.isFinishing());
    }

    /** A drag down reloads the feed with a post made since; scrolling the page to its end loads the next page. */
    @Test
    public void recommendedFeedRefreshesAndLoadsMore() {
        UserDto author = signIn("13913000103", "作者丙");
        for (int i = 1; i <= 11; i++) post(author, "C1 第" + i + "条");
        signIn("13913000104", "读者丁");
        MainActivity main = openFind();
        FindRecommendFragment feed = fragment(main, FindRecommendFragment.class);
        RecyclerView list = feed.getBinding().rlvData;
        row(list, "C1 第11条");
        waitFor("10 posts and the hot topics row", () -> list.getAdapter().getItemCount() == 11);
        int firstPage = 11;

        post(author, "C1 刚刚发的");
        drag(feed.getBinding().refreshLayout, 100, 500);
        row(list, "C1 刚刚发的");
        later(1000); // the refresh header closes

        feed.getBinding().scrollView.scrollTo(0, Integer.MAX_VALUE); // to the end of the page
        later(100); // a frame
        waitFor("the next page", () -> list.getAdapter().getItemCount() > firstPage);
        scrollTo(list, "C1 第1条");
        int topicRows = 0; // rows of the hot-topic kind (view type 2)
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == 2) topicRows++;
        assertEquals("one hot topics row", 1, topicRows);
    }

    /** A pull to refresh whose post request fails leaves the feed as it was, with one hot topics row. */
    @Test
    public void failedRefreshKeepsOneTopicsRow() {
        UserDto author = signIn("13913000111", "作者壬");
        post(author, "C1 刷新失败前的一条");
        signIn("13913000112", "读者癸");
        MainActivity main = openFind();
        FindRecommendFragment feed = fragment(main, FindRecommendFragment.class);
        RecyclerView list = feed.getBinding().rlvData;
        row(list, "C1 刷新失败前的一条");
        settle();
        OkHttpClient app = failing("GetNewsList");
        feed.getBinding().refreshLayout.autoRefresh();
        waitFor("the failed refresh", () -> "no network".equals(lastToast()));
        OkHttpUtils.initClient(app);
        settle();
        int topicRows = 0; // rows of the hot-topic kind (view type 2)
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == 2) topicRows++;
        assertEquals("one hot topics row", 1, topicRows);
    }

    /** The author deletes the first post of a feed whose hot topics row did not come: the other posts keep their order. */
    @Test
    public void deletingTheFirstPostKeepsTheOrder() {
        UserDto author = signIn("13913000113", "作者癸");
        post(author, "C1 最早的一条");
        post(author, "C1 第二条");
        post(author, "C1 最新的一条");
        OkHttpClient app = failing("GetTopicList");
        MainActivity main = openFind();
        RecyclerView list = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        click(row(list, "C1 最新的一条"));
        settle();
        OkHttpUtils.initClient(app);
        NewsDetailActivity detail = open(main, NewsDetailActivity.class);
        waitFor("the post", () -> "C1 最新的一条".equals(text(detail, R.id.tvContent)));
        shadowOf(detail).clickMenuItem(R.id.action_more);
        click(detail.findViewById(R.id.tv_delete));
        waitFor("the delete", detail::isFinishing);
        assertEquals("C1 第二条", text(row(list, 0), R.id.tvContent));
        assertEquals("C1 最早的一条", text(row(list, 1), R.id.tvContent));
    }

    /** Tapping an @mention in a feed item opens the mentioned user's home page. */
    @Test
    public void mentionInFeedOpensProfile() {
        UserDto friend = signIn("13913000105", "小周");
        UserDto author = signIn("13913000106", "作者戊");
        Map<String, Object> mention = new LinkedHashMap<>();
        mention.put("userID", friend.getUserID());
        mention.put("userName", "小周");
        Map<String, Object> news = news(author, 1, "C1 和@小周 去看电影");
        news.put("mentionUserList", List.of(mention));
        api("AddNews", news);
        MainActivity main = openFind();
        RecyclerView list = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        TextView content = row(list, "C1 和@小周 去看电影").findViewById(R.id.tvContent);
        clickLink(content, "@小周");
        Intent opened = started(main, OtherHomePageActivity.class);
        assertEquals(friend.getUserID(), opened.getStringExtra("user_id"));
    }

    /** When the network comes back after a loss, the recommended feed loads again and shows what was posted meanwhile. */
    @Test
    public void feedLoadsAgainWhenTheNetworkComesBack() {
        UserDto author = signIn("13913000109", "作者庚");
        signIn("13913000110", "读者辛");
        MainActivity main = openFind();
        RecyclerView list = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        settle();
        post(author, "C1 断网时发的");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
            callback.onAvailable(network);
        }
        row(list, "C1 断网时发的");
    }

    /** Tapping the "同校" title selects the same-school page, which lists posts of the user's campus only. */
    @Test
    public void sameSchoolFeedShowsOwnCampusOnly() {
        UserDto near = signIn("13913000201", "本校同学");
        post(near, "C2 本校的新鲜事");
        UserDto far = signInElsewhere("13913000202", "外校同学");
        post(far, "C2 外校的新鲜事");
        signIn("13913000203", "读者己");
        MainActivity main = openFind();
        FindSecondFragment pages = fragment(main, FindSecondFragment.class);
        TextView sameSchool = withText(pages.magicIndicator, "同校");
        click(sameSchool);
        assertEquals(1, pages.viewPager.getCurrentItem());
        RecyclerView list = fragment(main, FindSchoolFragment.class).getBinding().rlvData;
        row(list, "C2 本校的新鲜事");
        assertNull(scrollFind(list, "C2 外校的新鲜事"));
    }

    /** The following page lists posts of the people the user follows. */
    @Test
    public void followingFeedShowsFollowedAuthorsOnly() {
        UserDto followed = signIn("13913000301", "关注的人");
        post(followed, "C3 关注的人发的");
        UserDto other = signIn("13913000302", "陌生人");
        post(other, "C3 陌生人发的");
        UserDto reader = signIn("13913000303", "读者庚");
        follow(reader, followed);
        MainActivity main = openFind();
        FindSecondFragment pages = fragment(main, FindSecondFragment.class);
        click(withText(pages.magicIndicator, "关注"));
        RecyclerView list = fragment(main, FindFocusFragment.class).getBinding().rlvData;
        row(list, "C3 关注的人发的");
        assertNull(scrollFind(list, "C3 陌生人发的"));
    }

    /** From now on the app's requests to this endpoint fail, as with no network; returns the app's client, to put back. */
    private static OkHttpClient failing(String endpoint) {
        OkHttpClient app = OkHttpUtils.getOkHttpClient();
        OkHttpUtils.initClient(app.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/" + endpoint)) throw new IOException("no network");
            return chain.proceed(chain.request());
        }).build());
        return app;
    }
}

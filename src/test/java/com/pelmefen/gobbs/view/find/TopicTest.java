/*
 * Covers topics: a topic's page and publishing under it, the topic list's two pages and its
 * keyword search, reaching the list from the feed's hot topics, and the list's hot and newest
 * orders. Tests reach the topic list either through openTopics from the publish screen or through
 * the feed, and page picks the all or this-school fragment by index. hotOrderGoesByPosts reads the
 * current counts with hotValues, then posts just enough under one topic for it to lead. That way
 * its result holds whatever other tests have already posted.
 */
package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.TopList;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** Topics. */
public class TopicTest extends FindBase {

    /** The topic list the publish screen opens for choosing a topic, and its two pages (all, this school). */
    private static MoreTopicActivity openTopics(PublishActivity publish) {
        // The list opened here returns the chosen topic to the publish screen, as
        // topicsBySchoolAndKeyword checks.
        click(publish.findViewById(R.id.iv_topic));
        return open(publish, MoreTopicActivity.class);
    }

    private static MoreTopicFragment page(MoreTopicActivity topics, int index) {
        // Index 0 is the all-topics fragment and 1 is this school's. The cast throws if another
        // kind of fragment is at that index.
        return (MoreTopicFragment) topics.getSupportFragmentManager().getFragments().get(index);
    }

    /** A post's topic label opens the topic's page with its posts; publishing from there files the post under it. */
    @Test
    public void topicPageListsItsPostsAndTakesNewOnes() {
        UserDto author = signIn("13913000601", "话题作者");
        // The 1 makes an ordinary post, where secrets use 2.
        post(author, 1, "C6 食堂二楼的麻辣烫", "tp1", "今天吃什么");
        signIn("13913000602", "话题读者");
        MainActivity main = openFind();
        View post = row(fragment(main, FindRecommendFragment.class).getBinding().rlvData, "C6 食堂二楼的麻辣烫");
        assertEquals("今天吃什么", text(post, R.id.tvTopicTitle));
        click(post.findViewById(R.id.tvTopicTitle));
        TopicDetailActivity topic = open(main, TopicDetailActivity.class);
        assertEquals("今天吃什么", text(topic, R.id.tvTopicTitle));
        RecyclerView list = topic.findViewById(R.id.rvData);
        row(list, "C6 食堂二楼的麻辣烫");
        // The count reads like "N条新鲜事". Dropping the suffix leaves N, which must become N + 1
        // after publishing here.
        int before = Integer.parseInt(text(topic, R.id.tvCountNum).replace("条新鲜事", ""));

        click(topic.findViewById(R.id.iv_publish_news));
        PublishActivity publish = open(topic, PublishActivity.class);
        later(1000); // the location fix
        assertEquals("今天吃什么", text(publish, R.id.tvChooseTopic));
        type(publish.findViewById(R.id.etContent), "C6 我推荐黄焖鸡");
        click(publish.findViewById(R.id.tvPublish));
        waitFor("the post", publish::isFinishing);
        row(list, "C6 我推荐黄焖鸡");
        assertEquals((before + 1) + "条新鲜事", text(topic, R.id.tvCountNum));
    }

    /** The topic list has all topics and this school's; a keyword search lists matching topics, and an empty one is refused. */
    @Test
    public void topicsBySchoolAndKeyword() {
        signIn("13913000603", "找话题的人");
        PublishActivity publish = openPublish(openFind());
        MoreTopicActivity topics = openTopics(publish);
        // The all page lists both a general topic and a school topic. The "本校" page must list only
        // the school one.
        row(page(topics, 0).rvData, "今天吃什么");
        row(page(topics, 0).rvData, "样大失物招领");
        click(withText(topics.findViewById(R.id.magicIndicator), "本校"));
        row(page(topics, 1).rvData, "样大失物招领");
        assertNull(scrollFind(page(topics, 1).rvData, "今天吃什么"));

        EditText search = topics.findViewById(R.id.etSearch);
        // Searching with nothing typed shows input_search_content.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app().getString(R.string.input_search_content), lastToast());
        type(search, "考研");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = topics.findViewById(R.id.rvSearchResult);
        View found = row(results, "考研加油");
        // "考研" matches only "考研加油", so exactly one result is listed.
        assertEquals(1, results.getAdapter().getItemCount());
        click(found.findViewById(R.id.llContent));
        // Picking a search result fills the publish screen's topic, just as picking from a list
        // does.
        assertEquals("考研加油", text(publish, R.id.tvChooseTopic));
    }

    /** The feed's hot topics lead to the topic list, where a topic opens its page. */
    @Test
    public void hotTopicsOfTheFeedLeadToTheTopicList() {
        signIn("13913000605", "逛话题的人");
        MainActivity main = openFind();
        RecyclerView feed = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        // A one-element array lets the lambda keep the view it finds, because a lambda cannot
        // assign a local variable.
        RecyclerView[] right = new RecyclerView[1];
        waitFor("the hot topics", () -> (right[0] = first(feed, RecyclerView.class, r -> r.getId() == R.id.rvDataSecond)) != null
                && right[0].getAdapter() != null);
        // The last row of the hot-topic strip opens the full topic list.
        click(row(right[0], right[0].getAdapter().getItemCount() - 1).findViewById(R.id.tvName));
        MoreTopicActivity topics = open(main, MoreTopicActivity.class);
        click(row(page(topics, 0).rvData, "考研加油").findViewById(R.id.llContent));
        assertEquals("考研加油", text(open(topics, TopicDetailActivity.class), R.id.tvTopicTitle));
    }

    /** The hot order puts the topic with the most posts first, with its count; the newest order does not go by posts. */
    @Test
    public void hotOrderGoesByPosts() {
        UserDto author = signIn("13913000604", "话题达人");
        Map<String, Long> posts = hotValues();
        // get returns null for a topic missing from the reply, and unboxing that throws. For
        // example, if tp1 has 5 posts, tp2 has 3 and tp3 has 2, lead is 5 and the loop posts for i
        // from 2 to 5. That is four posts, which takes tp3 to 6, the busiest value of lead + 1.
        long lead = Math.max(posts.get("tp1"), posts.get("tp2"));
        for (long i = posts.get("tp3"); i <= lead; i++) post(author, 1, "C6 捡到一把钥匙" + i, "tp3", "样大失物招领");
        long busiest = lead + 1;

        MoreTopicActivity topics = openTopics(openPublish(openFind()));
        RecyclerView list = page(topics, 0).rvData;
        waitFor("the topics", () -> list.getAdapter().getItemCount() >= 3);
        // getChildAt(0) is the first attached view and not always position 0, so the list is
        // scrolled to the top before it is read.
        list.scrollToPosition(0);
        later(20);
        View first = list.getChildAt(0);
        assertEquals("样大失物招领", text(first, R.id.tvName));
        assertEquals(String.valueOf(busiest), text(first, R.id.tvValue));

        // rlNews switches to the newest order. The wait scrolls and rereads each time, because the
        // list reloads after the click.
        click(topics.findViewById(R.id.rlNews));
        waitFor("the newest order", () -> {
            list.scrollToPosition(0);
            later(20);
            return !"样大失物招领".equals(text(list.getChildAt(0), R.id.tvName));
        });
    }

    /** Each seeded topic's number of posts, as the topic list reports it (hotValue). */
    private static Map<String, Long> hotValues() {
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("keywords", "");
        req.put("skip", 0);
        req.put("count", 20);
        req.put("schoolID", "");
        // The request sorts on HotValue and asks for 20 topics, so only topics within those 20 get
        // a value in the map.
        req.put("sort", Map.of("HotValue", false));
        Map<String, Long> values = new LinkedHashMap<>();
        for (TopicDto topic : new Gson().fromJson(api("GetTopicList", req), TopList.class).getResult()) {
            // hotValue is widened to long and keyed by topic ID, which is how hotOrderGoesByPosts
            // looks up "tp1", "tp2" and "tp3".
            values.put(topic.getTopicID(), (long) topic.getHotValue());
        }
        return values;
    }
}

package com.pelmefen.gobbs.view.find;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.view.MainActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the Find tab's job tests. */
abstract class FindBase extends AppTest {
    // ------------------------------------------------------------ getting around the app

    /** From the start (splash, then its ad skipped) to MainActivity with the Find tab chosen. */
    protected static MainActivity openFind() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        return main;
    }

    /** The Find tab's menu, "新鲜事": the publish screen, once the device's location fix has come in. */
    protected static PublishActivity openPublish(MainActivity main) {
        click(fragment(main, FindFragment.class).getView().findViewById(R.id.ivMenu));
        click(main.findViewById(R.id.tv_news));
        PublishActivity publish = open(main, PublishActivity.class);
        later(1000);
        return publish;
    }

    /** Creates and shows the activity of this type that the given one started. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            try {
                intent[0] = started(from, type);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return launch(type, intent[0]);
    }

    /** The activity of this type that the given one started (others it started, like permission requests, are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + type.getSimpleName());
    }

    // ------------------------------------------------------------ what the user does

    /**
     * Taps the link over the given part of the text view's text: its ClickableSpan gets the click, as from a tap
     * there (the host's fake text metrics can't map a touch point to a character).
     */
    protected static void clickLink(TextView view, String part) {
        int offset = view.getText().toString().indexOf(part) + 1;
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) throw new AssertionError("no link on " + part);
        spans[0].onClick(view);
        idle();
    }

    /** A finger drag over the view from one height to another, in steps. */
    protected static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    // ------------------------------------------------------------ what other users did (as their app sends it)

    protected static void post(UserDto author, String text) {
        post(author, 1, text);
    }

    /** A post (newsType 1) or secret (2) as the publish screens send it (AddNews). */
    protected static void post(UserDto author, int newsType, String text) {
        api("AddNews", news(author, newsType, text));
    }

    /** A post (1) or secret (2) filed under a topic. */
    protected static void post(UserDto author, int newsType, String text, String topicID, String topicName) {
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("topicID", topicID);
        topic.put("name", topicName);
        Map<String, Object> news = news(author, newsType, text);
        news.put("topicList", List.of(topic));
        api("AddNews", news);
    }

    protected static Map<String, Object> news(UserDto author, int newsType, String text) {
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("createUserID", author.getUserID());
        news.put("newsType", newsType);
        news.put("contents", text);
        news.put("privateLevel", 1);
        news.put("schoolIDList", author.getSchool().getSchoolID());
        news.put("publishType", 1);
        news.put("pubTimeType", 1);
        return news;
    }

    /** A user signed in as with signIn, then moved to another campus (s201) as the profile editor sends it. */
    protected static UserDto signInElsewhere(String phone, String name) {
        UserDto user = signIn(phone, name);
        Map<String, Object> school = new LinkedHashMap<>();
        school.put("schoolID", "s201");
        school.put("parentID", "p2");
        school.put("fullName", "测试理工学院");
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("userID", user.getUserID());
        profile.put("school", school);
        api("SetUserInfo", profile);
        user.getSchool().setSchoolID("s201");
        return user;
    }

    /** Two users who follow each other (friends), as the follow buttons of their home pages send it. */
    protected static void befriend(UserDto a, UserDto b) {
        follow(a, b);
        follow(b, a);
    }

    // ------------------------------------------------------------ what the backend holds

    /** The author's post with this text, as the author's own post list (GetUserNewsList) gives it. */
    protected static NewsDto news(UserDto author, String text) {
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("userID", author.getUserID());
        query.put("currentUserID", author.getUserID());
        query.put("count", 100);
        return inList(api("GetUserNewsList", query), text);
    }

    protected static String newsID(UserDto author, String text) {
        return news(author, text).getNewsID();
    }

    /** The ID of the author's secret with this text (the author's secrets: GetSecretList type 2). */
    protected static String secretID(UserDto author, String text) {
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("userID", author.getUserID());
        query.put("type", 2);
        query.put("count", 100);
        return inList(api("GetSecretList", query), text).getNewsID();
    }

    private static NewsDto inList(String newsList, String text) {
        for (NewsDto news : new Gson().fromJson(newsList, NewsList.class).getResult().getDataList()) {
            if (text.equals(news.getContents())) return news;
        }
        throw new AssertionError("no post " + text);
    }
}

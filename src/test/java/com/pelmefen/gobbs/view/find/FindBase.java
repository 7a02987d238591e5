package com.pelmefen.gobbs.view.find;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.register.ADActivity2;
import com.pelmefen.gobbs.view.register.SplashActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the Find tab's job tests (C1-C7). */
abstract class FindBase extends AppTest {
    /** The screens this test created, closed after it so that they leave no EventBus subscribers to the next test. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        }
        screens.clear();
        idle();
    }

    // ------------------------------------------------------------ getting around the app

    /** From the start (splash, then its ad skipped) to MainActivity with the Find tab chosen. */
    protected static MainActivity openFind() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // screens started before this start of the app are left behind
        }
        SplashActivity splash = show(SplashActivity.class, new Intent(app(), SplashActivity.class));
        later(600);
        Activity ad = open(splash, ADActivity2.class);
        click(ad.findViewById(R.id.tvTime));
        MainActivity main = open(ad, MainActivity.class);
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
        return show(type, intent[0]);
    }

    /** The activity of this type that the given one started (others it started, like permission requests, are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + type.getSimpleName());
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The first fragment of the type among the activity's fragments and theirs. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T inner = fragment(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ what the screens show

    /** Waits until a row of the list holds a text view with this text (scrolling the list to it), and returns the row. */
    protected static View row(ViewGroup list, String text) {
        View[] found = new View[1];
        waitFor("a row showing " + text, () -> (found[0] = shownRow(list, text)) != null
                || (list instanceof RecyclerView && (found[0] = scrollFind((RecyclerView) list, text)) != null));
        return found[0];
    }

    /** The shown row (a child of the list) holding a text view with this text, or null. */
    protected static View shownRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Scrolls the list item by item until a row shows the text; returns that row. */
    protected static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            later(20);
            View row = shownRow(list, text);
            if (row != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Like scrollTo, but null when no row shows the text. */
    protected static View scrollFind(RecyclerView list, String text) {
        try {
            return scrollTo(list, text);
        } catch (AssertionError e) {
            return null;
        }
    }

    /** The title of a MagicIndicator tab. */
    protected static TextView title(View indicator, String text) {
        View found = find(indicator, text);
        if (found == null) throw new AssertionError("no title " + text);
        return (TextView) found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------ what the user does

    /** Types the text into the comment dialog (lib_base SendDialog) on top and sends it. */
    protected static void send(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(com.pelmefen.lib_base.R.id.etContent), text);
        click(dialog.findViewById(com.pelmefen.lib_base.R.id.tvSend));
    }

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

    /**
     * A photo as the gallery would hand it over: a large noisy JPEG (over the 600 KB under which the app's
     * compression leaves a picture as it is) in the app's files, as PictureSelector's LocalMedia.
     */
    protected static LocalMedia photo(String name) {
        File file = new File(app().getFilesDir(), name);
        BufferedImage img = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, random.nextInt(0xffffff));
        }
        try {
            ImageIO.write(img, "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setSize(file.length());
        return media;
    }

    /**
     * Answers the gallery the activity opened (PictureSelector, started for a result) with the picked media, in the
     * result Intent that PictureSelector itself builds.
     */
    protected static void pick(Activity activity, LocalMedia... media) {
        ShadowActivity.IntentForResult gallery;
        do {
            gallery = shadowOf(activity).getNextStartedActivityForResult();
            if (gallery == null) throw new AssertionError("no gallery opened");
        } while (!gallery.intent.getComponent().getClassName().equals(PictureSelectorActivity.class.getName()));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        for (UserDto[] pair : new UserDto[][] {{a, b}, {b, a}}) {
            Map<String, Object> follow = new LinkedHashMap<>();
            follow.put("userID", pair[0].getUserID());
            follow.put("personID", pair[1].getUserID());
            follow.put("operatType", 1);
            follow.put("objectType", 1);
            follow.put("level", 1);
            api("SetUserRelation", follow);
        }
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

    /** The bytes the backend serves at this image path. */
    protected static byte[] image(String path) {
        Request request = new Request.Builder().url("https://image.example" + path).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A JSON request to the backend, as the app sends it. */
    protected static String api(String endpoint, Object body) {
        Request request = new Request.Builder().url("https://api.app.example/Api/" + endpoint)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}

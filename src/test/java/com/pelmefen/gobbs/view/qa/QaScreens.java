package com.pelmefen.gobbs.view.qa;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.find.FindMenuPopView;
import com.pelmefen.gobbs.view.register.SplashActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the Find tab's job tests C8-C13: the way in, the "有问题?" page, views found on screen. */
public abstract class QaScreens extends AppTest {

    /**
     * The signed-in user starts the app: splash, its ad (skipped) if one is stored, then the main screen, its map's
     * kinds loaded (as they are on a device before the first location fix comes).
     */
    protected static MainActivity openMain() {
        // screens started before (permission requests and the like) are left behind
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        SplashActivity splash = launch(SplashActivity.class);
        later(600);
        Activity next = awaitNext(splash);
        if (!(next instanceof MainActivity)) {
            assertNotNull(next.getClass().getName(), next.findViewById(R.id.tvTime));
            click(next.findViewById(R.id.tvTime));
            next = next(next);
        }
        RadioGroup kinds = next.findViewById(R.id.rg_tab);
        waitFor("the map's kinds", () -> kinds.getChildCount() > 0);
        return (MainActivity) next;
    }

    /** MainActivity, Find tab, the "有问题?" title: the page's view. */
    protected static View openQuestionPage(MainActivity main) {
        click(main.findViewById(R.id.rbFind));
        click(text(main.findViewById(R.id.magicIndicator), "有问题?"));
        for (Fragment find : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : find.isAdded() ? find.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (page instanceof QuestionFragment) return page.getView();
            }
        }
        throw new AssertionError("no Q&A page");
    }

    /** Pulls the list down to refresh it. */
    protected static void refresh(View page) {
        first(page, SmartRefreshLayout.class, x -> true).autoRefresh();
    }

    /** The first view under root (itself included) that the test accepts, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T first(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test((T) root)) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static TextView text(View root, String text) {
        TextView v = first(root, TextView.class, t -> text.contentEquals(t.getText()));
        assertNotNull("no view shows \"" + text + "\"", v);
        return v;
    }

    protected static <T extends View> T shown(Activity activity, Class<T> type) {
        T v = first(activity.getWindow().getDecorView(), type, x -> true);
        assertNotNull("no " + type.getSimpleName() + " on screen", v);
        return v;
    }

    /** The shown row of the list whose views show the text, or null (the list laid out first). */
    protected static View row(RecyclerView list, String text) {
        later(20);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (first(row, TextView.class, t -> text.contentEquals(t.getText())) != null) return row;
        }
        return null;
    }

    /** Waits until the list shows a row with the text. */
    protected static View awaitRow(RecyclerView list, String text) {
        View[] row = new View[1];
        waitFor("a row showing \"" + text + "\"", () -> (row[0] = row(list, text)) != null);
        return row[0];
    }

    /** A request made straight to the backend replacement: a step of another job, done to set one up. */
    protected static String api(String endpoint, Object body) {
        Request request = new Request.Builder().url("https://api.app.example/Api/" + endpoint)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in user asks a question publicly from the Find tab's menu (C9); the main screen stays open. */
    protected static MainActivity ask(String question) {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.ivMenu));
        click(shown(main, FindMenuPopView.class).findViewById(R.id.tv_question));
        PublishQuestionActivity publish = (PublishQuestionActivity) next(main);
        type(publish.etContent, question);
        click(publish.findViewById(R.id.tvSend));
        waitFor("the question to be sent", publish::isFinishing);
        return main;
    }
}

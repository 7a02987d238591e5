package com.pelmefen.gobbs.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.view.impress.ImpressFragment;
import com.pelmefen.gobbs.view.impress.SearchFriendActivity;
import com.pelmefen.gobbs.view.register.ADActivity2;
import com.pelmefen.gobbs.view.register.SplashActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.lib_qrcode.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

import camera.FrameSource;
import okhttp3.Dispatcher;

/** Shared steps of the chat and impression tab tests: the way in from the splash screen, tabs and list rows. */
public abstract class SocialTest extends AppTest {

    /** The signed-in user starts the app: splash, the splash ad (skipped), then the main screen. */
    protected static MainActivity openMain() {
        // screens the previous user's steps started and nobody opened
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // a user who has allowed what the app asks for (location for the map, camera and storage for the scanner, contacts)
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS);
        SplashActivity splash = launch(SplashActivity.class);
        later(600);
        Activity ad = awaitNext(splash);
        assertTrue(ad.getClass().getName(), ad instanceof ADActivity2);
        click(((ADActivity2) ad).getBinding().tvTime);
        MainActivity main = (MainActivity) next(ad);
        // the map tab shown first settles: its labels arrive, then the location fix
        View map = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor("the map's labels", () -> hasText(map, "全部"));
        later(1100);
        settle();
        return main;
    }

    /** Waits until the app's requests have been answered and their callbacks have run. */
    protected static void settle() {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor("the app's requests to be answered", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Nothing the test started answers into the next one. */
    @After
    public void settleRequests() {
        settle();
        freshClickTime();
    }

    /**
     * The app's guard against fast clicks (SystemUtils.isNotFastClick, on the profile's chat and follow buttons) keeps
     * the last click's System.currentTimeMillis() in a static field, while Robolectric starts each test's clock again
     * at 100 ms: a click time from an earlier test in this JVM would refuse this test's clicks, and one of this test's
     * the next test's. Each test starts and ends as a new process would have it: no click yet.
     */
    @Before
    public void freshClickTime() {
        try {
            Field last = SystemUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks a bottom tab and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) {
        click(main.findViewById(tabId));
        later(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " after the tab click");
    }

    /** The row view at a position of a list, laid out. */
    protected static View row(RecyclerView list, int position) {
        later(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " shown");
        return holder.itemView;
    }

    /** The text of a view in a row, or null while the row is not shown (the list being reloaded). */
    protected static String shownText(RecyclerView list, int position, int id) {
        later(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, id);
    }

    /** Lets a second click through ButterKnife's and the app's debounce windows. */
    protected static void pause() {
        later(1100);
    }

    /** The impressions tab's menu, one of its items clicked; returns the screen it opened. */
    protected static Activity menu(MainActivity main, int item) {
        ImpressFragment impress = tab(main, R.id.rbImpress, ImpressFragment.class);
        click(impress.getView().findViewById(R.id.iv_impress_menu));
        click(impress.getImpressPop().findViewById(item));
        return awaitNext(main);
    }

    /** Holds the frame before the camera and scans it from the impressions tab's menu; the result goes back to the tab. */
    protected static void scan(MainActivity main, Bitmap frame) {
        FrameSource.setFrame(frame);
        pause();
        Activity capture = menu(main, R.id.tv_scan_code);
        assertTrue(capture instanceof CaptureActivity);
        later(100);
        assertTrue("no code read", capture.isFinishing());
        shadowOf(main).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        FrameSource.setFrame(null);
    }

    /** From the main screen: impressions tab, alumni page, search by name, the first result's profile (loaded). */
    protected static OtherHomePageActivity profile(MainActivity main, String name) {
        ImpressFragment impress = tab(main, R.id.rbImpress, ImpressFragment.class);
        click(impress.getView().findViewById(R.id.tv_search));
        SearchFriendActivity search = (SearchFriendActivity) awaitNext(main);
        type(search.findViewById(R.id.etSearch), name);
        click(search.findViewById(R.id.tvSearch));
        RecyclerView rows = search.findViewById(R.id.rvData);
        waitFor("the search result", () -> rows.getAdapter().getItemCount() > 0);
        click(row(rows, 0));
        OtherHomePageActivity profile = (OtherHomePageActivity) next(search);
        waitFor("the profile", () -> ((TextView) profile.findViewById(R.id.tvFocus)).getText().toString().endsWith("关注"));
        return profile;
    }

    /** Writes an impression about the named user from their profile; returns to the main screen's flow. */
    protected static void writeImpression(MainActivity main, String name, String text) {
        OtherHomePageActivity profile = profile(main, name);
        click(profile.findViewById(R.id.iv_write_impress));
        Activity write = next(profile);
        type(write.findViewById(R.id.et_impress), text);
        click(write.findViewById(R.id.tv_publish));
        waitFor("the impression to be published", write::isFinishing);
    }

    /** A child fragment of the given type under a fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + parent.getClass().getSimpleName());
    }

    /** The text of a view in a row. */
    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

package com.pelmefen.gobbs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.ForegroundCallbacks;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.chat.ChatFragment;
import com.pelmefen.gobbs.view.impress.ImpressFragment;
import com.pelmefen.gobbs.view.impress.SearchFriendActivity;
import com.pelmefen.gobbs.view.register.ADActivity2;
import com.pelmefen.gobbs.view.register.SplashActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.BackendServer;

/**
 * Base of the job tests: the app runs under Robolectric (its manifest, BaseApplication and resources)
 * against the backend replacement (stubs/server), started once in this JVM and reached through
 * stubs/hosts and the test trust store (pom.xml, surefire argLine).
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    /** Keeps the backend replacement out of Robolectric's sandboxes: one server serves every test in the JVM. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("server.").build();
        }
    }

    static {
        // The host presents itself as Android to the libraries that ask: Retrofit then delivers its callbacks on
        // the main looper, as on a device, instead of on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static final List<ActivityController<?>> shown = new ArrayList<>();

    @Before
    public void startBackend() {
        BackendServer.start();
        // Glide keeps one instance per process, whose disk cache lies in the last test's app files, removed since:
        // the images it had not kept in memory would fail to load. Each test starts as a new process.
        Glide.tearDown();
        // Bugly's crash handler ends the process on an uncaught exception; under test, the runner reports it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // The app's fast-click guard (SystemUtils.isNotFastClick) keeps the last click's time in a static field, read
        // from the host's clock (app classes are not instrumented, so moving Robolectric's clock does not reach it): a
        // click of the last test would refuse this test's first ones. Each test starts as a new process: no click yet.
        setStatic(SystemUtils.class, "lastClickTime", 0L);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app's requests be answered, then closes the screens the test opened, so that nothing it started
     * (requests, MainActivity's matching timer, EventBus subscribers) reaches into the next test.
     */
    @After
    public void closeScreens() {
        settle();
        for (int i = shown.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = shown.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        shown.clear();
        // The app's foreground watcher is one per process, registered with its application: the next test's
        // application (a new process start) registers its own.
        setStatic(ForegroundCallbacks.class, "instance", null);
    }

    /**
     * A registered, verified user of school s101 (the seed's first campus), signed in on this device as
     * LoginActivity leaves a user of status 3: the account calls go over HTTP as the app makes them.
     */
    protected static UserDto signIn(String phone, String name) {
        call(new Request.Builder().url("https://account.service.example/SMS/GETAPPMESSAGECODE?phone=" + phone));
        String token = (String) new Gson().fromJson(call(new Request.Builder().url("https://account.service.example/connect/token")
                .post(new FormBody.Builder().add("grant_type", "sms_code").add("phoneNumber", phone)
                        .add("smsCode", BackendServer.lastSmsCode(phone)).build())), Map.class).get("access_token");
        String userID = new JWT(token).getSubject();
        String profile = "{\"userID\":\"" + userID + "\",\"userName\":\"" + name + "\",\"nickName\":\"" + name + "\",\"headImgUrl\":\"/RandomIcon/1/1.png\",\"gender\":1,\"status\":3,"
                + "\"enrollmentYear\":2020,\"department\":\"软件工程\",\"diplomaCode\":\"A1B2C3D4E5F6G7H8\","
                + "\"school\":{\"schoolID\":\"s101\",\"parentID\":\"p1\",\"fullName\":\"样例大学\",\"areaName\":\"主校区\"}}";
        UserDto user = new Gson().fromJson(api("SetUserInfo", profile), UserDetail.class).getResult();
        UserCenter center = UserCenter.getInstance();
        center.saveUserToken(token);
        center.saveUserPhone(phone);
        center.saveUserID(userID);
        center.saveUserInfo(user);
        center.saveYXID(user.getYunXinID());
        center.saveYXToken(user.getYunXinToken());
        center.saveUserIsInfoComplete(true);
        return user;
    }

    /** A request to the backend replacement as built; the reply's text. */
    protected static String call(Request.Builder request) {
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A request made straight to the backend replacement, as the app sends it: a step of another job done to set one
     * up, or a look at what the backend holds. The backend goes by the path's last segment; the body is sent as given
     * when it is a JSON text, else as Gson writes it. Returns the reply's text.
     */
    protected static String api(String endpoint, Object body) {
        String json = body instanceof String ? (String) body : new Gson().toJson(body);
        Request request = new Request.Builder().url("https://api.app.example/Api/" + endpoint)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            String reply = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(endpoint + " answered " + response.code() + ": " + reply);
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The fan follows the other user, as the follow button of a home page sends it (SetUserRelation). */
    protected static void follow(UserDto fan, UserDto star) {
        api("SetUserRelation", Map.of("userID", fan.getUserID(), "personID", star.getUserID(), "operatType", 1, "objectType", 1, "level", 1));
    }

    /** The bytes the backend serves at this path on its image host (an uploaded picture). */
    protected static byte[] image(String path) {
        Request request = new Request.Builder().url("https://image.app.example" + path).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, letting network callbacks arrive (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets delayed work (postDelayed) of the given length run. */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Runs what the main looper has to do now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's requests (OkHttpUtils) have all been answered and their callbacks have run. */
    protected static void settle() {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor("the app's requests to be answered", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Waits until a button takes another click: the app's buttons ignore a click that comes within a second of the
     * last one they took, some by the host's clock (DebounceClickListener), some by the main looper's.
     */
    protected static void again() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        later(1100);
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        return controller.get();
    }

    /** Turns the screen as the system does: a new instance from the saved state, closed at the test's end as the others. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : shown) {
            if (controller.get() == activity) return (T) controller.recreate().get();
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " was not shown by the test");
    }

    /** The app as the launcher starts it: the manifest's launcher activity, the splash screen, shown. */
    protected static SplashActivity startApp() {
        return (SplashActivity) startedFrom(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /**
     * The signed-in user, who has allowed location, starts the app: the splash screen, its ad skipped where one is
     * shown, then MainActivity once its map has its tabs (from the dictionary) and the location stand-in's first fix,
     * and the app's requests have been answered. Screens started before and on the way are left behind, so that
     * what main starts next is the next step's.
     */
    protected static MainActivity openMain() {
        forgetStarted();
        MainActivity main = startMain();
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        waitFor("the map's tabs", () -> tabs.getChildCount() > 0);
        later(1000); // the location stand-in's first fix
        settle();
        forgetStarted();
        return main;
    }

    /** The signed-in user, who has allowed location, starts the app: MainActivity just shown, past the splash and its ad. */
    protected static MainActivity startMain() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = startApp();
        later(600);
        Activity next = awaitNext(splash);
        if (next instanceof ADActivity2) {
            click(((ADActivity2) next).getBinding().tvTime);
            next = next(next);
        }
        return (MainActivity) next;
    }

    /** Drops the activities started so far and not created (Robolectric keeps them, newest first). */
    private static void forgetStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
    }

    /** The next activity the given one started, created and shown. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        return startedFrom(intent);
    }

    /** Waits until the given activity starts another one, then creates and shows it. */
    protected static Activity awaitNext(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return startedFrom(started[0]);
    }

    @SuppressWarnings("unchecked")
    private static Activity startedFrom(Intent intent) {
        try {
            return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
        idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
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

    /** Clicks a bottom tab of the main screen (R.id.rbHome ... rbMine) and returns the fragment it shows. */
    protected static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) {
        click(main.findViewById(tabId));
        later(100);
        return fragment(main, type);
    }

    /** The shown text view under root (itself included) showing exactly this text, or null. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static TextView withText(Dialog dialog, String text) {
        return withText(dialog.getWindow().getDecorView(), text);
    }

    /** The text of the text view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return ((TextView) view).getText().toString();
    }

    /** The first view of the type under root (itself included) that the test accepts, or null. */
    protected static <T extends View> T first(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the shown text views under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return all;
        if (root instanceof TextView) all.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    /**
     * Waits until a row of the list shows this text (as a text of its own or within one, such as a name with its
     * distance), scrolling a RecyclerView to it, and returns the row.
     */
    protected static View row(ViewGroup list, String text) {
        View[] found = new View[1];
        waitFor("a row showing \"" + text + "\"", () -> (found[0] = shownRow(list, text)) != null
                || (list instanceof RecyclerView && (found[0] = scrollFind((RecyclerView) list, text)) != null));
        return found[0];
    }

    /** The shown row (a child of the list) showing this text, or null; the list laid out first. */
    protected static View shownRow(ViewGroup list, String text) {
        later(20);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        return null;
    }

    /** Scrolls the list item by item until a row shows the text; returns that row. */
    protected static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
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

    /** The row at this position of the list, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        later(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " shown", holder);
        return holder.itemView;
    }

    /**
     * Types the text into the send dialog on top (lib_base SendDialog: a comment, a barrage) and sends it, once what
     * the screen below loads has come (a list that comes later replaces the one the sent text is added to); the dialog.
     */
    protected static Dialog send(String text) {
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(com.pelmefen.lib_base.R.id.etContent), text);
        click(dialog.findViewById(com.pelmefen.lib_base.R.id.tvSend));
        return dialog;
    }

    /** The profile of the user with this name, from the main screen: Impress tab, search, the only result; loaded. */
    protected static OtherHomePageActivity openProfile(MainActivity main, String name) {
        ImpressFragment impress = tab(main, R.id.rbImpress, ImpressFragment.class);
        click(impress.getView().findViewById(R.id.tv_search));
        SearchFriendActivity search = (SearchFriendActivity) awaitNext(main);
        type(search.findViewById(R.id.etSearch), name);
        click(search.findViewById(R.id.tvSearch));
        RecyclerView results = search.findViewById(R.id.rvData);
        waitFor("the search result " + name, () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        click(row(results, 0));
        OtherHomePageActivity profile = (OtherHomePageActivity) awaitNext(search);
        waitFor("the profile", () -> text(profile, R.id.tvFocus).endsWith("关注"));
        return profile;
    }

    /** The chat tab's conversation list. */
    protected static ListView conversations(MainActivity main) {
        return first(tab(main, R.id.rbChat, ChatFragment.class).getView(), ListView.class, ListView::isShown);
    }

    /** Types the message into a conversation screen and sends it. */
    protected static void sendMessage(Activity conversation, String text) {
        View screen = conversation.getWindow().getDecorView();
        type(first(screen, EditText.class, e -> true), text);
        click(first(screen, Button.class, b -> "发送".contentEquals(b.getText())));
        later(100);
    }

    /** A camera-sized photo in the app's files: noise, so well over the 600 KB under which the app sends pictures as they are. */
    protected static File photo(String name, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) img.setRGB(x, y, random.nextInt(0x1000000));
        }
        File file = new File(app().getExternalFilesDir(null), name + ".jpg");
        try {
            ImageIO.write(img, "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * Answers the gallery (PictureSelector) that the activity opened with these files picked, in the result Intent
     * PictureSelector itself builds, so that the screen's own onActivityResult runs. Other screens started since
     * (permission requests) are passed over.
     */
    protected static void pick(Activity activity, File... files) {
        Intent gallery;
        do {
            gallery = shadowOf(activity).getNextStartedActivity();
            if (gallery == null) throw new AssertionError("no gallery opened");
        } while (gallery.getComponent() == null || !PictureSelectorActivity.class.getName().equals(gallery.getComponent().getClassName()));
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(file.getAbsolutePath());
            m.setRealPath(file.getAbsolutePath());
            m.setMimeType("image/jpeg");
            m.setSize(file.length());
            media.add(m);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        idle();
    }
}

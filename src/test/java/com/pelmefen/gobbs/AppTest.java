package com.pelmefen.gobbs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.UserCenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
    /** The clock when the last test ended: Robolectric starts each test's clock again. */
    private static long lastTestEnd;

    @Before
    public void startBackend() {
        BackendServer.start();
        // Bugly's crash handler ends the process on an uncaught exception; under test, the runner reports it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // The app keeps click times in static fields (SystemUtils.isNotFastClick): the clock goes on from where the
        // last test left it, as time does on a device, so those throttles see this test's clicks as new.
        long now = System.currentTimeMillis();
        if (now < lastTestEnd + 2500) later(lastTestEnd + 2500 - now);
    }

    /**
     * Lets the app's requests be answered, then closes the screens the test opened, so that nothing it started
     * (requests, MainActivity's matching timer, EventBus subscribers) reaches into the next test.
     */
    @After
    public void closeScreens() {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor("the app's requests to be answered", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        for (int i = shown.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = shown.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        shown.clear();
        lastTestEnd = System.currentTimeMillis();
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
        UserDto user = new Gson().fromJson(call(new Request.Builder().url("https://api.service.example/App/SetUserInfo")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), profile))), UserDetail.class).getResult();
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

    private static String call(Request.Builder request) {
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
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
            shadowOf(Looper.getMainLooper()).idle();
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

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        return controller.get();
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
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shown.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

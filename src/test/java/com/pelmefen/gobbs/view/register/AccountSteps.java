package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.impress.SearchFriendActivity;
import com.pelmefen.gobbs.view.widget.MsgDialog;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.BackendServer;

/**
 * The steps a new user takes from the launcher to the main screen (A2, A4, A5, A6), each on the screen
 * the app shows, returning the next one; shared by the account job tests and the start command (StartApp).
 */
public abstract class AccountSteps extends AppTest {

    /** Told of each screen a step shows (the start command draws it). */
    public static Consumer<Activity> shown = a -> { };

    private static <T extends Activity> T show(T activity) {
        shown.accept(activity);
        return activity;
    }

    /** The launcher without a stored session: after the splash delay, the login screen. */
    public static LoginActivity loginScreen() {
        SplashActivity splash = show(launch(SplashActivity.class));
        later(600);
        return show((LoginActivity) next(splash));
    }

    /** Asks for a code, types the one the server sent, agrees to the terms and logs in: the screen that follows. */
    public static Activity logIn(LoginActivity login, String phone) {
        submitLogin(login, phone);
        return show(awaitNext(login));
    }

    /** Asks for a code, types the one the server sent, agrees to the terms and taps "log in". */
    static void submitLogin(LoginActivity login, String phone) {
        type(login.getBinding().etPhone, phone);
        click(login.getBinding().tvGetCode);
        waitFor("the code to be sent", () -> app().getString(R.string.send_code_success).equals(lastToast()));
        type(login.getBinding().etCode, BackendServer.lastSmsCode(phone));
        login.getBinding().cbAgreePrivacy.setChecked(true);
        click(login.getBinding().tvLogin);
    }

    /**
     * First registration page: name, the school picked from the school list, its first campus, the first
     * college and department, the enrollment year the picker offers first (this year).
     */
    public static EditInfoActivity2 personInfo(PersonInfoActivity2 person, String name, String school) {
        type(person.getBinding().etUserName, name);
        click(person.getBinding().tvSelectSchool);
        SearchFriendActivity search = show((SearchFriendActivity) next(person));
        RecyclerView schools = search.findViewById(R.id.rvData);
        View row = waitForRow(schools, school);
        click(row);
        assertTrue(search.isFinishing());
        shadowOf(person).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(school, person.getBinding().tvSelectSchool.getText().toString());
        click(person.getBinding().tvSelectSchoolArea);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        Dialog areas = ShadowDialog.getLatestDialog();
        waitFor("the college list", () -> {
            again();
            click(person.getBinding().tvSelectCollege);
            return ShadowDialog.getLatestDialog() != areas;
        });
        click(text(ShadowDialog.getLatestDialog(), app().getString(R.string.sure)));
        click(person.getBinding().tvSelectDate);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        click(person.getBinding().tvNext);
        return show((EditInfoActivity2) next(person));
    }

    /** Second registration page: an avatar picked in the gallery and uploaded, the birthday the picker offers, male. */
    public static AuthListActivity2 editInfo(EditInfoActivity2 edit) {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(edit.getBinding().ivPhoto);
        android.content.Intent gallery = shadowOf(edit).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        String avatar = picture(edit.getCacheDir());
        picked.setPath(avatar);
        picked.setRealPath(avatar);
        picked.setMimeType("image/png");
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        click(edit.getBinding().tvEditBirth);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        click(edit.getBinding().rbMale);
        waitFor("the avatar upload", () -> {
            again();
            click(edit.getBinding().tvShowAuth);
            return ShadowDialog.getLatestDialog() instanceof MsgDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.DialogButtonRight));
        return show((AuthListActivity2) awaitNext(edit));
    }

    /** Student verification on the website page with the given diploma code, then "next". */
    public static RecommendSchoolmateActivity verify(AuthListActivity2 auth, String code) {
        click(auth.getBinding().viewWayWebsite);
        AuthWebsiteActivity2 website = show((AuthWebsiteActivity2) next(auth));
        type(website.getBinding().etWebsiteCode, code);
        click(website.getBinding().tvAuthWebsite);
        waitFor("the code to be accepted", website::isFinishing);
        shadowOf(auth).receiveResult(website.getIntent(), shadowOf(website).getResultCode(), shadowOf(website).getResultIntent());
        assertEquals(app().getString(R.string.has_verified), auth.getBinding().tvWebsiteResult.getText().toString());
        click(auth.getBinding().tvNext);
        return show((RecommendSchoolmateActivity) awaitNext(auth));
    }

    /** The recommended schoolmates, all chosen as the screen offers them, followed: the main screen. */
    public static MainActivity follow(RecommendSchoolmateActivity recommend) {
        waitFor("the recommendations", () -> recommend.getBinding().tvChoose.getText().toString().startsWith("已选"));
        click(recommend.getBinding().tvChoose);
        return show((MainActivity) next(recommend));
    }

    /** The permissions the login screen asks for before the main screen, as a user grants them. */
    public static void grantLoginPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A user registered and verified on another phone (as {@link #signIn}), of the given enrollment year; this
     * device is left signed out.
     */
    public static UserDto schoolmate(String phone, String name, int enrollmentYear) {
        UserDto mate = signIn(phone, name);
        UserDto changed = setUserInfo("{\"userID\":\"" + mate.getUserID() + "\",\"enrollmentYear\":" + enrollmentYear + "}");
        UserCenter.getInstance().logout();
        return changed;
    }

    /** SetUserInfo with these fields, as another client would send it: the stored profile. */
    public static UserDto setUserInfo(String json) {
        Request request = new Request.Builder().url("https://api.service.example/App/SetUserInfo")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), UserDetail.class).getResult();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's copy of a user, as GetUserInfo gives it. */
    public static UserDto stored(String userID) {
        return new Gson().fromJson(storedJson(userID), UserDetail.class).getResult();
    }

    /** GetUserInfo's answer for this user, with the fields the app's classes do not read. */
    public static String storedJson(String userID) {
        Request request = new Request.Builder().url("https://api.service.example/App/GetUserInfo")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\"userID\":\"" + userID + "\",\"personID\":\"" + userID + "\"}")).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until a button takes another click: the app's buttons ignore a click that comes within a second
     * (by the host's clock) of the last one they took.
     */
    public static void again() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the list row showing this text. */
    static View waitForRow(RecyclerView list, String label) {
        View[] row = new View[1];
        waitFor("the row " + label, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), label) != null) return (row[0] = list.getChildAt(i)) != null;
            }
            return false;
        });
        return row[0];
    }

    /** The text view under root showing exactly this text, or null. */
    static TextView text(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView text(Dialog dialog, String label) {
        return text(dialog.getWindow().getDecorView(), label);
    }

    /** A small picture in the app's cache, as the gallery hands one over. */
    private static String picture(File dir) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff8800);
        File file = new File(dir, "avatar.png");
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }
}

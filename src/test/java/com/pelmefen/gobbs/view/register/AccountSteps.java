package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.ActivityMaterInfoBinding;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.impress.SearchFriendActivity;
import com.pelmefen.gobbs.view.widget.MsgDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import server.BackendServer;

/**
 * The steps a new user takes from the launcher to the main screen, each on the screen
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
        SplashActivity splash = show(startApp());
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
        click(row(schools, school));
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
        click(withText(ShadowDialog.getLatestDialog(), app().getString(R.string.sure)));
        click(person.getBinding().tvSelectDate);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        click(person.getBinding().tvNext);
        return show((EditInfoActivity2) next(person));
    }

    /** Second registration page: an avatar picked in the gallery and uploaded, the birthday the picker offers, male. */
    public static AuthListActivity2 editInfo(EditInfoActivity2 edit) {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(edit.getBinding().ivPhoto);
        pick(edit, photo("avatar", 64, 64));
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
    /** On the profile page: the seed school, its area and, once listed, its first college picked. */
    public static void pickSchool(MasterInfoActivity master) {
        ActivityMaterInfoBinding m = master.getBinding();
        click(m.tvSelectSchool);
        SearchFriendActivity search = (SearchFriendActivity) next(master);
        click(row(search.findViewById(R.id.rvData), "样例大学"));
        shadowOf(master).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        click(m.tvSelectSchoolArea);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        Dialog areas = ShadowDialog.getLatestDialog();
        waitFor("the college list", () -> {
            again();
            click(m.tvSelectCollege);
            return ShadowDialog.getLatestDialog() != areas;
        });
        click(withText(ShadowDialog.getLatestDialog(), app().getString(R.string.sure)));
    }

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
        return new Gson().fromJson(api("SetUserInfo", json), UserDetail.class).getResult();
    }

    /** The server's copy of a user, as GetUserInfo gives it. */
    public static UserDto stored(String userID) {
        return new Gson().fromJson(storedJson(userID), UserDetail.class).getResult();
    }

    /** GetUserInfo's answer for this user, with the fields the app's classes do not read. */
    public static String storedJson(String userID) {
        return api("GetUserInfo", "{\"userID\":\"" + userID + "\",\"personID\":\"" + userID + "\"}");
    }
}

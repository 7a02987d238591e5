package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.ActivityMaterInfoBinding;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;

import android.view.View;

import org.junit.Test;

import java.util.Calendar;

import server.BackendServer;

/**
 * Registering a profile, the diploma check and the recommended schoolmates: a new user goes from the
 * launcher through login, both registration pages and verification to the schoolmates of the same school and
 * year, follows them and reaches the main screen. An incomplete profile and an unknown diploma code are refused;
 * a user who registered but did not verify goes from login straight to verification. The profile page of an
 * account made outside the app tells a submit that failed on the network and stays.
 */
public class RegisterTest extends AccountSteps {

    @Test
    public void newUserRegistersVerifiesAndFollowsSchoolmates() {
        UserDto mate = schoolmate("13911000101", "同届校友", Calendar.getInstance().get(Calendar.YEAR));
        Activity first = logIn(loginScreen(), "13911000102");
        assertTrue(first.getClass().getName(), first instanceof PersonInfoActivity2);
        AuthListActivity2 auth = editInfo(personInfo((PersonInfoActivity2) first, "新同学", "样例大学"));
        RecommendSchoolmateActivity recommend = verify(auth, "A1B2C3D4E5F6G7H8");
        row(recommend.getBinding().rvData, "同届校友");
        MainActivity main = follow(recommend);

        String me = UserCenter.getInstance().getUserID();
        UserDto stored = stored(me);
        assertEquals("新同学", stored.getUserName());
        assertEquals("s101", stored.getSchool().getSchoolID());
        assertEquals("主校区", stored.getSchool().getAreaName());
        assertEquals("d111", stored.getDepartment());
        assertEquals(mate.getEnrollmentYear(), stored.getEnrollmentYear());
        assertEquals(1, stored.getGender());
        assertTrue(stored.getHeadImgUrl(), stored.getHeadImgUrl().startsWith("/Upload/Picture/"));
        assertEquals(3, stored.getStatus());
        assertEquals("A1B2C3D4E5F6G7H8", stored.getDiplomaCode());
        waitFor("the schoolmate followed", () -> stored(me).getFocusCount() == 1);
        // the registration pages are closed behind the main screen
        assertTrue(first.isFinishing());
        assertTrue(auth.isFinishing());
        assertTrue(main.findViewById(R.id.rbHome).isShown());
    }

    @Test
    public void incompleteProfileIsRefused() {
        PersonInfoActivity2 person = (PersonInfoActivity2) logIn(loginScreen(), "13911000103");
        click(person.getBinding().tvNext);
        assertEquals(app().getString(R.string.input_user_name), lastToast());
        type(person.getBinding().etUserName, "没选学校");
        again();
        click(person.getBinding().tvNext);
        assertEquals(app().getString(R.string.select_school), lastToast());
        click(person.getBinding().tvSelectSchoolArea);
        assertEquals(app().getString(R.string.select_school), lastToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(person).getNextStartedActivity());
    }

    /** The profile page of an account made outside the app, filled in: a submit that fails on the network is told and the page stays. */
    @Test
    public void failedProfileSubmitIsToldAndThePageStays() {
        LoginActivity login = loginScreen();
        signIn("13911000105", "密码乙"); // signed in as the password login leaves an account without a profile
        MasterInfoActivity.actionStart(login);
        MasterInfoActivity master = (MasterInfoActivity) next(login);
        ActivityMaterInfoBinding m = master.getBinding();
        type(m.etUserName, "密码乙");
        pickSchool(master);
        BackendServer.stop(); // the network is gone
        click(m.tvSubmit);
        waitFor("the failure told", () -> app().getString(R.string.error_service).equals(lastToast()));
        assertNull(shadowOf(master).getNextStartedActivity());
    }

    @Test
    public void unverifiedUserIsSentToVerificationWhichRefusesAnUnknownCode() {
        UserDto user = signIn("13911000104", "未认证");
        setUserInfo("{\"userID\":\"" + user.getUserID() + "\",\"status\":2}");
        UserCenter.getInstance().logout();
        AuthListActivity2 auth = (AuthListActivity2) logIn(loginScreen(), "13911000104");
        assertFalse(auth.getBinding().tvNext.isShown());
        click(auth.getBinding().viewWayWebsite);
        AuthWebsiteActivity2 website = (AuthWebsiteActivity2) next(auth);
        click(website.getBinding().tvAuthWebsite);
        assertEquals(app().getString(R.string.code_can_not_be_null), lastToast());
        type(website.getBinding().etWebsiteCode, "NOTACODE");
        again();
        click(website.getBinding().tvAuthWebsite);
        waitFor("the refusal", () -> "验证码无效".equals(lastToast()));
        assertFalse(website.isFinishing());
        assertEquals(View.GONE, auth.getBinding().tvNext.getVisibility());
    }
}

/*
 * Exercises login against the test BackendServer through AccountSteps helpers and the login and
 * profile bindings. Toasts and the next started activity show each outcome. A refused login starts
 * nothing and leaves UserCenter's user ID empty. The SMS code the server really sent is read back
 * so that a certainly wrong code can be built from it. After the password account fills in its
 * profile, the server's stored record is checked field by field.
 */
package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.ActivityLoginBinding;
import com.pelmefen.gobbs.databinding.ActivityMaterInfoBinding;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;

import server.BackendServer;

/**
 * A new user gets from the splash screen to login, logs in with phone + SMS code and reaches registration;
 * a wrong code and an empty phone number are refused with the app's messages. The seeded account logs in with
 * its password (a wrong one is refused), completes its profile and reaches the main screen,
 * and logs in again straight to the main screen.
 */
public class LoginTest extends AppTest {

    @Test
    public void newUserLogsInWithSmsCodeAndReachesRegistration() {
        // A phone the server has not seen logs in with its SMS code and lands on the first
        // registration page.
        Activity person = AccountSteps.logIn(AccountSteps.loginScreen(), "13900000001");
        assertTrue(person instanceof PersonInfoActivity2);
        // The new user's ID is issued by the server and starts with u.
        assertTrue(UserCenter.getInstance().getUserID().startsWith("u"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = AccountSteps.loginScreen();
        ActivityLoginBinding b = login.getBinding();
        type(b.etPhone, "13911000201");
        click(b.tvGetCode);
        waitFor("the code to be sent", () -> app().getString(R.string.send_code_success).equals(lastToast()));
        String sent = BackendServer.lastSmsCode("13911000201");
        // Adding one and wrapping at a million always gives a different six-digit code: 042017
        // becomes 042018, and 999999 becomes 000000.
        type(b.etCode, String.format("%06d", (Integer.parseInt(sent) + 1) % 1000000));
        b.cbAgreePrivacy.setChecked(true);
        click(b.tvLogin);
        waitFor("the refusal", () -> app().getString(R.string.error_sms).equals(lastToast()));
        // Nothing was started from the login screen after the refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", UserCenter.getInstance().getUserID());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = AccountSteps.loginScreen();
        // Three spaces count as no phone number, and the app asks for one.
        type(login.getBinding().etPhone, "   ");
        click(login.getBinding().tvGetCode);
        assertEquals(app().getString(R.string.input_phone), lastToast());
        // No code was recorded for that phone, so no request reached the server, and the send
        // button stays usable.
        assertNull(BackendServer.lastSmsCode("   "));
        assertTrue(login.getBinding().tvGetCode.isEnabled());
    }

    @Test
    public void seededAccountLogsInWithPasswordAndCompletesItsProfile() {
        LoginActivity login = AccountSteps.loginScreen();
        ActivityLoginBinding b = login.getBinding();
        // Switches the form to password login, after which etCode takes the password.
        click(b.tvControlLogin);
        type(b.etPhone, "master");
        type(b.etCode, "master-2025");
        b.cbAgreePrivacy.setChecked(true);
        click(b.tvLogin);
        // A wrong password is refused with the same message as a wrong SMS code.
        waitFor("the refusal", () -> app().getString(R.string.error_sms).equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", UserCenter.getInstance().getUserID());

        type(b.etCode, "master-2026");
        again();
        click(b.tvLogin);
        // The seeded account has no profile yet, so a correct password leads to the profile page.
        MasterInfoActivity master = (MasterInfoActivity) awaitNext(login);
        ActivityMaterInfoBinding m = master.getBinding();
        type(m.etUserName, "密码用户");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The blank drawable is kept so the finished upload can be detected by the image changing.
        Drawable blank = m.ivPhoto.getDrawable();
        click(m.ivPhoto);
        pick(master, photo("avatar", 64, 64));
        waitFor("the avatar upload", () -> m.ivPhoto.getDrawable() != blank);
        AccountSteps.pickSchool(master);
        AccountSteps.grantLoginPermissions();
        click(m.tvSubmit);
        assertTrue(awaitNext(master) instanceof MainActivity);

        // The server record of the seeded account u0 is polled until the submitted name has
        // landed.
        waitFor("the profile saved", () -> "密码用户".equals(AccountSteps.stored("u0").getRealName()));
        UserDto stored = AccountSteps.stored("u0");
        assertEquals("s101", stored.getSchool().getSchoolID());
        assertEquals("主校区", stored.getSchool().getAreaName());
        assertEquals(3, stored.getStatus());
        // The avatar path must lie in the server's upload folder, and the message shows the actual
        // value if it does not.
        assertTrue(stored.getHeadImgUrl(), stored.getHeadImgUrl().startsWith("/Upload/Picture/"));

        // With the profile now complete, the same password login goes straight to the main screen.
        UserCenter.getInstance().logout();
        LoginActivity again = AccountSteps.loginScreen();
        click(again.getBinding().tvControlLogin);
        type(again.getBinding().etPhone, "master");
        type(again.getBinding().etCode, "master-2026");
        again.getBinding().cbAgreePrivacy.setChecked(true);
        click(again.getBinding().tvLogin);
        Activity main = awaitNext(again);
        assertTrue(main.getClass().getName(), main instanceof MainActivity);
    }
}

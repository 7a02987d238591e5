package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.ActivityLoginBinding;
import com.pelmefen.gobbs.utils.UserCenter;

import org.junit.Test;

import server.BackendServer;

/**
 * A2: a new user gets from the splash screen to login, logs in with phone + SMS code and reaches registration;
 * a wrong code and an empty phone number are refused with the app's messages.
 */
public class LoginTest extends AppTest {

    @Test
    public void newUserLogsInWithSmsCodeAndReachesRegistration() {
        Activity person = AccountSteps.logIn(AccountSteps.loginScreen(), "13900000001");
        assertTrue(person instanceof PersonInfoActivity2);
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
        type(b.etCode, String.format("%06d", (Integer.parseInt(sent) + 1) % 1000000));
        b.cbAgreePrivacy.setChecked(true);
        click(b.tvLogin);
        waitFor("the refusal", () -> app().getString(R.string.error_sms).equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", UserCenter.getInstance().getUserID());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = AccountSteps.loginScreen();
        type(login.getBinding().etPhone, "   ");
        click(login.getBinding().tvGetCode);
        assertEquals(app().getString(R.string.input_phone), lastToast());
        assertNull(BackendServer.lastSmsCode("   "));
        assertTrue(login.getBinding().tvGetCode.isEnabled());
    }
}

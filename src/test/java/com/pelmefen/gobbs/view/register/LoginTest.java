package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.ActivityLoginBinding;
import com.pelmefen.gobbs.utils.UserCenter;

import org.junit.Test;

import server.BackendServer;

/** A2: a new user gets from the splash screen to login, logs in with phone + SMS code and reaches registration. */
public class LoginTest extends AppTest {

    @Test
    public void newUserLogsInWithSmsCodeAndReachesRegistration() {
        SplashActivity splash = launch(SplashActivity.class);
        later(600);
        LoginActivity login = (LoginActivity) next(splash);
        ActivityLoginBinding b = login.getBinding();
        type(b.etPhone, "13900000001");
        click(b.tvGetCode);
        waitFor("the code to be sent", () -> app().getString(R.string.send_code_success).equals(lastToast()));
        type(b.etCode, BackendServer.lastSmsCode("13900000001"));
        b.cbAgreePrivacy.setChecked(true);
        click(b.tvLogin);
        Activity person = awaitNext(login);
        assertTrue(person instanceof PersonInfoActivity2);
        assertTrue(UserCenter.getInstance().getUserID().startsWith("u"));
    }
}

package com.pelmefen.gobbs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.register.AccountSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * When the app comes to the foreground it reports the visit (SetUser 13) and keeps the profile the server
 * returns; when it goes to the background it reports the departure (SetUser 14).
 */
public class SessionTraceTest extends AppTest {

    @Test
    public void foregroundAndBackgroundAreReported() {
        UserDto me = signIn("13911000401", "前后台");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the visit reported", () -> UserCenter.getInstance().getUserInfo().getLastLogInTime() != null);
        assertEquals(0.0, AccountSteps.stored(me.getUserID()).getOfflineMintues(), 0);

        main.pause().stop();
        waitFor("the departure reported", () -> AccountSteps.storedJson(me.getUserID()).contains("\"lastLogOutTime\""));
        assertNotNull(UserCenter.getInstance().getUserInfo().getLastLogInTime());
    }
}

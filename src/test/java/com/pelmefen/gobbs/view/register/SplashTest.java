package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.store.StoreDetailActivity;

import org.junit.Test;

/**
 * A signed-in user with a complete profile sees the splash ad when a banner is stored; a tap on the ad opens
 * what the banner names (here a store), and the countdown ends on the main screen.
 */
public class SplashTest extends AppTest {

    @Test
    public void signedInUserSeesTheSplashAd() {
        signIn("13900000002", "小明");
        SplashActivity splash = startApp();
        later(600);
        Activity ad = awaitNext(splash);
        assertTrue(ad.getClass().getName(), ad instanceof ADActivity2);
    }

    @Test
    public void adTapOpensTheStoreAndTheCountdownEndsOnTheMainScreen() {
        signIn("13911000301", "小红");
        SplashActivity splash = startApp();
        later(600);
        ADActivity2 ad = (ADActivity2) awaitNext(splash);
        click(ad.getBinding().ivAd);
        StoreDetailActivity store = (StoreDetailActivity) next(ad);
        TextView name = store.findViewById(R.id.tv_store_name);
        waitFor("the store of the banner", () -> "样例咖啡".equals(name.getText().toString()));
        Activity main = awaitNext(ad);
        assertTrue(main.getClass().getName(), main instanceof MainActivity);
        assertTrue(ad.isFinishing());
    }
}

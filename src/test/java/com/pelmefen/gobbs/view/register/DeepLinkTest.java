/*
 * Drives the launcher with a zoumo view intent and checks which screens follow it. Each test signs
 * in and grants login permissions. It then launches SplashActivity with the link and lets 600 ms
 * pass so the ad screen starts. It taps the ad's countdown and follows the chain of started
 * activities. One link carries a store value; the other has only the parameter name.
 */
package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.store.StoreDetailActivity;

import org.junit.Test;

/**
 * A shared zoumo: link opens the app at the launcher; past the splash ad, the main screen opens the page
 * the link names (here a store).
 */
public class DeepLinkTest extends AccountSteps {

    @Test
    public void storeLinkOpensTheStore() {
        signIn("13911000901", "点链接");
        grantLoginPermissions();
        // The storeDetail value p9002 should end on the store named 测试书店, which is checked below.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zoumo://gobbs/open?storeDetail=p9002"));
        SplashActivity splash = launch(SplashActivity.class, link);
        later(600);
        // awaitNext waits for the splash to start its next activity, and the cast fails unless
        // that is the ad screen.
        ADActivity2 ad = (ADActivity2) awaitNext(splash);
        // Tapping the countdown text leads on to the main screen without waiting for the ad to
        // end.
        click(ad.getBinding().tvTime);
        MainActivity main = (MainActivity) next(ad);
        // The store page is started by the main screen, so the next activity is asked of main
        // rather than of the ad.
        StoreDetailActivity store = (StoreDetailActivity) next(main);
        TextView name = store.findViewById(R.id.tv_store_name);
        waitFor("the store of the link", () -> "测试书店".equals(name.getText().toString()));
        assertTrue(main.findViewById(R.id.rbHome).isShown());
    }

    @Test
    public void linkWithoutItsValueStillOpensTheMainScreen() {
        signIn("13911000902", "短链接");
        grantLoginPermissions();
        // storeDetail has no value here, so only the main screen coming up is required.
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("zoumo://gobbs/open?storeDetail")));
        later(600);
        ADActivity2 ad = (ADActivity2) awaitNext(splash);
        click(ad.getBinding().tvTime);
        MainActivity main = (MainActivity) next(ad);
        assertTrue(main.findViewById(R.id.rbHome).isShown());
    }
}

package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmefen.gobbs.AppTest;

import org.junit.Test;

/** A1: a signed-in user with a complete profile sees the splash ad when a banner is stored. */
public class SplashTest extends AppTest {

    @Test
    public void signedInUserSeesTheSplashAd() {
        signIn("13900000002", "小明");
        SplashActivity splash = launch(SplashActivity.class);
        later(600);
        Activity ad = awaitNext(splash);
        assertTrue(ad.getClass().getName(), ad instanceof ADActivity2);
    }
}

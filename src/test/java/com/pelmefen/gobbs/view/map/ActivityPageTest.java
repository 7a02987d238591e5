/*
 * Opens the activity page through the map's iv_activity button and checks what the web screen does
 * with it: the first load carries the user's ID, the script bridge registered as Native starts app
 * screens, an event link is caught and reloaded with the user's ID before the invite card fills
 * in, and once a page from another host has started, the bridge starts nothing.
 */
package com.pelmefen.gobbs.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseWebActivity;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.find.PublishSecretActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The activity page opened from the map (iv_activity), its links and the page's bridge to the app. */
public class ActivityPageTest extends MapBase {

    static final String PAGE = "https://html5.app.example/actDetail.html?eventID=e1"; // the seed's game boss returnUrl

    /** The activity page as the map opens it. */
    static BaseWebActivity openPage(MainActivity main) {
        // The button starts the web screen; next returns the activity it started.
        click(main.findViewById(R.id.iv_activity));
        return (BaseWebActivity) next(main);
    }

    static ShadowWebView page(Activity web) {
        // The shadow gives access to the last loaded URL, the registered script interfaces and the
        // WebViewClient.
        return shadowOf((WebView) web.findViewById(R.id.webView));
    }

    @Test
    public void activityPageOpensWithTheUserAndItsBridgeOpensAppScreens() {
        UserDto me = member("13912000081", "活动甲");
        BaseWebActivity web = openPage(openMain());
        // The expected URL is PAGE with the text ?userId= and the ID appended exactly as written.
        assertEquals(PAGE + "?userId=" + me.getUserID(), page(web).getLastLoadedUrl());

        ((BaseWebActivity) page(web).getJavascriptInterface("Native")).toActivity("Secret"); // as the page's script calls it
        assertEquals(PublishSecretActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventLinkShowsTheInviteCardOfTheEvent() {
        UserDto me = member("13912000082", "活动乙");
        BaseWebActivity web = openPage(openMain());
        WebView view = web.findViewById(R.id.webView);
        // True means the client handles the link itself instead of the WebView, and here it
        // reloads the link with &userID= and the ID added.
        assertTrue(page(web).getWebViewClient().shouldOverrideUrlLoading(view, PAGE));
        assertEquals(PAGE + "&userID=" + me.getUserID(), page(web).getLastLoadedUrl());
        waitFor("the invite card's share button", () -> text(web.getWindow().getDecorView(), R.id.bt_share).equals("邀请好友"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.bt_share).getVisibility());
        waitFor("the event's title", () -> text(web.getWindow().getDecorView(), R.id.tv_invite_title).equals("活动乙邀请你参加霸王餐"));
        assertEquals("邀请码：" + me.getInviteCode(), text(web.getWindow().getDecorView(), R.id.tv_invite_code));

        click(web.findViewById(R.id.bt_share));
        later(1000); // the card drawn into the share dialog
        assertEquals(View.VISIBLE, web.findViewById(R.id.bt_share).getVisibility()); // the user can share again
        assertEquals(View.GONE, web.findViewById(R.id.iv_share_bg).getVisibility());
    }

    @Test
    public void pageFromAnotherHostCannotUseTheBridge() {
        member("13912000083", "活动丙");
        BaseWebActivity web = openPage(openMain());
        WebView view = web.findViewById(R.id.webView);
        // Starting a page on another host before the bridge call is what changes the outcome; the
        // same call that opened a screen in the first test now starts no activity.
        page(web).getWebViewClient().onPageStarted(view, "https://elsewhere.example/page.html", null);
        ((BaseWebActivity) page(web).getJavascriptInterface("Native")).toActivity("Secret");
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}

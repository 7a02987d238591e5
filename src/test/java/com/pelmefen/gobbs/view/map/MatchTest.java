/*
 * Checks matching from the main screen: one member opens the main screen first, then a second
 * member opens it and waits for a match card in fl_match. awaitMatch polls in real time while it
 * steps the app clock. The second test shows that a member who turned matching off is passed over.
 */
package com.pelmefen.gobbs.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Matching. MainActivity asks for a match 8 s after it starts and shows the matched user over the map. */
public class MatchTest extends MapBase {

    /** Waits (up to 15 s of real time, the match timer's clock) while the app's own clock moves on too. */
    static void awaitMatch(BooleanSupplier shown) {
        // The deadline is in real time. Each pass steps the app clock 100 ms and then sleeps 50
        // ms, so 15 s gives at most about 300 passes, roughly 30 s of app time, well past the 8 s
        // match delay.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            later(100);
            if (shown.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("no match shown");
    }

    @Test
    public void matchedUserPopsUpOverTheMapAndOpensAChat() {
        UserDto other = member("13912000071", "配对乙");
        openMain();
        member("13912000072", "配对甲");
        MainActivity main = openMain();
        ViewGroup match = main.findViewById(R.id.fl_match);
        awaitMatch(() -> match.getChildCount() > 0);
        assertEquals("配对乙", text(match, R.id.tv_user_name));

        click(match.findViewById(R.id.bt_chat));
        // The chat is started from the application, so the intent is read from the application's
        // shadow; its account extra must be the matched member's YunXin ID.
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other.getYunXinID(), chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void userWhoClosedMatchingIsNotMatched() {
        member("13912000073", "配对丙");
        openMain();
        member("13912000074", "配对丁");
        MainActivity closing = openMain();
        click(home(closing).cbMatch); // unchecking asks first
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.close_hint), text(ask.getWindow().getDecorView(), R.id.DialogMessage));
        click(ask.findViewById(R.id.DialogButtonLeft)); // close_match
        settle();
        assertFalse(home(closing).cbMatch.isChecked());

        // The third member can be matched only with the first or the second; the card must name
        // the first, who left matching on.
        member("13912000075", "配对戊");
        MainActivity main = openMain();
        ViewGroup match = main.findViewById(R.id.fl_match);
        awaitMatch(() -> match.getChildCount() > 0);
        assertEquals("配对丙", text(match, R.id.tv_user_name));
    }
}

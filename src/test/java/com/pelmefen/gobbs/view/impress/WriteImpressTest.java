/*
 * Runs three sessions in one test: A writes an impression on B's profile, B finds it among their
 * own impressions and taps its status icon, and A opens B's profile again and sees a count of
 * zero. Each signIn switches the current user, and openMain starts a fresh main screen for that
 * user.
 */
package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;
import com.pelmefen.gobbs.view.user.MyHomePageFragment;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import org.junit.Test;

/** An impression written on someone's profile reaches their own impressions page, where they can hide it. */
public class WriteImpressTest extends SocialTest {

    @Test
    public void writtenImpressionReachesTheSubjectWhoCanHideIt() {
        // B signs in first so the account exists for A to find by nick name.
        signIn("13915000091", "印象乙");
        signIn("13915000092", "印象甲");
        MainActivity main = openMain();
        OtherHomePageActivity profile = openProfile(main, "印象乙");
        click(profile.findViewById(R.id.iv_write_impress));
        Activity write = next(profile);
        click(write.findViewById(R.id.tv_publish));
        // Publishing with the field empty only shows the input_content toast and leaves the screen
        // open.
        assertEquals(app().getString(R.string.input_content), lastToast());
        type(write.findViewById(R.id.et_impress), "热心肠，乐于助人");
        // The typed text is eight characters against a limit of fifty, hence 8/50.
        assertEquals("8/50", text(write.getWindow().getDecorView(), R.id.tv_content_count));
        again();
        click(write.findViewById(R.id.tv_publish));
        waitFor("the impression to be published", write::isFinishing);
        assertEquals(app().getString(R.string.publish_success), lastToast());

        signIn("13915000091", "印象乙");
        MainActivity mainB = openMain();
        UserImpressFragment own = child(tab(mainB, R.id.rbMine, MyHomePageFragment.class), UserImpressFragment.class);
        // The toolbar title carries the count, so waiting for it makes sure the list has loaded
        // before row 0 is read.
        waitFor("the own impressions", () -> "1条印象".equals(String.valueOf(own.getBinding().toolBar.getTitle())));
        View row = row(own.getBinding().rlvData, 0);
        assertEquals("热心肠，乐于助人", text(row, R.id.tv_impress_content));
        assertEquals("—来自印象甲", text(row, R.id.tv_name_from));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_impress_status).getVisibility());
        click(row.findViewById(R.id.iv_impress_status));
        // Lets the hide request finish before the user is switched.
        settle();

        signIn("13915000092", "印象甲");
        MainActivity mainA = openMain();
        OtherHomePageActivity again = openProfile(mainA, "印象乙");
        UserImpressFragment theirs = (UserImpressFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserImpressFragment).findFirst().get();
        waitFor("their impressions", () -> theirs.getBinding().toolBar.getTitle() != null);
        assertEquals("0条印象", String.valueOf(theirs.getBinding().toolBar.getTitle()));
    }
}

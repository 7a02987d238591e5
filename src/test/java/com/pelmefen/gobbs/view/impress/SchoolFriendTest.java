/*
 * Checks the impressions tab's titles and pager, then follows the first schoolmate on the alumni
 * page and waits for both the follow count and the row's label to change.
 */
package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;

import org.junit.Test;

/** The alumni page (the impressions tab's second title) lists schoolmates, who can be followed from it. */
public class SchoolFriendTest extends SocialTest {

    @Test
    public void alumniPageListsSchoolmatesToFollow() {
        signIn("13915000121", "校友乙");
        signIn("13915000122", "校友甲");
        MainActivity main = openMain();
        ImpressFragment impress = tab(main, R.id.rbImpress, ImpressFragment.class);
        ViewPager pager = impress.getBinding().pager;
        TextView feedTitle = withText(impress.getBinding().magicIndicator, "印象");
        TextView alumniTitle = withText(impress.getBinding().magicIndicator, "校友录");
        assertEquals(0, pager.getCurrentItem());
        // The selected title is drawn in #333333 and the other in #999999.
        assertEquals(Color.parseColor("#333333"), feedTitle.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), alumniTitle.getCurrentTextColor());
        click(alumniTitle);
        // Gives the pager 1000 ms to move to the alumni page.
        later(1000);
        assertEquals(1, pager.getCurrentItem());

        SchoolFriendFragment alumni = child(impress, SchoolFriendFragment.class);
        RecyclerView rows = alumni.getBinding().rlvSchoolFriend;
        waitFor("the schoolmates", () -> rows.getAdapter().getItemCount() > 0);
        // settle lets the list finish binding before its first row is read.
        settle();
        View row = row(rows, 0);
        // The first row is the schoolmate signed in earlier in this test.
        assertEquals("校友乙", text(row, R.id.tv_user_name));
        assertEquals(app().getString(R.string.is_your_classmate), text(row, R.id.tv_sign));
        assertEquals(app().getString(R.string.focus), text(row, R.id.tv_operate));
        assertEquals("0", alumni.getBinding().tvFocus.getText().toString());
        click(row.findViewById(R.id.tv_operate));
        // Both the page's follow count and the row's label must change before the follow counts as
        // done.
        waitFor("the follow", () -> "1".equals(alumni.getBinding().tvFocus.getText().toString())
                && app().getString(R.string.focused).equals(shownText(rows, 0, R.id.tv_operate)));
    }
}

/*
 * Checks the recent-visitors list from both ends. Two accounts open one profile in turn, and its
 * owner then sees a today count of two, rows newest first with grade and school, and a tap that
 * opens the visitor's profile by user_id. A second test opens one's own profile and expects no
 * recorded visit, no bottom action bar and the UserSecretFragment page.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.find.UserSecretFragment;

import org.junit.Test;

/** F5: a user's recent visitors, recorded when others open the profile, newest first; a tap opens the visitor. */
public class RecentVisitorTest extends MeSteps {

    @Test
    public void visitorsAreListedNewestFirstAndOpen() {
        signIn("13916000501", "己伍一");
        signIn("13916000502", "己伍二");
        openProfile("己伍一");
        // The third account's UserDto is kept so that its user ID can be compared with the profile
        // that the first row opens.
        UserDto third = signIn("13916000503", "己伍三");
        openProfile("己伍一");

        signIn("13916000501", "己伍一");
        MainActivity main = mineTab();
        // Two accounts each opened the profile once, which gives a today count of two.
        waitFor("the visitor count", () -> text(main, R.id.tvTodayVisitor).equals("今日访客：2"));
        click(main.findViewById(R.id.llVisitor));
        RecentVisitorActivity visitors = (RecentVisitorActivity) awaitNext(main);
        RecyclerView list = visitors.findViewById(R.id.rvData);
        waitFor("the visitors", () -> rows(list) == 2);
        // Newest first: the third account opened the profile last, so it is row zero.
        assertEquals("己伍三", rowText(list, 0, R.id.tvName));
        assertEquals("己伍二", rowText(list, 1, R.id.tvName));
        assertEquals("20级", rowText(list, 0, R.id.tvGradeName));
        assertEquals("样例大学", rowText(list, 0, R.id.tvSchoolName));

        clickRow(list, 0);
        OtherHomePageActivity profile = (OtherHomePageActivity) awaitNext(visitors);
        assertEquals(third.getUserID(), profile.getIntent().getStringExtra("user_id"));
    }

    @Test
    public void openingOnesOwnProfileRecordsNoVisit() {
        signIn("13916000504", "己伍四");
        OtherHomePageActivity own = openProfile("己伍四");
        waitFor("the profile", () -> text(own, R.id.tvSchoolName).equals("样例大学"));
        // On one's own profile the bottom bar with the social actions is gone, and the
        // UserSecretFragment page is shown instead.
        assertEquals(View.GONE, own.findViewById(R.id.llBottom).getVisibility());
        assertNotNull(page(own, UserSecretFragment.class));

        MainActivity main = mineTab();
        // Viewing one's own profile leaves the today count at zero.
        waitFor("the visitor count", () -> text(main, R.id.tvTodayVisitor).equals("今日访客：0"));
    }
}

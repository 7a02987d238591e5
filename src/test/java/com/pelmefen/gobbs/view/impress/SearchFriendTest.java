/*
 * Searches people by name from the alumni page's search button, reached through open. A part of a
 * name finds exactly the matching user, and tapping the row opens their profile with their
 * user_id. pullUp drags the list upward to load more, and the row count must not grow from it. An
 * empty query only shows a toast, and a query with no match shows the empty view.
 */
package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import org.junit.Test;

/** Searching people by name from the alumni page, and opening one. */
public class SearchFriendTest extends SocialTest {

    @Test
    public void findsPeopleByPartOfTheirNameAndOpensOne() {
        UserDto b = signIn("13915000161", "寻人乙号");
        signIn("13915000162", "寻人甲号");
        SearchFriendActivity search = open(openMain());
        // 人乙 is inside 寻人乙号 but not 寻人甲号, though both names share 寻人.
        type(search.findViewById(R.id.etSearch), "人乙");
        click(search.findViewById(R.id.tvSearch));
        RecyclerView rows = search.findViewById(R.id.rvData);
        waitFor("the result", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("寻人乙号", text(row, R.id.tvName));
        assertEquals("样例大学", text(row, R.id.tvSchoolName));
        // The row also shows the user's school and grade.
        assertEquals("20级", text(row, R.id.tvGradeName));
        click(row);
        OtherHomePageActivity profile = (OtherHomePageActivity) next(search);
        assertEquals(b.getUserID(), profile.getIntent().getStringExtra("user_id"));
    }

    @Test
    public void pullingUpForMoreKeepsOneRowAPerson() {
        signIn("13915000164", "寻人丁号");
        signIn("13915000165", "寻人戊号");
        SearchFriendActivity search = open(openMain());
        // 人丁 matches only 寻人丁号, so the list starts with one row.
        type(search.findViewById(R.id.etSearch), "人丁");
        click(search.findViewById(R.id.tvSearch));
        RecyclerView rows = search.findViewById(R.id.rvData);
        waitFor("the result", () -> rows.getAdapter().getItemCount() > 0);
        // The drag asks for the next page of the same search.
        pullUp(search.findViewById(R.id.refreshLayout));
        later(600);
        settle();
        // Still one row after loading more, so the person was not added a second time.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyQueryIsRefusedAndNoMatchShowsTheEmptyView() {
        signIn("13915000163", "寻人丙号");
        SearchFriendActivity search = open(openMain());
        // An empty query only shows the can_not_be_null toast.
        click(search.findViewById(R.id.tvSearch));
        assertEquals(app().getString(R.string.can_not_be_null), lastToast());
        type(search.findViewById(R.id.etSearch), "查无此人");
        again();
        click(search.findViewById(R.id.tvSearch));
        waitFor("the empty view", () -> search.findViewById(R.id.rlEmpty).getVisibility() == View.VISIBLE);
    }

    /** A finger drag up over the list's refresh layout, from near its bottom, in steps. */
    private static void pullUp(View layout) {
        long now = SystemClock.uptimeMillis();
        // The drag starts 10 px above the layout's bottom and ends 500 px higher, at its
        // horizontal middle.
        float x = layout.getWidth() / 2f, from = layout.getHeight() - 10, to = from - 500;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart each go up 50 px, since (to - from) * i / 10 is -50 * i, so
            // the tenth reaches to.
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // The finger lifts at 240 ms, at the end point of the drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, x, to, 0));
        // idle runs the work the drag queued before the caller goes on.
        idle();
    }

    /** The alumni page's search button. */
    static SearchFriendActivity open(MainActivity main) {
        SchoolFriendFragment alumni = MyFriendTest.alumni(main);
        click(alumni.getBinding().tvSearch);
        return (SearchFriendActivity) awaitNext(main);
    }
}

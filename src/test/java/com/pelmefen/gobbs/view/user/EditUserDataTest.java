/*
 * Drives the profile editor, opened from the Me tab's background menu. The first test changes the
 * avatar, the birth year (with a synthetic drag on the year wheel), the signature (in a dialog
 * fragment) and the nickname, then saves. It checks the Me tab, the stored user, the served
 * avatar's size, and a reopened editor. The second test shows that a nickname of spaces is
 * refused. openEditor and drag are the two local steps the tests share.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** F3: the user edits avatar, nickname, birth date (constellation, age) and signature; the Me tab shows them. */
public class EditUserDataTest extends MeSteps {

    @Test
    public void savedDataShowsOnTheMeTab() {
        signIn("13916000301", "丁叁一");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = mineTab();
        EditUserDataActivity edit = openEditor(main);

        // The head URL is kept from before the pick, so the wait ends as soon as the upload
        // replaces it.
        String before = edit.getHeadUrl();
        click(edit.findViewById(R.id.ivHead));
        pick(edit, photo("avatar", 1500, 1500));
        waitFor("the avatar upload", () -> !before.equals(edit.getHeadUrl()));

        click(edit.findViewById(R.id.tvBirth));
        Dialog picker = ShadowDialog.getLatestDialog();
        // A drag of 100,000 px overshoots any list, so the wheel comes to rest on its first entry.
        drag(picker.findViewById(R.id.year), 100_000);   // to the first year offered, 1949
        click(picker.findViewById(R.id.tvSure));
        // After the pick the birth field shows a constellation rather than a date. Only its
        // presence is checked here, and the same text is compared again after reopening.
        String constellation = text(edit, R.id.tvBirth);
        assertFalse(constellation.isEmpty());

        click(edit.findViewById(R.id.tvSign));
        DialogFragment sign = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("UpdateSignDialogFragment");
        View signView = sign.requireView();
        type(signView.findViewById(R.id.etContent), "  爱跑步的人  ");
        // The counter reads 9: five characters plus the four spaces around them. So it counts the
        // untrimmed input, while the saved signature below is trimmed.
        assertEquals("9", ((android.widget.TextView) signView.findViewById(R.id.tvNum)).getText().toString());
        click(signView.findViewById(R.id.tv_sure));
        assertEquals("爱跑步的人", text(edit, R.id.tvSign));

        type(edit.findViewById(R.id.etNickName), "跑者丁");
        click(edit.findViewById(R.id.tvSave));
        waitFor("the save", () -> edit.isFinishing());
        assertEquals(app().getString(R.string.update_success), lastToast());

        waitFor("the Me tab to reload", () -> text(main, R.id.tvNickName).equals("跑者丁"));
        assertEquals("爱跑步的人", text(main, R.id.tvIntroduce));
        UserDto saved = UserCenter.getInstance().getUserInfo();
        // The age is derived from the picked year: the current year minus 1949.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1949, saved.getAge());
        int[] avatar = served(saved.getHeadImgUrl());
        // The 1500 × 1500 avatar is served at 1280 × 1280, scaled down with its square shape kept.
        assertEquals(1280, avatar[0]);
        assertEquals(1280, avatar[1]);

        later(1000);
        EditUserDataActivity again = openEditor(main);
        assertEquals("跑者丁", text(again, R.id.etNickName));
        assertEquals(constellation, text(again, R.id.tvBirth));
        assertEquals("爱跑步的人", text(again, R.id.tvSign));
    }

    @Test
    public void blankNicknameIsRefused() {
        signIn("13916000302", "丁叁二");
        MainActivity main = mineTab();
        EditUserDataActivity edit = openEditor(main);
        // A nickname of spaces only counts as blank, so the save shows the prompt toast and the
        // editor stays open.
        type(edit.findViewById(R.id.etNickName), "   ");
        click(edit.findViewById(R.id.tvSave));
        assertEquals(app().getString(R.string.please_input_nickname), lastToast());
        assertFalse(edit.isFinishing());
    }

    private static EditUserDataActivity openEditor(MainActivity main) {
        click(main.findViewById(R.id.ivBG));
        click(main.findViewById(R.id.tvEditInfo));
        // The editor is reached through the background menu: a tap on ivBG, then "edit info".
        // awaitNext returns the activity that main started.
        return (EditUserDataActivity) awaitNext(main);
    }

    /** A finger drag on a wheel, by dy pixels (down = earlier items). */
    private static void drag(View wheel, float dy) {
        // All three events share one down time. The move and the up follow 50 ms apart at the same
        // offset dy, and x stays at 10, so the wheel sees a plain vertical fling.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }
}

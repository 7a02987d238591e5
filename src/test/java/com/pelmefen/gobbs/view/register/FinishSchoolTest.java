package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user whose profile has no department logs in, the main screen asks to complete the school, the
 * department is picked on the school page and the server keeps it.
 */
public class FinishSchoolTest extends AccountSteps {

    @Test
    public void missingDepartmentIsCompletedFromTheMainScreen() {
        UserDto me = signIn("13911000501", "缺院系");
        setUserInfo("{\"userID\":\"" + me.getUserID() + "\",\"department\":\"\"}");
        UserCenter.getInstance().logout();
        grantLoginPermissions();
        MainActivity main = (MainActivity) logIn(loginScreen(), "13911000501");

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(withText(ask, app().getString(R.string.finish_school_info)) != null);
        click(withText(ask, app().getString(R.string.go_finish)));
        FinishSchoolActivity school = (FinishSchoolActivity) awaitNext(main);
        assertEquals("样例大学", school.getBinding().tvSelectSchool.getText().toString());
        assertEquals("主校区", school.getBinding().tvSelectSchoolArea.getText().toString());
        waitFor("the college list", () -> {
            again();
            click(school.getBinding().tvSelectCollege);
            return ShadowDialog.getLatestDialog() != ask;
        });
        click(withText(ShadowDialog.getLatestDialog(), app().getString(R.string.sure)));
        assertEquals("计算机学院-软件工程", school.getBinding().tvSelectCollege.getText().toString());
        click(school.getBinding().tvFinish);
        assertTrue(school.isFinishing());
        waitFor("the department kept", () -> "d111".equals(UserCenter.getInstance().getUserInfo().getDepartment()));
        assertEquals("d111", stored(me.getUserID()).getDepartment());
    }
}

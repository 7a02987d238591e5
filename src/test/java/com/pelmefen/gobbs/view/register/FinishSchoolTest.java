package com.pelmefen.gobbs.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * A user whose profile has no department logs in, the main screen asks to complete the school, the
 * department is picked on the school page and the server keeps it; a save that fails is told and the page stays.
 */
public class FinishSchoolTest extends AccountSteps {

    @Test
    public void missingDepartmentIsCompletedFromTheMainScreen() {
        UserDto me = signIn("13911000501", "缺院系");
        FinishSchoolActivity school = schoolPage(me);
        click(school.getBinding().tvFinish);
        waitFor("the page closed", school::isFinishing);
        waitFor("the department kept", () -> "d111".equals(UserCenter.getInstance().getUserInfo().getDepartment()));
        assertEquals("d111", stored(me.getUserID()).getDepartment());
    }

    @Test
    public void failedSaveIsToldAndThePageStays() {
        FinishSchoolActivity school = schoolPage(signIn("13911000502", "缺院系乙"));
        BackendServer.stop(); // the network is gone
        click(school.getBinding().tvFinish);
        waitFor("the failure told", () -> app().getString(R.string.error_service).equals(lastToast()));
        assertFalse(school.isFinishing());
    }

    /** The user's department emptied, logged in again: the school page the main screen leads to, a department picked. */
    private static FinishSchoolActivity schoolPage(UserDto me) {
        setUserInfo("{\"userID\":\"" + me.getUserID() + "\",\"department\":\"\"}");
        String phone = UserCenter.getInstance().getUserPhone();
        UserCenter.getInstance().logout();
        grantLoginPermissions();
        MainActivity main = (MainActivity) logIn(loginScreen(), phone);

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
        return school;
    }
}

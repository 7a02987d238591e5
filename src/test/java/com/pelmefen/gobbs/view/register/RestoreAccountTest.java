/*
 * Sets a signed-in account's stored status to 5, logs out and logs in again, and expects a restore
 * offer. Accepting the offer must open the main screen, set the stored status back to 3 and mark
 * the profile complete in UserCenter.
 */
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

/** A user who deleted the account logs in again, is offered the restore, accepts and reaches the main screen. */
public class RestoreAccountTest extends AccountSteps {

    @Test
    public void deletedAccountIsRestoredAtLogin() {
        UserDto me = signIn("13911000601", "已注销");
        // setUserInfo overwrites this user's server record, and this status is what the login
        // answers with the restore offer.
        setUserInfo("{\"userID\":\"" + me.getUserID() + "\",\"status\":5}");
        UserCenter.getInstance().logout();
        LoginActivity login = loginScreen();
        submitLogin(login, "13911000601");
        // The offer is recognised by its title text, since the latest dialog could otherwise be an
        // older or closed one.
        waitFor("the restore offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog(), app().getString(R.string.logoff_user_login_title)) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        click(withText(offer, app().getString(R.string.sure)));
        // Accepting continues from the login page straight to the main screen, and the restore
        // success toast is the last one shown.
        MainActivity main = (MainActivity) awaitNext(login);
        assertEquals(app().getString(R.string.restore_account_success), lastToast());
        assertEquals(3, stored(me.getUserID()).getStatus());
        assertTrue(UserCenter.getInstance().getUserIsInfoComplete());
        assertTrue(main.findViewById(R.id.rbHome).isShown());
    }
}

/*
 * Builds an inviter and an invited account on the backend, then logs the invited user in through
 * the login screen. Both the first welcome and the one restored after a rebuild must name the
 * inviter.
 */
package com.pelmefen.gobbs.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.FishShareDialogFragment;
import com.pelmefen.gobbs.view.register.AccountSteps;

import org.junit.Test;

/** A user who signed up with someone's invite code is welcomed on the main screen with the inviter's name. */
public class InviteWelcomeTest extends AppTest {

    @Test
    public void invitedUserSeesTheInviter() {
        UserDto inviter = signIn("13911001001", "邀请人");
        // The inviter's record gets an avatar path and a gender before the invited account exists.
        AccountSteps.setUserInfo("{\"userID\":\"" + inviter.getUserID() + "\",\"headImgUrl\":\"/RandomIcon/2/1.png\",\"gender\":2}");
        UserDto me = signIn("13911001002", "受邀人");
        // The invited user is tied to the inviter by storing the inviter's own invite code as
        // beInviteCode.
        AccountSteps.setUserInfo("{\"userID\":\"" + me.getUserID() + "\",\"beInviteCode\":\"" + inviter.getInviteCode() + "\"}");
        // Logging out and then logging in through the login screen makes the welcome come from a
        // real login. The cast to MainActivity relies on this account already having a profile.
        UserCenter.getInstance().logout();
        AccountSteps.grantLoginPermissions();
        MainActivity main = (MainActivity) AccountSteps.logIn(AccountSteps.loginScreen(), "13911001002");
        // A one-element array lets the lambda store the fragment it finds, because a lambda can
        // capture only effectively final locals.
        DialogFragment[] welcome = new DialogFragment[1];
        // The wait ends only when the tagged fragment exists and its view has been created, so
        // findViewById below has a view to search.
        waitFor("the welcome", () -> (welcome[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(FishShareDialogFragment.class.getSimpleName())) != null && welcome[0].getView() != null);
        assertEquals("邀请人邀请你一起钓鱼", ((TextView) welcome[0].getView().findViewById(R.id.tv_nickname)).getText().toString());

        // the screen turns: the welcome the framework puts back (MainActivity shows a new one too) keeps the inviter
        MainActivity turned = recreate(main);
        settle();
        // findFirst().get() throws if no welcome fragment survived the rebuild, which makes that
        // case fail too.
        Fragment restored = turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FishShareDialogFragment).findFirst().get();
        assertEquals("邀请人邀请你一起钓鱼", text(restored.requireView(), R.id.tv_nickname));
    }
}

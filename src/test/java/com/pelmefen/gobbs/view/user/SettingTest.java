/*
 * Exercises the settings screen that opens from the Me tab's setting icon. It covers the address
 * form with its required fields and a save that survives a recreate, the blacklist with removal,
 * clearing the cache, the about screen, logging out and deleting an account. The address form and
 * the blacklist are both DialogFragments found under the tag AddressDialogFragment. openSettings
 * and openAddress are the shared steps, and each taps an entry and returns what it opens.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.register.AccountSteps;
import com.pelmefen.gobbs.view.register.LoginActivity;

import org.junit.Test;

/** F7: settings: receiving address, blacklist, cache, about, log out, delete account. */
public class SettingTest extends MeSteps {

    @Test
    public void addressIsCheckedSavedAndShownAgain() {
        signIn("13916000701", "辛柒一");
        SettingActivity settings = openSettings(mineTab());
        View form = openAddress(settings);
        View save = form.findViewById(R.id.bt_save);
        // Save checks the fields in the order name, phone, address and reports only the first
        // empty one. Each click therefore shows the toast for the next missing field.
        click(save);
        assertEquals(app().getString(R.string.name_can_not_be_null), lastToast());
        type(form.findViewById(R.id.et_name), "辛先生");
        click(save);
        assertEquals(app().getString(R.string.phone_can_not_be_null), lastToast());
        type(form.findViewById(R.id.et_phone), "13916000799");
        click(save);
        assertEquals(app().getString(R.string.address_can_not_be_null), lastToast());
        type(form.findViewById(R.id.et_address), "学府路1号7栋");
        click(save);
        waitFor("the address to be saved", () -> app().getString(R.string.update_success).equals(lastToast()));

        // Reopening the form reads back all three saved values.
        View again = openAddress(settings);
        assertEquals("辛先生", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13916000799", ((TextView) again.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("学府路1号7栋", ((TextView) again.findViewById(R.id.et_address)).getText().toString());
    }

    @Test
    public void addressSavedWhileTheScreenTurnsIsKept() {
        signIn("13916000711", "辛柒十一");
        SettingActivity settings = openSettings(mineTab());
        View form = openAddress(settings);
        type(form.findViewById(R.id.et_name), "辛女士");
        type(form.findViewById(R.id.et_phone), "13916000798");
        type(form.findViewById(R.id.et_address), "学府路2号3栋");
        click(form.findViewById(R.id.bt_save));
        // The activity is recreated right after save is tapped, before the reply is handled. The
        // address must still end up in UserCenter's user info.
        settings.recreate();
        settle();
        assertEquals("学府路2号3栋", UserCenter.getInstance().getUserInfo().getReceiveAddress());
    }

    @Test
    public void blockedUserIsListedAndRemoved() {
        signIn("13916000702", "辛柒二");
        signIn("13916000703", "辛柒三");
        // The third account blocks the second and then opens its own settings, so the blacklist
        // below belongs to the blocker.
        block(openProfile("辛柒二"));

        SettingActivity settings = openSettings(mineTab());
        click(settings.findViewById(R.id.tv_black));
        // The blacklist dialog is registered under the AddressDialogFragment tag too.
        View black = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("AddressDialogFragment")).requireView();
        RecyclerView list = black.findViewById(R.id.rlv_data);
        waitFor("the blacklist", () -> rows(list) == 1);
        assertEquals("辛柒二", rowText(list, 0, R.id.tvName));
        click(row(list, 0).findViewById(R.id.tvRemove));
        waitFor("the removal", () -> rows(list) == 0);
        // After the last entry is removed the empty view shows, and the profile offers plain
        // follow again, which shows the block is gone.
        assertEquals(View.VISIBLE, black.findViewById(R.id.tv_empty).getVisibility());

        OtherHomePageActivity profile = openProfile("辛柒二");
        waitFor("the profile", () -> text(profile, R.id.tvAddFocus).equals(app().getString(R.string.focus)));
    }

    @Test
    public void blockedUserWithoutAnEnrollmentYearIsListed() {
        UserDto plain = signIn("13916000712", "辛柒十二");
        // The blocked account's enrollmentYear is set to 0. The test treats that as having no
        // year, so the grade cell must come out as an empty string.
        AccountSteps.setUserInfo("{\"userID\":\"" + plain.getUserID() + "\",\"enrollmentYear\":0}");
        signIn("13916000713", "辛柒十三");
        block(openProfile("辛柒十二"));

        SettingActivity settings = openSettings(mineTab());
        click(settings.findViewById(R.id.tv_black));
        View black = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("AddressDialogFragment")).requireView();
        RecyclerView list = black.findViewById(R.id.rlv_data);
        waitFor("the blacklist", () -> rows(list) == 1);
        assertEquals("辛柒十二", rowText(list, 0, R.id.tvName));
        assertEquals("", rowText(list, 0, R.id.tvGradeName));
    }

    @Test
    public void removeTappedTwiceKeepsTheOtherBlockedUser() {
        signIn("13916000708", "辛柒八");
        signIn("13916000709", "辛柒九");
        signIn("13916000710", "辛柒十");
        block(openProfile("辛柒八"));
        block(openProfile("辛柒九"));

        SettingActivity settings = openSettings(mineTab());
        click(settings.findViewById(R.id.tv_black));
        View black = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("AddressDialogFragment")).requireView();
        RecyclerView list = black.findViewById(R.id.rlv_data);
        waitFor("the blacklist", () -> rows(list) == 2);
        // The name is read before removal so that the remaining row can be checked to be the other
        // account.
        String removed = rowText(list, 0, R.id.tvName);
        View remove = row(list, 0).findViewById(R.id.tvRemove);
        // Two taps on the same remove view must remove only one entry: one row is left, and it is
        // not the removed name.
        click(remove);
        click(remove);
        settle();
        assertEquals(1, rows(list));
        assertFalse(removed.equals(rowText(list, 0, R.id.tvName)));
    }

    @Test
    public void cacheIsClearedAndAboutShowsTheVersion() throws Exception {
        signIn("13916000704", "辛柒四");
        SettingActivity settings = openSettings(mineTab());
        // A file created in the app cache directory must be gone after the clear is confirmed.
        java.io.File old = new java.io.File(app().getCacheDir(), "old.tmp");
        assertTrue(old.createNewFile());
        click(settings.findViewById(R.id.tv_clean_cache));
        // The confirmation message opens with the clear-cache prefix, and the right button
        // confirms it.
        assertTrue(dialogMessage(), dialogMessage().startsWith("清空文件缓存："));
        answer(R.id.DialogButtonRight);
        assertEquals(app().getString(R.string.clean_cache_success), lastToast());
        assertFalse(old.exists()); // (the image loader may cache again what the open screens show)

        click(settings.findViewById(R.id.tv_about_us));
        Activity about = awaitNext(settings);
        assertEquals("V1.9.9.37", text(about, R.id.tvVersion));
    }

    @Test
    public void logOutReturnsToLogin() {
        signIn("13916000705", "辛柒五");
        MainActivity main = mineTab();
        SettingActivity settings = openSettings(main);
        click(settings.findViewById(R.id.tv_exit));
        assertEquals(app().getString(R.string.exit_account_sure), dialogMessage());
        answer(R.id.DialogButtonRight);
        // Logging out opens login, finishes the main screen and leaves UserCenter with an empty
        // user ID.
        assertTrue(awaitNext(settings) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("", UserCenter.getInstance().getUserID());
    }

    @Test
    public void deletedAccountShowsAsDeletedToOthers() {
        signIn("13916000707", "辛柒七");
        signIn("13916000706", "辛柒六");
        // The sixth account visits the seventh, so the seventh can later open the deleted account
        // from its recent visitors.
        openProfile("辛柒七");

        SettingActivity settings = openSettings(mineTab());
        click(settings.findViewById(R.id.tv_delete));
        assertEquals(app().getString(R.string.delete_account_sure), dialogMessage());
        answer(R.id.DialogButtonRight);
        assertTrue(awaitNext(settings) instanceof LoginActivity);
        // Deletion first returns to login, and the success toast is waited on after that.
        waitFor("the deletion", () -> app().getString(R.string.delete_account_success).equals(lastToast()));

        signIn("13916000707", "辛柒七");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.llVisitor));
        RecentVisitorActivity visitors = (RecentVisitorActivity) awaitNext(main);
        waitFor("the visitors", () -> rows(visitors.findViewById(R.id.rvData)) == 1);
        clickRow(visitors.findViewById(R.id.rvData), 0);
        OtherHomePageActivity profile = (OtherHomePageActivity) awaitNext(visitors);
        // A deleted account's profile shows the logoff_user_title notice, and the center button
        // dismisses it and finishes the screen.
        waitFor("the notice", () -> app().getString(R.string.logoff_user_title).equals(dialogMessage()));
        answer(R.id.DialogButtonCenter);
        assertTrue(profile.isFinishing());
    }

    private static SettingActivity openSettings(MainActivity main) {
        click(main.findViewById(R.id.ivSetting));
        return (SettingActivity) awaitNext(main);
    }

    /**
     * requireView fails if the dialog found under this tag has no view yet.
     */
    private static View openAddress(SettingActivity settings) {
        click(settings.findViewById(R.id.tv_address));
        return ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("AddressDialogFragment")).requireView();
    }
}

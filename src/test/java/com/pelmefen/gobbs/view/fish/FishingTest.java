/*
 * Drives the fishing game end to end through the QaScreens helpers, switching users by signing in
 * again. A user is first placed on the map by onTheMap, so their position is stored before another
 * user signs in, opens the game with openFishing and casts typed text. The test then signs back in
 * as the caught user and reads what arrived in the conversation list or the pond. Each test uses
 * its own phone numbers, so accounts from one test do not leak into another's counts.
 */
package com.pelmefen.gobbs.view.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.qa.QaScreens;

import org.junit.Test;

import java.util.Map;

/** The fishing game from the Find tab: the typed text goes out through IM to the users caught. */
public class FishingTest extends QaScreens {

    @Test
    public void fishingTextReachesTheCaughtUsersChats() {
        // The fish must be on the map before the fisher casts, so onTheMap runs before the fisher
        // signs in.
        onTheMap(signIn("13914000121", "鱼儿乙"));
        UserDto fisher = signIn("13914000122", "渔夫甲");
        FishingActivity fishing = openFishing();
        // The target sex reads 女 until the switch is tapped.
        assertEquals("女", fishing.tvTargetSex.getText().toString());
        // One tap moves the target from 女 to 全部, so the cast is not limited to one sex.
        click(fishing.findViewById(R.id.iv_change));
        settle(); // the target sex stored (SetGameSeaKing) before the cast
        assertEquals("全部", fishing.tvTargetSex.getText().toString());
        type(fishing.etInput, "一起去看电影吗C12");
        click(fishing.btGoFish);
        // The number in the button label drops after a cast, so reading 开始钓鱼(2) confirms the cast
        // went through.
        waitFor("one go used", () -> "开始钓鱼(2)".contentEquals(fishing.btGoFish.getText()));
        // Lets 2100 ms pass after the cast before the send dialog is looked up by its tag.
        later(2100);
        assertNotNull(fishing.getSupportFragmentManager().findFragmentByTag("FishSendDialogFragment"));

        // Signing in again as the fish shows its side: the newest conversation should be the
        // fisher's cast text.
        signIn("13914000121", "鱼儿乙");
        ListView chats = conversations(openMain());
        // Passing the row text as the message shows the actual row when the match fails; the
        // expected string is the fisher's getYunXinID(), the cast text and a trailing (1).
        assertTrue(chats.getItemAtPosition(0).toString(), chats.getItemAtPosition(0).toString()
                .equals(fisher.getYunXinID() + ": 一起去看电影吗C12 (1)"));
    }

    @Test
    public void targetSexSwitchTappedBeforeTheGameLoadsDoesNothing() {
        // This test needs no fish, only a screen that is still loading when the switch is tapped.
        signIn("13914000125", "渔夫戊");
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.ib_fish_entrance));
        // the user taps the switch as the screen shows, before the game (AddGameSeaKing, GetGameSeaKing) has come
        app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // The next activity to resume after the entrance click is the fishing screen, so the
            // tap lands as it first shows, before its game data has loaded.
            @Override public void onActivityResumed(Activity activity) {
                // Unregistering first makes the callback fire once, so screens resumed later are
                // not tapped.
                app().unregisterActivityLifecycleCallbacks(this);
                activity.findViewById(R.id.iv_change).performClick();
            }
            // The remaining lifecycle callbacks are abstract in the interface and must be
            // implemented; they are left empty.
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        // The switch has already been tapped by the callback when this activity is obtained.
        FishingActivity fishing = (FishingActivity) next(main);
        waitFor("the game", () -> fishing.btGoFish.getText().toString().startsWith("开始钓鱼("));
        // Still 女 after loading means the early tap changed nothing.
        assertEquals("女", fishing.tvTargetSex.getText().toString());
    }

    @Test
    public void fishThatAnsweredFillThePondAndGetItsBatchText() {
        onTheMap(signIn("13914000123", "鱼儿丁"));
        UserDto fisher = signIn("13914000124", "渔夫丙");
        FishingActivity fishing = openFishing();
        click(fishing.findViewById(R.id.iv_change));
        settle(); // the target sex stored (SetGameSeaKing) before the cast
        type(fishing.etInput, "在吗C12b");
        click(fishing.btGoFish);
        waitFor("one go used", () -> "开始钓鱼(2)".contentEquals(fishing.btGoFish.getText()));
        // Same cast as the first test; the fish's reply below is what turns it into a pond entry.
        later(2100);

        signIn("13914000123", "鱼儿丁");
        MainActivity main = openMain();
        ListView chats = conversations(main);
        // Position 0 is the newest conversation, the fisher's cast, which is opened so the fish
        // can answer it.
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        sendMessage(next(main), "在的");

        signIn("13914000124", "渔夫丙");
        FishingActivity again = openFishing();
        // A pond count of (1) shows that the fish who answered was added to it.
        waitFor("the pond", () -> "我的鱼塘(1)".contentEquals(again.btMyFinish.getText()));
        // The fish's one reply is counted as unread.
        assertEquals("1", again.tvSumUnread.getText().toString());
        click(again.btMyFinish);
        FishListActivity pond = (FishListActivity) next(again);
        // Looks the fish's row up by name in the pond list before the batch send.
        row(pond.rlvFish, "鱼儿丁");
        click(pond.btFish);
        // Gives the batch send sheet 100 ms to attach before it is found by its tag.
        later(100);
        View sheet = pond.getSupportFragmentManager().findFragmentByTag("FishSendTeamDialogFragment").getView();
        type(sheet.findViewById(R.id.et_send_content), "今晚一起吃饭");
        click(sheet.findViewById(R.id.bt_send_team));
        // The button label starting with 冷却中： marks the cool-down that begins after a batch send.
        waitFor("the cool-down", () -> pond.btFish.getText().toString().startsWith("冷却中："));

        signIn("13914000123", "鱼儿丁");
        // startsWith is used because the row text may carry a suffix after the message, like the
        // (1) seen in the first test.
        assertTrue(conversations(openMain()).getItemAtPosition(0).toString().startsWith(fisher.getYunXinID() + ": 今晚一起吃饭"));
    }

    /** The user opens the app and its map reports where they are (the area fish are caught in). */
    static void onTheMap(UserDto user) {
        // Opening the main screen is what reports the position.
        openMain();
        // Polls the user's own record, with the same ID as both userID and personID, until its
        // JSON holds a "coordinates" field.
        waitFor("the position stored", () -> api("GetUserInfo", Map.of("userID", user.getUserID(), "personID", user.getUserID()))
                .contains("\"coordinates\""));
    }

    /** Main screen, Find tab, the fishing entrance, its game loaded. */
    static FishingActivity openFishing() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.ib_fish_entrance));
        FishingActivity fishing = (FishingActivity) next(main);
        // The label starts with 开始钓鱼( only once the game has loaded, so callers get a screen that
        // is ready for a cast.
        waitFor("the game", () -> fishing.btGoFish.getText().toString().startsWith("开始钓鱼("));
        return fishing;
    }
}

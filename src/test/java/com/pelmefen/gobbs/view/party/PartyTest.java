/*
 * Exercises parties through the UI: members sign in, open the party list from the Find tab, and
 * publish with the publish helper. That helper fills every field and taps send, but it returns
 * before the send ends, so callers wait for the publish screen to finish. The other tests cover
 * the card's place and members, sifting by kind, editing and saving, signing up with the backend
 * stopped, a shared deep link, and picking a place after the search text is cleared.
 */
package com.pelmefen.gobbs.view.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.chat.TeamChatDetailActivity;
import com.pelmefen.gobbs.view.map.PublishAddAddressActivity;
import com.pelmefen.gobbs.view.qa.QaScreens;
import com.pelmefen.gobbs.view.register.ADActivity2;
import com.pelmefen.gobbs.view.register.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Parties from the Find tab's entrance: publish one (its invite goes to the party's IM team), list, sift, open them. */
public class PartyTest extends QaScreens {

    @Test
    public void publishedPartyIsListedAndOpens() {
        signIn("13914000111", "局长甲");
        MainActivity main = openMain();
        GameListActivity list = openParties(main);
        PublishGameActivity publish = publish(list, "周末桌游局C11");
        waitFor("the publish", publish::isFinishing);
        assertEquals(app().getString(R.string.publish_success), lastToast());
        // the invite went to the party's IM team
        ListView chats = conversations(main);
        // The conversation at position 0 must end with the party invite text, which shows that the
        // share went to the party's team chat.
        assertTrue(chats.getItemAtPosition(0).toString().endsWith(": 分享组局详情，邀请好友进局"));

        View row = row(list.rlvData, "周末桌游局C11");
        assertEquals("桌游", ((TextView) row.findViewById(R.id.tv_game_content_tag)).getText().toString());
        // The tag and the member range come from publish's choices: the kind row, and the member
        // picker submitted unchanged.
        assertEquals("期望1-3人", ((TextView) row.findViewById(R.id.tv_member)).getText().toString());
        click(row);
        GameDetailActivity detail = (GameDetailActivity) next(list);
        waitFor("the detail", () -> "周末桌游局C11".contentEquals(detail.tvGameName.getText()));
        assertEquals("局长甲", detail.tvPublisherName.getText().toString());
        // For the publisher, the detail's state label is the edit label.
        assertEquals(app().getString(R.string.edit_game), detail.tvState.getText().toString());
    }

    @Test
    public void cardOpensTheVenueAndTheMembers() {
        signIn("13914000112", "局长乙");
        GameListActivity list = openParties();
        // The method reference binds to publish's result, so publish runs once, here, before the
        // wait starts.
        waitFor("the publish", publish(list, "羽毛球局C11b")::isFinishing);
        View card = row(list.rlvData, "羽毛球局C11b");
        String place = ((TextView) card.findViewById(R.id.tv_location_remark)).getText().toString();
        click(card.findViewById(R.id.cl_location));
        LocationDetailActivity where = (LocationDetailActivity) next(list);
        assertEquals(place, where.tvLocationName.getText().toString());
        RecyclerView members = card.findViewById(R.id.rlv_member);
        // After 100 ms of app clock the first child of the members list is tapped; the signer list
        // must mark the publisher with the leader label.
        later(100);
        click(members.getChildAt(0));
        SingerListActivity signers = (SingerListActivity) next(list);
        View leader = row(signers.rlvData, "局长乙");
        assertEquals(app().getString(R.string.signer_leader), ((TextView) leader.findViewById(R.id.tv_signer)).getText().toString());
    }

    @Test
    public void siftShowsOnlyPartiesOfTheChosenKind() {
        signIn("13914000113", "局长丙");
        GameListActivity list = openParties();
        waitFor("the publish", publish(list, "狼人杀C11c")::isFinishing);
        row(list.rlvData, "狼人杀C11c");
        sift(list, "运动");
        // Sifting to another kind may hide the whole list or just drop the row, so either one
        // passes; sifting back must show both the list and the row.
        waitFor("other kinds only", () -> list.rlvData.getVisibility() == View.GONE || shownRow(list.rlvData, "狼人杀C11c") == null);
        sift(list, "桌游");
        waitFor("its kind", () -> list.rlvData.getVisibility() == View.VISIBLE && shownRow(list.rlvData, "狼人杀C11c") != null);
    }

    /** The leader edits a party and saves it as it is: its description stays. */
    @Test
    public void savingAnEditKeepsTheDescription() {
        signIn("13914000115", "局长戊");
        GameListActivity list = openParties();
        waitFor("the publish", publish(list, "登山局C11e")::isFinishing);
        click(row(list.rlvData, "登山局C11e"));
        GameDetailActivity detail = (GameDetailActivity) next(list);
        waitFor("the detail", () -> "登山局C11e".contentEquals(detail.tvGameName.getText()));
        click(detail.tvState);
        PublishGameActivity edit = (PublishGameActivity) next(detail);
        // Save is tapped with nothing changed, and reopening the party from the list must still
        // show the description that publish typed.
        later(1100);
        click(edit.tvPublishGame);
        waitFor("the save", edit::isFinishing);
        click(row(list.rlvData, "登山局C11e"));
        GameDetailActivity again = (GameDetailActivity) next(list);
        waitFor("the detail", () -> "登山局C11e".contentEquals(again.tvGameName.getText()));
        assertEquals("三缺一，来玩", again.tvGameDescription.getText().toString());
    }

    /** A sign-up from the list that fails on the network is told, and the list offers the sign-up again. */
    @Test
    public void failedSignUpIsToldAndOffersItAgain() {
        signIn("13914000116", "局长己");
        waitFor("the publish", publish(openParties(), "夜跑局C11f")::isFinishing);
        signIn("13914000117", "报名者己");
        GameListActivity list = openParties();
        View row = row(list.rlvData, "夜跑局C11f");
        // The row starts with the sign-up label; with the backend stopped, the tap must raise the
        // error_service toast, and the row, looked up again by its title, still offers sign-up.
        assertEquals(app().getString(R.string.signer_group), text(row, R.id.tv_sign_status));
        BackendServer.stop(); // the network is gone
        click(row.findViewById(R.id.tv_sign_status));
        waitFor("the failure told", () -> app().getString(R.string.error_service).equals(lastToast()));
        assertEquals(app().getString(R.string.signer_group), text(row(list.rlvData, "夜跑局C11f"), R.id.tv_sign_status));
    }

    /** A shared team link (groupShare on a channel) opens, past the splash, the team chat detail of the party. */
    @Test
    public void teamLinkOpensThePartysTeamDetail() {
        signIn("13914000114", "局长丁");
        GameListActivity list = openParties();
        waitFor("the publish", publish(list, "读书会C11d")::isFinishing);
        click(row(list.rlvData, "读书会C11d"));
        // The party's id comes from the detail screen's intent and goes into the link's groupShare
        // query, with channelID 1.
        String gameID = next(list).getIntent().getStringExtra("game_id");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zoumo://gobbs/open?groupShare=" + gameID + "&channelID=1"));
        SplashActivity splash = launch(SplashActivity.class, link);
        later(600);
        // After 600 ms of app clock the splash has opened the ad screen; tapping its time label
        // moves on, and the team detail is the second screen after the ad.
        ADActivity2 ad = (ADActivity2) awaitNext(splash);
        click(ad.getBinding().tvTime);
        TeamChatDetailActivity team = (TeamChatDetailActivity) next(next(ad));
        waitFor("the party", () -> "读书会C11d".contentEquals(((TextView) team.findViewById(R.id.tv_game_name)).getText()));
        assertEquals("局长丁", ((TextView) team.findViewById(R.id.tv_user_nickname)).getText().toString());
    }

    /** On the place screen a search, its text then deleted by hand: the row tapped is the party's place. */
    @Test
    public void placeTappedAfterTheSearchTextIsDeletedIsTheRowShown() {
        signIn("13914000119", "局长庚");
        GameListActivity list = openParties();
        shadowOf(list).clickMenuItem(R.id.action_publish);
        PublishGameActivity publish = (PublishGameActivity) next(list);
        click(publish.tvLocationLabel);
        PublishAddAddressActivity where = (PublishAddAddressActivity) next(publish);
        later(1100);
        RecyclerView places = where.findViewById(R.id.rlv_net);
        waitFor("places nearby", () -> places.getAdapter().getItemCount() > 0);
        EditText box = where.findViewById(R.id.etSearch);
        type(box, "咖啡");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Each check steps the app clock 20 ms, until the first row's name holds "咖啡".
        waitFor("the places found", () -> {
            later(20);
            return places.getChildCount() > 0
                    && text(places.getChildAt(0), R.id.tvName).contains("咖啡");
        });
        // The box is cleared without a new search; the row at index 0 read after that is the one
        // tapped, and its name must become the publish screen's location.
        type(box, "");
        View shown = row(places, 0);
        String name = text(shown, R.id.tvName);
        click(shown.findViewById(R.id.rlContent));
        assertTrue(where.isFinishing());
        assertEquals(name, publish.tvGameLocation.getText().toString());
    }

    /** The list's sift sheet: one kind chosen, then confirmed. */
    static void sift(GameListActivity list, String kind) {
        // Gives 1.1 s of app clock before the menu, then 100 ms for the sheet tagged sift; the
        // kind is tapped by its text and then confirmed with tv_sure.
        later(1100);
        shadowOf(list).clickMenuItem(R.id.action_sift);
        later(100);
        View sheet = list.getSupportFragmentManager().findFragmentByTag("sift").getView();
        click(withText(sheet, kind));
        click(sheet.findViewById(R.id.tv_sure));
    }

    /** Main screen, Find tab, the parties entrance. */
    public static GameListActivity openParties() {
        return openParties(openMain());
    }

    static GameListActivity openParties(MainActivity main) {
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.ib_game_entrance));
        GameListActivity list = (GameListActivity) next(main);
        // The list is returned only once UserCenter holds a non-empty tag, so callers begin with
        // the party kinds loaded.
        waitFor("the party kinds", () -> !TextUtils.isEmpty(UserCenter.getInstance().getTag()));
        return list;
    }

    /** The publish screen from the list's menu, filled in (now, the first place nearby, 1-3 people, 桌游) and sent. */
    public static PublishGameActivity publish(GameListActivity list, String title) {
        shadowOf(list).clickMenuItem(R.id.action_publish);
        PublishGameActivity publish = (PublishGameActivity) next(list);
        type(publish.etGameTitle, title);
        type(publish.etGameContent, "三缺一，来玩");
        click(publish.tvDateLabel);
        // The date dialog is confirmed as it opens, which keeps its preset time.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        click(publish.tvLocationLabel);
        PublishAddAddressActivity where = (PublishAddAddressActivity) next(publish);
        later(1100);
        RecyclerView places = where.findViewById(R.id.rlv_net);
        // Waits until the adapter holds places, then 100 ms more, because getChildAt reads rows
        // already laid out and not the adapter.
        waitFor("places nearby", () -> places.getAdapter().getItemCount() > 0);
        later(100);
        click(places.getChildAt(0).findViewById(R.id.rlContent));
        click(publish.tvMemberLabel);
        Dialog picker = ShadowDialog.getLatestDialog();
        later(1100);
        click(picker.findViewById(R.id.tv_submit));
        later(100);
        // The kind row is found by its text among the publish screen's types; send is the last
        // tap, and the screen is returned without waiting for it to finish.
        click(row(publish.rlvGameType, "桌游").findViewById(R.id.tv_sift_content));
        later(1100);
        click(publish.tvPublishGame);
        return publish;
    }
}

/*
 * Checks the three cards a marker tap opens on the map, each in its own scenario. One user creates
 * the content: a memo, a post at the seed cafe, or a party. A second user then opens the map, taps
 * the marker whose items match a predicate on type and content, and swipes the marker's dialog to
 * the card showing that content. The checks use the card's buttons and read the intents they
 * start. Most tests end by recreating the activity and settling, so the restored card must rebuild
 * without failing. The last test turns the screen while a sign-up request is still pending.
 */
package com.pelmefen.gobbs.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.find.NewsDetailActivity;
import com.pelmefen.gobbs.view.find.NewsDetailFragment;
import com.pelmefen.gobbs.view.party.GameDetailActivity;
import com.pelmefen.gobbs.view.party.GameDetailFragment;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

/** The cards a marker opens for a user (moment card), a post and a party, and what they lead to. */
public class MapCardsTest extends MapBase {

    @Test
    public void userCardShowsTheMemoPlaysTheVoiceAndLeadsToChatAndProfile() {
        // The other user gets a nick name and the default avatar, and the card later reads that
        // nick name back.
        UserDto other = member("13912000091", "名片乙");
        // the memo as EditPersonMemoActivity saves it (SetUser setType 5)
        api("SetUser", Map.of("userID", other.getUserID(), "setType", 5,
                "motto", "周末一起自习", "voiceUrl", "/Voice/memo.mp3", "img1Url", "/RandomIcon/2/1.png"));
        // Opening the map once as the other user reports their fix, so a marker for them can exist
        // when the viewer looks.
        openMain();
        member("13912000092", "名片甲");
        MainActivity main = openMain();
        // Type 3 items carry a MomentDto, and the marker is matched by the other user's ID.
        tapMarker(main, "the other user", i -> i.getType() == 3 && other.getUserID().equals(i.getMomentDto().getUserID()));
        View card = card(main, MomentDetailFragment.class, "周末一起自习");
        assertEquals("名片乙", text(card, R.id.tvName));
        later(20);
        // One photo row, for the single img1Url the memo set.
        assertEquals(1, ((ViewGroup) card.findViewById(R.id.rvPhoto)).getChildCount());

        // Registers a 3000 ms clip under the full voice URL, the image host plus the memo's
        // voiceUrl path, so the player can prepare and play it; waiting past 3000 ms lets it end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://image.app.example/Voice/memo.mp3"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(card.findViewById(R.id.ivPlayState));
        assertEquals(View.VISIBLE, card.findViewById(R.id.audioWaveView).getVisibility());
        later(3100); // the clip plays to its end
        assertEquals(View.GONE, card.findViewById(R.id.audioWaveView).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ivAudioWave).getVisibility());

        click(card.findViewById(R.id.tvChat));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the user's YunXin ID, not their user ID.
        assertEquals(other.getYunXinID(), chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        click(card.findViewById(R.id.ivHead));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherHomePageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.getUserID(), profile.getStringExtra("user_id"));
        recreate(main); // the card the system puts back keeps its user
        settle();
    }

    @Test
    public void postCardIsLikedUnlikedAndOpensThePost() {
        member("13912000101", "新鲜乙");
        postAtStore(openMain(), "样例咖啡", "咖啡馆新到了手冲豆");
        member("13912000102", "新鲜甲");
        MainActivity main = openMain();
        // The news tab makes the map load post markers (type 4).
        click(tab(home(main), "新鲜事"));
        // A one-element array lets the predicate record the matched post's ID for the intent check
        // below.
        String[] newsID = new String[1];
        tapMarker(main, "the post", i -> {
            boolean mine = i.getType() == 4 && "咖啡馆新到了手冲豆".equals(i.getNewsDto().getContents());
            if (mine) newsID[0] = i.getNewsDto().getNewsID();
            return mine;
        });
        View card = card(main, NewsDetailFragment.class, "咖啡馆新到了手冲豆");
        assertEquals("新鲜乙", text(card, R.id.tvName));

        click(card.findViewById(R.id.tvLikeNum));
        waitFor("the like counted", () -> text(card, R.id.tvLikeNum).equals("1"));
        again();
        click(card.findViewById(R.id.tvLikeNum));
        // A second tap takes the like back, and a zero count shows as empty text rather than 0.
        waitFor("the like taken back", () -> text(card, R.id.tvLikeNum).isEmpty());
        click(card.findViewById(R.id.llContent));
        // The detail screen is started through the application context, so its intent is read from
        // the app's shadow rather than from main's.
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newsID[0], detail.getStringExtra("news_id"));
        recreate(main); // the card the system puts back keeps its post
        settle();
    }

    /** A party of the leader, as PublishGameActivity sends it (SetParty): at the canteen, from the leader's fix. */
    static void party(UserDto leader, String title) {
        // Posts the party directly, with a gathering point and a separate game location; the
        // card's tv_desc later shows the game location's describe text.
        api("SetParty", "{\"title\":\"" + title + "\",\"content\":\"三缺一\","
                + "\"gameTime\":\"2030-01-01T19:00:00\",\"count\":2,\"tag\":\"桌游\",\"headImgUrl\":\"/RandomIcon/1/1.png\","
                + "\"status\":1,\"registStatus\":1,\"userID\":\"" + leader.getUserID() + "\",\"areaID\":\"a1\","
                + "\"createTime\":\"2029-12-31 12:00:00\",\"leaderInfo\":{\"userID\":\"" + leader.getUserID() + "\"},"
                + "\"location\":{\"locatAdress\":{\"latitude\":30.52,\"longitude\":114.36},\"describe\":\"第一教学楼\"},"
                + "\"gameLocation\":{\"locatAdress\":{\"latitude\":30.5189,\"longitude\":114.3592},\"describe\":\"学生第一食堂\","
                + "\"remark\":\"学府路5号\",\"visibleType\":1,\"type\":1}}");
    }

    @Test
    public void partyCardTakesASignUpAndOpensTheParty() {
        UserDto leader = member("13912000111", "组局乙");
        party(leader, "周五桌游局");
        member("13912000112", "组局甲");
        MainActivity main = openMain();
        click(tab(home(main), "组局"));
        String[] gameID = new String[1];
        tapMarker(main, "the party", i -> {
            boolean mine = i.getType() == 5 && "周五桌游局".equals(i.getGameDto().getTitle());
            if (mine) gameID[0] = i.getGameDto().getGameID();
            return mine;
        });
        View card = card(main, GameDetailFragment.class, "周五桌游局");
        assertEquals("组局乙", text(card, R.id.tv_game_publisher_name));
        assertEquals("学生第一食堂", text(card, R.id.tv_desc));
        assertEquals(app().getString(R.string.signer_group), text(card, R.id.tv_state));

        click(card.findViewById(R.id.tv_state));
        waitFor("the sign-up sent", () -> app().getString(R.string.sign_success).equals(lastToast()));
        // After the sign_success toast the button reads wait_pass and is disabled, so the user
        // cannot sign up twice while waiting.
        assertEquals(app().getString(R.string.wait_pass), text(card, R.id.tv_state));
        assertFalse(card.findViewById(R.id.tv_state).isEnabled());

        click(card.findViewById(R.id.cl_root));
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // game_id must match the ID recorded when the marker was matched.
        assertEquals(gameID[0], detail.getStringExtra("game_id"));
        recreate(main); // the card the system puts back keeps its party
        settle();
    }

    /** The screen turns while a sign-up is on its way: the answer finds the card gone and is dropped. */
    @Test
    public void signUpAnsweredAfterTheScreenTurnedIsDropped() {
        UserDto leader = member("13912000113", "组局丙");
        party(leader, "周六桌游局");
        member("13912000114", "组局丁");
        MainActivity main = openMain();
        click(tab(home(main), "组局"));
        tapMarker(main, "the party", i -> i.getType() == 5 && "周六桌游局".equals(i.getGameDto().getTitle()));
        // The sign-up request goes out, and recreating before settling means its answer arrives
        // for the old card.
        click(card(main, GameDetailFragment.class, "周六桌游局").findViewById(R.id.tv_state));
        recreate(main);
        // No assertion follows: the test passes as long as the late answer raises nothing.
        settle();
    }
}

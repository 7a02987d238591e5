/*
 * Tests the notices behind the Find tab's bell, using the QaScreens steps. The first test follows
 * back from a follow notice. The second has a party leader approve an applicant, which leads to a
 * merged party avatar and a group chat. The third has a secret's author agree to a reveal request.
 * Each test makes its data as one user, then signs in as another to act on the notice. notices
 * opens the chosen notices page. newsID and partyPicture read backend lists, parsed by Gson into
 * plain maps, to find what no screen shows.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.party.GameListActivity;
import com.pelmefen.gobbs.view.party.PartyTest;
import com.pelmefen.gobbs.view.qa.QaScreens;

import org.junit.Test;

import java.util.Map;

/** The Find tab's bell: the notices and what their buttons do. */
public class NoticeTest extends QaScreens {

    @Test
    public void followBackFromTheNotice() {
        // The star and the fan are created, and the fan follows the star, so the star has a notice
        // waiting.
        UserDto star = signIn("13914000101", "被关注者");
        UserDto fan = signIn("13914000102", "粉丝丙");
        follow(fan, star);

        signIn("13914000101", "被关注者");
        NotificationFragment notices = notices(0);
        View row = row(notices.rlvData, "粉丝丙");
        assertEquals(app().getString(R.string.focus_me), text(row, R.id.tvContent));
        TextView followBack = row.findViewById(R.id.tvRightButton);
        assertEquals(app().getString(R.string.focus_other), followBack.getText().toString());
        click(followBack);
        // The follow-back gets 600 ms before the list is pulled again, because the row only
        // changes once it is reloaded.
        later(600);
        refresh(notices.getView());
        // now friends: the notice offers nothing more
        waitFor("the button to go", () -> row(notices.rlvData, "粉丝丙").findViewById(R.id.tvRightButton).getVisibility() == View.GONE);
    }

    @Test
    public void leaderLetsAnApplicantIntoTheParty() {
        signIn("13914000103", "组局者");
        // The leader publishes the party, and the publish screen finishing means it was saved.
        waitFor("the publish", PartyTest.publish(PartyTest.openParties(), "夜跑局C10")::isFinishing);
        signIn("13914000104", "报名者");
        GameListActivity list = PartyTest.openParties();
        click(row(list.findViewById(R.id.rlv_data), "夜跑局C10").findViewById(R.id.tv_sign_status));
        assertEquals(app().getString(R.string.sign_success), lastToast());

        signIn("13914000103", "组局者");
        // Tab 1 holds party notices; the row is found by its text, "applies to join" plus the
        // title.
        NotificationFragment notices = notices(1);
        View row = row(notices.rlvData, "申请加入夜跑局C10");
        assertEquals("报名者", text(row, R.id.tv_user_nickname));
        click(row.findViewById(R.id.tv_status));
        // Once the application is handled, the approve button is hidden.
        waitFor("the notice handled", () -> row(notices.rlvData, "申请加入夜跑局C10").findViewById(R.id.tv_status).getVisibility() == View.GONE);
        // the members' avatars, merged into one picture, became the party's
        waitFor("the party's merged avatar", () -> partyPicture("夜跑局C10").startsWith("/Upload/"));

        // the applicant is in: the list offers the party's group chat, where a message reaches the leader
        signIn("13914000104", "报名者");
        // The applicant's party list is opened anew, so the card shows the changed sign-up state.
        list = PartyTest.openParties();
        View card = row(list.findViewById(R.id.rlv_data), "夜跑局C10");
        assertEquals(app().getString(R.string.enter_group), text(card, R.id.tv_sign_status));
        click(card.findViewById(R.id.tv_sign_status));
        sendMessage(next(list), "我到操场了");

        signIn("13914000103", "组局者");
        ListView chats = conversations(openMain());
        // The first conversation row's text must contain the applicant's message after a colon.
        assertTrue(chats.getItemAtPosition(0).toString(), chats.getItemAtPosition(0).toString().contains(": 我到操场了"));
    }

    @Test
    public void authorAgreesToReveal() {
        UserDto author = signIn("13914000105", "树洞主");
        UserDto curious = signIn("13914000106", "好奇者");
        // The secret is posted straight to AddNews. RequestHonest then asks its author (personID)
        // to reveal, on behalf of the curious user (userID).
        api("AddNews", Map.of("createUserID", author.getUserID(), "newsType", 2, "contents", "其实我很怕黑C10", "privateLevel", 1,
                "schoolIDList", "s101"));
        String newsID = newsID(author, "其实我很怕黑C10");
        api("RequestHonest", Map.of("newsID", newsID, "userID", curious.getUserID(), "personID", author.getUserID()));

        signIn("13914000105", "树洞主");
        NotificationFragment notices = notices(0);
        View row = row(notices.rlvData, "好奇者");
        assertEquals(app().getString(R.string.open_yourself), text(row, R.id.tvContent));
        click(row.findViewById(R.id.tvRightButton));
        waitFor("the request answered", () -> row(notices.rlvData, "好奇者").findViewById(R.id.tvRightButton).getVisibility() == View.GONE);

        signIn("13914000106", "好奇者");
        // The requester gets a notice from the author saying the reveal was agreed.
        View answer = row(notices(0).rlvData, "树洞主");
        assertEquals(app().getString(R.string.agree_open), text(answer, R.id.tvContent));
    }

    /** Main screen, Find tab, the bell, then the notices page of the tab (0 interactions, 1 parties). */
    static NotificationFragment notices(int tab) {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.fl_notification));
        NoticeActivity notice = (NoticeActivity) next(main);
        notice.tabNotice.getTabAt(tab).select();
        later(100);
        // A short clock step lets the tab selection create the page's fragment, which is found by
        // the tag "f" followed by the tab index.
        return (NotificationFragment) notice.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    @SuppressWarnings("unchecked")
    static String newsID(UserDto author, String contents) {
        // Only the author's first ten secrets (type 2) are searched, by exact contents. A post
        // beyond those ten, or absent, fails with an AssertionError.
        Map<String, Object> list = new Gson().fromJson(api("GetSecretList", Map.of("userID", author.getUserID(), "type", 2, "skip", 0, "count", 10)), Map.class);
        for (Object n : (java.util.List<Object>) ((Map<String, Object>) list.get("result")).get("dataList")) {
            if (contents.equals(((Map<String, Object>) n).get("contents"))) return (String) ((Map<String, Object>) n).get("newsID");
        }
        throw new AssertionError("no post " + contents);
    }

    /** The party's picture as stored (no screen of the app shows it). */
    @SuppressWarnings("unchecked")
    static String partyPicture(String title) {
        // Up to 1000 parties are searched by title. String.valueOf turns a missing picture into
        // "null", so a caller's prefix check fails until the picture is stored.
        Map<String, Object> list = new Gson().fromJson(api("GetPartyList", Map.of("skip", 0, "count", 1000)), Map.class);
        for (Object g : (java.util.List<Object>) ((Map<String, Object>) list.get("result")).get("dataList")) {
            if (title.equals(((Map<String, Object>) g).get("title"))) return String.valueOf(((Map<String, Object>) g).get("headImgUrl"));
        }
        throw new AssertionError("no party " + title);
    }
}

/*
 * Exercises a user's question box through its screens. The owner opens it from the Me tab's
 * ivQBBG, changes its introduction and picture on PretendQuestionBoxActivity, and sees the new
 * text in both the box and the Me tab. A visitor reaches the box from a profile and asks
 * anonymously. An answer stored through the server is deleted from its detail screen. Sign-in
 * order decides the roles, since the last user signed in is the one on screen.
 */
package com.pelmefen.gobbs.view.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.QaList;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.user.MeSteps;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import org.junit.Test;

import java.util.Map;

/** F8: a user's question box: the owner decorates it (picture, introduction); others ask a question there. */
public class UserAnsweredQaTest extends MeSteps {

    @Test
    public void ownerDecoratesTheBox() {
        signIn("13916000801", "壬捌一");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ivQBBG));
        UserAnsweredQaActivity box = (UserAnsweredQaActivity) awaitNext(main);
        // A new owner has answered nothing, so the count reads 已回答问题(0), and the introduction and
        // alert show their defaults.
        waitFor("the answered questions", () -> text(box, R.id.tvAnswerNum).equals("已回答问题(0)"));
        assertEquals(app().getString(R.string.welcome_to_ask), text(box, R.id.tvQBIntroduce));
        assertEquals(app().getString(R.string.get_new_question), text(box, R.id.tvQuestionBoxAlert));

        click(box.findViewById(R.id.tv_right));
        PretendQuestionBoxActivity decorate = (PretendQuestionBoxActivity) awaitNext(box);
        assertEquals(app().getString(R.string.welcome_to_ask), text(decorate, R.id.etIntroduce));
        // An emptied introduction is refused by both save buttons with introduce_your_qa_box.
        type(decorate.findViewById(R.id.etIntroduce), "");
        click(decorate.findViewById(R.id.tvSaveShare));
        assertEquals(app().getString(R.string.introduce_your_qa_box), lastToast());
        click(decorate.findViewById(R.id.tvSave));
        assertEquals(app().getString(R.string.introduce_your_qa_box), lastToast());
        assertFalse(decorate.isFinishing()); // nothing saved, so the page stays

        click(decorate.findViewById(R.id.tvChange));
        pick(decorate, photo("box", 1200, 2000));
        later(2000);
        TextView alert = decorate.findViewById(R.id.tvAlert);
        // The test waits for the alert text to turn white as its sign that the picture upload is
        // done.
        waitFor("the picture upload", () -> alert.getCurrentTextColor() == Color.WHITE);
        type(decorate.findViewById(R.id.etIntroduce), "欢迎来问我");
        click(decorate.findViewById(R.id.tvSave));
        waitFor("the page to close once saved", decorate::isFinishing);

        // The new introduction must reach both the box screen, still open below, and the Me tab.
        waitFor("the decorated box", () -> text(box, R.id.tvQBIntroduce).equals("欢迎来问我"));
        waitFor("the Me tab", () -> text(main, R.id.tvQB).equals("欢迎来问我"));
    }

    @Test
    public void othersAskAQuestionInTheBox() {
        signIn("13916000802", "壬捌二");
        // 壬捌三, signed in last, visits 壬捌二's profile.
        signIn("13916000803", "壬捌三");
        OtherHomePageActivity profile = openProfile("壬捌二");
        waitFor("the profile", () -> text(profile, R.id.tvSchoolName).equals("样例大学"));
        click(profile.findViewById(R.id.ivQBBG));
        UserAnsweredQaActivity box = (UserAnsweredQaActivity) awaitNext(profile);
        // A visitor sees click_ask_me_question where the owner saw get_new_question.
        assertEquals(app().getString(R.string.click_ask_me_question), text(box, R.id.tvQuestionBoxAlert));

        click(box.findViewById(R.id.llTop));
        OtherAskQuestionActivity ask = (OtherAskQuestionActivity) awaitNext(box);
        // Sending with no text is refused with input_your_question, and the screen stays for the
        // real question.
        click(ask.findViewById(R.id.tvSend));
        assertEquals(app().getString(R.string.input_your_question), lastToast());
        type(ask.findViewById(R.id.etContent), "食堂哪个窗口好吃？");
        ((CheckBox) ask.findViewById(R.id.cbAnonymity)).setChecked(true);
        click(ask.findViewById(R.id.tvSend));
        waitFor("the question to be sent", () -> ask.isFinishing());
        assertEquals(app().getString(R.string.send_success), lastToast());
    }

    @Test
    public void deletingTheOnlyAnswerEmptiesTheBox() {
        UserDto asker = signIn("13916000804", "壬捌四");
        UserDto owner = signIn("13916000805", "壬捌五");
        QaScreens.askInBox(asker, owner);
        // The owner's type 2 list gives the question just put in the box; the answer below is
        // stored against its questionID.
        QADto question = new Gson().fromJson(api("GetQAList", Map.of("userID", owner.getUserID(), "type", 2, "skip", 0, "count", 10)),
                QaList.class).getResult().getDataList().get(0);
        api("SetAnswer", "{\"id\":\"\",\"parentID\":\"\",\"type\":3,\"status\":1,\"handleStatus\":1,\"questionID\":\"" + question.getQuestionID()
                + "\",\"qaid\":\"" + question.getQuestionID() + "\",\"fromUserID\":\"" + owner.getUserID() + "\",\"toUserID\":\"" + asker.getUserID()
                + "\",\"content\":\"我喜欢打球\",\"imageList\":[],\"isAnonymous\":false,\"schoolID\":\"s101\"}");

        // The owner, signed in last, opens the box and then the answer's detail through
        // ll_user_box.
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ivQBBG));
        UserAnsweredQaActivity box = (UserAnsweredQaActivity) awaitNext(main);
        click(row(box.rvData, "我喜欢打球").findViewById(R.id.ll_user_box));
        MyQaDetailActivity detail = (MyQaDetailActivity) next(box);
        row(detail.rvData, "我喜欢打球");
        click(detail.findViewById(R.id.iv_right));
        settle();
        // The more-menu popup opened from iv_right offers tvDel; deleting the answer closes the
        // detail screen.
        QuestionDetailPopView more = first(detail.getWindow().getDecorView(), QuestionDetailPopView.class, v -> true);
        click(more.findViewById(R.id.tvDel));
        waitFor("the answer to be deleted", detail::isFinishing);
        // Back in the box, the count returns to 0 and the answer row is gone.
        waitFor("the box to be reloaded", () -> text(box, R.id.tvAnswerNum).equals("已回答问题(0)"));
        assertNull("the deleted answer still shows", shownRow(box.rvData, "我喜欢打球"));
    }
}

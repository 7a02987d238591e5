/*
 * Drives the Find tab's Q&A page against the test BackendServer with several users on one device,
 * and a step acts as whoever signed in last. Each test signs in as the asker, then as another user
 * who answers, replies or is asked, then often as the asker again to check the result. Setup skips
 * screens where it can by calling the server directly with SetQuestion, GetQAList and SetAnswer,
 * and the helpers at the end reuse these calls. The failure tests stop the server after the text
 * is typed and before send, then wait for the error_service toast.
 */
package com.pelmefen.gobbs.view.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.QaList;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.register.ADActivity2;
import com.pelmefen.gobbs.view.register.AccountSteps;
import com.pelmefen.gobbs.view.register.SplashActivity;
import com.pelmefen.lib_net.bean.BooleanResult;

import org.junit.Test;

import java.io.File;
import java.util.Map;

import server.BackendServer;

/** The Q&A page of the Find tab: the square, answering there, the instant box and the detail screens. */
public class QuestionTest extends QaScreens {

    @Test
    public void answerOnTheSquareReachesTheAskersBox() {
        // 甲 asks on the square and 乙 answers there; signing back in as 甲 makes the answer show in
        // 甲's box on the Q&A page.
        signIn("13914000011", "甲同学");
        ask("食堂几点开门？C8a");
        signIn("13914000012", "乙同学");
        answerOnSquare("食堂几点开门？C8a", "早上七点");

        signIn("13914000011", "甲同学");
        MainActivity main = openMain();
        RecyclerView box = openQuestionPage(main).findViewById(R.id.rvQuestionBox);
        View answer = row(box, "早上七点");
        // The box row's title is the answerer's name followed by 的回答.
        assertEquals("乙同学的回答", text(answer, R.id.tvTitle));
        click(answer.findViewById(R.id.cl_box));
        // Tapping the row's cl_box opens OtherQaDetailActivity, whose header must carry the
        // question and whose list must hold the answer.
        OtherQaDetailActivity detail = (OtherQaDetailActivity) next(main);
        assertEquals("食堂几点开门？C8a", detail.tvQuestionDetail.getText().toString());
        row(detail.rvData, "早上七点");
        // looked at, the answer leaves the box, which was all it held
        waitFor("the box to empty", () -> box.getVisibility() == View.GONE);
    }

    @Test
    public void squareDetailShowsTheAnswersAndTakesFollowUps() {
        // One answer from 丁 is set up, so the count waited for below is 1个回答.
        signIn("13914000013", "丙同学");
        ask("宿舍能养猫吗？C8b");
        signIn("13914000014", "丁同学");
        answerOnSquare("宿舍能养猫吗？C8b", "不能哦");

        signIn("13914000013", "丙同学");
        SquareQaDetailActivity square = squareDetail("宿舍能养猫吗？C8b");
        waitFor("the count", () -> "1个回答".contentEquals(square.tvCountTotal.getText()));
        click(row(square.rvData, "不能哦").findViewById(R.id.llContent));
        // Tapping the answer's content opens its thread, where the answer row's left label offers
        // add_question as the follow-up action.
        SquareQaSecondDetailActivity thread = (SquareQaSecondDetailActivity) next(square);
        TextView followUp = row(thread.rvData, "不能哦").findViewById(R.id.tvLeft);
        assertEquals(app().getString(R.string.add_question), followUp.getText().toString());
        click(followUp);
        AskQuestionPopView pop = shown(thread, AskQuestionPopView.class);
        // Three spaces count as empty and are refused with input_question; the real follow-up is
        // then sent from the same popup.
        type(pop.getEtContent(), "   ");
        click(pop.findViewById(R.id.tvSend));
        assertEquals(app().getString(R.string.input_question), lastToast());
        type(pop.getEtContent(), "那可以养鱼吗");
        click(pop.findViewById(R.id.tvSend));
        // A new follow-up has no answer yet, so its row's left label reads wait_answer.
        assertEquals(app().getString(R.string.wait_answer), text(row(thread.rvData, "那可以养鱼吗"), R.id.tvLeft));
    }

    /** The question's "only my school" filter leaves out the answer of a student of another school. */
    @Test
    public void mySchoolFilterLeavesOutAnswersFromOtherSchools() {
        signIn("13914000019", "壬同学");
        ask("哪里能修自行车？C8e");
        // 癸's school is moved to s201 on the server and the returned profile is saved locally too,
        // so the answer below comes from that other school.
        UserDto other = signIn("13914000020", "癸同学");
        other.getSchool().setSchoolID("s201");
        other.getSchool().setFullName("测试理工学院");
        UserCenter.getInstance().saveUserInfo(new Gson().fromJson(api("SetUserInfo", other), UserDetail.class).getResult());
        answerOnSquare("哪里能修自行车？C8e", "东门有一家");

        signIn("13914000019", "壬同学");
        SquareQaDetailActivity square = squareDetail("哪里能修自行车？C8e");
        // Without the filter the other school's answer is listed; checking cbShowSchool must drop
        // the count to 0个回答 and hide the row.
        row(square.rvData, "东门有一家");
        click(square.cbShowSchool);
        waitFor("the count", () -> "0个回答".contentEquals(square.tvCountTotal.getText()));
        assertNull(shownRow(square.rvData, "东门有一家"));
    }

    @Test
    public void questionsPutToAUserWaitInTheirBoxUntilAnsweredOrClosed() {
        // 戊 asks, 己 answers, and 戊 then puts two questions to 己 through the answer's ask button.
        signIn("13914000015", "戊同学");
        ask("选修课选哪门好？C8c");
        signIn("13914000016", "己同学");
        answerOnSquare("选修课选哪门好？C8c", "选摄影");
        signIn("13914000015", "戊同学");
        SquareQaDetailActivity square = squareDetail("选修课选哪门好？C8c");
        View answer = row(square.rvData, "选摄影");
        for (String question : new String[] {"你是哪个学院的？", "周末有空吗？"}) {
            // Lets 1100 ms pass before each tap on the same tvAskQuestion button.
            later(1100);
            click(answer.findViewById(R.id.tvAskQuestion));
            OtherAskQuestionActivity askHim = (OtherAskQuestionActivity) next(square);
            type(askHim.etContent, question);
            askHim.cbSendSquare.setChecked(question.startsWith("你")); // the first also goes to the square
            click(askHim.findViewById(R.id.tvSend));
            waitFor("the question to be sent", askHim::isFinishing);
        }

        signIn("13914000016", "己同学");
        MainActivity main = openMain();
        View page = openQuestionPage(main);
        // Only the first question was also sent to the square, so only it is looked for in the
        // square list; both are in 己's box.
        row(page.findViewById(R.id.rvData), "你是哪个学院的？");
        RecyclerView box = page.findViewById(R.id.rvQuestionBox);
        // An unanswered question in the box offers to_answer; deleting it closes it, and its row
        // must leave.
        assertEquals(app().getString(R.string.to_answer), text(row(box, "周末有空吗？"), R.id.tvGo));
        click(row(box, "周末有空吗？").findViewById(R.id.iv_delete_question));
        waitFor("the closed one to leave", () -> shownRow(box, "周末有空吗？") == null);
        View put = row(box, "你是哪个学院的？");
        assertEquals("戊同学的提问", text(put, R.id.tvTitle));
        click(put.findViewById(R.id.cl_box));
        // Answering from MyQaDetailActivity puts the reply in the detail list and hides the answer
        // input area.
        MyQaDetailActivity detail = (MyQaDetailActivity) next(main);
        click(detail.findViewById(R.id.tvAskQuestion));
        ReplyQuestionPopView reply = shown(detail, ReplyQuestionPopView.class);
        type(reply.getEtContent(), "计算机学院");
        click(reply.findViewById(R.id.tvSend));
        row(detail.rvData, "计算机学院");
        assertEquals(View.GONE, detail.llAnswerContent.getVisibility());
        // After a refresh the box holds neither question, one closed and one answered, so it hides
        // itself.
        refresh(page);
        waitFor("the box to empty", () -> box.getVisibility() == View.GONE);

        click(page.findViewById(R.id.iv_more));
        MyAllQaActivity all = (MyAllQaActivity) next(main);
        later(100);
        // Closed or answered, both questions stay listed in the all-Q&A screen's fragment whose
        // type argument is 2.
        RecyclerView askedMe = all.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 2).findFirst().get().getView().findViewById(R.id.rvData);
        row(askedMe, "你是哪个学院的？");
        row(askedMe, "周末有空吗？");
    }

    @Test
    public void squareRefusesAnswersToOnesOwnQuestionAndEmptyOnes() {
        // 庚 taps reply on 庚's own question and is refused with can_not_reply_yourself; 辛 then
        // sends an empty reply and gets input_reply_content.
        signIn("13914000017", "庚同学");
        MainActivity main = ask("实验楼开到几点？C8d");
        View row = row(openQuestionPage(main).findViewById(R.id.rvData), "实验楼开到几点？C8d");
        click(row.findViewById(R.id.tvReply));
        assertEquals(app().getString(R.string.can_not_reply_yourself), lastToast());

        signIn("13914000018", "辛同学");
        main = openMain();
        click(row(openQuestionPage(main).findViewById(R.id.rvData), "实验楼开到几点？C8d").findViewById(R.id.tvReply));
        ReplyQuestionPopView reply = shown(main, ReplyQuestionPopView.class);
        click(reply.findViewById(R.id.tvSend));
        assertEquals(app().getString(R.string.input_reply_content), lastToast());
    }

    @Test
    public void aQuestionNotYetAnsweredCanBeForbiddenFromTheBox() {
        UserDto asker = signIn("13914000019", "壬同学");
        UserDto owner = signIn("13914000020", "癸同学");
        // askInBox stores the question straight in 癸's box through the server; 癸, signed in last,
        // is the one who opens it.
        askInBox(asker, owner);

        MainActivity main = openMain();
        RecyclerView box = openQuestionPage(main).findViewById(R.id.rvQuestionBox);
        click(row(box, "你喜欢什么运动？").findViewById(R.id.cl_box));
        MyQaDetailActivity detail = (MyQaDetailActivity) next(main);
        click(detail.findViewById(R.id.iv_right));
        // settle() runs after tapping iv_right and before the popup is looked up.
        settle();
        click(shown(detail, QuestionDetailPopView.class).findViewById(R.id.tvForbid));
        waitFor("the forbid", () -> app().getString(R.string.setting_success).equals(lastToast()));
        // The forbid is checked on the server: ExistBlackList with the asker as qUserID and the
        // owner as aUserID must answer true.
        assertTrue(new Gson().fromJson(api("ExistBlackList", Map.of("qUserID", asker.getUserID(), "aUserID", owner.getUserID())),
                BooleanResult.class).isResult());
    }

    @Test
    public void anAnswerOfAUserWithNoEnrollmentYearShowsWithNoGrade() {
        signIn("13914000019", "壬同学");
        ask("图书馆几点关门？C8e");
        // no year, as the password account's profile page leaves it
        UserDto none = signIn("13914000020", "癸同学");
        // The year is set to 0 through SetUserInfo on the server; the answer row must then show an
        // empty grade name.
        AccountSteps.setUserInfo("{\"userID\":\"" + none.getUserID() + "\",\"enrollmentYear\":0}");
        answerOnSquare("图书馆几点关门？C8e", "晚上十点");

        signIn("13914000019", "壬同学");
        SquareQaDetailActivity square = squareDetail("图书馆几点关门？C8e");
        assertEquals("", text(row(square.rvData, "晚上十点"), R.id.tvGradeName));
    }

    /** An answer on the square that cannot reach the server says so, as the popup it was typed in is gone. */
    @Test
    public void answerOnTheSquareThatFailsOnTheNetworkSaysSo() {
        signIn("13914000021", "子同学");
        ask("晚自习在哪上？C8f");
        signIn("13914000022", "丑同学");
        MainActivity main = openMain();
        click(row(openQuestionPage(main).findViewById(R.id.rvData), "晚自习在哪上？C8f").findViewById(R.id.tvReply));
        ReplyQuestionPopView reply = shown(main, ReplyQuestionPopView.class);
        type(reply.getEtContent(), "图书馆三楼");
        BackendServer.stop();
        click(reply.findViewById(R.id.tvSend));
        waitFor("the failure said", () -> app().getString(R.string.error_service).equals(lastToast()));
    }

    /** A reply from the followed questions (我关注的) that cannot reach the server says so, as its popup is gone. */
    @Test
    public void replyFromTheFollowedQuestionsThatFailsOnTheNetworkSaysSo() {
        signIn("13914000023", "寅同学");
        ask("校车几点发车？C8g");
        signIn("13914000024", "卯同学");
        SquareQaDetailActivity square = squareDetail("校车几点发车？C8g");
        settle();
        // 卯 follows the question first so it appears under 我关注的; the wait checks that the button
        // turned to focused.
        click(square.tvFocus);
        waitFor("the follow", () -> app().getString(R.string.focused).contentEquals(square.tvFocus.getText()));
        MainActivity main = openMain();
        click(openQuestionPage(main).findViewById(R.id.iv_more));
        MyAllQaActivity all = (MyAllQaActivity) next(main);
        click(withText(all.findViewById(R.id.magicIndicator), "我关注的"));
        later(100);
        // The followed list is the fragment whose type argument is 3, searched after a 100 ms
        // wait.
        RecyclerView followed = all.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 3).findFirst().get().getView().findViewById(R.id.rvData);
        click(row(followed, "校车几点发车？C8g").findViewById(R.id.tvReply));
        ReplyQuestionPopView reply = shown(all, ReplyQuestionPopView.class);
        type(reply.getEtContent(), "七点半");
        BackendServer.stop();
        click(reply.findViewById(R.id.tvSend));
        waitFor("the failure said", () -> app().getString(R.string.error_service).equals(lastToast()));
    }

    /** A reply in an answer's thread that cannot reach the server says so, as its popup is gone. */
    @Test
    public void replyInTheThreadThatFailsOnTheNetworkSaysSo() {
        UserDto asker = signIn("13914000025", "辰同学");
        // The question and its answer are stored through the server; the asker then opens the
        // answer's thread from its share link.
        askedAndAnswered(asker, signIn("13914000026", "巳同学"), "哪里能打印？C8h", "二楼复印店");
        signIn("13914000025", "辰同学");
        SquareQaSecondDetailActivity thread = sharedThread(asker);
        click(thread.findViewById(R.id.tv_edit));
        ReplyQuestionPopView reply = shown(thread, ReplyQuestionPopView.class);
        type(reply.getEtContent(), "谢谢");
        BackendServer.stop();
        click(reply.findViewById(R.id.tvSend));
        waitFor("the failure said", () -> app().getString(R.string.error_service).equals(lastToast()));
    }

    /** Photos picked anew for a reply in a shared answer's thread, sent before they are compressed, go out in place of the first pick's. */
    @Test
    public void replyInTheThreadSendsThePhotosOfTheLastPick() {
        UserDto asker = signIn("13914000027", "午同学");
        askedAndAnswered(asker, signIn("13914000028", "未同学"), "自习室有空位吗？C8i", "三楼还有");
        signIn("13914000027", "午同学");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // from the link: a thread opened from the square has the Q&A page below, which hears the add-photo event first and takes the gallery
        SquareQaSecondDetailActivity thread = sharedThread(asker);
        click(thread.findViewById(R.id.tv_edit));
        ReplyQuestionPopView reply = shown(thread, ReplyQuestionPopView.class);
        type(reply.getEtContent(), "占了一个");
        RecyclerView photos = reply.findViewById(R.id.rvPhoto);
        // The same seat file is picked in both rounds; only desk is left out of the second.
        File seat = photo("seat", 1200, 2000);
        // Tapping the first cell's fiv opens the gallery for the first pick, of two photos.
        click(row(photos, 0).findViewById(R.id.fiv));
        pick(thread, seat, photo("desk", 1200, 2000));
        later(2000);
        // With two photos compressed the adapter holds 3 items, one more than the photos.
        waitFor("both photos compressed", () -> photos.getAdapter().getItemCount() == 3);
        again(); // the gallery opens once in 800 ms at most
        // The third cell is tapped for the second pick, which holds seat alone.
        click(row(photos, 2).findViewById(R.id.fiv));
        pick(thread, seat); // the desk left out
        // The first send comes while the new pick may still be compressing. The test then waits
        // for the count to fall from 3 to 2, one photo fewer, and sends again.
        click(reply.findViewById(R.id.tvSend));
        settle();
        later(2000);
        waitFor("the photo compressed", () -> photos.getAdapter().getItemCount() == 2);
        click(reply.findViewById(R.id.tvSend));
        View sent = row(thread.rvData, "占了一个");
        assertEquals(View.VISIBLE, sent.findViewById(R.id.rlPhotoContent).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.rlPhotoCount).getVisibility()); // one photo
    }

    /** The signed-in user answers the question on the square through the reply popup; its row then shows the answer. */
    static void answerOnSquare(String question, String answer) {
        // Opens a fresh main screen on each call, so it works right after a signIn. It returns
        // only once the row's tvReplyContent shows the answer.
        MainActivity main = openMain();
        View row = row(openQuestionPage(main).findViewById(R.id.rvData), question);
        click(row.findViewById(R.id.tvReply));
        ReplyQuestionPopView reply = shown(main, ReplyQuestionPopView.class);
        type(reply.getEtContent(), answer);
        click(reply.findViewById(R.id.tvSend));
        waitFor("the answer on the row", () -> answer.contentEquals(((TextView) row.findViewById(R.id.tvReplyContent)).getText()));
    }

    /** The question asked on the square and answered there, as the ask screen and the reply popup send them. */
    static void askedAndAnswered(UserDto asker, UserDto other, String question, String answer) {
        // An empty toUserID and bindCode, no anonymity, school s101: these are the fields sent for
        // a question on the square.
        api("SetQuestion", "{\"type\":1,\"status\":1,\"handleStatus\":1,\"fromUserID\":\"" + asker.getUserID() + "\",\"toUserID\":\"\",\"content\":\""
                + question + "\",\"isAnonymous\":false,\"isSync\":false,\"schoolID\":\"s101\",\"bindCode\":\"\"}");
        // The first entry of the asker's type 1 list is taken as the question just stored; its
        // questionID and qaid tie the answer to it.
        QADto asked = new Gson().fromJson(api("GetQAList", Map.of("userID", asker.getUserID(), "type", 1, "skip", 0, "count", 10)),
                QaList.class).getResult().getDataList().get(0);
        // The answer is of type 3, from the other user to the asker, with no images.
        api("SetAnswer", "{\"id\":\"\",\"parentID\":\"\",\"type\":3,\"status\":1,\"handleStatus\":1,\"questionID\":\"" + asked.getQuestionID()
                + "\",\"qaid\":\"" + asked.getQaid() + "\",\"fromUserID\":\"" + other.getUserID() + "\",\"toUserID\":\"" + asker.getUserID()
                + "\",\"content\":\"" + answer + "\",\"imageList\":[],\"isAnonymous\":false,\"schoolID\":\"s101\"}");
    }

    /** The thread of the first answer to the asker's first question, opened from its shared link (postShareDetail). */
    static SquareQaSecondDetailActivity sharedThread(UserDto asker) {
        // Reads the asker's first question and its first answer from GetQAList, then opens them
        // through the share link, starting at SplashActivity.
        QADto question = new Gson().fromJson(api("GetQAList", Map.of("userID", asker.getUserID(), "type", 1, "skip", 0, "count", 10)),
                QaList.class).getResult().getDataList().get(0);
        // Location permissions are granted before the splash starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("zoumo://gobbs/open?postShareDetail=1&answerID="
                + question.getAnswerList().getDataList().get(0).getId() + "&from=1&questionID=" + question.getQuestionID())));
        // 600 ms covers the splash delay, the same wait loginScreen uses.
        later(600);
        Activity next = awaitNext(splash);
        // An ad screen may come between the splash and the thread; tapping its tvTime moves on.
        if (next instanceof ADActivity2) {
            click(((ADActivity2) next).getBinding().tvTime);
            next = next(next);
        }
        SquareQaSecondDetailActivity thread = (SquareQaSecondDetailActivity) awaitNext(next);
        // Returns only once the answer's content is listed in the thread.
        row(thread.rvData, question.getAnswerList().getDataList().get(0).getContent());
        return thread;
    }

    /** The square's question opened from its row. */
    static SquareQaDetailActivity squareDetail(String question) {
        // Opens the question by tapping its row's llContent on a freshly opened main screen.
        MainActivity main = openMain();
        click(row(openQuestionPage(main).findViewById(R.id.rvData), question).findViewById(R.id.llContent));
        return (SquareQaDetailActivity) next(main);
    }
}

package com.pelmefen.gobbs.view.qa;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.find.FindMenuPopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Shared steps of the Find tab's Q&A job tests: the "有问题?" page, asking there, popups found on screen. */
public abstract class QaScreens extends AppTest {

    /** MainActivity, Find tab, the "有问题?" title: the page's view. */
    protected static View openQuestionPage(MainActivity main) {
        click(main.findViewById(R.id.rbFind));
        click(withText(main.findViewById(R.id.magicIndicator), "有问题?"));
        return fragment(main, QuestionFragment.class).getView();
    }

    /** Pulls the list down to refresh it. */
    protected static void refresh(View page) {
        first(page, SmartRefreshLayout.class, x -> true).autoRefresh();
    }

    protected static <T extends View> T shown(Activity activity, Class<T> type) {
        T v = first(activity.getWindow().getDecorView(), type, x -> true);
        assertNotNull("no " + type.getSimpleName() + " on screen", v);
        return v;
    }

    /** Puts the asker's question "你喜欢什么运动？" in the owner's box, through the server, as the ask screen sends it. */
    static void askInBox(UserDto asker, UserDto owner) {
        api("SetQuestion", "{\"type\":1,\"status\":1,\"handleStatus\":1,\"fromUserID\":\"" + asker.getUserID() + "\",\"toUserID\":\""
                + owner.getUserID() + "\",\"content\":\"你喜欢什么运动？\",\"isAnonymous\":false,\"isSync\":false,\"schoolID\":\"s101\",\"bindCode\":\"\"}");
    }

    /** The signed-in user asks a question publicly from the Find tab's menu; the main screen stays open. */
    protected static MainActivity ask(String question) {
        return ask(question, false);
    }

    /** As ask, anonymously when asked so (the publish screen's checkbox). */
    protected static MainActivity ask(String question, boolean anonymous) {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.ivMenu));
        click(shown(main, FindMenuPopView.class).findViewById(R.id.tv_question));
        PublishQuestionActivity publish = (PublishQuestionActivity) next(main);
        type(publish.etContent, question);
        if (anonymous) click(publish.cbAnonymity);
        click(publish.findViewById(R.id.tvSend));
        waitFor("the question to be sent", publish::isFinishing);
        return main;
    }
}

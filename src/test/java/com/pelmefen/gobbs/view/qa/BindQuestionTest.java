/*
 * Sets up the bind through the server and the clipboard rather than the screens. The asker's
 * question is stored with api("SetQuestion"), and a second user signs in, so that second user is
 * the one on screen when the main screen opens. The check polls until the popup has loaded the
 * question. It then taps bind and requires both the success toast and the popup gone.
 */
package com.pelmefen.gobbs.view.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.After;
import org.junit.Test;

/**
 * A question asked on a shared page carries a bind code; a user who copied "zoume_" + the code opens the app,
 * the main screen shows the question in the bind popup, and binding takes it over.
 */
public class BindQuestionTest extends AppTest {

    @After
    public void forgetCode() {
        // A static field outlives a single test in the same JVM, so it is reset here to keep this
        // test's code out of the next one.
        BaseApplication.questionCode = null;
    }

    @Test
    public void copiedCodeBindsTheQuestion() {
        UserDto author = signIn("13911001101", "提问人");
        // The nanoTime suffix gives each run its own bind code, so a question stored by an earlier
        // run cannot match the clipboard text.
        String code = "b" + System.nanoTime();
        api("SetQuestion", "{\"type\":1,\"status\":1,\"fromUserID\":\"" + author.getUserID()
                + "\",\"content\":\"图书馆几点关门？\",\"bindCode\":\"" + code + "\"}");
        signIn("13911001102", "绑定人");
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "zoume_" + code));

        MainActivity main = openMain();
        // A lambda can only capture effectively final locals, so the waitFor condition stores the
        // popup it finds in this one-element array.
        BindQuestionPopView[] popup = new BindQuestionPopView[1];
        // The popup is looked up afresh on every poll. The check passes only once its content text
        // equals the question, not merely when the view exists.
        waitFor("the question in the popup", () -> (popup[0] = first(main.getWindow().getDecorView(), BindQuestionPopView.class, v -> true)) != null
                && "图书馆几点关门？".equals(((TextView) popup[0].findViewById(R.id.tvContent)).getText().toString()));
        assertEquals("提问人", ((TextView) popup[0].findViewById(R.id.tvName)).getText().toString());
        assertFalse("the not-my-question button shows no word", text(popup[0], R.id.tvNotMyQuestion).isEmpty());
        assertFalse("the bind button shows no word", text(popup[0], R.id.tvBind).isEmpty());
        click(popup[0].findViewById(R.id.tvBind));
        waitFor("the bind", () -> app().getString(R.string.bind_success).equals(lastToast()));
        // Both checks are needed: the popup instance is detached, and no other BindQuestionPopView
        // has taken its place under the decor view.
        assertNull(popup[0].getParent());
        assertEquals(null, first(main.getWindow().getDecorView(), BindQuestionPopView.class, v -> true));
    }
}

package com.pelmefen.gobbs.view.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.register.ADActivity2;
import com.pelmefen.gobbs.view.register.SplashActivity;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A13: a question asked on a shared page carries a bind code; a user who copied "zoume_" + the code opens the app,
 * the main screen shows the question in the bind popup, and binding takes it over.
 */
public class BindQuestionTest extends AppTest {

    @After
    public void forgetCode() {
        BaseApplication.questionCode = null;
    }

    @Test
    public void copiedCodeBindsTheQuestion() {
        UserDto author = signIn("13911001101", "提问人");
        String code = "b" + System.nanoTime();
        post("https://api.service.example/Api/SetQuestion", "{\"type\":1,\"status\":1,\"fromUserID\":\"" + author.getUserID()
                + "\",\"content\":\"图书馆几点关门？\",\"bindCode\":\"" + code + "\"}");
        signIn("13911001102", "绑定人");
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "zoume_" + code));

        SplashActivity splash = launch(SplashActivity.class);
        later(600);
        ADActivity2 ad = (ADActivity2) awaitNext(splash);
        click(ad.getBinding().tvTime);
        MainActivity main = (MainActivity) next(ad);
        later(500);
        BindQuestionPopView[] popup = new BindQuestionPopView[1];
        waitFor("the question in the popup", () -> (popup[0] = find(main.getWindow().getDecorView())) != null
                && "图书馆几点关门？".equals(((TextView) popup[0].findViewById(R.id.tvContent)).getText().toString()));
        assertEquals("提问人", ((TextView) popup[0].findViewById(R.id.tvName)).getText().toString());
        click(popup[0].findViewById(R.id.tvBind));
        waitFor("the bind", () -> app().getString(R.string.bind_success).equals(lastToast()));
        assertNull(popup[0].getParent());
        assertEquals(null, find(main.getWindow().getDecorView()));
    }

    private static BindQuestionPopView find(View view) {
        if (view instanceof BindQuestionPopView) return (BindQuestionPopView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BindQuestionPopView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void post(String url, String json) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}

package com.pelmefen.gobbs.view.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.find.FindMenuPopView;

import org.junit.Test;

/**
 * Ask a question publicly from the Find tab's menu; the Q&A square then lists it under the asker's name, or, asked
 * anonymously, under none for others.
 */
public class PublishQuestionTest extends QaScreens {

    @Test
    public void askedQuestionShowsOnTheSquare() {
        signIn("13914000001", "提问者");
        MainActivity main = ask("图书馆几点关门？C9");
        assertEquals(app().getString(R.string.send_success), lastToast());
        View page = openQuestionPage(main);
        View row = row(page.findViewById(R.id.rvData), "图书馆几点关门？C9");
        assertEquals("提问者", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
    }

    /** An anonymous question shows its asker's name to the asker alone: others see none on the square nor in its detail. */
    @Test
    public void anonymousQuestionHidesTheAskerFromOthers() {
        signIn("13914000003", "匿名提问者");
        MainActivity main = ask("谁有高数笔记？C9", true);
        assertEquals("匿名提问者", text(row(openQuestionPage(main).findViewById(R.id.rvData), "谁有高数笔记？C9"), R.id.tvName));

        signIn("13914000004", "旁观者");
        main = openMain();
        View row = row(openQuestionPage(main).findViewById(R.id.rvData), "谁有高数笔记？C9");
        assertFalse(texts(row).toString().contains("匿名提问者"));
        click(row.findViewById(R.id.llContent));
        SquareQaDetailActivity detail = (SquareQaDetailActivity) next(main);
        waitFor("the question", () -> "谁有高数笔记？C9".contentEquals(detail.tvQuestionTitle.getText()));
        assertFalse(texts(detail.getWindow().getDecorView()).toString().contains("匿名提问者"));
    }

    @Test
    public void emptyQuestionIsRefused() {
        signIn("13914000002", "空问者");
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.ivMenu));
        click(shown(main, FindMenuPopView.class).findViewById(R.id.tv_question));
        PublishQuestionActivity publish = (PublishQuestionActivity) next(main);
        click(publish.findViewById(R.id.tvSend));
        assertEquals(app().getString(R.string.input_your_question), lastToast());
        assertFalse(publish.isFinishing());
    }
}

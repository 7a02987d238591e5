package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;

import org.junit.Test;

/** The school's impressions feed shows what was written, takes likes and comments, and opens the detail. */
public class ImpressFeedTest extends SocialTest {

    @Test
    public void feedShowsNewImpressionTakesLikeAndCommentAndOpensDetail() {
        signIn("13915000101", "校园乙");
        signIn("13915000102", "校园甲");
        writeImpression(openMain(), "校园乙", "笑起来很好看");

        signIn("13915000103", "校园丙");
        MainActivity main = openMain();
        RecyclerView rows = feed(main);
        View row = row(rows, 0);
        assertEquals("校园乙", text(row, R.id.tv_user_name));
        assertEquals("笑起来很好看", text(row, R.id.tv_impress_content));
        assertEquals("—来自校园甲", text(row, R.id.tv_name_from));
        assertEquals("", text(row, R.id.tv_praise));
        click(row.findViewById(R.id.tv_praise));
        assertEquals("1", text(row(rows, 0), R.id.tv_praise));

        click(row(rows, 0).findViewById(R.id.tv_comment));
        send("同意");
        waitFor("the comment", () -> app().getString(R.string.comment_success).equals(lastToast()));
        assertEquals("1", text(row(rows, 0), R.id.tv_comment));

        click(row(rows, 0));
        ImpressDetailActivity detail = (ImpressDetailActivity) awaitNext(main);
        waitFor("the detail", () -> header(detail, R.id.tv_impress_content).equals("笑起来很好看"));
        waitFor("the like and comment", () -> header(detail, R.id.tv_praise).equals("1") && header(detail, R.id.tv_all_comment).equals("全部评论 1"));
    }

    /** The impressions tab's first page: the school feed, loaded. */
    static RecyclerView feed(MainActivity main) {
        FriendImpressFragment feed = child(tab(main, R.id.rbImpress, ImpressFragment.class), FriendImpressFragment.class);
        RecyclerView rows = feed.getBinding().rlvData;
        waitFor("the feed", () -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** A text of the detail screen itself (its comment rows have views of the same ids). */
    static String header(ImpressDetailActivity detail, int id) {
        View view = headerView(detail.findViewById(android.R.id.content), id);
        if (view == null) throw new AssertionError("no such view on the detail screen");
        return ((TextView) view).getText().toString();
    }

    /** The view of this id on the screen, outside the lists (whose rows have views of the same ids). */
    static View headerView(View root, int id) {
        if (root.getId() == id) return root;
        if (!(root instanceof ViewGroup) || root instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = headerView(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}

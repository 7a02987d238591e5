package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.qa.QaScreens;

import org.junit.Test;

/**
 * C13: the confession wall from the Find tab: one user publishes an anonymous confession, finds it under "mine" with
 * their name; another finds it on the wall without it, opens it (/love/detail) and comments.
 */
public class LoveWallTest extends QaScreens {

    @Test
    public void confessionReachesTheWallAndTakesComments() {
        signIn("13914000131", "表白者");
        LoveListActivity wall = openWall();
        click(wall.findViewById(R.id.iv_publish));
        PublishActivity publish = (PublishActivity) next(wall);
        later(1100);
        type(publish.etContent, "致图书馆三楼穿白衣服的你C13");
        click(publish.findViewById(R.id.tvContentVisible));
        click(publish.findViewById(R.id.tvPublish));
        waitFor("the confession to be sent", publish::isFinishing);
        click(wall.findViewById(R.id.tv_my_love));
        MyLoveActivity mine = (MyLoveActivity) next(wall);
        assertEquals("表白者", text(row(mine.rlvLove, "致图书馆三楼穿白衣服的你C13"), R.id.tv_user_name));

        signIn("13914000132", "路人");
        wall = openWall();
        assertFalse(texts(row(wall.rlvLove, "致图书馆三楼穿白衣服的你C13")).toString().contains("表白者"));
        click(row(wall.rlvLove, "致图书馆三楼穿白衣服的你C13"));
        LoveDetailActivity detail = (LoveDetailActivity) next(wall);
        waitFor("the confession", () -> "致图书馆三楼穿白衣服的你C13".contentEquals(((TextView) detail.findViewById(R.id.tvContent)).getText()));
        assertFalse(texts(detail.getWindow().getDecorView()).toString().contains("表白者"));
        click(detail.findViewById(R.id.tv_input));
        later(1100);
        send("勇敢一点");
        row(detail.findViewById(R.id.rvAllComment), "勇敢一点");
    }

    /** Main screen, Find tab, the confession wall's entrance. */
    static LoveListActivity openWall() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.ib_love_entrance));
        return (LoveListActivity) next(main);
    }
}

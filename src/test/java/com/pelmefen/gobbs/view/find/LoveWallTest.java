package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.CommentDetail;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.qa.QaScreens;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The confession wall from the Find tab: one user publishes an anonymous confession, finds it under "mine" with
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

    /**
     * On a confession's page, the counter (which counts replies too) takes a new comment; its liked comment shows
     * among the hot comments, and a reply sent from there goes under that comment.
     */
    @Test
    public void counterAndHotCommentsOfAConfession() {
        UserDto author = signIn("13914000133", "写表白的人");
        Map<String, Object> love = new LinkedHashMap<>();
        love.put("createUserID", author.getUserID());
        love.put("newsType", 3);
        love.put("contents", "C13 给操场跑圈的你");
        love.put("privateLevel", 1);
        love.put("schoolIDList", author.getSchool().getSchoolID());
        love.put("publishType", 1);
        love.put("pubTimeType", 1);
        api("AddNews", love);
        String newsID = null;
        for (NewsDto news : new Gson().fromJson(api("GetWallList", Map.of("userID", author.getUserID(), "type", 2, "count", 100)),
                NewsList.class).getResult().getDataList()) {
            if ("C13 给操场跑圈的你".equals(news.getContents())) newsID = news.getNewsID();
        }
        UserDto fan = signIn("13914000134", "跑友");
        String liked = comment(fan, newsID, newsID, 1, "C13 先来的评论");
        api("SetLike", Map.of("objectID", liked, "parentID", newsID, "userID", fan.getUserID(), "likeType", 1));
        comment(fan, newsID, liked, 2, "C13 先来的回复");
        comment(fan, newsID, newsID, 1, "C13 后来的评论");

        signIn("13914000135", "看表白的人");
        LoveListActivity wall = openWall();
        click(row(wall.rlvLove, "C13 给操场跑圈的你"));
        LoveDetailActivity detail = (LoveDetailActivity) next(wall);
        waitFor("the counter", () -> "3".equals(text(detail, R.id.tvMessage)));
        click(detail.findViewById(R.id.tv_input));
        later(1100);
        send("C13 加油");
        RecyclerView all = detail.findViewById(R.id.rvAllComment);
        row(all, "C13 加油");
        assertEquals("4", text(detail, R.id.tvMessage));

        click(row((RecyclerView) detail.findViewById(R.id.rvHotComment), "C13 先来的评论"));
        send("C13 热评下的回复");
        waitFor("the reply", () -> shownRow(replies(all, "C13 先来的评论"), "C13 热评下的回复") != null);
        assertNull(shownRow(replies(all, "C13 加油"), "C13 热评下的回复"));
    }

    /** A comment (type 1, on the confession) or reply (type 2, under a comment) as the confession's page sends it; its ID. */
    private static String comment(UserDto user, String newsID, String parentID, int type, String text) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("objectID", newsID);
        comment.put("parentID", parentID);
        comment.put("userID", user.getUserID());
        comment.put("commentType", type);
        comment.put("content", text);
        comment.put("newsType", 1);
        return new Gson().fromJson(api("AddComment", comment), CommentDetail.class).getResult().getCommentID();
    }

    /** The replies under the comment row of the list that shows this text. */
    private static RecyclerView replies(RecyclerView comments, String text) {
        return row(comments, text).findViewById(R.id.rlv_reply);
    }

    /** Main screen, Find tab, the confession wall's entrance. */
    static LoveListActivity openWall() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbFind));
        click(main.findViewById(R.id.ib_love_entrance));
        return (LoveListActivity) next(main);
    }
}

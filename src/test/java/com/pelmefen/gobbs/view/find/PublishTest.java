/*
 * Publishes posts through the Find tab's menu and checks what the feed and the server end up with.
 * Each test signs in, opens the publish screen from Find and fills it through its widgets. Then it
 * either follows the post into the recommended feed and reads it back with news and image, or
 * checks the refusals that keep the screen open. Tests that use photos grant storage and camera
 * permissions first and pick a generated file, so the uploaded size can be compared with the
 * source. The friends-only test signs in as three accounts in turn, because the feed a test sees
 * depends on who is signed in.
 */
package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import org.junit.Test;

import java.io.File;

/** Publishing a post from the Find tab's menu. */
public class PublishTest extends FindBase {

    @Test
    public void publishPostWithPhoto() {
        UserDto me = signIn("13913000501", "发帖人");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = openFind();
        PublishActivity publish = openPublish(main);
        type(publish.findViewById(R.id.etContent), "C5 操场的落日");
        // The counter counts characters against a 500 limit: "C5 操场的落日" is C, 5, a space and five
        // characters, which makes 8.
        assertEquals("8/500", text(publish, R.id.tvNum));

        RecyclerView photos = publish.findViewById(R.id.rvPhoto);
        // The grid's first cell is the add button, and tapping it offers photo or video. tvPhoto
        // chooses photos, which leads to the gallery that pick answers.
        click(photos.getChildAt(0).findViewById(R.id.fiv));
        click(publish.findViewById(R.id.tvPhoto));
        File picked = photo("sunset", 1600, 1200);
        pick(publish, picked);
        later(2000);
        // After compression the grid holds the photo and the add cell, which is why the count is 2
        // and not 1.
        waitFor("the compressed photo in the grid", () -> photos.getAdapter().getItemCount() == 2);

        click(publish.findViewById(R.id.tvPublish));
        waitFor("the post", publish::isFinishing);
        assertEquals(app().getString(R.string.publish_success), lastToast());

        RecyclerView feed = fragment(main, FindRecommendFragment.class).getBinding().rlvData;
        View row = row(feed, "C5 操场的落日");
        // With exactly one photo, the feed row shows its cdOnlyOne view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.cdOnlyOne).getVisibility());
        NewsDto sent = news(me, "C5 操场的落日");
        assertEquals(1, sent.getImageList().size());
        byte[] uploaded = image(sent.getImageList().get(0).getUrl());
        // The uploaded bytes must be more than zero and fewer than the picked 1600x1200 file,
        // which shows that the compressed copy was sent and not the original.
        assertTrue("compressed: " + uploaded.length, uploaded.length > 0 && uploaded.length < picked.length());
    }

    /** An @mention picked from the user search and a topic picked from the topic list go out with the post. */
    @Test
    public void publishWithMentionAndTopic() {
        UserDto friend = signIn("13913000502", "被提到的人");
        signIn("13913000503", "发帖人乙");
        MainActivity main = openFind();
        PublishActivity publish = openPublish(main);
        EditText content = publish.findViewById(R.id.etContent);
        type(content, "C5 周末自习 ");

        // The @ button opens a user search. Picking a row closes it and adds "@name " after the
        // typed text, trailing space included, as the next assertion shows.
        click(publish.findViewById(R.id.iv_at));
        AtUserActivity at = open(publish, AtUserActivity.class);
        EditText search = at.findViewById(R.id.et_search);
        type(search, "被提到的人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(row(at.findViewById(R.id.rlv_friend), "被提到的人"));
        assertTrue(at.isFinishing());
        assertEquals("C5 周末自习 @被提到的人 ", content.getText().toString());

        click(publish.findViewById(R.id.iv_topic));
        MoreTopicActivity topics = open(publish, MoreTopicActivity.class);
        // A topic is chosen by its row's llContent. The list then closes, and the topic name shows
        // in tvChooseTopic.
        click(row(fragment(topics, MoreTopicFragment.class).rvData, "考研加油").findViewById(R.id.llContent));
        assertTrue(topics.isFinishing());
        assertEquals("考研加油", text(publish, R.id.tvChooseTopic));

        click(publish.findViewById(R.id.tvPublish));
        waitFor("the post", publish::isFinishing);
        View row = row(fragment(main, FindRecommendFragment.class).getBinding().rlvData, "C5 周末自习 @被提到的人");
        assertEquals("考研加油", text(row, R.id.tvTopicTitle));
        // The mention in the posted text works as a link. Clicking it starts the mentioned user's
        // home page with their ID under "user_id".
        clickLink(row.findViewById(R.id.tvContent), "@被提到的人");
        assertEquals(friend.getUserID(), started(main, OtherHomePageActivity.class).getStringExtra("user_id"));
    }

    /** A post for friends only reaches the author's friends' feeds and not a stranger's. */
    @Test
    public void friendsOnlyPostStaysAmongFriends() {
        UserDto friend = signIn("13913000504", "好友");
        signIn("13913000505", "路人");
        UserDto me = signIn("13913000506", "发帖人丙");
        // The friendship is set up before publishing, so the friends-only post has someone who
        // should see it.
        befriend(me, friend);
        MainActivity main = openFind();
        PublishActivity publish = openPublish(main);
        type(publish.findViewById(R.id.etContent), "C5 只给好友看");
        // The visibility label opens a choice, and tvFriend limits the post to friends. After that
        // the label reads the open_to_friend string.
        click(publish.findViewById(R.id.tvContentVisible));
        click(publish.findViewById(R.id.tvFriend));
        assertEquals(app().getString(R.string.open_to_friend), text(publish, R.id.tvContentVisible));
        click(publish.findViewById(R.id.tvPublish));
        waitFor("the post", publish::isFinishing);

        signIn("13913000504", "好友");
        // Finding the row is the check here: the friend's feed must contain the post.
        row(fragment(openFind(), FindRecommendFragment.class).getBinding().rlvData, "C5 只给好友看");
        signIn("13913000505", "路人");
        FindRecommendFragment strangers = fragment(openFind(), FindRecommendFragment.class);
        // The wait for a non-empty feed comes first, so the null check below cannot pass just
        // because nothing has loaded yet.
        waitFor("the stranger's feed", () -> strangers.getBinding().rlvData.getAdapter().getItemCount() > 0);
        assertNull(scrollFind(strangers.getBinding().rlvData, "C5 只给好友看"));
    }

    /** Publishing needs text, and photos and a video can't be mixed. */
    @Test
    public void refusesEmptyTextAndPhotosWithVideo() {
        signIn("13913000507", "发帖人丁");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PublishActivity publish = openPublish(openFind());
        // Publishing with no text shows input_share and leaves the screen open.
        click(publish.findViewById(R.id.tvPublish));
        assertEquals(app().getString(R.string.input_share), lastToast());
        assertFalse(publish.isFinishing());

        RecyclerView photos = publish.findViewById(R.id.rvPhoto);
        click(photos.getChildAt(0).findViewById(R.id.fiv));
        click(publish.findViewById(R.id.tvPhoto));
        pick(publish, photo("desk", 1600, 1200));
        later(2000);
        waitFor("the photo in the grid", () -> photos.getAdapter().getItemCount() == 2);
        // After one photo, the add cell moves to position 1. Scrolling there makes sure its view
        // holder exists before it is clicked.
        photos.scrollToPosition(1);
        later(20);
        click(photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fiv));
        click(publish.findViewById(R.id.tvVideo));
        // With a photo already chosen, asking for a video is refused with
        // can_not_select_photo_video.
        assertEquals(app().getString(R.string.can_not_select_photo_video), lastToast());
        // pick should fail with the message "no gallery opened". Reaching the throw means a
        // gallery did open, and the test then fails with that message.
        try {
            pick(publish, photo("clip", 1600, 1200));
            throw new IllegalStateException("a gallery opened");
        } catch (AssertionError e) {
            assertEquals("no gallery opened", e.getMessage());
        }
    }
}

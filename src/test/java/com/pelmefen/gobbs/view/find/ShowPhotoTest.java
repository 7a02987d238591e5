/*
 * One account posts a memo with two photos of different shapes. A second account, with storage
 * permission, opens the second photo from the first account's profile into the full-screen viewer.
 * The test checks the page label and that the photo draws. Then it saves the photo through the
 * long-press popup, pages back and closes the viewer with a tap. Saving is checked on disk: the
 * public Pictures folder must hold one file whose width matches the portrait photo.
 */
package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.user.MeSteps;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.user.UserHomeFragment;

import org.junit.Test;

import java.io.File;

import javax.imageio.ImageIO;

/** F13: a memo photo full screen (LargeImageView), paging, saving it (SavePhotoPopView), closing with a tap. */
public class ShowPhotoTest extends MeSteps {

    @Test
    public void memoPhotosArePagedAndSaved() throws Exception {
        UserDto owner = signIn("13916001301", "卯拾一");
        memo(owner, "看风景", upload(photo("view1", 1000, 700)), upload(photo("view2", 700, 1000)));
        signIn("13916001302", "卯拾二");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OtherHomePageActivity profile = openProfile("卯拾一");
        RecyclerView photos = page(profile, UserHomeFragment.class).findViewById(R.id.rvMemoPhoto);
        waitFor("the memo photos", () -> rows(photos) == 2);
        click(row(photos, 1).findViewById(R.id.cdCover));
        ShowPhotoActivity viewer = (ShowPhotoActivity) awaitNext(profile);
        // Opening row 1 starts the viewer on the second of two photos, hence "2/2".
        assertEquals("2/2", text(viewer, R.id.tvPage));

        ViewPager pager = viewer.findViewById(R.id.viewPager);
        waitFor("the photos to load", () -> pager.getChildCount() == 2
                && pageAt(pager, 0).findViewById(R.id.progressBar).getVisibility() == View.GONE
                && pageAt(pager, 1).findViewById(R.id.progressBar).getVisibility() == View.GONE);
        later(20);
        View shown = pageAt(pager, 1).findViewById(R.id.largeImageView);
        assertTrue(drawsSomething(shown));

        shown.performLongClick();
        click(popup(viewer).findViewById(R.id.tvSave));
        // Saving finishes after the click, so the wait lets time pass until the save_success toast
        // appears.
        waitWhileTimePasses("the photo to be saved", () -> app().getString(R.string.save_success).equals(lastToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // view2 is 700x1000, so a width of 700 shows that the photo on the current page was saved
        // at its full width.
        assertEquals(700, ImageIO.read(saved[0]).getWidth());

        // Moving the pager back to page 0 changes the label to "1/2".
        pager.setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.tvPage));
        // A single tap on the large image closes the viewer.
        click(pageAt(pager, 0).findViewById(R.id.largeImageView));
        assertTrue(viewer.isFinishing());
    }
}

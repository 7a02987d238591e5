package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;

/** F2: the user picks a photo as the profile background; it is compressed (Luban), uploaded and saved. */
public class ChangeBackgroundTest extends MeSteps {

    @Test
    public void pickedPhotoBecomesTheCompressedBackground() {
        signIn("13916000201", "丙贰一");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ivBG));
        click(main.findViewById(R.id.tvChangeBG));
        pick(main, photo("background", 3000, 2000));
        later(2000);
        waitFor("the background to be saved", () -> app().getString(R.string.update_success).equals(lastToast()));

        String url = UserCenter.getInstance().getUserInfo().getBackgroundUrl();
        assertTrue(url, url.endsWith(".jpg"));
        int[] size = served(url);
        assertEquals(1920, size[0]);
        assertEquals(1280, size[1]);
    }

    /** The screen turns right after the photo is picked: it is still compressed, uploaded and saved, and the save is told. */
    @Test
    public void photoPickedBeforeTheScreenTurnedIsStillSaved() {
        signIn("13916000202", "丙贰二");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ivBG));
        click(main.findViewById(R.id.tvChangeBG));
        pick(main, photo("background", 3000, 2000));
        recreate(main);
        later(2000);
        waitFor("the background to be saved", () -> app().getString(R.string.update_success).equals(lastToast()));
        assertTrue(UserCenter.getInstance().getUserInfo().getBackgroundUrl().endsWith(".jpg"));
    }
}

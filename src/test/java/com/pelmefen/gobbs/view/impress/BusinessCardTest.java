/*
 * Turns QR bitmaps into screens: each test shows a code to scan on the main screen and checks what
 * opens. A user's own card image is read back from its ImageView and scanned by another user,
 * which should open that user's profile. A store ticket code opens CardActivity the first time and
 * a used-ticket dialog the second time, while a plain web address opens nothing. The card screen's
 * share and save buttons reuse one bottom sheet, found by its tag; sharing goes to the list
 * ShareAction.SHARED and saving writes a file to external storage.
 */
package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;
import com.pelmefen.gobbs.view.store.CardActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.lib_qrcode.encode.CodeCreator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The own QR card, and scanning it or a store's ticket code from the impressions tab. */
public class BusinessCardTest extends SocialTest {

    @Test
    public void scanningSomeonesCardOpensTheirProfile() {
        UserDto b = signIn("13915000071", "名片乙");
        MainActivity mainB = openMain();
        Activity card = menu(mainB, R.id.tv_my_card);
        assertTrue(card instanceof MyBusinessCardActivity);
        // The bitmap is taken straight from the card's drawable, so the scanning user reads
        // exactly the image that was displayed.
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();

        // The scan is made by a different user, so the card belongs to someone else and leads to
        // their profile.
        signIn("13915000072", "名片甲");
        MainActivity main = openMain();
        scan(main, code);
        Activity profile = awaitNext(main);
        assertTrue(profile instanceof OtherHomePageActivity);
        assertEquals(b.getUserID(), profile.getIntent().getStringExtra("user_id"));
        // The school name only shows once the profile has fetched the card owner's data.
        waitFor("the profile", () -> ((TextView) profile.findViewById(R.id.tvSchoolName)).getText().toString().equals("样例大学"));
    }

    @Test
    public void aStoreTicketCodeIsClaimedOnce() {
        signIn("13915000073", "扫券甲");
        MainActivity main = openMain();
        // The ticket address carries ticketID=t3, which lets the first scan claim the ticket.
        Bitmap code = CodeCreator.createQRCodeBitmap("https://www.shop.example/ticket?ticketID=t3", 300, 300,
                "UTF-8", "L", "1", Color.BLACK, Color.WHITE);
        scan(main, code);
        assertTrue(awaitNext(main) instanceof CardActivity);

        // The same bitmap is scanned again, so the same ticket is claimed a second time.
        scan(main, code);
        waitFor("the used-ticket dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.DialogTitle)).getText().toString()
                .equals(app().getString(R.string.ticket_used)));
    }

    @Test
    public void aWebAddressCodeOpensNothing() {
        signIn("13915000075", "扫码丁");
        MainActivity main = openMain();
        scan(main, CodeCreator.createQRCodeBitmap("https://example.com", 300, 300,
                "UTF-8", "L", "1", Color.BLACK, Color.WHITE));
        // settle lets any pending work run first, so the null check really means nothing was
        // started.
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theCardIsSharedAndSavedAsAnImage() {
        signIn("13915000074", "名片丙");
        MainActivity main = openMain();
        MyBusinessCardActivity card = (MyBusinessCardActivity) menu(main, R.id.tv_my_card);
        click(card.findViewById(R.id.iv_card_share));
        // Share and save both show the sheet under the tag ImpressDialogFragment; only the text of
        // tv_save tells them apart.
        DialogFragment sheet = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("ImpressDialogFragment");
        assertEquals(app().getString(R.string.share), text(sheet.getView(), R.id.tv_save));
        // Recording the size first means only the entry added by this tap is checked, at index
        // before.
        int before = ShareAction.SHARED.size();
        click(sheet.getView().findViewById(R.id.tv_save));
        // Tapping the sheet's button opens a dialog of share targets, and QQ is picked from it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq));
        assertEquals(before + 1, ShareAction.SHARED.size());
        assertEquals(SHARE_MEDIA.QQ, ShareAction.SHARED.get(before).getPlatform());
        Bitmap shared = ShareAction.SHARED.get(before).getImage().getBitmap();
        // The shared entry must hold a rendered card image that is not empty.
        assertTrue("no card image shared", shared != null && shared.getHeight() > 0);

        again();
        click(card.findViewById(R.id.iv_card_save));
        DialogFragment save = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("ImpressDialogFragment");
        assertEquals(app().getString(R.string.save), text(save.getView(), R.id.tv_save));
        click(save.getView().findViewById(R.id.tv_save));
        // Exactly one file is expected, so this assumes the code folder holds no file from
        // elsewhere.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "code").listFiles();
        assertEquals(1, saved.length);
        assertTrue("empty card image saved", saved[0].length() > 0);
        // Decoding the saved file checks that it is a readable image and not just a file with
        // bytes in it.
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(image != null && image.getWidth() > 0 && image.getHeight() > 0);
    }
}

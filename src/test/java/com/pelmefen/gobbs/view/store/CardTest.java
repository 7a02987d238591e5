/*
 * Tests the user's coupon list, opened from the map's bt_card button, and the screen for using a
 * coupon. withCoupon makes a member who claims the cafe's coupon on its detail screen. coupon
 * waits for that coupon's row in the list, and qr reads back the text encoded in the use screen's
 * QR image with ZXing. One test uses the coupon and checks the list afterwards. The other reopens
 * a used coupon and checks its state and the hidden use button.
 */
package com.pelmefen.gobbs.view.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.map.MapBase;

import org.junit.Test;

/** The user's own coupons and tickets (bt_card on the map) and using one at the store with its QR code. */
public class CardTest extends MapBase {

    /** A user with the cafe's coupon claimed on its detail screen, back on the map. */
    static MainActivity withCoupon(String phone, String name) {
        member(phone, name);
        MainActivity main = openMain();
        StoreDetailActivity store = openStore(main, "样例咖啡");
        // claimButton scrolls the cafe's ticket list to the coupon row and returns its claim
        // label.
        click(StoreDetailTest.claimButton(store, "咖啡立减券"));
        settle();
        return main;
    }

    /**
     * Repeats a short later(20) step and a text check until the list shows the title, then returns
     * the row bearing it.
     */
    static View coupon(CardActivity cards, String title) {
        ViewGroup list = cards.findViewById(R.id.rlv_card);
        waitFor("my coupons", () -> {
            later(20);
            return texts(list).contains(title);
        });
        return row(list, title);
    }

    /**
     * Copies every pixel of the image's bitmap into an int array, binarizes it with
     * HybridBinarizer and decodes it as a QR code, returning the encoded text. Any decode failure
     * is rethrown as an AssertionError, so the test fails with the cause attached.
     */
    static String qr(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, for example 4096 for a 64 by 64 image.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void claimedCouponIsListedAndUsedWithItsQrCode() {
        MainActivity main = withCoupon("13912000131", "用券甲");
        click(main.findViewById(R.id.bt_card));
        CardActivity cards = (CardActivity) next(main);
        View row = coupon(cards, "咖啡立减券");
        // An unused coupon's row shows the use label.
        assertEquals(app().getString(R.string.use_coupon), text(row, R.id.tv_coupon_get_status));
        click(row.findViewById(R.id.cl_coupon));
        UseCardActivity use = (UseCardActivity) next(cards);
        waitFor("the coupon's detail", () -> text(use.getWindow().getDecorView(), R.id.tv_card_name).equals("咖啡立减券"));
        assertEquals(app().getString(R.string.no_use), text(use.getWindow().getDecorView(), R.id.tv_card_use_status));
        // The QR code on the use screen must encode exactly t1.
        assertEquals("t1", qr(use.findViewById(R.id.iv_qr_code)));

        assertTrue(use.findViewById(R.id.tv_use).isShown());
        click(use.findViewById(R.id.tv_use));
        waitFor("the coupon used", () -> app().getString(R.string.use_success).equals(lastToast()));
        // A successful use closes the use screen.
        assertTrue(use.isFinishing());
        // Once used, the row's status label is empty, and coupon is looked up again on every check
        // rather than reusing the earlier row.
        waitFor("the list showing it used", () -> text(coupon(cards, "咖啡立减券"), R.id.tv_coupon_get_status).isEmpty());
    }

    @Test
    public void usedCouponShowsAsUsedAndCannotBeUsedAgain() {
        MainActivity main = withCoupon("13912000132", "用券乙");
        click(main.findViewById(R.id.bt_card));
        CardActivity cards = (CardActivity) next(main);
        click(coupon(cards, "咖啡立减券").findViewById(R.id.cl_coupon));
        UseCardActivity use = (UseCardActivity) next(cards);
        waitFor("the coupon's detail", () -> text(use.getWindow().getDecorView(), R.id.tv_card_name).equals("咖啡立减券"));
        click(use.findViewById(R.id.tv_use));
        // Only the closing of the use screen is awaited before the coupon is reopened.
        waitFor("the coupon used", () -> use.isFinishing());

        click(coupon(cards, "咖啡立减券").findViewById(R.id.cl_coupon));
        UseCardActivity again = (UseCardActivity) next(cards);
        // Reopened, the coupon reports that it has been used.
        waitFor("the used coupon's detail", () -> text(again.getWindow().getDecorView(), R.id.tv_card_use_status)
                .equals(app().getString(R.string.has_used_coupon)));
        assertEquals("a used coupon offers no use button", View.GONE, again.findViewById(R.id.tv_use).getVisibility());
    }
}

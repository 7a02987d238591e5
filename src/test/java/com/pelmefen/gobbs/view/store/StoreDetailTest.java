/*
 * Tests a store's detail screen, reached through MapBase helpers that make a member and open the
 * main screen, a store or the banner's store. ticket finds a named row in the ticket list,
 * scrolling because a RecyclerView only lays out rows near the screen. claimButton returns that
 * row's status label and is also used by CardTest. The tests claim three kinds of ticket: a
 * coupon, which then reads as claimed and is disabled; a voucher, which opens the card list; and a
 * gift, which asks for an address.
 */
package com.pelmefen.gobbs.view.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.map.MapBase;
import com.pelmefen.gobbs.view.user.AddressDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A store's card on the map, its detail screen, and claiming its coupons and tickets. */
public class StoreDetailTest extends MapBase {

    /** The row of this ticket in the store's ticket list, once loaded (scrolled to, as the user would). */
    static View ticket(Activity store, String title) {
        RecyclerView tickets = store.findViewById(R.id.rlv_ticket);
        // Waits until the adapter has items so that an empty, still loading list is not searched.
        waitFor("the store's tickets", () -> tickets.getAdapter().getItemCount() > 0);
        // Brings each position on screen and gives it a later(20) step before reading the laid-out
        // texts. If no row ever shows the title, the test fails with the texts last seen.
        for (int i = 0; i < tickets.getAdapter().getItemCount(); i++) {
            tickets.scrollToPosition(i);
            later(20);
            if (texts(tickets).contains(title)) return row(tickets, title);
        }
        throw new AssertionError("no ticket " + title + " in " + texts(tickets));
    }

    static View claimButton(Activity store, String title) {
        // The status text on a ticket row doubles as its claim button.
        return ticket(store, title).findViewById(R.id.tv_store_coupon_get_status);
    }

    @Test
    public void storeCardOpensTheDetailWhereACouponIsClaimedOnce() {
        member("13912000121", "领券甲");
        StoreDetailActivity store = openStore(openMain(), "样例咖啡");
        View claim = claimButton(store, "咖啡立减券");
        assertEquals(app().getString(R.string.get_coupon), ((android.widget.TextView) claim).getText().toString());
        // Before claiming, the row shows the coupon's spending limit.
        assertEquals("满30减", text(ticket(store, "咖啡立减券"), R.id.tv_limit));
        click(claim);
        waitFor("the coupon shown as claimed",
                () -> text(ticket(store, "咖啡立减券"), R.id.tv_store_coupon_get_status).equals(app().getString(R.string.has_got_coupon)));
        // A claimed coupon's button is disabled, so it can be claimed only once.
        assertFalse(claimButton(store, "咖啡立减券").isEnabled());
    }

    @Test
    public void claimedVoucherIsConfirmedAndOpensMyCards() {
        member("13912000122", "领券乙");
        // openBanner lands on a store's detail screen, and the wait below confirms it is the
        // bookshop by its name.
        StoreDetailActivity store = openBanner(openMain());
        waitFor("the bookshop", () -> withText(store.getWindow().getDecorView(), "测试书店") != null);
        click(claimButton(store, "书店代金券"));
        // Claiming a voucher goes straight on to CardActivity and shows the claim success toast.
        Activity cards = awaitNext(store);
        assertTrue(cards instanceof CardActivity);
        assertEquals(app().getString(R.string.get_coupon_success), lastToast());
    }

    @Test
    public void claimedGiftAsksForTheAddressToSendItTo() {
        member("13912000123", "领券丙");
        StoreDetailActivity store = openBanner(openMain());
        click(claimButton(store, "免费笔记本"));
        // The dialog is matched by its message so that an older dialog is not mistaken for it.
        waitFor("the address question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.success_add_address)) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        click(withText(ask.getWindow().getDecorView(), app().getString(R.string.go_to_add)));
        // Choosing to add an address shows AddressDialogFragment under its class name as the tag.
        assertTrue(store.getSupportFragmentManager().findFragmentByTag("AddressDialogFragment") instanceof AddressDialogFragment);
    }

    @Test
    public void exploringAStoreOpensAPostAtTheStoreThatItsDetailThenFeatures() {
        member("13912000124", "探店甲");
        // postAtStore publishes the text at the cafe and returns the cafe's detail screen.
        StoreDetailActivity store = postAtStore(openMain(), "样例咖啡", "这家咖啡馆的拿铁不错");
        assertEquals(app().getString(R.string.publish_success), lastToast());
        ViewGroup featured = store.findViewById(R.id.rlv_comment);
        // Each check takes a later(20) step and then accepts any row text containing the post,
        // since a row holds more than the post's body.
        waitFor("the post among the store's featured posts", () -> {
            later(20);
            return texts(featured).stream().anyMatch(t -> t.contains("这家咖啡馆的拿铁不错"));
        });
    }
}

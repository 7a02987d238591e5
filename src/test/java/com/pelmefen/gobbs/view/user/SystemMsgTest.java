/*
 * Claims a gift ticket by scanning a QR code that holds a ticket URL, which opens the card screen.
 * It then checks the system notice that the claim produces. The chat tab's system badge shows one,
 * and tapping the system row hides the badge and opens the system messages, which list one row
 * with the claim text. The account has no receiving address, so the message carries a prompt to
 * fill one in where the address would go.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;
import com.pelmefen.gobbs.view.chat.ChatFragment;
import com.pelmefen.gobbs.view.store.CardActivity;
import com.pelmefen.lib_qrcode.encode.CodeCreator;

import org.junit.Test;

/** A system notice (a gift ticket claimed by scanning the store's code) counts on the chat tab and shows in the system messages. */
public class SystemMsgTest extends SocialTest {

    @Test
    public void claimedGiftShowsAsSystemMessage() {
        signIn("13915000031", "系统甲");
        MainActivity main = openMain();
        ChatFragment chat = tab(main, R.id.rbChat, ChatFragment.class);
        // The scanned code is built from the ticket URL with ticketID t3 at 300 by 300 pixels,
        // black on white.
        scan(main, CodeCreator.createQRCodeBitmap("https://www.shop.example/ticket?ticketID=t3", 300, 300,
                "UTF-8", "L", "1", Color.BLACK, Color.WHITE));
        assertTrue(awaitNext(main) instanceof CardActivity);

        // Back on the chat tab, the ChatFragment found before the scan is the one whose badge is
        // read.
        tab(main, R.id.rbChat, ChatFragment.class);
        TextView badge = chat.getView().findViewById(R.id.tv_system_notification);
        waitFor("the system badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        click(chat.getView().findViewById(R.id.rlSystemMsg));
        // The badge is already hidden right after the tap, before the messages list has loaded.
        assertEquals(View.GONE, badge.getVisibility());
        SystemMsgActivity messages = (SystemMsgActivity) awaitNext(main);
        RecyclerView rows = messages.getBinding().rlvData;
        waitFor("the messages", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("你领取了「免费笔记本」，将寄往：（请先填写收货地址）",
                ((TextView) row(rows, 0).findViewById(R.id.tv_content)).getText().toString());
    }
}

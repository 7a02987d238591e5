/*
 * Opens the chat tab's customer service dialog and checks that its right-hand button copies the
 * number that the dialog's message shows.
 */
package com.pelmefen.gobbs.view.chat;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;
import com.pelmefen.lib_base.utils.ClipboardUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The customer service dialog of the chat tab copies the number it shows. */
public class CustomerServiceTest extends SocialTest {

    @Test
    public void copiesTheShownNumber() {
        signIn("13915000051", "客服甲");
        MainActivity main = openMain();
        ChatFragment chats = tab(main, R.id.rbChat, ChatFragment.class);
        click(chats.getView().findViewById(R.id.ivCustomer));
        // The latest dialog is the one the customer service icon just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.DialogMessage)).getText().toString();
        TextView copy = dialog.findViewById(R.id.DialogButtonRight);
        assertEquals(app().getString(R.string.copy), copy.getText().toString());
        click(copy);
        String number = ClipboardUtils.INSTANCE.getText(app()).toString();
        // The expected message is built from the copied clipboard text. The test therefore fixes
        // the wording around the number but not the number itself.
        assertEquals("有问题请添加客服QQ/微信：\n" + number + "感谢您的反馈", message);
    }
}

/*
 * Signs a user in, opens the impressions tab's menu, picks its share entry and then the WEIXIN
 * button of the share sheet, and checks that exactly one share was recorded, aimed at that
 * platform and carrying the user's own invitation URL and title, followed by a success toast.
 */
package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The impressions tab's menu shares a page inviting others to write impressions of the user. */
public class ShareImpressTest extends SocialTest {

    @Test
    public void sharesTheOwnInvitationPage() {
        UserDto me = signIn("13915000181", "分享甲");
        MainActivity main = openMain();
        ImpressFragment impress = tab(main, R.id.rbImpress, ImpressFragment.class);
        click(impress.getView().findViewById(R.id.iv_impress_menu));
        click(impress.getImpressPop().findViewById(R.id.tv_share_impress));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Counting first keeps the check independent of shares already in the list; the new share
        // is read at index before.
        int before = ShareAction.SHARED.size();
        click(sheet.findViewById(R.id.tv_share_wechat));
        assertEquals(before + 1, ShareAction.SHARED.size());
        ShareAction shared = ShareAction.SHARED.get(before);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("https://html5.impress.example/otherImpression.html?userID=" + me.getUserID(), shared.getWeb().getUrl());
        assertEquals("写印象，找同学", shared.getWeb().getTitle());
        assertEquals("分享成功", lastToast());
    }
}

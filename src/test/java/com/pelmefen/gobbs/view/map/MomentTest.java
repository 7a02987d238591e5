package com.pelmefen.gobbs.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;

/** Publishing a moment (status and text) from the map; the user's card on the map shows it. */
public class MomentTest extends MapBase {

    @Test
    public void publishedMomentShowsOnTheUsersCardInTheMomentTab() {
        // This user's phone is at the campus's south-west corner, and the app reports it rounded to two decimals
        // (30.51,114.35), away from where the other tests' users stand (30.52,114.36): the moment tab lists the 50
        // users nearest the fix, which then begin with this one however many the backend holds.
        System.setProperty("amap.fix", "30.5142,114.3542");
        try {
            UserDto me = member("13912000031", "心情甲");
            MainActivity main = openMain();
            HomeFragment home = home(main);
            click(main.findViewById(R.id.bt_create_moment));
            View dialog = shown(main, "CreateMomentDialogFragment").getView();
            type(dialog.findViewById(R.id.et_moment), "图书馆占座中");
            click(row(dialog.findViewById(R.id.rlv_status), "在学习").findViewById(R.id.cdStatus));
            assertEquals("在学习", text(dialog, R.id.tv_status));
            click(dialog.findViewById(R.id.bt_publish));
            waitFor("the publish toast", () -> app().getString(R.string.publish_success).equals(lastToast()));
            assertNull(main.getSupportFragmentManager().findFragmentByTag("CreateMomentDialogFragment"));

            click(tab(home, "动态"));
            tapMarker(main, "my moment",
                    i -> i.getType() == 3 && me.getUserID().equals(i.getMomentDto().getUserID()) && i.getMomentDto().getMomentContent() != null);
            View card = card(main, MomentDetailFragment.class, "图书馆占座中");
            assertEquals("在学习", text(card, R.id.tv_moment_status));
            assertEquals(View.GONE, card.findViewById(R.id.tvChat).getVisibility()); // own card: no chat button
        } finally {
            System.clearProperty("amap.fix");
        }
    }

    @Test
    public void blankMomentCannotBePublishedUntilAStatusIsChosen() {
        member("13912000032", "心情乙");
        MainActivity main = openMain();
        click(main.findViewById(R.id.bt_create_moment));
        View dialog = shown(main, "CreateMomentDialogFragment").getView();
        TextView text = dialog.findViewById(R.id.et_moment);
        type(text, "   ");
        assertEquals("3/12", text(dialog, R.id.tv_count));
        assertFalse(dialog.findViewById(R.id.bt_publish).isEnabled());
        click(row(dialog.findViewById(R.id.rlv_status), "在运动").findViewById(R.id.cdStatus));
        assertTrue(dialog.findViewById(R.id.bt_publish).isEnabled());
    }
}

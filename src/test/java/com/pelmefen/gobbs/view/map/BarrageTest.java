package com.pelmefen.gobbs.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** Barrages (danmaku) on the map: sending one, the list of those around, polling, and drawing them over the map. */
public class BarrageTest extends MapBase {

    /** Sends a barrage from the map tab through its send dialog (bt_send_dm, SendDialog). */
    static Dialog send(MainActivity main, String text) {
        click(main.findViewById(R.id.bt_send_dm));
        return send(text);
    }

    /** The texts of the barrage list (ib_dm_list, DMListPopView) as it shows over the map when opened; closed again after. */
    static List<String> listed(MainActivity main) {
        click(main.findViewById(R.id.ib_dm_list));
        later(20); // a frame: the list lays out its rows
        ViewGroup list = main.findViewById(R.id.rvData);
        List<String> texts = texts(list);
        click(((View) list.getParent()).findViewById(R.id.ivDismiss));
        return texts;
    }

    @Test
    public void sentBarrageJoinsTheListAfterTheWelcomeOne() {
        member("13912000041", "弹幕甲");
        MainActivity main = openMain();
        later(5000); // the first poll, which also sends the welcome barrage
        settle();
        Dialog dialog = send(main, "今晚操场见");
        assertFalse(dialog.isShowing());
        settle();
        List<String> listed = listed(main);
        assertTrue(listed.toString(), listed.contains(app().getString(R.string.dm_welcome)) && listed.contains("今晚操场见"));
    }

    /** The screen turns while the first poll is on its way: the answer finds the map tab gone and is dropped. */
    @Test
    public void pollAnsweredAfterTheScreenTurnedIsDropped() {
        member("13912000046", "弹幕己");
        MainActivity main = openMain();
        later(5000); // the first poll goes out
        recreate(main);
        settle();
    }

    @Test
    public void emptyBarrageIsRefused() {
        member("13912000042", "弹幕乙");
        MainActivity main = openMain();
        Dialog dialog = send(main, "");
        assertEquals(app().getString(R.string.can_not_be_null), lastToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void barragesAreDrawnOverTheMap() {
        member("13912000043", "弹幕丙");
        MainActivity main = openMain();
        View dm = (View) home(main).dmView;
        send(main, "画在地图上");
        waitFor("the barrage drawn over the map", () -> {
            later(100);
            return drawn(dm).contains("画在地图上");
        });
    }

    @Test
    public void anotherUsersBarragesArriveByPolling() {
        UserDto other = member("13912000044", "弹幕丁");
        send(openMain(), "先到的弹幕");
        member("13912000045", "弹幕戊");
        MainActivity main = openMain();
        later(5000); // the first poll: barrages of the last ten minutes
        settle();
        assertTrue(listed(main).contains("先到的弹幕"));
        // the other user sends twice from their phone while this map is open
        for (String text : new String[] {"后到的弹幕", "又到一条弹幕"}) {
            api("SetBarrage", "{\"userID\":\"" + other.getUserID() + "\",\"content\":\"" + text + "\",\"status\":1,"
                    + "\"location\":{\"latitude\":30.52,\"longitude\":114.36}}");
        }
        later(5000); // the next poll, which brings both in one group
        settle();
        List<String> listed = listed(main);
        assertEquals(listed.toString(), 1, Collections.frequency(listed, "后到的弹幕"));
        assertEquals(listed.toString(), 1, Collections.frequency(listed, "又到一条弹幕"));
    }

    /** The texts the view draws now (the host's canvas records its drawing operations). */
    static List<String> drawn(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas shadow = (ShadowLegacyCanvas) Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }
}

/*
 * Drives the memo editor from the Me tab's home page: a motto is typed, a voice clip is recorded
 * in a popup, photos are picked and uploaded, and the memo is saved. The home page must then show
 * the text, the photos and the clip's length, and play the clip. The second test fills the photo
 * grid and uses an adapter observer to count the cells the grid reports when one photo is deleted.
 * The two private helpers feed ShadowMediaPlayer a length for each recording: url reads the data
 * source's string by reflection, and length downloads it with OkHttp to count its bytes.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** F4: the user writes a motto, records a voice clip (MP3 recorder) and adds photos; the memo shows and plays them. */
public class EditPersonMemoTest extends MeSteps {

    @Test
    public void recordedMemoShowsAndPlaysOnTheHomePage() {
        signIn("13916000401", "戊肆一");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The host's media player decodes nothing: it learns a served recording's length from its MP3 frames
        // (the recorder stand-in writes 384-byte frames of 24 ms).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(length(url(source)) / 384 * 24, 0));
        MainActivity main = mineTab();
        click(minePage(main, UserHomeFragment.class).findViewById(R.id.ll_create_memo));
        EditPersonMemoActivity edit = (EditPersonMemoActivity) awaitNext(main);

        type(edit.findViewById(R.id.etContent), "周末一起爬山");
        // The motto has six characters, so the counter reads 6 of the 100 allowed.
        assertEquals("6/100", text(edit, R.id.tv_limit_count));

        click(edit.findViewById(R.id.rlRecord));
        ViewGroup recorder = popup(edit);
        click(recorder.findViewById(R.id.llFunction));
        // The clock moves 2.6 s between starting and stopping the recorder, and the popup shows
        // that length as "3″".
        later(2600);
        click(recorder.findViewById(R.id.llFunction));
        assertEquals("3″", ((TextView) recorder.findViewById(R.id.tvAudioPlayTime)).getText().toString());
        click(recorder.findViewById(R.id.tvFinish));
        // The editor shows the same clip length in its own format, "3s".
        assertEquals("3s", text(edit, R.id.tvAudioPlayTime));

        RecyclerView photos = edit.findViewById(R.id.rvPhoto);
        click(photos.getChildAt(0).findViewById(R.id.fiv));
        // One landscape photo and one portrait photo are picked, so both orientations go through
        // the upload.
        pick(edit, photo("memo1", 1600, 1200), photo("memo2", 1200, 1600));
        later(2000);
        // Three cells means the two uploaded photos plus the add tile.
        waitFor("the photos to be uploaded", () -> photos.getAdapter().getItemCount() == 3);

        click(((CommonToolbar) edit.findViewById(R.id.toolBar)).getRightTextView());
        waitFor("the memo to be saved", () -> edit.isFinishing());
        assertEquals(app().getString(R.string.save_success), lastToast());

        View home = minePage(main, UserHomeFragment.class);
        waitFor("the memo", () -> ((TextView) home.findViewById(R.id.tvMemoContent)).getText().toString().equals("周末一起爬山"));
        // The home page lists only the two photos; it has no add tile.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvMemoPhoto)).getAdapter().getItemCount());
        // The home page writes the length as "3 s", with a space, unlike the editor.
        waitFor("the clip's length", () -> ((TextView) home.findViewById(R.id.tvAudioPlayTime)).getText().toString().equals("3 s"));

        later(1000);
        click(home.findViewById(R.id.ivPlayState));
        later(10);
        // Ten milliseconds after the play tap, the wave animation shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.audioWaveView).getVisibility());
        later(3000);
        // After 3000 ms, which is past the clip's length, the animation is hidden again and the
        // still wave icon is back.
        assertEquals(View.GONE, home.findViewById(R.id.audioWaveView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivAudioWave).getVisibility());
    }

    @Test
    public void deletingAPhotoOfAFullGridTellsTheListOfTheAddTile() {
        signIn("13916000402", "戊肆二");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = mineTab();
        click(minePage(main, UserHomeFragment.class).findViewById(R.id.ll_create_memo));
        EditPersonMemoActivity edit = (EditPersonMemoActivity) awaitNext(main);
        RecyclerView photos = edit.findViewById(R.id.rvPhoto);
        click(photos.getChildAt(0).findViewById(R.id.fiv));
        pick(edit, photo("full1", 1600, 1200), photo("full2", 1600, 1200), photo("full3", 1600, 1200), photo("full4", 1600, 1200));
        later(2000);
        // Four photos fill the grid, so the add tile is gone and four cells remain.
        waitFor("the photos to be uploaded", () -> photos.getAdapter().getItemCount() == 4);
        later(100);

        // The list counts the cells the grid tells it of: four photos and no add tile, then three photos and the add tile.
        int[] cells = {4};
        // The observer is registered only after the uploads settle, so it counts just the
        // notifications sent by the delete.
        photos.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                cells[0] -= itemCount;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                cells[0] += itemCount;
            }
        });
        click(photos.getChildAt(0).findViewById(R.id.ll_del));
        assertEquals(4, photos.getAdapter().getItemCount());
        // If the grid reports the removal but not the insertion of the add tile, the count falls
        // to 3 while the adapter still holds 4 items.
        assertEquals(4, cells[0]);
    }

    private static String url(DataSource source) {
        try {
            // The private dataSource field of Robolectric's DataSource holds the string the source
            // was made from. A missing field fails the test with an AssertionError.
            java.lang.reflect.Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return (String) f.get(source);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int length(String url) {
        // The whole body is read just to count its bytes, and try-with-resources closes the
        // response. A failed request fails the test rather than yielding a length.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes().length;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}

package com.pelmefen.gobbs.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.impress.ImpressFragment;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.lib_qrcode.CaptureActivity;

import org.junit.Before;

import camera.FrameSource;

/** Shared steps of the chat and impression tab tests: permissions, the impressions tab's menu and scanner, writing an impression. */
public abstract class SocialTest extends AppTest {

    /** A user who has allowed what the app asks for: camera and storage for the scanner, contacts. */
    @Before
    public void allowCameraStorageContacts() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
    }

    /** The text of a view in a row, or null while the row is not shown (the list being reloaded). */
    protected static String shownText(RecyclerView list, int position, int id) {
        later(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, id);
    }

    /** The impressions tab's menu, one of its items clicked; returns the screen it opened. */
    protected static Activity menu(MainActivity main, int item) {
        ImpressFragment impress = tab(main, R.id.rbImpress, ImpressFragment.class);
        click(impress.getView().findViewById(R.id.iv_impress_menu));
        click(impress.getImpressPop().findViewById(item));
        return awaitNext(main);
    }

    /** Holds the frame before the camera and scans it from the impressions tab's menu; the result goes back to the tab. */
    protected static void scan(MainActivity main, Bitmap frame) {
        FrameSource.setFrame(frame);
        again();
        Activity capture = menu(main, R.id.tv_scan_code);
        assertTrue(capture instanceof CaptureActivity);
        later(100);
        assertTrue("no code read", capture.isFinishing());
        shadowOf(main).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        FrameSource.setFrame(null);
    }

    /** Writes an impression about the named user from their profile; returns to the main screen's flow. */
    protected static void writeImpression(MainActivity main, String name, String text) {
        OtherHomePageActivity profile = openProfile(main, name);
        click(profile.findViewById(R.id.iv_write_impress));
        Activity write = next(profile);
        type(write.findViewById(R.id.et_impress), text);
        click(write.findViewById(R.id.tv_publish));
        waitFor("the impression to be published", write::isFinishing);
    }

    /** A child fragment of the given type under a fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + parent.getClass().getSimpleName());
    }
}

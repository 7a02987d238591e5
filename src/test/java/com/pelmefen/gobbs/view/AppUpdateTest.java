/*
 * Checks the update offer on the main screen against a backend version set through a JVM-wide
 * system property. The property is set before sign-in and launch, and cleared in finally so later
 * tests in the same JVM are unaffected. The first test follows the offer through the download
 * request and into the installer intent. The second test only checks that the offer appears for a
 * version that differs in a two-digit part.
 */
package com.pelmefen.gobbs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.lib_base.view.TwoButtonDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * When the server announces a newer version than the app's 1.9.9.37, the main screen offers the update; its
 * button downloads it once storage is allowed (the camera need not be), and the finished download opens the installer.
 */
public class AppUpdateTest extends AppTest {

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        // Set before the account and main screen exist, so every request made during this test
        // sees the newer version.
        System.setProperty("backend.version", "1.9.9.38");
        try {
            signIn("13911000701", "要更新");
            MainActivity main = launch(MainActivity.class);
            waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            // The title and button text are compared with the string resources, so the check holds
            // in any locale the resources cover.
            assertEquals(app().getString(R.string.version_new), ((TextView) offer.findViewById(R.id.tv_dialog_title)).getText().toString());
            TextView download = offer.findViewById(R.id.tv_submit);
            assertEquals(app().getString(R.string.download_right), download.getText().toString());

            // Storage is granted and the camera denied before the click, so the download step runs
            // with exactly this mix of permissions.
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
            click(download);
            DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
            // Exactly one request must reach the download manager; none, or a second one, fails
            // here.
            assertEquals(1, shadowOf(downloads).getRequestCount());

            // the finished download goes to the installer as a content URI it may read, not as a file URI
            Cursor queued = downloads.query(new DownloadManager.Query());
            // The queue holds only the one download just requested, so its first row gives the ID
            // that the completion broadcast has to carry.
            queued.moveToFirst();
            long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
            queued.close();
            // The broadcast names that download ID, and idle() runs before the started activity is
            // checked.
            app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            idle();
            // The installer intent is looked for among the activities started from the main
            // screen.
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("content", install.getData().getScheme());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            System.clearProperty("backend.version");
        }
    }

    @Test
    public void newerVersionWithALongerPartIsOffered() {
        System.setProperty("backend.version", "1.9.10.1");
        try {
            signIn("13911000702", "要新版");
            launch(MainActivity.class);
            waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        } finally {
            System.clearProperty("backend.version");
        }
    }
}

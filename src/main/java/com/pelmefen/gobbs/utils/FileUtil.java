/*
 * Writes a bitmap to a new JPEG in the shared Pictures directory and makes it visible to the
 * gallery. The file is named by the current time in milliseconds and written at full quality, then
 * handed to the media scanner. The user sees a toast either way: the exception's message on
 * failure, the save_success string on success.
 */
package com.pelmefen.gobbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import com.pelmefen.gobbs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Saves the bitmap as a JPEG under the public Pictures folder, has the media scanner add it to
     * the gallery, and confirms with a toast.
     */
    public static void savePicture(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
            // Returning here skips the scan and the success toast, so a failed write never reaches
            // the gallery; String.valueOf above turns a null message into the text "null" rather
            // than throwing.
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        Toast.makeText(context, context.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
    }
}

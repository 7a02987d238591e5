package com.shuyu.waveview;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

/**
 * Small working replacement for the file helper of GSYRecordWave (com.shuyu.waveview), which no
 * registry serves: paths for recordings.
 */
public class FileUtils {

    /** A new, unused .mp3 path in the "record" folder of external storage (made if missing). */
    public static String getAppPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "record");
        dir.mkdirs();
        return new File(dir, UUID.randomUUID().toString() + ".mp3").getAbsolutePath();
    }

    /** The path of fileName in the app's files folder. */
    public static String getAppPath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }
}

/*
 * Stand-in for the device camera, which this host lacks: instead of a live preview it hands the QR
 * scanner (lib_qrcode.CaptureActivity) a still frame. The frame is the bitmap last given to
 * setFrame in this process, or else the image file named by the system property "camera.frame".
 * Like a camera held still, it keeps giving the same frame until another is set.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class FrameSource {

    /** System property naming an image file to use as the frame when none has been set. */
    public static final String FRAME_PROPERTY = "camera.frame";

    private static Bitmap frame;

    private FrameSource() {
    }

    /** Puts a frame in front of the camera; null takes it away. */
    public static synchronized void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    /** The frame the camera sees now, or null when it sees nothing. */
    public static synchronized Bitmap nextFrame() {
        if (frame != null) {
            return frame;
        }
        String path = System.getProperty(FRAME_PROPERTY);
        if (path != null && new File(path).isFile()) {
            return BitmapFactory.decodeFile(path);
        }
        return null;
    }
}

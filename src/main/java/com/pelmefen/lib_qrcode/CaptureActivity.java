package com.pelmefen.lib_qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelmefen.gobbs.R;

import java.util.EnumMap;
import java.util.Map;

import camera.FrameSource;

/**
 * QR scanner. While the screen is in front it takes a camera frame every SCAN_INTERVAL ms, shows
 * it and tries to decode a QR code in it. The first code read is returned to the caller as the
 * "codedContent" string extra with RESULT_OK; backing out returns RESULT_CANCELED with no data.
 */
public class CaptureActivity extends AppCompatActivity {

    /** Result extra holding the decoded text. */
    private static final String CODED_CONTENT = "codedContent";

    private static final long SCAN_INTERVAL = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScan = this::scanFrame;
    private ImageView mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mPreview = findViewById(R.id.iv_capture_preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.post(mScan);
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mScan);
        super.onPause();
    }

    private void scanFrame() {
        Bitmap frame = FrameSource.nextFrame();
        if (frame != null) {
            mPreview.setImageBitmap(frame);
            String text = decode(frame);
            if (text != null) {
                Intent data = new Intent();
                data.putExtra(CODED_CONTENT, text);
                setResult(RESULT_OK, data);
                finish();
                return;
            }
        }
        mHandler.postDelayed(mScan, SCAN_INTERVAL);
    }

    /**
     * The text of the QR code in the bitmap, or null when none can be read.
     */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}

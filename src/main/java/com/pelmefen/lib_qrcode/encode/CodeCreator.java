/*
 * Turns a text into a QR code bitmap through ZXing's QRCodeWriter. The encoder yields a BitMatrix
 * of dark and light cells, each cell becomes one color in a row-major int array, and that array is
 * copied into an ARGB_8888 Bitmap. createQRCodeBitmap takes the size, hints and colors from the
 * caller and returns null on empty text, a negative size or an encoding failure. createQRCode
 * fixes 400 pixels, UTF-8 and black on white, and throws WriterException to its caller.
 */
package com.pelmefen.lib_qrcode.encode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class CodeCreator {
    /**
     * 生成带颜色定制的二维码的方法
     *
     * @param content             传入的字符串参数，通过zxing包转换成二维码
     * @param widthPix            二维码的宽度(单位:像素)
     * @param heightPix           二维码的高度(单位:像素)
     * @param characterSet        字符转码格式
     * @param errorCorrectionType 错误自动纠正容错率 主流格式 H,M,Q,L 从高到低排序
     * @param margin              二维码的外边距
     * @param onColor             二维码的填充色
     * @param offColor            二维码的背景色
     * @return 返回的就是创建好的二维码位图
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet, String errorCorrectionType, String margin, int onColor, int offColor) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Null or empty content never reaches the encoder; the caller gets null.
            return null;
        }
        // 宽和高>=0
        if (widthPix >= 0 && heightPix >= 0) {
            try {
                /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
                Hashtable<EncodeHintType, String> hints = new Hashtable<>();
                // 字符转码格式设置
                if (!TextUtils.isEmpty(characterSet)) {
                    // Each hint is set only when given, so a null or empty argument leaves ZXing's
                    // own default for it.
                    hints.put(EncodeHintType.CHARACTER_SET, characterSet);
                }
                // 容错率设置
                if (!TextUtils.isEmpty(errorCorrectionType)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionType);
                }
                // 空白边距设置
                if (!TextUtils.isEmpty(margin)) {
                    // ZXing reads the margin as a number of modules of quiet zone, not pixels.
                    hints.put(EncodeHintType.MARGIN, margin);
                }
                /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
                /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
                int[] pixels = new int[widthPix * heightPix];
                // 将位矩阵(BitMatrix)对象逐点转换为像素数组
                for (int y = 0; y < heightPix; y++) {
                    // The loops read only the requested widthPix by heightPix cells of the matrix.
                    for (int x = 0; x < widthPix; x++) {
                        if (matrix.get(x, y)) {
                            // Row-major index with stride widthPix: with widthPix 400, cell (3, 2)
                            // lands at 2*400+3 = 803.
                            pixels[y * widthPix + x] = onColor;
                        } else {
                            pixels[y * widthPix + x] = offColor;
                        }
                    }
                }
                /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                // Offset 0 and stride widthPix match the array layout built above.
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
                return bitmap;
            } catch (WriterException e) {
                // The failure is only printed, so callers must handle a null bitmap.
                e.printStackTrace();
                return null;
            }
        }
        // Reached only when width or height is negative.
        return null;
    }

    /**
     * Default size of the one-argument form, in pixels.
     */
    private static final int QR_SIZE = 400;

    /**
     * Black-on-white QR code of QR_SIZE by QR_SIZE pixels with UTF-8 text. Unlike
     * createQRCodeBitmap, an encoding failure is thrown to the caller.
     */
    public static Bitmap createQRCode(String content) throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        // Without this hint, non-ASCII text such as Chinese would not be encoded as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        // The bitmap takes the matrix's own size rather than QR_SIZE, so the array and the bitmap
        // always match what the encoder returned.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

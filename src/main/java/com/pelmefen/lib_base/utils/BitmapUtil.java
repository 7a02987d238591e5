/*
 * Helpers that turn view content into bitmaps and write bitmaps to external storage. One method
 * clips a view to a rounded outline, and one builds a bitmap from a view's drawing cache. Two
 * compress a bitmap to JPEG on external storage, and the gallery variant also asks the media
 * scanner to index the file. The methods share no state.
 */
package com.pelmefen.lib_base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description: 图片工具类
 */
public class BitmapUtil {
    /**
     * The outline is inset 40 pixels from the left and right edges but spans the full height. For
     * a 300×100 view, the visible area is x 40..260 with corners rounded by radius. Clipping only
     * takes effect because setClipToOutline is enabled afterwards.
     */
    public static void setClipViewCornerRadius(View view, final int radius) {
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //这里设置圆角矩形，第四个参数就是设置圆角弧度
                outline.setRoundRect(40, 0, view.getWidth() - 40, view.getHeight(), radius);
            }
        };
        view.setOutlineProvider(viewOutlineProvider);
        view.setClipToOutline(true);
    }



    public static Bitmap createBitmapFromView2(View view) {
        // 开启绘制缓存
        view.setDrawingCacheEnabled(true);
        // 设置绘制缓存质量
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 取出控件缓存
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        // Returns null when the cache is missing or recycled. Otherwise an immutable bitmap is
        // built from it before the cache is destroyed below.
        if (drawingCache != null && !drawingCache.isRecycled()) {
            bitmap = Bitmap.createBitmap(drawingCache);
        }
        // 禁止绘制缓存
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 将Bitmap 转换成文件<br>
     * 保存文件
     */
    public static File bitmap2File(Bitmap bm, String fileName) throws IOException {
        //将图片保存到sd卡,新建文件
        String path = Environment.getExternalStorageDirectory().getPath();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // An existing file with this name is overwritten. JPEG quality is 80, and the stream is
        // closed even if compress throws.
        File file = new File(path + "/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        return file;
    }

    /**
     * 保存图片到相册
     *
     * @param context 上下文
     * @param bmp     图片
     * @return boolean 是否成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "code";
        File appDir = new File(path);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names taken from the current millisecond time keep successive saves distinct unless two
        // land in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        boolean isSuccess;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            //通知系统相册刷新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent whether or not compress succeeded. The return value
            // reflects only compress, and any IOException from opening, writing or closing yields
            // false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Produces a blurred copy of a bitmap with RenderScript's intrinsic Gaussian blur. The input
 * bitmap is only read, and a new ARGB_8888 bitmap of the same size is returned.
 */
package com.pelmefen.lib_base.utils

import android.app.Activity
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object FastBlurUtil {

    fun blurBitmap(context: Activity?, bitmap: Bitmap): Bitmap {
        val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        val rs = RenderScript.create(context)
        // U8_4 matches the four 8-bit channels per pixel of ARGB_8888.
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)

        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        val blurRadius = 25f

        blur.apply {
            setRadius(blurRadius)
            setInput(allIn)
            forEach(allOut)
        }

        // forEach writes only into the allocation, so the pixels must be copied back into
        // outBitmap.
        allOut.copyTo(outBitmap)

        // A RenderScript context is created on each call and released here before returning.
        rs.destroy()
        return outBitmap
    }

}

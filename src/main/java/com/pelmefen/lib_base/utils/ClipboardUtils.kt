package com.pelmefen.lib_base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    private fun manager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Text of the first clip item, or "" when the clipboard holds no text.
     */
    fun getText(context: Context): CharSequence {
        val clip = manager(context).primaryClip
        if (clip == null || clip.itemCount == 0) {
            return ""
        }
        return clip.getItemAt(0).coerceToText(context) ?: ""
    }

    /**
     * Replaces the clip with an empty one, so a code read once is not read again.
     */
    fun clear(context: Context) {
        manager(context).setPrimaryClip(ClipData.newPlainText("", ""))
    }

    fun copyString(context: Context, str: String) {
        manager(context).setPrimaryClip(ClipData.newPlainText("text", str))
    }
}

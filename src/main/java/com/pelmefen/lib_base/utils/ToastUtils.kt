package com.pelmefen.lib_base.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /**
     * Short toast. A null context (a fragment already detached) or null text shows nothing.
     */
    fun showToast(context: Context?, msg: String?) {
        if (context == null || msg == null) {
            return
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

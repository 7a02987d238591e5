/*
 * Shows the string as a toast through the application context, short by default.
 */
package com.pelmefen.lib_base.utils

import android.widget.Toast
import com.pelmefen.gobbs.base.BaseApplication

fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(BaseApplication.getAppContext(), this, duration).show()
}

/*
 * Wraps a click listener so that clicks arriving within a set interval of the last handled click
 * are dropped. Timing uses the monotonic System.nanoTime clock.
 */
package com.pelmefen.lib_base.utils

import android.view.View
import android.view.View.OnClickListener
import java.util.concurrent.TimeUnit

/**
 * Ignores clicks that arrive within [debounceIntervalMs] of the last handled one.
 */
internal class DebounceClickListener(
    private val clickListener: OnClickListener,
    private val debounceIntervalMs: Long
) : OnClickListener {

    private var lastClickTimeNs = 0L

    override fun onClick(v: View) {
        val currentTimeNs: Long = System.nanoTime()
        // The interval is converted to nanoseconds to match; with 1000 ms, a click 0.4 s after the
        // last handled one returns here.
        if (currentTimeNs - lastClickTimeNs < TimeUnit.MILLISECONDS.toNanos(debounceIntervalMs)) {
            return
        }

        // Only handled clicks reset the timer, so ignored clicks never extend the quiet window.
        lastClickTimeNs = System.nanoTime()
        clickListener.onClick(v)
    }

}

/*
 * View helpers: debounced click setup, shortest-path rotation animation, per-side padding setters,
 * and a dp-to-pixel conversion using the system display density.
 */
package com.pelmefen.lib_base.utils

import android.content.res.Resources
import android.view.View
import android.view.View.OnClickListener
import kotlin.math.ceil

fun View.setDebounceClickListener(listener: OnClickListener, debounceIntervalMs: Long) {
    val debounceClickListener = DebounceClickListener(listener, debounceIntervalMs)
    setOnClickListener(debounceClickListener)
}

fun View.setDebounceClickListener(listener: OnClickListener) {
    // Uses a default interval of 1000 ms.
    val debounceClickListener = DebounceClickListener(listener, 1000)
    setOnClickListener(debounceClickListener)
}

/**
 * Adapts a Kotlin lambda into an OnClickListener, also with a 1000 ms interval.
 */
fun View.setDebounceClickListener(listener: (v: View) -> Unit) {
    val debounceClickListener =
        DebounceClickListener(OnClickListener { v -> listener(v) }, 1000)
    setOnClickListener(debounceClickListener)
}

fun View.animateToRotation(rotation: Int) {
    animateToRotation(rotation.toFloat())
}

/**
 * Example: at a current rotation of 350 with a target of 10, the delta is -340. The loop adds 360
 * to give 20, so the view turns 20 degrees and ends at 370, which looks the same as 10.
 */
fun View.animateToRotation(rotation: Float) {
    var targetRotation = rotation
    var currentRotation = this.rotation

    // Rotate by the delta from the current angle, brought into [-181, 181]
    // so the view turns the short way round
    targetRotation = targetRotation - currentRotation
    currentRotation = 0f

    while (targetRotation > 181) {
        targetRotation -= 360
    }
    while (targetRotation < -181) {
        targetRotation += 360
    }

    // currentRotation is 0 here, so this is just the normalised delta.
    val newRotationBy = targetRotation - currentRotation

    // rotationBy is relative, so the stored rotation property is never wrapped back into 0–360.
    animate().rotationBy(newRotationBy).start()
}

/**
 * Each single-side setter rereads the other three sides from the view's current padding.
 */
fun View.setPaddingLeft(value: Int) { setPadding(value, paddingTop, paddingRight, paddingBottom) }
fun View.setPaddingTop(value: Int) { setPadding(paddingLeft, value, paddingRight, paddingBottom) }
fun View.setPaddingRight(value: Int) { setPadding(paddingLeft, paddingTop, value, paddingBottom) }
fun View.setPaddingBottom(value: Int) { setPadding(paddingLeft, paddingTop, paddingRight, value) }

fun View.setPaddingHorizontal(value: Int) { setPadding(value, paddingTop, value, paddingBottom) }
fun View.setPaddingVertical(value: Int) { setPadding(paddingLeft, value, paddingRight, value) }

/**
 * Converts a dp amount to pixels and rounds up, so 10 at density 2.75 gives 27.5, which becomes
 * 28. The system density is used, not a per-context one.
 */
fun Number.getDp(): Int {
    return ceil(this.toDouble() * Resources.getSystem().displayMetrics.density).toInt()
}

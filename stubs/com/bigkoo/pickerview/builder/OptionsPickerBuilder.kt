package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Small working replacement for Android-PickerView (com.bigkoo.pickerview), which no registry
 * serves: makes an OptionsPickerView reporting to the given listener. Written in Kotlin because its
 * Kotlin callers use both `build()` and `build<Any>()`: only a Kotlin class can offer a plain
 * `build()` beside the generic one.
 */
class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {

    @JvmName("buildAny")
    fun build(): OptionsPickerView<Any> = OptionsPickerView(context, listener)

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(context, listener)
}

package com.pelmefen.lib_net.bean

/**
 * result is a primitive Boolean, so under Gson a missing key reads as false.
 */
data class BooleanResult(
    val result: Boolean,
    val code: Int,
    val message:String
) {
    /** The name the app's callers read: isResult() from Java, isResult from Kotlin. */
    val isResult: Boolean get() = result
}

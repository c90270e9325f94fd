/*
 * Logs the message given at construction at error level, under the construction tag, whenever
 * invoked.
 */
package com.dailymotion.player.android.sdk

import android.util.Log

class ErrorLogAction internal constructor(private val tag: String, private val message: String) : (String) -> Unit {
    override operator fun invoke(it: String) {
        Log.e(tag, message)
    }
}

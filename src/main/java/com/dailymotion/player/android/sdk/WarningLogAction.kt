/*
 * Logs the message given at construction at warning level, under the construction tag, whenever
 * invoked.
 */
package com.dailymotion.player.android.sdk

import android.util.Log

internal class WarningLogAction(private val tag: String, private val message: String) : (String) -> Unit {
    override operator fun invoke(it: String) {
        Log.w(tag, message)
    }
}

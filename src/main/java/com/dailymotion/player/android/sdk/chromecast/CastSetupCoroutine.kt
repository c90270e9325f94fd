/*
 * Starts a cast setup run. It takes the cast wrapper's mutex so that setup runs are serialized,
 * fails early when the cast SDK is missing, and otherwise hands control to SetupCastCoroutine on
 * the main thread. On the success path the lock is not released here, because later setup steps
 * are expected to hold it and release it.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.Logger
import com.dailymotion.player.android.sdk.webview.PlayerWebController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CastSetupCoroutine(val callback: SetupCallback,
                                  val castWrapper: CastWrapper,
                                  val webController: PlayerWebController,
                                  val logTag: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Logger.logMessage("==> $logTag Mutex is locked? ${castWrapper.mutex.isLocked}")
        // A null owner means the mutex does not check which code calls unlock.
        castWrapper.mutex.lock(null)
        // The mutex stays locked until the cast setup ends: finishWithError unlocks it when no
        // cast media can be built.
        if (!Dailymotion.isCastSdkAvailable()) {
            CastWrapper.finishWithError(castWrapper, callback, "Missing dailymotion cast sdk", logTag)
            return
        }
        // withContext suspends this call until the setup step returns on the main thread.
        withContext(Dispatchers.Main) {
            SetupCastCoroutine(callback, castWrapper, webController, logTag, null).invoke(this, null)
        }
    }
}

package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.Logger
import com.dailymotion.player.android.sdk.webview.PlayerWebController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CastSetupCoroutine(val callback: ImageLoadListener,
                                  val castController: CastWrapper,
                                  val bridge: PlayerWebController,
                                  val videoId: String?
) {
    /**
     * Suspends until the mutex is free, so only one cast setup runs at a time.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        Logger.log("==> $videoId Mutex is locked? ${castController.mutex.isLocked}")
        castController.mutex.lock(null)
        // Returns with the mutex still locked by this call; nothing in this method unlocks it on
        // this path.
        if (!Dailymotion.isCastSdkAvailable()) {
            castController.warn(callback = callback, message = "Missing dailymotion cast sdk", videoId = videoId)
            return
        }
        withContext(Dispatchers.Main) {
            MainThreadCastSetup(callback, castController, bridge, videoId)(this)
        }
    }
}

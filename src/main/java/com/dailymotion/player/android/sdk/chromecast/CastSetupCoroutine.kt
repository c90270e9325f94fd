package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.Logger
import com.dailymotion.player.android.sdk.webview.PlayerWebController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dailymotion.player.android.sdk.chromecast.SetupCallback as ImageLoadListener

internal class CastSetupCoroutine(val callback: ImageLoadListener,
                                  val castController: CastWrapper,
                                  val bridge: PlayerWebController,
                                  val videoId: String?
) {
    /**
     * Suspends until the mutex is free, so only one cast setup runs at a time.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        Logger.logMessage("==> $videoId Mutex is locked? ${castController.scope.isLocked}")
        castController.scope.lock(null)
        // Returns with the mutex still locked by this call; nothing in this method unlocks it on
        // this path.
        if (!Dailymotion.isCastSdkAvailable()) {
            CastWrapper.finishWithError(castController, callback, "Missing dailymotion cast sdk", videoId)
            return
        }
        withContext(Dispatchers.Main) {
            SetupCastCoroutine(callback, castController, bridge, videoId, null).invoke(this, null)
        }
    }
}

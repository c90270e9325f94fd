// Stand-in for the player SDK's cast add-on module (Google Cast framework factory), not shipped by this app.
// The SDK only calls it when Dailymotion.isCastSdkAvailable() is true.
package com.dailymotion.player.android.sdk.cast

import android.content.Context
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController

object DependencyManager {
    fun createCastManager(context: Context): CastManager = CastManager()
    fun createCastControlsView(context: Context): CastControlsView = CastControlsView(context)
    fun createCastControlsViewController(context: Context): CastControlsViewController = CastControlsViewController()
}

// Stand-in for the cast add-on module's session manager, not shipped by this app: no session runs.
package com.dailymotion.player.android.sdk.cast

class CastManager {
    fun isCastSessionRunning(): Boolean = false
}

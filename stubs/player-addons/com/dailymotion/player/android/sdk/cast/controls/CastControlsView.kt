// Stand-in for the cast add-on module's remote-control view, not shipped by this app.
package com.dailymotion.player.android.sdk.cast.controls

import android.content.Context
import android.widget.FrameLayout

class CastControlsView(context: Context) : FrameLayout(context)

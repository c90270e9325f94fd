/*
 * A closed set of four fullscreen orientations, each a singleton object, so when-expressions over
 * them can be exhaustive; PlayerParameters defaults to Landscape.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.RetainAtRuntime

/**
 * Screen orientation wanted for the fullscreen player.
 */
@RetainAtRuntime
public sealed class Orientation {
    @RetainAtRuntime
    public object Portrait : Orientation()

    @RetainAtRuntime
    public object ReversePortrait : Orientation()

    @RetainAtRuntime
    public object Landscape : Orientation()

    @RetainAtRuntime
    public object ReverseLandscape : Orientation()
}

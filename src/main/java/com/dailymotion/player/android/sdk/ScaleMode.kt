package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.RetainAtRuntime

/**
 * Scale mode to be applied on the video rendering.
 *
 * To apply a specific scale mode on the video, pass a value of one of the constants defined in [ScaleMode].
 */
@RetainAtRuntime
public sealed class ScaleMode(public val stringValue: String) {

    /**
     * The video is fitted to the bounds of the player.
     */
    @RetainAtRuntime
    public object Fit: ScaleMode("fit")

    /**
     * The video is fitted to either the width or height of the player, and is cropped to keep the same aspect ratio.
     */
    @RetainAtRuntime
    public object Fill: ScaleMode("fill")

    /**
     * The video is fitted to the width of the player and its height is adapted accordingly.
     */
    @RetainAtRuntime
    public object FillTop: ScaleMode("fillTop")

    /**
     * The video is fitted to the width of the player and its height is adapted accordingly.
     */
    @RetainAtRuntime
    public object FillBottom: ScaleMode("fillBottom")

    /**
     * The video is fitted to the height of the player and its width is adapted accordingly.
     */
    @RetainAtRuntime
    public object FillLeft: ScaleMode("fillLeft")

    /**
     * The video is fitted to the height of the player and its width is adapted accordingly.
     */
    @RetainAtRuntime
    public object FillRight: ScaleMode("fillRight")
}

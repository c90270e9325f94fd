package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.RetainAtRuntime

/**
 * Parameters of a player: where its page is served from and how it starts.
 */
@RetainAtRuntime
public class PlayerParameters @JvmOverloads constructor(
    public val envUrl: EndpointBase = object : DefaultGeoEndpoint() {},
    public val startTime: Long = 0L,
    public val loop: Boolean = false,
    public val mute: Boolean = false,
    public val scaleMode: ScaleMode = ScaleMode.Fit,
    public val customConfig: Map<String, String>? = null,
    public val queryStringParameterMap: Map<String, String> = emptyMap(),
    public val customAppName: String? = null,
    public val allowAAID: Boolean = true,
    public val defaultFullscreenOrientation: Orientation = Orientation.Landscape
)

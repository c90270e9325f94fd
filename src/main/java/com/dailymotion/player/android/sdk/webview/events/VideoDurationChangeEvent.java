/*
 * Builds the "video_durationchange" player event carrying the duration as a long; only the payload
 * is null-checked, since the duration is a primitive.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDurationChangeEvent extends PlayerEvent {

    public final long duration;


    public VideoDurationChangeEvent(final String payload, final long duration) {
        super(payload, "video_durationchange");
        this.duration = duration;

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}

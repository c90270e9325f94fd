/*
 * Builds the "video_end" player event from a payload, throwing if the payload is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEndEvent extends PlayerEvent {

    public VideoEndEvent(final String payload) {
        super(payload, "video_end");

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}

package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class ScaleModeChangeEvent extends PlayerEvent {

    public final String scaleMode;


    public ScaleModeChangeEvent(final String payload, final String scaleMode) {
        // Reported as scalemodechange; both strings are checked, the scale mode is kept.
        super(payload, "scalemodechange");
        this.scaleMode = scaleMode;
        f_2.m(payload, "payload");
        f_2.m(scaleMode, "scaleMode");
    }
}

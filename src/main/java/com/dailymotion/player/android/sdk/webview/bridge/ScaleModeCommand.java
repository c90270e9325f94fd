package com.dailymotion.player.android.sdk.webview.bridge;

import rb.f_2;

/**
 * Mask 56 keeps only the string argument.
 */
public final class ScaleModeCommand extends Command {
    public ScaleModeCommand(String str) {
        f_2.m(str, "wantedScaleMode");
        super("scaleMode", StringArgType.INSTANCE, str, null, null, null, 56);
    }
}

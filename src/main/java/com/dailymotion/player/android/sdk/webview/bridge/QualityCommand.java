package com.dailymotion.player.android.sdk.webview.bridge;

import rb.f_2;

public final class QualityCommand extends Command {
    public QualityCommand(String str) {
        // Rejects null before it reaches the string argument slot.
        f_2.m(str, "wantedQuality");
        super("quality", StringArgType.INSTANCE, str, null, null, null, 56);
    }
}

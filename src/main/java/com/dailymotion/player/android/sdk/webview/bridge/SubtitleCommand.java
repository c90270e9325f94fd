package com.dailymotion.player.android.sdk.webview.bridge;

import rb.f_2;

/**
 * Mask 56 keeps only the string argument.
 */
public final class SubtitleCommand extends Command {
    public SubtitleCommand(String str) {
        f_2.m(str, "wantedSubtitle");
        super("subtitle", StringArgType.INSTANCE, str, null, null, null, 56);
    }
}

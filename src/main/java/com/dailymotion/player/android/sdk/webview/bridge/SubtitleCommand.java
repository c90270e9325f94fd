package com.dailymotion.player.android.sdk.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mask 56 keeps only the string argument.
 */
public final class SubtitleCommand extends Command {
    public SubtitleCommand(String str) {
        super("subtitle", StringArgType.INSTANCE, str, null, null, null, 56);
        Intrinsics.checkNotNullParameter(str, "wantedSubtitle");
    }
}

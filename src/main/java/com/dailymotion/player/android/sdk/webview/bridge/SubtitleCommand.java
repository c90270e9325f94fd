package com.dailymotion.player.android.sdk.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends "subtitle" with the wanted track as a quoted string argument; mask 56 keeps only
 * stringArg.
 */
public final class SubtitleCommand extends Command {
    public SubtitleCommand(String wantedSubtitle) {
        super("subtitle", StringArgType.INSTANCE, wantedSubtitle, null, null, null, 56);
        // A null subtitle throws here, so the command is never built.
        Intrinsics.checkNotNullParameter(wantedSubtitle, "wantedSubtitle");
    }
}

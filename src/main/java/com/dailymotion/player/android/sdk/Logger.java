/*
 * Filters messages by level against a static set and hands the ones that pass to a per-level log
 * action in chunks. The set is built once in the static initializer. logError and logWarning each
 * return early when the set is empty or holds None, and log when it holds All or their own level.
 * Long text goes through logChunked, so no single call gets more than 4000 characters.
 */
package com.dailymotion.player.android.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Logger {
    // Only errors and warnings are logged.
    public static final Set enabledLevels;

    static {
        LogLevel[] levels = {LogLevel.Error.INSTANCE, LogLevel.Warning.INSTANCE};
        LinkedHashSet set = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(2));
        for (int i = 0; i < 2; i++) {
            set.add(levels[i]);
        }
        enabledLevels = set;
    }

    // Splits long messages into chunks of at most 4000 characters.
    public static void logChunked(String message, Function1 logAction) {
        // A message of exactly 4000 characters, or an empty one, is passed whole in one call.
        if (message.length() <= 4000) {
            logAction.invoke(message);
            return;
        }
        String chunk = message.substring(0, 4000);
        Intrinsics.checkNotNullExpressionValue(chunk, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        logAction.invoke(chunk);
        String rest = message.substring(4000);
        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
        // Recurses on the remainder, so a 9000-character message produces calls with 4000, 4000
        // and 1000 characters, in that order.
        logChunked(rest, logAction);
    }

    public static void logError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        LogLevel.Error error = LogLevel.Error.INSTANCE;
        Set set = enabledLevels;
        // None takes priority over every other level, including All.
        if (set.isEmpty() || set.contains(LogLevel.None.INSTANCE)) {
            return;
        }
        if (set.contains(LogLevel.All.INSTANCE) || set.contains(error)) {
            logChunked(message, new ErrorLogAction("dm_android_sdk", message));
        }
    }

    // Debug messages are discarded.
    public static void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static void logWarning(String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(tag, "tag");
        LogLevel.Warning warning = LogLevel.Warning.INSTANCE;
        Set set = enabledLevels;
        if (set.isEmpty() || set.contains(LogLevel.None.INSTANCE)) {
            return;
        }
        if (set.contains(LogLevel.All.INSTANCE) || set.contains(warning)) {
            logChunked(message, new WarningLogAction(tag, message));
        }
    }
}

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
        // Insertion order keeps Error before Warning; the set is sized for exactly these two
        // entries.
        LinkedHashSet set = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(2));
        for (int i = 0; i < 2; i++) {
            set.add(levels[i]);
        }
        enabledLevels = set;
    }

    // Splits long messages into chunks of at most 4000 characters.
    public static void logChunked(String str, Function1 unaryAction) {
        if (str.length() <= 4000) {
            unaryAction.invoke(str);
            return;
        }
        String substring = str.substring(0, 4000);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        unaryAction.invoke(substring);
        String substring2 = str.substring(4000);
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
        logChunked(substring2, unaryAction);
    }

    public static void logError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        LogLevel.Error error = LogLevel.Error.INSTANCE;
        Set set = enabledLevels;
        // An empty set or one containing None suppresses output even if other levels are present.
        if (set.isEmpty() || set.contains(LogLevel.None.INSTANCE)) {
            return;
        }
        if (set.contains(LogLevel.All.INSTANCE) || set.contains(error)) {
            logChunked(str, new ErrorLogAction("dm_android_sdk", str));
        }
    }

    // Debug messages are discarded.
    public static void logMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
    }

    public static void logWarning(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "tag");
        LogLevel.Warning warning = LogLevel.Warning.INSTANCE;
        Set set = enabledLevels;
        if (set.isEmpty() || set.contains(LogLevel.None.INSTANCE)) {
            return;
        }
        if (set.contains(LogLevel.All.INSTANCE) || set.contains(warning)) {
            logChunked(str, new WarningLogAction(str2, str));
        }
    }
}

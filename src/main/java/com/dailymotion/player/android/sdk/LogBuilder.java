package com.dailymotion.player.android.sdk;

public abstract class LogBuilder {
    /**
     * Output goes through logMessage, which currently discards it.
     */
    public static void appendAndLog(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        Logger.logMessage(sb.toString());
    }
}

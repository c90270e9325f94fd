/*
 * Appends two strings to the caller's builder, mutating it, then sends its whole content to
 * Logger.logMessage.
 */
package com.dailymotion.player.android.sdk;

public abstract class LogBuilder {
    public static void appendAndLog(StringBuilder sb, String part, String rest) {
        sb.append(part);
        sb.append(rest);
        Logger.logMessage(sb.toString());
    }
}

/*
 * Holds a bridge command's name, its argument kind and at most one scalar argument, which
 * CommandDispatcher turns into a JavaScript call. Commands with JSON arguments override payload
 * instead.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public abstract class Command {
    public final ArgType argType;
    public final Double doubleArg;
    public final String name;
    public final String stringArg;
    public final Long longArg;
    public final Boolean boolArg;

    public Command(String name, ArgType argType, String stringArg, Long longArg, Double doubleArg, Boolean boolArg) {
        this.name = name;
        this.argType = argType;
        this.stringArg = stringArg;
        this.longArg = longArg;
        this.doubleArg = doubleArg;
        this.boolArg = boolArg;
    }

    // Bits of the mask make the matching optional argument null
    public Command(String name, ArgType argType, String stringArg, Long longArg, Double doubleArg, Boolean boolArg, int mask) {
        // For example, mask 56 (8+16+32) keeps only stringArg, 52 keeps only longArg, 44 only
        // doubleArg, 28 only boolArg, and 60 keeps none.
        this(name, argType, (mask & 4) != 0 ? null : stringArg, (mask & 8) != 0 ? null : longArg, (mask & 16) != 0 ? null : doubleArg, (mask & 32) != 0 ? null : boolArg, null);
    }

    public String payload() {
        // CommandDispatcher reads this only for commands whose argType is JsonArgType.
        return "";
    }

    public Command(String name, ArgType argType, String stringArg, Long longArg, Double doubleArg, Boolean boolArg, Object unused) {
        this(name, argType, stringArg, longArg, doubleArg, boolArg);
    }
}

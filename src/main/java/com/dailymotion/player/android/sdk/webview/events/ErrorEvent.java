/*
 * Builds the "error" player event: hands the payload and that name to PlayerEvent, keeps the code,
 * title and message, then throws if any of the four arguments is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent extends PlayerEvent {

    public final String code;

    public final String title;

    public final String message;


    public ErrorEvent(final String payload, final String code, final String title, final String message) {
        super(payload, "error");

        this.code = code;
        this.title = title;
        this.message = message;

        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

/*
 * Declares a final class with no members, state or behaviour.
 */
package com.dailymotion.player.android.sdk.webview;

public final class EmptyHolder {}

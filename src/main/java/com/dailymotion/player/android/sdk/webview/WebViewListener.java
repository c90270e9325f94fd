package com.dailymotion.player.android.sdk.webview;

/**
 * Marker type only; it declares no callbacks.
 */
public interface WebViewListener {
}

package com.dailymotion.player.android.sdk.chromecast;

/**
 * Listener of the cast session held by a CastWrapper.
 */
public final class CastListenerStub {
}

/*
 * Empty marker type for SetupState.callback; PlayerSetupRequest implements it.
 */
package com.dailymotion.player.android.sdk;

public interface SetupCallback {
}

package com.dailymotion.player.android.sdk.consent;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the IAB TCF consent string that a consent tool stores in the default preferences.
 */
public final class ConsentManager {
    public final String debugTag;
    public String consentString;

    public ConsentManager(String debugTag) {
        this.debugTag = debugTag;
    }

    public final void loadConsentString(Context context) {
        // This is null when nothing is stored under this key. Each call overwrites the value read
        // before.
        consentString = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null);
    }
}

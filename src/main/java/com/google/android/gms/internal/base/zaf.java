/*
 * Defines one feature named CLIENT_TELEMETRY at version 1, exposed both alone and as a one-element
 * array.
 */
package com.google.android.gms.internal.base;

import feature.Feature;

public final class zaf {
    public static final Feature zaa;
    public static final Feature[] zab;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        zaa = feature;
        zab = new Feature[]{feature};
    }
}

/*
 * Defines one feature named moduleinstall at version 7, exposed both alone and as a one-element
 * array.
 */
package com.google.android.gms.internal.base;

import feature.Feature;

public final class zav {
    public static final Feature zaa;
    public static final Feature[] zab;

    static {
        Feature feature = new Feature("moduleinstall", 7L);
        zaa = feature;
        zab = new Feature[]{feature};
    }
}

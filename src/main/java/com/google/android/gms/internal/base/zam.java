/*
 * A BoundedCache whose constructor passes a limit of 10.
 */
package com.google.android.gms.internal.base;

import cache.BoundedCache;

public final class zam extends BoundedCache {
    public zam() {
        super(10);
    }
}

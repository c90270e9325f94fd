/*
 * Immutable value object describing the host app, ad-tracking consent and identifiers, measurement
 * and ad SDK strings, and whether native casting has started. equals compares all ten fields one
 * by one, null-safely for the references, and hashCode mixes the same fields so equal instances
 * hash alike. toString also prints three fixed entries that are not stored as fields.
 */
package com.dailymotion.player.android.sdk.webview;

import java.util.Objects;

public final class InternalData {
    public final AppType appType;
    public final String appName;
    public final boolean trackingAllowed;
    public final String deviceId;
    /**
     * Boxed, so null is a third value, distinct from false, in equals, hashCode and toString.
     */
    public final Boolean limitAdTracking;
    public final String omVersion;
    public final String omSdk;
    public final String omPartner;
    public final String ima;
    public final boolean nativeChromecastStarted;

    public InternalData(AppType appType, String appName, boolean trackingAllowed, String deviceId,
            Boolean limitAdTracking, String omVersion, String omSdk, String omPartner, String ima,
            boolean nativeChromecastStarted) {
        this.appType = appType;
        this.appName = appName;
        this.trackingAllowed = trackingAllowed;
        this.deviceId = deviceId;
        this.limitAdTracking = limitAdTracking;
        this.omVersion = omVersion;
        this.omSdk = omSdk;
        this.omPartner = omPartner;
        this.ima = ima;
        this.nativeChromecastStarted = nativeChromecastStarted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false, and because the class is
        // final no subclass instance can reach the field checks.
        if (!(o instanceof InternalData)) {
            return false;
        }
        // Each check returns false at the first differing field, so the order of checks affects
        // only speed, not the result.
        InternalData other = (InternalData) o;
        if (!Objects.equals(appType, other.appType)) {
            return false;
        }
        if (!Objects.equals(appName, other.appName)) {
            return false;
        }
        if (trackingAllowed != other.trackingAllowed) {
            return false;
        }
        if (!Objects.equals(deviceId, other.deviceId)) {
            return false;
        }
        if (!Objects.equals(limitAdTracking, other.limitAdTracking)) {
            return false;
        }
        if (!Objects.equals(omVersion, other.omVersion)) {
            return false;
        }
        if (!Objects.equals(omSdk, other.omSdk)) {
            return false;
        }
        if (!Objects.equals(omPartner, other.omPartner)) {
            return false;
        }
        if (!Objects.equals(ima, other.ima)) {
            return false;
        }
        return nativeChromecastStarted == other.nativeChromecastStarted;
    }

    /**
     * appType and appName are dereferenced without null checks, so both must be non-null to hash,
     * although equals accepts nulls for them.
     */
    @Override
    public final int hashCode() {
        // The constants fold in the hashes of the fixed values (delegateFullScreen, sdkVersion, pubtool)
        int result = (appType.hashCode() + 1446846787) * 31;
        result = ((appName.hashCode() + result) * 31 + 722977611) * 31;
        // Booleans add 1 or 0 before the next multiply; e.g. with running result r,
        // trackingAllowed true gives (r + 1) * 31.
        result = (result + (trackingAllowed ? 1 : 0)) * 31;
        // Nullable fields add 0 when null, consistent with equals treating two nulls as equal;
        // overflow simply wraps, as int arithmetic does.
        result = (result + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        result = (result + (limitAdTracking == null ? 0 : limitAdTracking.hashCode())) * 31;
        result = (result + (omVersion == null ? 0 : omVersion.hashCode())) * 31;
        result = (result + (omSdk == null ? 0 : omSdk.hashCode())) * 31;
        result = (result + (omPartner == null ? 0 : omPartner.hashCode())) * 31;
        result = (result + (ima == null ? 0 : ima.hashCode())) * 31;
        return result + (nativeChromecastStarted ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "InternalData(delegateFullScreen=true, sdkVersion=1.2.7, appType=" + appType + ", appName=" + appName
                + ", pubtool=androidSdk, trackingAllowed=" + trackingAllowed + ", deviceId=" + deviceId
                + ", limitAdTracking=" + limitAdTracking + ", omVersion=" + omVersion + ", omSdk=" + omSdk
                + ", omPartner=" + omPartner + ", ima=" + ima + ", nativeChromecastStarted="
                + nativeChromecastStarted + ")";
    }
}

/*
 * Builds tracking payloads in two steps. start creates a fresh per-event data object from the
 * stored ids plus SDK, app, device, player, video and network details. build then wraps that
 * object in an envelope with a send timestamp and a one-element events array. The current event
 * lives in a mutable field, so start must come before build; build on a fresh builder wraps an
 * empty object.
 */
package com.dailymotion.player.android.sdk.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a JSON tracking event.
 */
public final class EventBuilder {

    public EventBuilder(@NotNull Context context, @NotNull String playerViewId, @NotNull String playerId, @Nullable String videoId) {
        this.playerViewInstanceId = playerViewId;
        this.playerId = playerId;
        this.videoId = videoId;

        // Ensure we don't hold on a component of the SDK (eg. a Activity or a Fragment), just
        // the application context
        this.context = context.getApplicationContext();
        // The event is an empty object until start runs, so build never wraps null.
        this.event = new JSONObject();
    }

    /**
     * Starts the description of a new event.
     */
    @NotNull
    public final EventBuilder start(@NotNull String name, long createdTimestamp) {
        // Each call replaces the previous event, so any data from an earlier start that was not
        // yet built is lost.
        try {
            // Create the event object
            this.event = new JSONObject();
            event.put("created_ts", createdTimestamp);

            JSONObject extra = new JSONObject();
            // The event name goes under extra.subname, and subclasses such as the init error event
            // later add keys to this same extra object.
            extra.put("subname", name);
            event.put("extra", extra);

            // Add the basic information of the native SDK inside the extra
            JSONObject nativeSdk = new JSONObject();
            nativeSdk.put("player_view_instance_id", playerViewInstanceId);
            // Flags to tell us whether the SDK was compiled with the Ads SDK / Cast SDK support
            nativeSdk.put("is_using_ads_sdk", Dailymotion.INSTANCE.isAdsSdkAvailable());
            nativeSdk.put("is_using_cast_sdk", Dailymotion.INSTANCE.isCastSdkAvailable());
            // Complete version of the SDK
            String sdkVersion = Dailymotion.INSTANCE.version();
            nativeSdk.put("sdk_version", sdkVersion);
            // Label of the SDK (eg. prod, snapshot)
            String sdkLabel = sdkVersion.contains("snapshot") ? "snapshot" : "prod";
            sdkLabel = "release-" + sdkLabel;
            nativeSdk.put("sdk_label", sdkLabel);
            // Version of the OS (API level)
            nativeSdk.put("os_sdk_version", String.valueOf(Build.VERSION.SDK_INT));
            event.put("native_sdk", nativeSdk);

            JSONObject app = new JSONObject();
            app.put("id", context.getPackageName());
            app.put("is_native", true);
            app.put("type", "AndroidApp");
            event.put("app", app);

            // Tablet or mobile is read from a boolean resource, not derived from the pixel sizes
            // below.
            String deviceType = context.getResources().getBoolean(R.bool.dm_sdk_player_android_sdk_is_tablet_device) ? "tablet" : "mobile";
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            JSONObject device = new JSONObject();
            device.put("type", deviceType);
            device.put("height", screenHeight);
            device.put("width", screenWidth);
            // Device information
            String deviceManufacturer = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;
            device.put("manufacturer", deviceManufacturer);
            device.put("model", deviceModel);
            event.put("device", device);

            JSONObject player = new JSONObject();
            player.put("api", "nativeBridge");
            player.put("pubtool", "androidSdk");
            player.put("type", "photon");
            JSONObject playerSettings = new JSONObject();
            playerSettings.put("id", playerId);
            player.put("settings", playerSettings);
            event.put("player", player);

            // When we have a video ID, we add it in the event
            if (videoId != null) {
                JSONObject video = new JSONObject();
                video.put("id", videoId);
                event.put("video", video);
            }

            // Guess which kind of internet connection is being used (cellular / wifi)
            @Nullable String effectiveConnectionType = null;
            Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing or unexpected service leaves the manager null, which gives an unknown
            // connection type instead of an exception.
            ConnectivityManager manager = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
            // Reading the active network needs the network-state permission, and the lint check
            // for it is suppressed.
            @SuppressLint("MissingPermission") NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
            if (networkInfo != null) {
                // Only wifi and mobile types are mapped; any other type keeps the value null.
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        effectiveConnectionType = "wifi";
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        effectiveConnectionType = "cellular";
                        break;
                    default:
                        break;
                }
            }
            JSONObject browser = new JSONObject();
            // Specify Android as an OS
            browser.put("os_family", "Android");
            // org.json removes a key whose value is null, so an unknown connection type leaves
            // effective_connection_type absent from the payload.
            browser.put("effective_connection_type", effectiveConnectionType);
            event.put("browser", browser);

            return this;
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked to keep start free of a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The field is public and mutable because callers such as the init error event edit it between
     * start and build.
     */
    @NotNull
    public JSONObject event;

    @NotNull
    public final JSONObject build() {
        try {
            // The result has the shape {channel: player, edward: 1.1, sent_ts, events: [{name:
            // dev_monitor, version: 1.0, data: event}]}.
            JSONObject finalEvent = new JSONObject();

            finalEvent.put("channel", "player");
            finalEvent.put("edward", "1.1");

            // sent_ts is taken at build time, separately from created_ts, so the two differ by any
            // delay between creating and serializing an event.
            finalEvent.put("sent_ts", System.currentTimeMillis());

            JSONArray events = new JSONArray();

            JSONObject eventJson = new JSONObject();
            eventJson.put("name", "dev_monitor");
            eventJson.put("version", "1.0");
            eventJson.put("data", this.event);
            events.put(eventJson);

            finalEvent.put("events", events);

            return finalEvent;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown unchanged; the return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    @NotNull
    public final Context context;

    @NotNull
    public final String playerViewInstanceId;

    @NotNull
    public final String playerId;

    @Nullable
    public final String videoId;
}

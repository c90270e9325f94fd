package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which the registry does not
 * serve): only the members the app calls. Values are in-app defaults, overridden by the flat JSON object
 * that fetchAndActivate() reads from the address in the system property "remoteconfig.url" (a server on
 * this machine). With no address, or offline, the fetch fails and the defaults stay.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Fetches the values and makes them active; the task's result tells whether any were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            String address = System.getProperty("remoteconfig.url");
            if (address == null) {
                throw new IllegalStateException("No Remote Config server");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONObject json = new JSONObject(out.toString("UTF-8"));
                synchronized (this) {
                    active.clear();
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        active.put(key, json.getString(key));
                    }
                }
                // This is true whenever the object has a key, even if the values match those
                // already active; Firebase gives false when the fetched values were already
                // activated.
                return json.length() > 0;
            } finally {
                connection.disconnect();
            }
        });
    }

    /** The active value, else the default; "true"/"1"/"yes"/"on" count as true, as in the real library. */
    public synchronized boolean getBoolean(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null && value.toLowerCase().matches("1|true|t|yes|y|on");
    }
}

/*
 * Stand-in for the player's remote web page (the JS player that the SDK's PlayerWebView loads from
 * <envUrl>/player/<playerId>.html). Under Robolectric a WebView runs no JavaScript, so this stand-in
 * plays the page's part at the boundary where the SDK talks to it: WebView.loadUrl. When the player
 * page is loaded it asks the SDK's "dmpNativeBridge" interface for getDmInternalData and sends
 * "apiready"; for each "javascript:window.dmpNativeBridgeSendCommand('<name>'[, arg])" command it sends
 * back, through dmpNativeBridge.triggerEvent, the events that a player page sends after it.
 * Installed for the tests and the start command by src/test/resources/robolectric.properties.
 */
package playerpage;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@Implements(WebView.class)
public class PlayerPageShadow extends ShadowWebView {
    private static final String COMMAND = "javascript:window.dmpNativeBridgeSendCommand(";

    /** False stands for a page that can't be reached: it never answers. */
    public static boolean reachable = true;

    /** The page's playback state. */
    private String videoId;
    private boolean playing;
    private long time;
    private boolean fullscreen;
    private double speed = 1.0;
    private boolean muted;
    /** Half volume, on the player's zero-to-one scale; mute and unmute leave it as it is. */
    private final double volume = 0.5;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (!reachable) {
            return;
        }
        // Only dmpNativeBridgeSendCommand calls among javascript: URLs get acted on; any other
        // script is only recorded, where a real WebView would run it.
        if (url.startsWith(COMMAND)) {
            onCommand(url.substring(COMMAND.length(), url.length() - 1));
        } else if (url.contains("/player/") && url.contains(".html")) {
            videoId = android.net.Uri.parse(url).getQueryParameter("video");
            later(() -> {
                String data = (String) call("getDmInternalData");
                if (data != null && new JSONObject(data).has("sdkVersion")) {
                    send(event("apiready"));
                }
                return null;
            });
        }
    }

    private void onCommand(String text) {
        int end = text.indexOf('\'', 1);
        String name = text.substring(1, end);
        String rest = text.substring(end + 1).trim();
        Object arg = null;
        if (rest.startsWith(",")) {
            try {
                arg = new JSONTokener(rest.substring(1).trim().replace("\\u0025", "%")).nextValue();
            } catch (Exception e) {
                arg = null;
            }
        }
        final Object value = arg;
        later(() -> {
            switch (name) {
                case "play":
                    playing = true;
                    send(event("play"));
                    send(event("playing"));
                    break;
                case "pause":
                    playing = false;
                    send(event("pause"));
                    break;
                case "seek":
                    time = ((Number) value).longValue();
                    send(event("seeking").put("time", time));
                    send(event("seeked").put("time", time));
                    break;
                case "load": {
                    JSONObject load = (JSONObject) value;
                    videoId = load.optString("video", null);
                    time = load.optLong("start", 0L);
                    send(event("videochange").put("videoId", videoId));
                    break;
                }
                case "speed":
                    speed = ((Number) value).doubleValue();
                    send(event("playbackspeedchange").put("speed", speed));
                    break;
                case "mute":
                case "unmute":
                    muted = name.equals("mute");
                    send(event("volumechange").put("volume", volume).put("muted", muted));
                    break;
                case "notifyFullscreenChanged":
                    fullscreen = !fullscreen;
                    send(event("fullscreenchange").put("fullscreen", fullscreen));
                    break;
                case "playerstate":
                    send(event("playerstate").put("videoId", videoId).put("playerIsPlaying", playing)
                            .put("videoTime", time).put("playerPlaybackSpeed", speed)
                            .put("playerIsMuted", muted).put("playerVolume", volume));
                    break;
                default:
                    break;
            }
            return null;
        });
    }

    private interface Step {
        Object run() throws Exception;
    }

    /** The page answers asynchronously, as a script does. */
    private void later(Step step) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                step.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    private static JSONObject event(String name) throws Exception {
        return new JSONObject().put("event", name);
    }

    private void send(JSONObject event) throws Exception {
        call("triggerEvent", event.toString());
    }

    /** Calls a method of the page's "dmpNativeBridge" object by name, as the script does; none once it is removed. */
    private Object call(String method, String... args) throws Exception {
        Object bridge = getJavascriptInterface("dmpNativeBridge");
        if (bridge == null) {
            return null;
        }
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        return m.invoke(bridge, (Object[]) args);
    }
}

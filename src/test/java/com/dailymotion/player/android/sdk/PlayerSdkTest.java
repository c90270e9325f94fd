/*
 * Exercises the player SDK under Robolectric. Players come from Dailymotion.INSTANCE.createPlayer
 * or from PlayerView.initialize$sdk_release, and the main looper is idled so queued work runs.
 * Outcomes are read from the setup listener's ready and failed lists and from the calls log that
 * the proxy listeners fill. PlayerPageShadow serves the page, and its static reachable flag lets a
 * test make the page never answer. One test points the tracking URL at a local HTTP server and
 * restores it afterwards, and the last test feeds JSON payloads straight to PlayerEventFactory
 * with no view at all.
 */
package com.dailymotion.player.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.ErrorEvent;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.dailymotion.player.android.sdk.webview.events.PlayerEventFactory;
import com.dailymotion.player.android.sdk.webview.events.PresentationModeChangeEvent;
import com.dailymotion.player.android.sdk.webview.events.VideoSeekEndEvent;
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenPlayerWebViewDialogFragment;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import playerpage.PlayerPageShadow;

@RunWith(RobolectricTestRunner.class)
public class PlayerSdkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** Names of the listener calls received, with the first argument after the player view where there is one. */
    private final List<String> calls = new ArrayList<>();
    /**
     * Views passed to onPlayerSetupSuccess, in arrival order; the tests take index 0 as the
     * created player.
     */
    private final List<PlayerView> ready = new ArrayList<>();
    /**
     * Errors passed to onPlayerSetupFailed; it must stay empty on success paths and hold exactly
     * one entry once the retry runs out.
     */
    private final List<PlayerError> failed = new ArrayList<>();
    /**
     * Activity that fullscreen dialogs are shown in; only the fullscreen test sets it, and
     * recorder's onFullscreenRequested branch needs it set.
     */
    private FragmentActivity host;

    /**
     * Shared by every test so that, after idling, the number of successes and failures can be
     * counted.
     */
    private final Dailymotion.PlayerSetupListener setupListener = new Dailymotion.PlayerSetupListener() {
        @Override public void onPlayerSetupSuccess(PlayerView player) { ready.add(player); }
        @Override public void onPlayerSetupFailed(PlayerError error) { failed.add(error); }
    };

    /**
     * Builds a listener for any interface as a java.lang.reflect.Proxy that records each call in
     * calls instead of acting on it; equals compares identity and other Object methods get 0.
     */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
            // The log entry is the method name, plus a space and args[1] when there are two or
            // more arguments, because args[0] is the player view; for example onVideoSeekEnd(view,
            // 42) logs "onVideoSeekEnd 42" and a one-argument call logs only the name.
            calls.add(method.getName() + (args != null && args.length > 1 ? " " + args[1] : ""));
            // The fullscreen request must actually show the dialog fragment it receives, under the
            // tag the fullscreen test later looks up.
            if (method.getName().equals("onFullscreenRequested")) {
                ((DialogFragment) args[0]).show(host.getSupportFragmentManager(), "dmPlayerFullscreenFragment");
            }
            // Returning null suits the void listener methods.
            return null;
        });
    }

    /**
     * Runs every task now due on Robolectric's paused main looper without moving the clock; the
     * SDK delivers callbacks there, so assertions come after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastUrl(PlayerView view) {
        return shadowOf(view.getPlayerWebView$sdk_release()).getLastLoadedUrl();
    }

    @After
    public void pageBack() {
        // The flag is static, so resetting it after each test keeps the timeout test's false value
        // out of later tests.
        PlayerPageShadow.reachable = true;
    }

    @Test
    public void createPlayerGivesAReadyViewThatCommandsThePageAndHearsItsEvents() {
        // The video listener is recorded too, so video events also reach calls.
        Dailymotion.INSTANCE.createPlayer(context, "x1b5k0", "v1", null, new PlayerParameters(),
                recorder(PlayerListener.class), recorder(VideoListener.class), null, setupListener);
        idle();

        assertEquals(1, ready.size());
        assertTrue(failed.isEmpty());
        PlayerView view = ready.get(0);
        // The loaded URL carries the player id in the path and the video id as the video query
        // parameter.
        assertTrue(lastUrl(view).contains("/player/x1b5k0.html?video=v1"));

        // Three commands are sent back to back; a single idle lets the page answer with the play,
        // playing, seek-end (at 42) and video-change events.
        view.play();
        view.seekTo(42);
        view.loadContent("v2", null, 5L);
        idle();
        assertTrue(calls.contains("onVideoPlay"));
        assertTrue(calls.contains("onVideoPlaying"));
        assertTrue(calls.contains("onVideoSeekEnd 42"));
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("onPlayerVideoChange")));

        List<PlayerEvent.PlayerState> states = new ArrayList<>();
        // getState is asynchronous: the callback runs only once the looper is idled, and the state
        // reflects both loadContent("v2") and the earlier play.
        view.getState((player, state) -> states.add(state));
        idle();
        assertEquals("v2", states.get(0).getVideoId());
        assertEquals(Boolean.TRUE, states.get(0).getPlayerIsPlaying());

        // Muting and then unmuting each give exactly one volume-change event that still reports
        // 0.5; only the mute flag flips, as both isMuted and getState show.
        for (boolean mute : new boolean[]{true, false}) {
            calls.clear();
            view.setMute(mute);
            idle();
            assertEquals(List.of("onPlayerVolumeChange 0.5"), calls);
            assertEquals(mute, view.isMuted$sdk_release());
            states.clear();
            view.getState((player, state) -> states.add(state));
            idle();
            assertEquals(mute, states.get(0).getPlayerIsMuted());
        }

        PlayerWebView page = view.getPlayerWebView$sdk_release();
        // A link followed inside the page is taken over (the method returns true) and started as
        // an outside activity with the same URL as its data.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/link"));
        assertEquals("http://127.0.0.1/link", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        view.destroy();
        // destroy drops the view's reference to its web view.
        assertNull(view.getPlayerWebView$sdk_release());
    }

    @Test
    public void fullscreenDialogOpensAndCloses() {
        // The host must exist before the player is created, because the recorder shows the dialog
        // in it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dailymotion.INSTANCE.createPlayer(context, "x1b5k0", "v1", null, new PlayerParameters(),
                recorder(PlayerListener.class), null, null, setupListener);
        idle();
        PlayerView view = ready.get(0);
        host.setContentView(view);
        // The container is the child that moves between the view and the fullscreen dialog.
        PlayerContainerLayout container = view.getContainerView$sdk_release();

        // Entering fullscreen goes through the listener's onFullscreenRequested, which shows the
        // fragment; the container then has a parent other than the view.
        view.setFullscreen(true, Orientation.Landscape.INSTANCE);
        idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("dmPlayerFullscreenFragment")
                instanceof FullscreenPlayerWebViewDialogFragment);
        assertTrue(container.getParent() != view);
        assertTrue(view.isInFullscreen$sdk_release());

        // Leaving fullscreen removes the fragment, reports onFullscreenExit and puts the container
        // back into the view.
        view.setFullscreen(false, Orientation.Landscape.INSTANCE);
        idle();
        assertTrue(calls.contains("onFullscreenExit"));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dmPlayerFullscreenFragment"));
        assertEquals(view, container.getParent());
        assertFalse(view.isInFullscreen$sdk_release());

        // In the third round the dialog's back key (down, then up) ends fullscreen on its own,
        // with no setFullscreen(false) call.
        view.setFullscreen(true, Orientation.Landscape.INSTANCE);
        idle();
        Dialog dialog = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("dmPlayerFullscreenFragment")).getDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(view, container.getParent());
        assertFalse(view.isInFullscreen$sdk_release());
    }

    @Test
    public void setupTracksItsStartAndSuccessButNoError() throws Exception {
        // The server handler runs on HttpServer's thread while the test thread reads, hence the
        // copy-on-write list.
        List<String> posts = new CopyOnWriteArrayList<>();
        // Port 0 makes the system pick a free port, which is read back through getAddress.
        HttpServer tracking = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tracking.createContext("/", ex -> {
            posts.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        tracking.start();
        // The tracking URL is global state, so the old value is kept and restored in finally.
        String trackingUrl = Dailymotion.getTrackingUrl();
        Dailymotion.setTrackingUrl("http://127.0.0.1:" + tracking.getAddress().getPort() + "/track");
        try {
            Dailymotion.INSTANCE.createPlayer(context, "x1b5k0", "v1", null, new PlayerParameters(), null, null, null, setupListener);
            idle();
            assertEquals(1, ready.size());
            // Tracking posts arrive off the main thread, so the loop polls up to 100 times at 50
            // ms (about 5 s) for the success post; the further 500 ms lets a late error post
            // arrive before its absence is asserted.
            for (int i = 0; i < 100 && posts.stream().noneMatch(p -> p.contains("init_success")); i++) {
                Thread.sleep(50);
            }
            Thread.sleep(500);
            assertTrue(posts.stream().anyMatch(p -> p.contains("native_web_player_init_start")));
            assertTrue(posts.stream().anyMatch(p -> p.contains("native_web_player_init_success")));
            assertTrue(posts.stream().noneMatch(p -> p.contains("native_web_player_init_error")));
        } finally {
            Dailymotion.setTrackingUrl(trackingUrl);
            tracking.stop(0);
        }
    }

    @Test
    public void commandsAreDroppedBeforeReadyAndAfterDestroy() {
        PlayerView view = new PlayerView(context);
        // Calling initialize directly, without createPlayer, lets play be issued before the page
        // reports it is ready.
        view.initialize$sdk_release("x1b5k0", "v1", null, new PlayerParameters(), null, recorder(VideoListener.class), null,
                setupListener);
        // This command is dropped rather than queued: after setup there is still no onVideoPlay.
        view.play(); // before apiready
        idle();
        assertEquals(1, ready.size());
        assertFalse(calls.contains("onVideoPlay"));

        view.play();
        idle();
        assertTrue(calls.contains("onVideoPlay"));

        // The web view is kept here because destroy clears the view's reference to it.
        PlayerWebView page = view.getPlayerWebView$sdk_release();
        view.destroy();
        calls.clear();
        view.play();
        view.seekTo(3);
        idle();
        assertTrue(calls.isEmpty());
        // After destroy the web view is on about:blank, and later commands produce no events.
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void setupTimesOutRetriesOnceThenFails() {
        // The shadow page never answers, so setup can only time out.
        PlayerPageShadow.reachable = false;
        Dailymotion.INSTANCE.createPlayer(context, "x1b5k0", null, null, new PlayerParameters(), null, null, null, setupListener);
        // Twelve simulated seconds bring the first timeout, which starts one retry instead of
        // failing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(failed.isEmpty()); // first timeout: one retry

        // Twelve more seconds let the retry time out as well: setup fails exactly once with code
        // "-1" and never succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(1, failed.size());
        assertEquals("-1", failed.get(0).getCode());
        assertTrue(ready.isEmpty());
    }

    @Test
    public void eventJsonBecomesTypedEvents() throws Exception {
        PlayerEvent.VideoChange change = (PlayerEvent.VideoChange) create("{\"event\":\"videochange\",\"videoId\":\"v9\",\"duration\":30}");
        assertEquals("v9", change.getVideoId());
        assertEquals(Long.valueOf(30), change.getDuration());
        assertEquals(7L, ((VideoSeekEndEvent) create("{\"event\":\"seeked\",\"time\":7}")).time);
        assertEquals("DM007", ((ErrorEvent) create("{\"event\":\"error\",\"code\":\"DM007\",\"title\":\"t\",\"message\":\"m\"}")).code);
        assertEquals(1.5, ((PlayerEvent.PlaybackSpeedChange) create("{\"event\":\"playbackspeedchange\",\"speed\":1.5}")).getSpeed(), 0);
        assertEquals("pip", ((PresentationModeChangeEvent) create("{\"event\":\"presentationmodechange\",\"mode\":\"pip\"}")).mode);
        // An unknown event name gives null rather than an exception.
        assertNull(create("{\"event\":\"no_such_event\"}"));
    }

    /**
     * Passes the event name, the raw string and the parsed object, the three arguments the factory
     * takes.
     */
    private static PlayerEvent create(String payload) throws Exception {
        JSONObject json = new JSONObject(payload);
        return PlayerEventFactory.createEvent(json.getString("event"), payload, json);
    }
}

/*
 * Drives the launcher and the home shell under Robolectric. launchWithExclusive serves a fixed
 * remote-config JSON from a local HttpServer, points the remoteconfig.url property at it and pumps
 * the main looper until the launcher finishes. The home test builds HomeActivity directly and
 * drives its tab buttons, the back dispatcher and a connectivity broadcast.
 */
package com.eldetor.reelsshows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Start: the launcher activates the remote flag, then opens the home screen with its four tabs. */
    @Test
    public void launcherActivatesRemoteConfigAndOpensHome() throws Exception {
        // The flag is reset first, so a true value afterwards can only come from the served
        // config.
        AppConfig.isExclusiveEnabled = false;
        MyLauncherActivity launcher = launchWithExclusive();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertTrue(AppConfig.isExclusiveEnabled);
    }

    /** The launcher, run with the remote flag is_exclusive_enable on, once it has finished. */
    public static MyLauncherActivity launchWithExclusive() throws Exception {
        HttpServer config = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        config.createContext("/", ex -> {
            // The flag is served as the string "true", not as a JSON boolean.
            byte[] body = "{\"is_exclusive_enable\":\"true\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        config.start();
        System.setProperty("remoteconfig.url", "http://127.0.0.1:" + config.getAddress().getPort() + "/");
        try {
            MyLauncherActivity launcher = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
            // Each of up to 100 rounds sleeps 50 ms of real time, so the server thread can answer,
            // and then idles the main looper to run whatever was posted; about 5 s in all.
            for (int i = 0; i < 100 && !launcher.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // If 5 s pass first, the launcher comes back unfinished and the caller's assertions
            // fail.
            return launcher;
        } finally {
            // The property is cleared and the server stopped even if building the activity throws.
            System.clearProperty("remoteconfig.url");
            config.stop(0);
        }
    }

    /** Home shell: the tab buttons switch the pager, upload opens its screen, offline shows the offline layout, back returns home. */
    @Test
    public void tabsSwitchPagesAndOfflineShowsItsLayout() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(4, home.binding.vPager.getAdapter().getItemCount());
        assertEquals(View.GONE, home.binding.noInternetLayout.getVisibility());

        // The reels tab selects page 1 and moves the underline from home to reels.
        home.binding.tabReels.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.binding.vPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.binding.lineReels.getVisibility());
        assertEquals(View.GONE, home.binding.lineHome.getVisibility());

        home.binding.tabProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.binding.vPager.getCurrentItem());

        // Create-post starts UploadPostActivity instead of switching pages.
        home.binding.tabCreatePost.performClick();
        assertEquals(UploadPostActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back from the profile page returns the pager to page 0 instead of closing the activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.binding.vPager.getCurrentItem());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network plus a connectivity broadcast brings up the offline layout.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.binding.noInternetLayout.getVisibility());
    }
}

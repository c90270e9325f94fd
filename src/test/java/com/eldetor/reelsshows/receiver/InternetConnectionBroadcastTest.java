/*
 * Checks that InternetConnectionBroadcast tells its listener the connection state once when
 * registered and again on each CONNECTIVITY_ACTION broadcast, then says nothing more after it is
 * unregistered.
 */
package com.eldetor.reelsshows.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InternetConnectionBroadcastTest {

    @Test
    public void tellsStateOnRegisterAndOnEachChangeUntilUnregistered() {
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> told = new ArrayList<>();
        // told collects, in order, each boolean the receiver passes to its listener.
        InternetConnectionBroadcast receiver = new InternetConnectionBroadcast(ctx, told::add);

        InternetConnectionBroadcast.register(ctx, receiver);
        // Robolectric's default active network is connected, so registering reports true at once.
        assertEquals(List.of(true), told);

        // Swaps in a disconnected Wi-Fi network. Broadcasting and then idling the main looper then
        // delivers a single false.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), told);

        InternetConnectionBroadcast.unregister(ctx, receiver);
        // After unregister, the same broadcast adds nothing, so the list stays at two entries.
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, told.size());
    }
}

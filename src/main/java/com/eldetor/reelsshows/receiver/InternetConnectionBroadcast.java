package com.eldetor.reelsshows.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.paging.ConnectivityListener;
import network.NetworkUtils;

/** Tells its listener whether the device is online: once on register, then on each connectivity change. */
public class InternetConnectionBroadcast extends BroadcastReceiver {

    public final Context context;
    public final ConnectivityListener listener;

    public InternetConnectionBroadcast(Context context, ConnectivityListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reports the current state right after registering, so the listener has a value before any
     * change arrives.
     */
    public static void register(Context context, InternetConnectionBroadcast receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        receiver.listener.onConnectivityChanged(NetworkUtils.isConnected(context));
    }

    /**
     * Must pair with register: unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public static void unregister(Context context, InternetConnectionBroadcast receiver) {
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast that comes with registering repeats the state told in register().
        if (!isInitialStickyBroadcast()) {
            // Reads the live state from NetworkUtils rather than the broadcast's extras.
            listener.onConnectivityChanged(NetworkUtils.isConnected(context));
        }
    }
}

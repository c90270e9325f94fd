package app.paging;

/** Told whether the device is online: by InternetConnectionBroadcast on registering and on each change. */
public interface ConnectivityListener {

    /**
     * The first call reports the current state rather than a change.
     */
    void onConnectivityChanged(boolean connected);
}

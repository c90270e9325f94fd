/*
 * Runnable posted by PlayerSetupRetryListener to reload the reels. Both index values call
 * populateReels on the listener's home fragment, so the index only records whether setup succeeded
 * (0) or failed (1).
 */
package app.home;

public final class RefreshRunnable implements Runnable {
    public final int index;
    public final PlayerSetupRetryListener listener;

    public RefreshRunnable(PlayerSetupRetryListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.listener.reelsFragment.populateReels();
                return;
            default:
                this.listener.reelsFragment.populateReels();
                return;
        }
    }
}

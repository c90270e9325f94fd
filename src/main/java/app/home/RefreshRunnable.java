package app.home;

/**
 * Posted to the pager to refresh the reels page on the UI thread. Both index values do the same
 * thing.
 */
public final class RefreshRunnable implements Runnable {
    public final int index;
    public final PlayerSetupRetryListener fragment;

    public RefreshRunnable(PlayerSetupRetryListener playerSetupRetryListener, int i3) {
        this.index = i3;
        this.fragment = playerSetupRetryListener;
    }

    @Override
    public final void run() {
        int i3 = this.index;
        PlayerSetupRetryListener playerSetupRetryListener = this.fragment;
        switch (i3) {
            case 0:
                playerSetupRetryListener.reelsFragment.populateReels();
                return;
            default:
                playerSetupRetryListener.reelsFragment.populateReels();
                return;
        }
    }
}

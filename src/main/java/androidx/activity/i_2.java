package androidx.activity;

import app.home.RefreshListener;
import app.home.SearchFragment;

/** Deferred work by type: 29 retries the search screen's browse list after reconnecting. */
public final class i_2 implements Runnable {
    public final Object owner;
    public final int type;

    public i_2(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 29:
                SearchFragment.loadMoviesPage(((RefreshListener) owner).fragment);
                return;
            default:
                return;
        }
    }
}

package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.home.MyMoviesFragment;

import com.eldetor.reelsshows.activity.HomeActivity;

/**
 * Local broadcast receiver of a screen; type 6 is the home screen's "discover_more": it shows the home
 * tab.
 * Type 7 is a user's posts grid's "UPDATE_VIEW": it loads the first page again.
 */
public final class UpdateReceiverListener extends BroadcastReceiver {
    /**
     * Must be a HomeActivity for type 6 and a MyMoviesFragment for type 7, else the cast throws.
     */
    public final Object host;
    public final int type;

    public UpdateReceiverListener(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other type ignores the broadcast.
        if (type == 6) {
            ((HomeActivity) host).setCurrentPage(0);
        } else if (type == 7) {
            MyMoviesFragment fragment = (MyMoviesFragment) host;
            // Paging state is reset before the load, so the reload begins from page 1 rather than
            // where scrolling had left it.
            fragment.page = 1;
            fragment.isLastPage = false;
            fragment.loadMovies(1);
        }
    }
}

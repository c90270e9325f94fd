package a5;

import android.view.View;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.HomeActivity;
import com.eldetor.reelsshows.activity.LoginActivity;

import app.paging.ConnectivityListener;

/**
 * Connectivity listener of a screen (InternetConnectionBroadcast): type 25 is the home screen, which
 * shows its offline layout and blocks clicks while offline; type 26 the login screen, which tells the
 * user that there is no connection.
 */
public final class ConnectionCallback implements ConnectivityListener {
    public final Object host;
    public final int type;

    public ConnectionCallback(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // Any type other than 25 is taken as the login screen, so host must then be a
        // LoginActivity or the cast throws.
        switch (type) {
            case 25: {
                HomeActivity activity = (HomeActivity) host;
                activity.binding.noInternetLayout.setVisibility(connected ? View.GONE : View.VISIBLE);
                // The click-blocking overlay follows the offline layout, so nothing behind it can
                // be tapped while offline.
                activity.binding.layoutDisableClick.setVisibility(connected ? View.GONE : View.VISIBLE);
                break;
            }
            default:
                if (!connected) {
                    Toast.makeText((LoginActivity) host, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
                }
        }
    }
}

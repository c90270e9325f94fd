package base;

import android.app.Activity;
import android.view.View;

/** Back buttons of whole screens, by type (6 category grid, 8 followers, 9 web page): close the screen. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity host;
    public final int type;

    public BackClickListener(Activity host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // type is stored but never read: every type just finishes the host.
        host.finish();
    }
}

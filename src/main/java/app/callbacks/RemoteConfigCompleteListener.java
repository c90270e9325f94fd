/*
 * Runs when the launcher's remote-config task completes. In any mode other than 0 it copies one
 * boolean flag into the static AppConfig field that other code reads.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.eldetor.reelsshows.activity.MyLauncherActivity;

import app.config.AppConfig;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final MyLauncherActivity activity;
    public final int mode;

    public RemoteConfigCompleteListener(MyLauncherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            // Mode 0 ignores completion. The task's result is not checked in either mode, so the
            // flag is read after a failed fetch as well as a successful one.
            case 0:
                return;
            default:
                Log.d("ASD", "Config params updated----");
                // Read the boolean flag from the activated configs, falling back to the defaults.
                AppConfig.isExclusiveEnabled = this.activity.remoteConfig.getBoolean("is_exclusive_enable");
                return;
        }
    }
}

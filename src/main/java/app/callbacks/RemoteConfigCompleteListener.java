package app.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.eldetor.reelsshows.activity.MyLauncherActivity;

import java.util.regex.Pattern;

import org.json.JSONException;

import app.config.AppConfig;
import la.e_2;
import la.f_2;
import la.j_2;

/**
 * Completion callback for the launcher's remote config task. Only a non-zero mode updates
 * AppConfig.isExclusiveEnabled.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final MyLauncherActivity activity;
    public final int mode;

    public RemoteConfigCompleteListener(MyLauncherActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            // Mode 0 ignores the task result entirely.
            case 0:
                return;
            default:
                Log.d("ASD", "Config params updated----");
                // Read the boolean flag from the activated configs, falling back to the defaults.
                j_2 rcm = this.activity.remoteConfig.h;
                e_2 cfg = rcm.c;
                f_2 vals = cfg.c();
                String newVal = null;
                // A missing key throws JSONException, which is swallowed. newVal then stays null
                // and the default values are consulted.
                if (vals != null) {
                    try {
                        newVal = vals.b.getString("is_exclusive_enable");
                    } catch (JSONException e) {
                    }
                }
                Pattern pat = j_2.f;
                Pattern pat2 = j_2.e;
                // pat2 is tried before pat: a pat2 match sets the flag true and a pat match sets
                // it false. rcm.a(...) runs only when the active value matched. A value matching
                // neither falls through to the defaults instead of failing.
                if (newVal != null) {
                    if (pat2.matcher(newVal).matches()) {
                        rcm.a(cfg.c());
                        AppConfig.isExclusiveEnabled = true;
                        return;
                    } else if (pat.matcher(newVal).matches()) {
                        rcm.a(cfg.c());
                        AppConfig.isExclusiveEnabled = false;
                        return;
                    }
                }
                f_2 defVals = rcm.d.c();
                String defVal = null;
                if (defVals != null) {
                    try {
                        defVal = defVals.b.getString("is_exclusive_enable");
                    } catch (JSONException e2) {
                    }
                }
                // When the default is missing or matches neither pattern, a warning is logged and
                // the flag ends up false.
                if (defVal != null) {
                    if (pat2.matcher(defVal).matches()) {
                        AppConfig.isExclusiveEnabled = true;
                        return;
                    } else if (pat.matcher(defVal).matches()) {
                        AppConfig.isExclusiveEnabled = false;
                        return;
                    } else {
                        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "is_exclusive_enable"));
                        AppConfig.isExclusiveEnabled = false;
                        return;
                    }
                }
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "is_exclusive_enable"));
                AppConfig.isExclusiveEnabled = false;
                return;
        }
    }
}

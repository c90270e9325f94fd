/*
 * Decides once, in the constructor, whether data collection is enabled for a named instance. A
 * flag stored in the instance's shared preferences file takes priority. If there is none, a
 * boolean under the same key in the app's manifest meta-data is used. If neither exists,
 * collection is enabled. The result is fixed in a final field and is never reread, so later
 * changes to either source are not seen by an existing object.
 */
package app.analytics.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import compat.ContextHelper;

public final class DataCollectionConsent {
    public final boolean dataCollectionEnabled;

    public DataCollectionConsent(Context context, String instanceName) {
        Context storageContext = ContextHelper.createDeviceProtectedStorageContext(context);
        // The preference file name is suffixed with instanceName, so each instance name keeps its own
        // stored flag.
        SharedPreferences prefs = storageContext.getSharedPreferences(
                "com.google.firebase.common.prefs:" + instanceName, 0);

        // True is the default kept when neither source holds the key.
        boolean enabled = true;
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            // The true fallback never applies here, because contains() was checked just above.
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // A NameNotFoundException from looking up the app's own package is swallowed, which
            // leaves enabled at true.
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(
                                    storageContext.getPackageName(),
                                    PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        // containsKey is checked first, so an absent meta-data key keeps the true
                        // default instead of getBoolean's false.
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}

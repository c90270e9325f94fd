/*
 * Shares a video link by sending a plain-text intent that carries the URL, started from the given
 * activity.
 */
package app.episode;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares an episode's video link through the system share sheet.
 */
public class ShareDialog {
    public final Activity activity;
    public final String videoUrl;

    public ShareDialog(Activity activity, String videoUrl) {
        this.activity = activity;
        this.videoUrl = videoUrl;
    }

    public void show() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, videoUrl);
        // Wrapping the intent in a chooser titled "Share via" shows the app picker every time,
        // even when a default app is set.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

package app.episode;

import android.app.Activity;
import android.widget.TextView;

/**
 * The reel's caption under the player: show() opens the whole caption when it is cut to its two
 * lines, and cuts it back when it is open.
 */
public class ToggleDescription {
    public static final int COLLAPSED_LINES = 2;
    public final Activity activity;
    public final String caption;
    public final TextView textView;

    public ToggleDescription(Activity activity, String caption, TextView textView) {
        this.activity = activity;
        this.caption = caption;
        this.textView = textView;
    }

    public void show() {
        textView.setText(caption);
        // This compares against exactly 2, so any other limit, such as 3, becomes 2 on the first
        // tap instead of expanding.
        textView.setMaxLines(textView.getMaxLines() == COLLAPSED_LINES ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}

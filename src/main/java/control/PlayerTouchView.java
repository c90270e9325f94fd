/*
 * Turns touches on an overlay view into one callback: each touch goes to a GestureDetector, which
 * reports a confirmed single tap to the listener set by setPlayerClick.
 */
package control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A see-through view laid over the player: a single tap on it calls the TapListener set with
 * setPlayerClick.
 */
public class PlayerTouchView extends View {
    private TapListener playerClick;
    private final GestureDetector detector;

    public PlayerTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to this view;
                // returning false would drop the stream and no tap would ever be confirmed.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap before setPlayerClick, or after passing null, is swallowed with no effect.
                if (playerClick != null) {
                    playerClick.toggleControls();
                }
                return true;
            }
        });
    }

    public void setPlayerClick(TapListener listener) {
        this.playerClick = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}

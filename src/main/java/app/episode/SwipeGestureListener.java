/*
 * Gesture handling for ReelPlayerFragment's full-screen video, where the action code decides which
 * callback does any work. Code 0 reacts to flings and code 1 to double taps, and any other pairing
 * defers to the SimpleOnGestureListener defaults. Double taps seek the fragment's fullScreenVideo
 * player and briefly show a forward or rewind indicator, which a VisibilityRunnable posted on the
 * main looper hides again.
 */
package app.episode;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;


public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int action;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.action) {
            case 0:
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                // A fling counts only when it is mostly horizontal and both its distance and its X
                // velocity exceed 100. For example, diffX -150, diffY 20 and velocityX -300 is a
                // right-to-left swipe and returns true, consuming it. A left-to-right swipe only
                // logs and falls through to the default, which returns false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX < 0) {
                            // Right to Left (User moves finger right to left)
                            Log.d("SwipeDetect", "Swiped Right to Left");

                            Log.d("GestureAction", "Hiding buttons...");

                            return true;
                        } else {
                            // Left to Right (User moves finger left to right)
                            Log.d("SwipeDetect", "Swiped Left to Right");
                        }
                    }
                }
                break;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (this.action) {
            case 1:
                float x = e.getX();
                // Integer division splits the view into halves: width 1081 gives centerX 540, so
                // taps with x above 540 seek forward.
                float centerX = fragment.binding.fullScreenVideo.getWidth() / 2;

                if (x > centerX) {
                    // Right side double tap: seek forward 10 sec
                    long newPosition = fragment.binding.fullScreenVideo.getPlayer().getCurrentPosition() + 10_000;
                    fragment.binding.fullScreenVideo.getPlayer().seekTo(newPosition);

                    fragment.binding.layoutForward.setVisibility(View.VISIBLE);

                    // The indicator is hidden again 1 second later by VisibilityRunnable 1; task 2
                    // below hides the rewind one.
                    new Handler(Looper.getMainLooper()).postDelayed(new VisibilityRunnable(fragment, 1), 1000);

                } else {
                    // Left side double tap: seek backward 10 sec
                    long newPosition = fragment.binding.fullScreenVideo.getPlayer().getCurrentPosition() - 10_000;
                    // Backward seeks clamp at 0: position 4000 ms gives -6000 and seeks to 0,
                    // while forward seeks pass the sum unchanged.
                    fragment.binding.fullScreenVideo.getPlayer().seekTo(Math.max(newPosition, 0));

                    fragment.binding.layoutRewind.setVisibility(View.VISIBLE);

                    new Handler(Looper.getMainLooper()).postDelayed(new VisibilityRunnable(fragment, 2), 1000);

                }

                // Returns true for either side, so the double tap is consumed.
                return true;
        }
        return super.onDoubleTap(e);
    }

    public final ReelPlayerFragment fragment;

    public SwipeGestureListener(ReelPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}

package gestures;

import android.view.GestureDetector;

/**
 * Gesture listener of the player screens; it takes every touch stream so the detector sees taps.
 */
public class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(android.view.MotionEvent event) {
        return true;
    }
}

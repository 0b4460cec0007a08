/*
 * Gesture listener that passes only the vertical velocity of each fling to wheelView.r, ignoring
 * both events and the horizontal velocity.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    // passes the vertical fling velocity on to the wheel
    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
        this.wheelView.r(velocityY);
        // Returning true reports every fling as handled.
        return true;
    }

}

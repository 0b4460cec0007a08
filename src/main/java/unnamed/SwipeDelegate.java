/*
 * Contract for a swipe handler. attachTarget binds it to a DragTarget with front and background
 * views, handleTouch feeds it MotionEvents, and it can supply animator update listeners per
 * direction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface SwipeDelegate {

    boolean canSwipe();

    void handleTouch(MotionEvent e);

    void attachTarget(DragTarget target, View front, View background);

    void setEnabled(boolean enabled);

    void updatePosition(int x, int y, int oldY);


    @NonNull
    View getView();

    @NonNull
    View getBackgroundView();

    boolean isOpen();

    void setSwipeState(ScrollChecker swipeState);

    ValueAnimator.AnimatorUpdateListener createAnimatorListener(int direction);
}

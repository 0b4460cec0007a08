package unnamed;

import android.graphics.Point;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

/**
 * This class is a low-level utility for detecting long presses (both touch and mouse click based).
 */
public class LongPressTouchDetector {

    public final View view;
    public final Listener listener;
    public boolean longPressed;
    public int lastX, lastY;

    /**
     * Held as fields so the same instances are attached and later cleared.
     */
    public final View.OnLongClickListener longClickListener = this::onLongClick;
    public final View.OnTouchListener touchListener = this::onTouch;

    public LongPressTouchDetector(final View view, final Listener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Replaces any long-click or touch listener already set on the view.
     */
    public void attach() {
        view.setOnLongClickListener(longClickListener);
        view.setOnTouchListener(touchListener);
    }

    public void detach() {
        // Clears both listeners, even if another object set them after attach.
        view.setOnLongClickListener(null);
        view.setOnTouchListener(null);
    }

    /**
     * The last position is the down point or the mouse move that fired.
     */
    public void getLastPosition(final Point point) {
        point.set(lastX, lastY);
    }

    /**
     * This function notifies the listener when the view is long-clicked.
     *
     * @param view the target view
     * @return true if processed
     */
    public boolean onLongClick(final View view) {
        // Once set, later calls return true without notifying again until up or cancel resets the
        // flag.
        return longPressed || (longPressed = listener.onLongPress(view, this));
    }

    /**
     * This function implements custom long-press detection for mouse drags with the primary button.
     *
     * @param view  the target view
     * @param event the event
     * @return true if a long press was detected and processed
     */
    public boolean onTouch(final View view, final MotionEvent event) {
        // Truncated to whole pixels, so sub-pixel moves do not count as movement.
        final int posX = (int) event.getX();
        final int posY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = posX;
                lastY = posY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture can fire again.
                longPressed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Fires only for a mouse drag with the primary button, and at most once per
                // gesture.
                if ((MotionEventCompat.isFromSource(event, InputDevice.SOURCE_MOUSE)) &&
                        (event.getButtonState() & MotionEvent.BUTTON_PRIMARY) != 0 &&
                        !longPressed) {
                    // A move to the same pixel as the stored position does not fire.
                    if (lastX != posX || lastY != posY) {
                        lastX = posX;
                        lastY = posY;
                        longPressed = listener.onLongPress(view, this);
                        return longPressed;
                    }
                }
                break;
        }
        // Returning false lets the view go on handling the event, including its own long-click
        // detection.
        return false;
    }

    /**
     * This interface should be implemented by class that expects long press notifications
     */
    public interface Listener {

        /**
         * This callback is triggered if long-press event is detected.
         *
         * @param touchDetector the detector
         * @return true if processed
         */
        boolean onLongPress(final View view, final LongPressTouchDetector touchDetector);
    }
}

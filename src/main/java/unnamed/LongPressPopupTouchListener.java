/*
 * Shows a popup when a drag leaves an anchor view, then routes the rest of that gesture to the
 * popup's list. While not forwarding, onTouch passes events to handleTouchEvent, whose ACTION_DOWN
 * schedules DisallowInterceptRunnable and LongPressRunnable on the view. A drag past the touch
 * slop makes onTouch show the popup, and the long press timer calls onLongPress, which shows it
 * only while the view is enabled and not long-clickable. Once forwarding is set, onTouch
 * translates each event into the list's coordinates through forwardToPopup until the list stops
 * handling it or the gesture ends, and then dismisses the popup.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

/**
 * A convenience class to handle long press popup touch events. After the popup
 * has been shown, touch events are forwarded to the popup's list.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class LongPressPopupTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    public final float touchSlop;
    public final int longPressTimeout;
    public final int tapTimeout;
    public final View view;

    public int activePointerId;
    public Runnable longPressRunnable;
    public Runnable disallowRunnable;
    public boolean forwarding;

    public final int[] location = new int[2];

    public LongPressPopupTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Fires midway between the tap and long-press timeouts, using integer division: a 100 ms
        // tap timeout and a 500 ms long-press timeout give 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * Takes coordinates local to view and widens its bounds by slop on all sides: a width of 100
     * and a slop of 8 accept x from -8 up to, but not including, 108.
     */
    public static boolean isTouchInside(View view, float x, float y, float slop) {
        return x >= -slop && y >= -slop && x < ((float) (view.getRight() - view.getLeft()) + slop)
            && y < ((float) (view.getBottom() - view.getTop()) + slop);
    }

    /**
     * Both runnables are created lazily on the first ACTION_DOWN, so either may still be null
     * here.
     */
    public final void removeCallbacks() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (disallowRunnable != null) {
            view.removeCallbacks(disallowRunnable);
        }
    }

    public abstract ShowablePopup getPopup();

    /**
     * Shows the popup if it is not showing yet.
     *
     * @return always true.
     */
    public boolean showPopup() {
        final ShowablePopup popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    /**
     * Returns true whether or not a popup was dismissed, so !dismissPopup() in onTouch is always
     * false.
     */
    public boolean dismissPopup() {
        final ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    /**
     * Called when the view is long pressed by a touch event.
     */
    public void onLongPress() {
        removeCallbacks();

        final View view = this.view;
        if (!view.isEnabled() || view.isLongClickable()) {
            return;
        }

        if (showPopup()) {
            // Stops ancestors from taking over the gesture that now drives the popup.
            view.getParent().requestDisallowInterceptTouchEvent(true);

            // Cancel the view's own press handling.
            final long now = SystemClock.uptimeMillis();
            final MotionEvent cancelEvent = MotionEvent.obtain(now,
                now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            view.onTouchEvent(cancelEvent);
            cancelEvent.recycle();

            // From the next event on, onTouch sends events to forwardToPopup instead of
            // handleTouchEvent.
            forwarding = true;
        }
    }

    /**
     * Forwards the event to the popup's list.
     *
     * @param event The motion event to translate and forward.
     * @return The result of forwarding the event.
     */
    public final boolean forwardToPopup(MotionEvent event) {
        final View view = this.view;
        final ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            final PopupListView popupDrawer = (PopupListView) popup.getListView();
            if (popupDrawer != null && popupDrawer.isShown()) {
                // A copy without history is translated, so the caller's event keeps its
                // coordinates. The copy goes from view coordinates to screen coordinates and then
                // into the list's coordinates, and it is recycled once the list has seen it.
                final MotionEvent translatedEvent = MotionEvent.obtainNoHistory(event);
                offsetEventToScreen(view, translatedEvent);
                offsetEventToView(popupDrawer, translatedEvent);
                final boolean handled = popupDrawer.onForwardedEvent(translatedEvent, activePointerId);
                translatedEvent.recycle();
                final int action = event.getActionMasked();
                // Returns false for ACTION_UP and ACTION_CANCEL even when handled, which ends
                // forwarding and makes onTouch dismiss the popup.
                if (handled && (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called by {@link #onTouch} to schedule the long press and to detect a drag out of the view.
     *
     * @param event the event to be handled.
     * @return {@code true} if the pointer moved out of the view, {@code false} otherwise.
     */
    public final boolean handleTouchEvent(MotionEvent event) {
        final View view = this.view;
        if (!view.isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Remembers the first pointer, so later MOVE events track that finger even if
                // others join.
                activePointerId = event.getPointerId(0);
                if (disallowRunnable == null) {
                    disallowRunnable = new DisallowInterceptRunnable();
                }
                // After tapTimeout the parent is told not to intercept, and after longPressTimeout
                // onLongPress runs, unless UP, CANCEL or a drag out removes these callbacks first.
                view.postDelayed(disallowRunnable, tapTimeout);

                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                view.postDelayed(longPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                removeCallbacks();
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex gives -1 once the tracked pointer is gone, and such a MOVE is
                // ignored.
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex >= 0) {
                    final float x = event.getX(activePointerIndex);
                    final float y = event.getY(activePointerIndex);
                    if (!isTouchInside(view, x, y, touchSlop)) {
                        removeCallbacks();
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        // Returning true here makes onTouch show the popup and begin forwarding.
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Adds the view's screen position to the event, turning view-local coordinates into screen
     * coordinates; offsetEventToView subtracts another view's position to express them relative to
     * that view.
     */
    public final boolean offsetEventToScreen(View view, MotionEvent event) {
        final int[] location = this.location;
        view.getLocationOnScreen(location);
        event.offsetLocation(location[0], location[1]);
        return true;
    }

    public final boolean offsetEventToView(View view, MotionEvent event) {
        final int[] location = this.location;
        view.getLocationOnScreen(location);
        event.offsetLocation(-location[0], -location[1]);
        return true;
    }

    @Override
    public boolean onTouch(View ignored, MotionEvent event) {
        final boolean wasForwarding = forwarding;
        final boolean forwarding;
        if (wasForwarding) {
            // Because dismissPopup always returns true, this is the forwardToPopup result, and the
            // popup is dismissed only when forwarding fails.
            forwarding = forwardToPopup(event) || !dismissPopup();
        } else {

            // showPopup runs only when handleTouchEvent reports a drag out of the view.
            forwarding = handleTouchEvent(event) && showPopup();

            // Cancel the view's own press handling.
            if (forwarding) {
                final long now = SystemClock.uptimeMillis();
                final MotionEvent cancelEvent = MotionEvent.obtain(now,
                    now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        this.forwarding = forwarding;
        // Through wasForwarding, the event that ends forwarding is still reported as consumed.
        return forwarding || wasForwarding;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Do nothing.
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Resets forwarding and the tracked pointer, so a reattached view begins with no gesture
        // in progress.
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (disallowRunnable != null) {
            view.removeCallbacks(disallowRunnable);
        }
    }

    /**
     * As an inner class it reaches the enclosing listener's onLongPress; one instance is reused
     * across gestures, so removeCallbacks can cancel it.
     */
    public class LongPressRunnable implements Runnable {

        @Override
        public void run() {
            onLongPress();
        }

    }

    public class DisallowInterceptRunnable implements Runnable {

        @Override
        public void run() {
            final ViewParent parent = view.getParent();
            // The parent is null when the view has no parent at the moment this runs.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

    }

}

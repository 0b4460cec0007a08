/*
 * A horizontally swipeable notification container. Touch events feed a GestureDetector that drags
 * the view sideways on scroll, reports taps to a click listener, and slides the view off screen on
 * a fling or on a release far enough from the middle. Every move goes through layoutWithAlpha,
 * which lays the view out at the new bounds and fades it by how far its left edge has moved. The
 * slide-out is a Runnable that posts itself again after each step of SPEED pixels until the view
 * leaves the screen, then notifies the disappear listener. The screen width all of these use is a
 * static field filled by init, so the last instance constructed sets it for every instance.
 */
package com.brimeto.android.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import unnamed.Nullable2;

public class SwipeNotification extends LinearLayout {
    public static final String TAG = "SwipeNotification";
    public static final int DEFAULT_DURATION = 2000;

    /**
     * Created in init, which every constructor calls, so onTouchEvent can use it without a null
     * check.
     */
    public GestureDetector gestureDetector;

    public SwipeNotification(@NonNull Context context) {
        super(context);

        init(context);
    }

    /**
     * Returns the default display's width in pixels as WindowManager reports it; init stores the
     * result in the static screenWidth.
     */
    public static int readScreenWidth(@NonNull Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public SwipeNotification(@NonNull Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public SwipeNotification(@NonNull Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public void addContentView(View view) {
        this.addView(view);
    }

    /**
     * Called on a finger lift the detector did not consume. With a 1000-pixel screen, a left edge
     * past 200 slides the view out to the right. Otherwise a right edge before 800 slides it out
     * to the left. If neither holds, the view stays where the drag left it.
     */
    public final void autoDisappear() {
        Log.d(TAG, "autoDisappear: ");
        if (getLeft() > screenWidth / 5.0f) {
            //向右消失
            disappear(DIRECTION_RIGHT);
        } else if (getRight() < screenWidth * 4.0f / 5.0f) {
            disappear(DIRECTION_LEFT);
        }
    }

    /**
     * Set by the first disappear call and not cleared anywhere in this class, so later disappear
     * and onUp calls return at once and the slide-out starts only once.
     */
    public boolean disappearing = false;

    public final void disappear(int direction) {
        if (disappearing) {
            return;
        }
        disappearing = true;

        // Each run of the posted Runnable moves both edges by this many pixels, positive toward
        // the right.
        final int speed = (direction == DIRECTION_RIGHT) ? SPEED : -SPEED;
        Log.d(TAG, "disappear: speed=" + speed);
        post(new Runnable() {
            @Override
            public void run() {
                int left = getLeft();
                int right = getRight();
                layoutWithAlpha(left + speed, getTop(), right + speed, getBottom());
                Log.d(TAG, "run: layout");
                // The test uses the edges read before this run's shift, so one more step runs
                // after the view crosses the edge. With a 1080-pixel screen and left at 1070, the
                // view moves to 1136 and is posted again, then moves to 1202, and only then calls
                // onDisappear, once.
                if (left < screenWidth && right > 0) {
                    post(this);
                } else {
                    if (disappearListener != null) {
                        disappearListener.onDisappear();
                    }
                }
            }
        });
    }


    /**
     * Static, so every instance shares one value and each init overwrites it; layoutWithAlpha
     * divides by it, so init must run before any move.
     */
    public static float screenWidth;
    public ClickNotificationListener clickListener;
    public DisappearListener disappearListener;

    public final void init(Context context) {
        screenWidth = readScreenWidth(context);

        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d(TAG, "onSingleTapUp: ");

                if (clickListener != null) {
                    clickListener.onClick();
                }
                // Returning true marks the tap as consumed, so onTouchEvent does not also pass
                // this lift to onUp.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float originX = e1.getX();
                float newX = e2.getX();

                // Offset from the down event's x to the current event's x, truncated to whole
                // pixels; both edges shift by it, so the width is kept.
                int dx = (int) (newX - originX);

                layoutWithAlpha(getLeft() + dx, getTop(), getRight() + dx, getBottom());
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.d(TAG, "onFling: =" + (e2.getX() - e1.getX()) + " velocityX="+velocityX);



                // A zero horizontal offset falls to the left branch.
                if (e2.getX() - e1.getX() > 0) {
                    startDisappear(SwipeNotification.this, DIRECTION_RIGHT);
                } else {
                    startDisappear(SwipeNotification.this, DIRECTION_LEFT);
                }
                // Returning false lets onTouchEvent also call onUp for this lift; the disappearing
                // flag set by disappear makes that call return without moving the view.
                return false;
            }
        });
    }

    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_LEFT = 2;
    /**
     * Pixels moved per posted step of the slide-out.
     */
    public static final int SPEED = 66;

    public static void startDisappear(SwipeNotification notification, int direction) {
        notification.disappear(direction);
    }

    public static void layoutNotification(SwipeNotification notification, int newLeft, int newTop, int newRight, int newBottom) {
        notification.layoutWithAlpha(newLeft, newTop, newRight, newBottom);
    }

    public static float getScreenWidth() {
        return screenWidth;
    }

    public static DisappearListener getDisappearListener(SwipeNotification notification) {
        return notification.disappearListener;
    }

    /**
     * The alpha comes from the new left edge. Left 0 gives 1.0, and a left offset of half the
     * screen width either way gives 0.5.
     */
    public final void layoutWithAlpha(int newLeft, int newTop, int newRight, int newBottom) {
        layout(newLeft, newTop, newRight, newBottom);
        // A left edge a full screen width or more away in either direction clamps to 0, so a view
        // that has slid fully off is fully transparent.
        float alpha = Math.max(0f, (screenWidth - Math.abs(getLeft())) / screenWidth);
        Log.d(TAG, "layoutWithAlpha: alpha = " + alpha);
        setAlpha(alpha);
    }

    public final void onUp(MotionEvent event) {
        Log.d(TAG, "onUp: ");
        if (disappearing) {
            return;
        }

        autoDisappear();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isUp = event.getAction() == MotionEvent.ACTION_UP;

        // Only a finger lift that the detector did not consume reaches onUp; the detector alone
        // handles every other event.
        if (gestureDetector.onTouchEvent(event) || !isUp) {

        } else {
            onUp(event);
        }

        // Returning true for every event keeps the down, move and up events of a gesture coming to
        // this view.
        return true;
    }

    public static ClickNotificationListener getClickListener(SwipeNotification notification) {
        return notification.clickListener;
    }

    public void setOnClickNotificationListener(ClickNotificationListener listener) {
        this.clickListener = listener;
    }

    public interface ClickNotificationListener {
        void onClick();
    }

    public void setOnDisappearListener(DisappearListener listener) {
        this.disappearListener = listener;
    }

    public interface DisappearListener {
        void onDisappear();
    }
}

package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

@Deprecated
public final class ScrollerCompat {
    /**
     * Every method delegates to this OverScroller, which is also reachable directly.
     */
    public OverScroller scroller;
    public ScrollerCompat(Context context, Interpolator interpolator) {
        // A null interpolator falls back to OverScroller's own default.
        scroller = interpolator != null ? new OverScroller(context, interpolator) :
                new OverScroller(context);
    }

    @Deprecated
    public static ScrollerCompat create(Context context) {
        // Same as createWithInterpolator with a null interpolator.
        return createWithInterpolator(context, null);
    }

    @Deprecated
    public static ScrollerCompat createWithInterpolator(Context context,
            Interpolator interpolator) {
        return new ScrollerCompat(context, interpolator);
    }

    /**
     * Forces the scroller to abort any active scroll.
     */
    @Deprecated
    public void abortAnimation() {
        scroller.abortAnimation();
    }

    /**
     * Call this when you want to know the new location.
     */
    @Deprecated
    public boolean computeScrollOffset() {
        // Returns true while the animation is unfinished. Read getCurrX and getCurrY after calling
        // this.
        return scroller.computeScrollOffset();
    }

    /**
     * Start scrolling based on a fling gesture.
     */
    @Deprecated
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY) {
        // The fling stays within the min and max bounds, with no overscroll.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Deprecated
    public void flingWithOverscroll(int startX, int startY, int velocityX, int velocityY, int minX,
            int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY let the fling pass the bounds by that many pixels before springing back.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX,
                overY);
    }

    /**
     * Returns the current velocity.
     */
    @Deprecated
    public float getCurrVelocity() {
        return scroller.getCurrVelocity();
    }

    /**
     * Returns the current X offset in the scroll.
     */
    @Deprecated
    public int getCurrX() {
        return scroller.getCurrX();
    }

    /**
     * Returns the current Y offset in the scroll.
     */
    @Deprecated
    public int getCurrY() {
        return scroller.getCurrY();
    }

    /**
     * Returns the final X offset from the requested scroll.
     */
    @Deprecated
    public int getFinalX() {
        return scroller.getFinalX();
    }

    /**
     * Returns the final Y offset from the requested scroll.
     */
    @Deprecated
    public int getFinalY() {
        return scroller.getFinalY();
    }

    /**
     * Returns whether the scroller has finished scrolling.
     */
    @Deprecated
    public boolean isFinished() {
        return scroller.isFinished();
    }

    /**
     * Returns whether the scroller is currently overscrolled.
     */
    @Deprecated
    public boolean isOverScrolled() {
        return scroller.isOverScrolled();
    }

    /**
     * Notify the Scroller that we've reached a horizontal boundary.
     *
     * @param currX horizontal position where the boundary was hit
     * @param startX starting horizontal position of the scroll
     * @param maxX maximum range of the scroll
     */
    @Deprecated
    public void notifyHorizontalEdgeReached(int currX, int startX, int maxX) {
        scroller.notifyHorizontalEdgeReached(currX, startX, maxX);
    }

    /**
     * Notify the Scroller that we've reached a vertical boundary.
     *
     * @param currY vertical position where the boundary was hit
     * @param startY starting vertical position of the scroll
     * @param maxY maximum range of the scroll
     */
    @Deprecated
    public void notifyVerticalEdgeReached(int currY, int startY, int maxY) {
        scroller.notifyVerticalEdgeReached(currY, startY, maxY);
    }

    /**
     * Call this when you want to 'spring back' into a valid coordinate range.
     *
     * @param startX Starting X coordinate.
     * @param startY Starting Y coordinate.
     * @param minX Minimum valid X value.
     * @param maxX Maximum valid X value.
     * @param minY Minimum valid Y value.
     * @param maxY Maximum valid Y value.
     * @return {@code true} if a springback was initiated
     */
    @Deprecated
    public boolean springBack(int startX, int startY, int minX, int maxX, int minY, int maxY) {
        // Returns false when the start position already lies inside the valid range, so no
        // animation begins.
        return scroller.springBack(startX, startY, minX, maxX, minY, maxY);
    }

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     *
     * @param startX Starting horizontal scroll offset in pixels.
     * @param startY Starting vertical scroll offset in pixels.
     * @param dx Horizontal distance to travel.
     * @param dy Vertical distance to travel.
     */
    @Deprecated
    public void startScroll(int startX, int startY, int dx, int dy) {
        // No duration is given, so OverScroller's default duration applies.
        scroller.startScroll(startX, startY, dx, dy);
    }

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     *
     * @param startX Starting horizontal scroll offset in pixels.
     * @param startY Starting vertical scroll offset in pixels.
     * @param dx Horizontal distance to travel.
     * @param dy Vertical distance to travel.
     * @param duration Duration of the scroll in milliseconds.
     */
    @Deprecated
    public void startScrollWithDuration(int startX, int startY, int dx, int dy, int duration) {
        // The duration is in milliseconds, and it replaces the default.
        scroller.startScroll(startX, startY, dx, dy, duration);
    }
}

/*
 * Describes one animation segment: a start and end value of type T, the frames where it begins and
 * ends, and optional easing interpolators, given either as one overall interpolator or as separate
 * x and y ones. getStartProgress and getEndProgress turn frames into fractions of the
 * composition's duration and cache the results. containsProgress tests a progress against that
 * half-open range. A keyframe without a composition always spans 0 to 1. The typed value getters
 * unbox startValue and endValue once and cache them against sentinel constants.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
  /**
   * Sentinels meaning "cache not filled". A real value equal to a sentinel is simply re-read on
   * each call.
   */
  public static final float UNSET_FLOAT = -3987645.8f;
  public static final int UNSET_INT = 784923401;

  @Nullable public final AnimationComposition composition;
  @Nullable public final T startValue;
  @Nullable public T endValue;
  public final float startFrame;
  @Nullable public final Interpolator interpolator;
  @Nullable public final Interpolator xInterpolator;
  @Nullable public final Interpolator yInterpolator;
  @Nullable public Float endFrame;

  public float startValueFloat = UNSET_FLOAT;
  public float endValueFloat = UNSET_FLOAT;
  public int startValueInt = UNSET_INT;
  public int endValueInt = UNSET_INT;

  /**
   * Float.MIN_VALUE here means "not computed yet"; it is the smallest positive float, not a
   * negative one.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;
  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe(AnimationComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(AnimationComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {

    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(AnimationComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * A constant keyframe: start and end share one value, and the frames span the float range. With
   * no composition, its progress runs from 0 to 1.
   */
  public Keyframe(T startValue) {
    composition = null;
    this.startValue = startValue;
    this.endValue = startValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;

    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public Keyframe(T startValue, T endValue) {
    composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;

    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Example: a composition starting at frame 0 and lasting 100 frames, with a keyframe from frame
   * 20 to frame 50, gives a start of 0.2 and an end of 0.2 + 30/100 = 0.5. A null endFrame gives
   * 1.
   */
  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    // The result is cached after the first call, so a later change to endFrame does not move the
    // end progress.
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        double endValueProgress = (double) (endFrame - startFrame) / composition.getDurationFrames();
        endProgress = (float) (startProgress + endValueProgress);
      }
    }
    return endProgress;
  }

  /**
   * Whether this keyframe contains the given progress.
   */
  public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // The start is inclusive and the end exclusive, so a progress exactly at the end falls outside
    // this keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  /**
   * Whether no interpolator is set.
   */
  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public float getStartValueFloat() {
    if (startValueFloat == UNSET_FLOAT) {
      // startValue must be a non-null Float; any other value fails the cast or the unboxing.
      startValueFloat = (Float) startValue;
    }
    return startValueFloat;
  }

  public float getEndValueFloat() {
    if (endValueFloat == UNSET_FLOAT) {
      endValueFloat = (Float) endValue;
    }
    return endValueFloat;
  }

  public int getStartValueInt() {
    if (startValueInt == UNSET_INT) {
      // startValue must be a non-null Integer here, otherwise the cast or the unboxing fails.
      startValueInt = (Integer) startValue;
    }
    return startValueInt;
  }

  public int getEndValueInt() {
    if (endValueInt == UNSET_INT) {
      endValueInt = (Integer) endValue;
    }
    return endValueInt;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // This is the offset from the composition's first frame over its length; for example, (20 -
      // 0) / 100 = 0.2.
      startProgress =
          (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  @Override public String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }

  /**
   * Creates a keyframe between the two values that has no composition.
   */
  public Keyframe<T> create(T startValue, T endValue) {
    // Uses none of this keyframe's fields; the new keyframe has no composition, so its progress
    // range is 0 to 1.
    return new Keyframe<>(startValue, endValue);
  }
}

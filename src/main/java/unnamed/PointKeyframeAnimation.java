/*
 * Interpolates a PointF between a keyframe's start and end values, with separate progress for each
 * axis, unless a value callback yields a result, which is returned instead.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends MultiKeyframeAnimation<PointF> {
  /**
   * Reused for every result, so a returned point is overwritten by the next call; copy it to keep
   * it.
   */
  public final PointF point = new PointF();

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    return getValue(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
  }

  @Override
  public PointF getValue(
      Keyframe<PointF> keyframe, float keyframeProgress, float xKeyframeProgress, float yKeyframeProgress) {
    // Without both end values nothing can be interpolated, so the call logs an error and returns
    // null.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      Logger.error("Missing values for keyframe.");
      return null;
    }

    PointF startPoint = keyframe.startValue;
    PointF endPoint = keyframe.endValue;

    if (valueCallback != null) {
      PointF value =
          valueCallback.getValue(
              keyframe.startFrame,
              keyframe.endFrame,
              startPoint,
              endPoint,
              keyframeProgress,
              linearProgress(),
              getProgress());
      if (value != null) {
        return value;
      }
    }

    // Example: start (0,0), end (10,20), x progress 0.5 and y progress 0.25 give (5,5).
    point.set(
        startPoint.x + xKeyframeProgress * (endPoint.x - startPoint.x),
        startPoint.y + yKeyframeProgress * (endPoint.y - startPoint.y));
    return point;
  }
}

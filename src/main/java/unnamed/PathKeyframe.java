package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * Keyframe whose motion follows a Path between its start and end values, built from the wrapped
 * keyframe's startPoint and endPoint.
 */
public class PathKeyframe extends Keyframe<PointF> {
  @Nullable2
  public Path path;
  public final Keyframe<PointF> keyframe;

  public PathKeyframe(AnimationComposition composition, Keyframe<PointF> keyframe ) {
    super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
    this.keyframe = keyframe;
    updatePath();
  }

  /**
   * Creates a Path from startValue to endValue through the keyframe's
   * startPoint and endPoint, unless the two values are missing or equal.
   */
  public void updatePath() {
    boolean pointEqual = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
    // With a missing value or coinciding points the path is left as is, so a new instance keeps a
    // null path.
    if (startValue == null || endValue == null || pointEqual) {
      return;
    }
    path = MiscUtils.createPath(startValue, endValue, this.keyframe.startPoint, this.keyframe.endPoint);
  }

  @Nullable2
  public Path getPath() {
    return path;
  }
}

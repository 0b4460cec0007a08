/*
 * Splits an android Path into straight segments using Path.approximate, which is available from
 * API 26. Each approximated point is a triple of fraction along the path, x and y. Consecutive
 * points become one segment, except where the fraction does not change or both coordinates repeat.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PathSegments {
  @MinApi(26)
  public static Collection<CubicSegment> toCubicSegments(Path path) {
    // 0.5 is the default error tolerance passed to Path.approximate.
    return toCubicSegments(path, /* threshold = */ 0.5f);
  }

  @MinApi(26)
  public static Collection<CubicSegment> toCubicSegments(Path path,
      @ValueRange(from = 0.0) float threshold) {
    float[] points = PathApproximator.approximate(path, threshold);
    // Pairs each point with the one before it, so n points give at most n - 1 segments. For
    // example, triples (0,0,0), (0.5,10,0) and (1,20,0) give (0,0) to (10,0) over fractions 0 to
    // 0.5, then (10,0) to (20,0) over 0.5 to 1.
    int count = points.length / 3;
    List<CubicSegment> cubicSegments = new ArrayList<>(count);
    for (int i = 1; i < count; ++i) {
      int offset = 3 * i;
      float endX = points[offset];
      float endY = points[offset + 1];
      float endZ = points[offset + 2];

      int startOffset = 3 * (i - 1);
      float startX = points[startOffset];
      float startY = points[startOffset + 1];
      float startZ = points[startOffset + 2];

      // Despite the names, X is the fraction and Y, Z are the coordinates, so an unchanged
      // fraction marks a jump between contours and an unchanged point marks a zero-length piece.
      if (endX == startX || (endY == startY && endZ == startZ)) {
        // Skip jumps and zero-length segments
        continue;
      }

      cubicSegments.add(
          new CubicSegment(
              new PointF(startY, startZ),
              startX,
              new PointF(endY, endZ),
              endX));
    }
    return cubicSegments;
  }

  @MinApi(26)
  public static class PathApproximator {
    public static float[] approximate(Path path, float threshold) {
      return path.approximate(threshold);
    }
  }
}

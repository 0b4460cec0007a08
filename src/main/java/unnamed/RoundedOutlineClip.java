/*
 * Clips a view to a rounded-rectangle outline built from the inherited shape and bounds. applyClip
 * recomputes the corner radius, decides whether the shape fits one rounded rectangle, possibly
 * after stretching the bounds past one edge, and then switches outline clipping on or off. The
 * outline provider installed at construction reads cornerRadius and bounds each time the outline
 * is rebuilt.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

@MinApi(22)
public class RoundedOutlineClip extends InvalidatingBase {

  public boolean shapeRounded = false;

  public float cornerRadius = 0f;

  public RoundedOutlineClip(@NonNull View view) {
    setupOutline(view);
  }

  public static boolean allCornersSupported(CornerShape shape) {
    return shape.topLeftCorner() instanceof CutCorner &&
        shape.topRightCorner() instanceof CutCorner &&
        shape.bottomRightCorner() instanceof CutCorner &&
        shape.bottomLeftCorner() instanceof CutCorner;
  }

  @Override
  public void applyClip(@NonNull View view) {
    // The radius must be computed first: adjustRectForEdges may overwrite it with an edge size,
    // and because of the short-circuit it runs only when the shape is not already a round
    // rectangle.
    cornerRadius = computeRadius();
    shapeRounded = isShapeRoundRect() || adjustRectForEdges();
    view.setClipToOutline(!shouldSkipClip());

    // Without clipping, a plain invalidate redraws the view; with clipping, invalidateOutline
    // makes the provider rebuild the outline from the updated bounds and radius.
    if (shouldSkipClip()) {
      view.invalidate();
      return;
    }

    view.invalidateOutline();
  }

  @MethodMarker
  private void setupOutline(View view) {
    view.setOutlineProvider(new ViewOutlineProvider() {
      @Override public void getOutline(View view, Outline outline) {
        // With no shape or empty bounds the outline is left as passed in; bounds are truncated to
        // ints, so (0.6, 0, 10.9, 5) becomes (0, 0, 10, 5).
        if (shape != null && !bounds.isEmpty()) {
          outline.setRoundRect(
              (int) bounds.left,
              (int) bounds.top,
              (int) bounds.right,
              (int) bounds.bottom,
              cornerRadius);
        }
      }
    });
  }

  @SpanType
  public float getRadius() {
    return cornerRadius;
  }

  @Override
  public boolean shouldSkipClip() {
    // Clipping is skipped for any shape that is not rounded, and also whenever forceClip is set.
    return !shapeRounded || forceClip;
  }

  public final float computeRadius() {
    if (shape != null && bounds != null) {
      return shape.cornerSize.measure(bounds);
    }

    return 0;
  }

  public final boolean isShapeRoundRect() {
    boolean empty = bounds.isEmpty();
    boolean shapeNotNull = shape != null;
    return !empty && shapeNotNull && shape.isRoundRect(bounds);
  }

  /**
   * Extends the bounds past one edge so that only the opposite corners stay rounded
   * and stores the shared corner size as the radius.
   */
  public final boolean adjustRectForEdges() {
    if (bounds.isEmpty() || shape == null) {
      return false;
    }

    if (!adjustEdges || shape.isRoundRect(bounds) || !allCornersSupported(shape)) {
      return false;
    }

    float lEdgeSize = shape.leftEdge().measure(bounds);
    float tEdgeSize = shape.topEdge().measure(bounds);
    float rEdgeSize = shape.rightEdge().measure(bounds);
    float bEdgeSize = shape.bottomEdge().measure(bounds);

    // Example: bounds (0, 0, 100, 50) with left and right edge sizes 0 and top and bottom 8 become
    // (-8, 0, 100, 50), and the radius is 8.
    if (lEdgeSize == 0f && rEdgeSize == 0f && tEdgeSize == bEdgeSize) {
      bounds.set(
          bounds.left - tEdgeSize,
          bounds.top,
          bounds.right,
          bounds.bottom
      );
      cornerRadius = tEdgeSize;
      return true;
    }

    if (lEdgeSize == 0f && tEdgeSize == 0f && rEdgeSize == bEdgeSize) {
      bounds.set(
          bounds.left,
          bounds.top - rEdgeSize,
          bounds.right,
          bounds.bottom
      );
      cornerRadius = rEdgeSize;
      return true;
    }

    if (tEdgeSize == 0f && bEdgeSize == 0f && lEdgeSize == rEdgeSize) {
      bounds.set(
          bounds.left,
          bounds.top,
          bounds.right + lEdgeSize,
          bounds.bottom
      );
      cornerRadius = lEdgeSize;
      return true;
    }

    if (rEdgeSize == 0f && bEdgeSize == 0f && lEdgeSize == tEdgeSize) {
      bounds.set(
          bounds.left,
          bounds.top,
          bounds.right,
          bounds.bottom + lEdgeSize
      );
      cornerRadius = lEdgeSize;
      return true;
    }

    return false;
  }
}

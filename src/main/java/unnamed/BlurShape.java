/*
 * Abstract base for a shape that is drawn as a path with one paint and carries optional bounds.
 * The constructor builds a white, dithered, anti-aliased paint. Bounds stay null until setBounds
 * is called, and isEmpty counts null bounds as empty.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * BlurShape
 */
public abstract class BlurShape {

  public Paint paint;
  public Path path = new Path();
  public RectF bounds;

  public BlurShape(float blurRadius) {
    this.paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setColor(Color.WHITE);
    // A radius of zero or below adds no mask filter, so the paint draws without blur.
    if (blurRadius > 0) {
      paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
    }
  }

  public Path getPath() {
    return path;
  }

  public RectF getBounds() {
    return bounds;
  }

  public boolean isEmpty() {
    return bounds == null || bounds.isEmpty();
  }

  public void draw(Canvas canvas) {
    // Paint can be replaced with null through setPaint or the public field, and path is a public
    // field, so draw skips the call when either is null.
    if (path != null && paint != null) {
      canvas.drawPath(path, paint);
    }
  }

  public void setPaint(Paint paint) {
    this.paint = paint;
  }

  public void setBounds(RectF bounds) {
    this.bounds = bounds;
  }
}

/*
 * Creates Shape objects from position, half-size, depth, progress and weight values. It also
 * reports whether it accepts a given Shape and applies a Shape with a weight to a RectF.
 */
package unnamed;

import android.graphics.RectF;

public interface ShapeFactory {
    Shape createShape(float x1, float y1, float halfWidth, float halfHeight, float depth, float progress, float weight);

    boolean accepts(Shape shape);

    void apply(RectF target, float weight, Shape shape);
}

/*
 * Creates a CubicBezierInterpolator from four coordinates x1, y1, x2, y2.
 */
package unnamed;

public interface CubicBezierFactory {

	CubicBezierInterpolator create(float x1, float y1, float x2, float y2);
}

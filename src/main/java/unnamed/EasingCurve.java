/*
 * Declares one method that maps a float input to a float output; each implementation defines its
 * own curve.
 */
package unnamed;

public interface EasingCurve {
    float getInterpolation(float input);
}

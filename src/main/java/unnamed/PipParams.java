/*
 * Holds an X and Y offset, a scale and an aspect ratio as a Rational; the constructor sets all
 * four, and the getters return the current values of the public fields.
 */
package unnamed;

import android.util.Rational;

import androidx.annotation.RestrictTo;

public class PipParams {
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public Rational getAspectRatio() {
    return aspectRatio;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public float getOffsetX() {
    return offsetX;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public float getOffsetY() {
    return offsetY;
  }

  public float getScale() {
    return scale;
  }

  public float offsetX;
  public float offsetY;
  public float scale;
  public Rational aspectRatio;

  /**
   * The Rational reference is stored as passed, null included.
   */
  public PipParams(float offsetX, float offsetY, float scale, Rational rational) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.scale = scale;
    aspectRatio = rational;
  }
}

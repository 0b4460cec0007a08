/*
 * Holds an output Surface together with its width, height, rotation and a mirror flag as an
 * immutable value. The main constructor accepts only right-angle rotations; the shorter
 * constructors default rotation to 0 and mirroring to false. Equality and hashing cover all five
 * fields.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.view.Surface;

/** Configuration for the {@link Surface} to be used for an output. */
@Immutable3
public final class SurfaceConfig {
  public final int width;
  public final int height;
  public final int orientationDegrees;
  public final boolean mirrored;
  public final Surface surface;

  public SurfaceConfig(
      Surface surface, int width, int height, int orientationDegrees, boolean mirrored) {
    // Any other value fails, for example 45 or -90; 360 fails as well, since only the four listed
    // values pass.
    Assertions.checkArgument(
        orientationDegrees == 0
            || orientationDegrees == 90
            || orientationDegrees == 180
            || orientationDegrees == 270,
        "orientationDegrees must be 0, 90, 180, or 270");

    this.surface = surface;
    this.width = width;
    this.height = height;
    this.orientationDegrees = orientationDegrees;
    this.mirrored = mirrored;
  }

  public SurfaceConfig(Surface surface, int width, int height, int orientationDegrees) {
    this(surface, width, height, orientationDegrees, /*mirrored=*/ false);
  }

  /**
   * Same as passing 0 degrees and false for mirrored.
   */
  public SurfaceConfig(Surface surface, int width, int height) {
    this(surface, width, height, /*orientationDegrees=*/ 0, /*mirrored=*/ false);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SurfaceConfig)) {
      return false;
    }
    SurfaceConfig that = (SurfaceConfig) o;
    // Calls surface.equals directly, so the surface must not be null here, or in hashCode.
    return width == that.width
        && height == that.height
        && orientationDegrees == that.orientationDegrees
        && mirrored == that.mirrored
        && surface.equals(that.surface);
  }

  @Override
  public int hashCode() {
    // Folds the fields in with the multiplier 31, in the same order as in equals, so equal configs
    // hash alike.
    int result = surface.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + orientationDegrees;
    result = 31 * result + (mirrored ? 1 : 0);
    return result;
  }
}

package unnamed;

import androidx.media3.common.Metadata;

/** Information about how the video frames should be rotated for rendering. */
@UnstableApi
public final class OrientationInfo implements Metadata.Entry {

    /**
     * The orientation of the video frames, in degrees.
     *
     * <p>Must be one of 0, 90, 180 or 270.
     */
    public final int orientation;

    /** Creates an instance with the specified orientation. */
    public OrientationInfo(int orientation) {
        // Any other value throws, so orientation is always 0, 90, 180 or 270.
        Assertions.checkArgument(
            orientation == 0 || orientation == 90 || orientation == 180 || orientation == 270,
            "Unsupported orientation");
        this.orientation = orientation;
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrientationInfo)) {
            return false;
        }
        OrientationInfo other = (OrientationInfo) o;
        return this.orientation == other.orientation;
    }

    @Override
    public int hashCode() {
        // 527 is 31 * 17. Integer.hashCode returns the value itself, so 90 gives 617, and equal
        // orientations give equal hashes.
        return 527 + Integer.hashCode(orientation);
    }

    @Override
    public String toString() {
        return "Orientation= " + orientation;
    }
}

/*
 * Immutable metadata entry holding five longs: start positions and sizes for the photo and video
 * portions of a motion photo, plus the photo's presentation time in microseconds. Equality,
 * hashing and the string form are all based on these values.
 */
package unnamed;

import com.google.common.primitives.Longs;

@Deprecated
@Immutable
public class MotionPhotoMetadata2 implements androidx.media3.common.Metadata.Entry {

  public final long photoStartPosition;

  public final long photoSize;

  public final long photoPresentationTimestampUs;

  public final long videoStartPosition;

  public final long videoSize;

  /**
   * Creates an instance.
   *
   * @param photoStartPosition See {@link #photoStartPosition}.
   * @param photoSize See {@link #photoSize}.
   * @param photoPresentationTimestampUs See {@link #photoPresentationTimestampUs}.
   * @param videoStartPosition See {@link #videoStartPosition}.
   * @param videoSize See {@link #videoSize}.
   */
  public MotionPhotoMetadata2(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  @Override
  public boolean equals(@Nullable2 Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact same runtime class, so a subclass instance never equals an instance of
    // this class, even with identical fields.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MotionPhotoMetadata2 other = (MotionPhotoMetadata2) obj;
    return this.photoStartPosition == other.photoStartPosition
        && this.photoSize == other.photoSize
        && this.photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && this.videoStartPosition == other.videoStartPosition
        && this.videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // Seeds with 17 and folds in each field as 31 times the running value plus that field's hash,
    // in declaration order; with all five fields zero, the result is 17 times 31 to the fifth,
    // 486,695,567.
    int result = 17;
    result = 31 * result + Longs.hashCode(photoStartPosition);
    result = 31 * result + Longs.hashCode(photoSize);
    result = 31 * result + Longs.hashCode(photoPresentationTimestampUs);
    result = 31 * result + Longs.hashCode(videoStartPosition);
    result = 31 * result + Longs.hashCode(videoSize);
    return result;
  }

  @Override
  public String toString() {
    // Lists all five fields in declaration order after a fixed prefix.
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }
}

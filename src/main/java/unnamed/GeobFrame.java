/*
 * Holds one parsed GEOB frame: a MIME type, file name, description and raw byte payload, with
 * value equality and hashing over all four.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Parsed GEOB frame content.
 */
@Immutable3
public final class GeobFrame extends NamedValue {
  public static final String ID = "GEOB";

  public final String mimeType;

  public final String filename;

  public final String description;

  public final byte[] data;

  public GeobFrame(String mimeType, String filename, String description,
      byte[] data) {
    super(ID);
    this.mimeType = mimeType;
    this.filename = filename;
    this.description = description;
    this.data = data;
  }

  @Override
  public boolean equals(@MaybeNull Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    GeobFrame other = (GeobFrame) obj;
    // Arrays.equals compares payloads by content rather than by array identity, and null strings
    // compare equal to each other.
    return Objects.equals(mimeType, other.mimeType)
        && Objects.equals(filename, other.filename)
        && Objects.equals(description, other.description)
        && Arrays.equals(data, other.data);
  }

  @Override
  public int hashCode() {
    // Combines the four fields with the 17/31 scheme, counting a null string as 0, so equal frames
    // always hash alike.
    int result = 17;
    result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
    result = 31 * result + (filename != null ? filename.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(data);
    return result;
  }

  @Override
  public String toString() {
    // The payload bytes are left out of the text.
    return name + ": mimeType=" + mimeType + ", filename=" + filename + ", description="
        + description;
  }

}

package unnamed;

import java.util.Arrays;

/**
 * A named value whose value is an array of {@code byte}s.
 */
@Immutable3
public final class KeyedBytes extends NamedValue {

  /**
   * The value.
   */
  public final byte[] bytes;

  /**
   * @param name The name.
   * @param bytes The value for {@link #bytes}.
   */
  public KeyedBytes(String name, byte[] bytes) {
    super(name);
    // The array is stored as given. Later changes by the caller change equals and hashCode.
    this.bytes = bytes;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (other == null || other.getClass() != KeyedBytes.class) {
      return false;
    }
    KeyedBytes otherValue = (KeyedBytes)other;
    // Compares array contents, not identity. A null name throws NullPointerException.
    return name.equals(otherValue.name) && Arrays.equals(bytes, otherValue.bytes);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + name.hashCode();
    // Hashes the same name and array contents that equals compares.
    return 31 * result + Arrays.hashCode(bytes);
  }
}

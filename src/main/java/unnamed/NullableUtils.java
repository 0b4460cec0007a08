package unnamed;

import javax.annotation.CheckForNull;

/** Utils for exposing nullable types. */
@NonNullByDefault
@ApiAnnotation
public final class NullableUtils {

  /**
   * Identity method that exposes a CheckForNull value as a nullable one.
   */
  @NullableGeneric
  public static <T> T identity(@CheckForNull T value) {
    // Returns the argument unchanged. Only the declared nullness differs.
    return value;
  }

  /** Returns a null literal of the specified type. */
  @NullableGeneric
  public static <T> T nullValue() {
    // The type comes from the call site.
    return null;
  }
}

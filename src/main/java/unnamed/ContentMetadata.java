package unnamed;

import android.net.Uri;

/**
 * Provides access to metadata for the library's components.
 */
@Immutable3
public interface ContentMetadata {

  /**
   * Keys with this prefix cannot collide with the reserved keys below, which start with "exo_".
   */
  String CUSTOM_METADATA_PREFIX = "custom_";

  /**
   * Returns the {@code String} stored for the {@code name}, or {@code defaultValue}.
   */
  @Nullable2
  String getString(String name, @Nullable2 String defaultValue);

  /**
   * Returns the value of the {@code long} or {@code defaultValue} if the metadata doesn't contain a
   * {@code long} for the {@code name}.
   */
  long getLong(String name, long defaultValue);

  /** Returns whether the metadata contains a value for the given name. */
  boolean contains(String name);

  /** Returns the value of the {@code byte[]} or {@code defaultValue} if no such value exists. */
  @Nullable2
  byte[] getBytes(String name, @Nullable2 byte[] defaultValue);

  // Reserved keys defined by the library.

  /** Key of the redirected URI. */
  String REDIRECTED_URI_KEY = "exo_redir";

  /** Key of the content length. */
  String CONTENT_LENGTH_KEY = "exo_len";

  /**
   * Returns the value corresponding to {@link #REDIRECTED_URI_KEY} stored in the {@code metadata},
   * or null if there is no such value.
   */
  @Nullable2
  static Uri getRedirectedUri(ContentMetadata metadata) {
    String value = metadata.getString(REDIRECTED_URI_KEY, null);
    // A missing key gives null, not an empty Uri.
    return value != null ? Uri.parse(value) : null;
  }

  /**
   * Returns the value corresponding to {@link #CONTENT_LENGTH_KEY} stored in the {@code metadata},
   * or -1 by default.
   */
  static long getContentLength(ContentMetadata metadata) {
    // Any real length is at least 0, so -1 can only mean the length is unknown. Callers must check
    // for it before using the value.
    return metadata.getLong(CONTENT_LENGTH_KEY, /* defaultValue= */ -1L);
  }
}

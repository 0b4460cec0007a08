package unnamed;

import androidx.datastore.preferences.protobuf.Value;

import java.util.Map;

/**
 * Read accessors for a Struct's map, which is keyed by field name.
 */
public interface StructOrBuilder extends
    MessageListOrBuilder {
  /**
   * Map from field names to <tt>Value</tt>.
   */
  int getFieldsCount();
  /**
   * Map from field names to <tt>Value</tt>.
   */
  boolean containsFields(
      String key);
  /**
   * Returns the same map as getFieldsMap.
   */
  @Deprecated
  Map<String, Value>
  getFields();
  /**
   * Map from field names to <tt>Value</tt>.
   */
  Map<String, Value>
  getFieldsMap();
  /**
   * Map from field names to <tt>Value</tt>.
   */

  Value getFieldsOrDefault(
      String key,
      Value defaultValue);
  /**
   * Map from field names to <tt>Value</tt>.
   */

  Value getFieldsOrThrow(
      String key);
}

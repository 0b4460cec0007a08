/*
 * Declares a repeated enum extension of protobuf FieldOptions at field number 1052 whose values
 * are FieldBehavior constants. registerExtensions adds it to an ExtensionRegistryLite, so
 * FieldOptions parsed with that registry expose the field as a typed list rather than an unknown
 * field.
 */
package unnamed;

import java.util.List;

public final class FieldBehaviorExtensions {

  public static void registerExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(FIELD_BEHAVIOR);
  }

  public static final int FIELD_BEHAVIOR_NUMBER =
      1052;

  /**
   * A repeated ENUM extension with packed encoding set to true. The value map lets parsing turn
   * wire numbers into FieldBehavior constants, and the null message default fits an enum element
   * type.
   */
  public static final
    com.google.protobuf.GeneratedMessageLite.GeneratedExtension <
      com.google.protobuf.DescriptorProtos.FieldOptions,
      List<com.google.api.FieldBehavior>> FIELD_BEHAVIOR = com.google.protobuf.GeneratedMessageLite
          .newRepeatedGeneratedExtension(
        com.google.protobuf.DescriptorProtos.FieldOptions.getDefaultInstance(),
        null,
        com.google.api.FieldBehavior.internalGetValueMap(),
       1052,
        com.google.protobuf.WireFormat.FieldType.ENUM,
        true,
        com.google.api.FieldBehavior.class);
}

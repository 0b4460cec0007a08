/*
 * Offers a protobuf extension-registration hook that adds nothing to the registry.
 */
package unnamed;

public final class ProtoExtensions {
  public static void registerExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}
}

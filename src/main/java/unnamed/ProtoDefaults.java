/*
 * Registers no protobuf extensions and leaves the given registry unchanged.
 */
package unnamed;

public final class ProtoDefaults {

    public static void registerDefaults(com.google.protobuf.ExtensionRegistryLite registry) {
    }
}

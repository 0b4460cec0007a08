/*
 * Registers nothing in the given datastore protobuf ExtensionRegistryLite and leaves it unchanged.
 */
package unnamed;

public final class ProtoRegistryHelper {

    public static void registerExtensions(androidx.datastore.preferences.protobuf.ExtensionRegistryLite registry) {
    }
}

package unnamed;

/**
 * Callers may invoke register at any time. It leaves the registry unchanged.
 */
public final class ExtensionRegistrar {

    // There are no extensions to register.
    public static void register(com.google.protobuf.v registry) {}
}

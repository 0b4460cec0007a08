/*
 * Creates typed stores by name, each paired with a serializer that converts entries to byte
 * arrays.
 */
package unnamed;

/**
 * Factory for ObjectStore instances.
 */
public interface StoreFactory {
    <T> ObjectStore<T> createStore(
            String name,
            Class<T> entryClass,
            CachePolicy storePolicy,
            Serializer<T, byte[]> serializer
    );

    /**
     * Older variant that takes no cache policy.
     */
    @Deprecated
    <T> ObjectStore<T> createStoreLegacy(
            String name,
            Class<T> clazz,
            Serializer<T, byte[]> serializer
    );
}

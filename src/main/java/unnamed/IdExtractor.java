package unnamed;

/** Interface to extract long IDs. */
public interface IdExtractor<T> {
    /**
     * Returns the long ID for the given object.
     */
    long getId(T object);
}

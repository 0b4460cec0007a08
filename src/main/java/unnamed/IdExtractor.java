package unnamed;

import io.objectbox.internal.IdGetter;

/** Interface to extract long IDs. */
public interface IdExtractor<T> extends IdGetter<T> {
    /**
     * Returns the long ID for the given object.
     */
    @Override
    long getId(T object);
}

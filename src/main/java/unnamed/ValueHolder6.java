package unnamed;

/**
 * What get returns after clear is not fixed by this interface.
 */
public interface ValueHolder6<T> {

    /** Returns the held value. */
    T get();

    /** Sets the held value. */
    void set(T value);

    /** Clears the held value. */
    void clear();
}

/*
 * Holder for a value that may be absent, with a null field standing for absence.
 */
package unnamed;

public final class Optional2<T> {
    public final T value;

    public static <T> Optional2<T> empty() {
        return new Optional2<T>();
    }

    public static <T> Optional2<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public static <T> Optional2<T> of(T value) {
        return new Optional2<>(value);
    }

    public T get() {
        // An empty instance goes to Preconditions3.fail.
        if (value != null) {
            return value;
        }
        Preconditions3.fail("No value present");
        return null;
    }

    public boolean isPresent() {
        return (value != null);
    }

    public Optional2(T value) {
        // A null value first fails, then throw null raises NullPointerException, so this
        // constructor never builds an instance holding null.
        if (value == null) {
            Preconditions3.fail("value for optional is empty.");
            throw null;
        }
        this.value = value;
    }

    public Optional2() {
        this.value = null;
    }

}

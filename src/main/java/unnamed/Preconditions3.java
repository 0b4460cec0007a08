package unnamed;

/**
 * The failures that the generated view bindings raise: a null root view or a required view that
 * the layout lacks.
 */
public final class Preconditions3 {

    private Preconditions3() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void failNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void checkNotNull(String name) {
        throw new NullPointerException(name);
    }

    public static void checkParameterNotNull(String name) {
        throw new NullPointerException(name);
    }

    public static void failNull(String name) {
        throw new NullPointerException(name);
    }

    public static void reportMissingView(String name) {
        throw new NullPointerException(name);
    }

    public static void reportNull(String name) {
        throw new NullPointerException(name);
    }
}

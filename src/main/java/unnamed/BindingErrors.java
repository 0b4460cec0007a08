package unnamed;

/**
 * How the binding classes fail: a root whose tag names another layout, or a layout that lacks a
 * view its binding needs.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void invalidTag(String message, Object tag) {
        throw new IllegalArgumentException(message + tag);
    }

    public static void report(String message, Object tag) {
        invalidTag(message, tag);
    }

    public static void report(String message) {
        missingView(message);
    }

    public static void missingView(String message) {
        throw new NullPointerException(message);
    }
}

package unnamed;

/**
 * Reports a view binding whose layout lacks a view it needs.
 */
public final class ViewBindingErrors {
    private ViewBindingErrors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}

package unnamed;

/**
 * Utility class with an empty no-op method.
 */
public final class EmptyActions {
    /**
     * An empty run method.
     */
    public static void noOp() {
    }
}

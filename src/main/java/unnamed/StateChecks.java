package unnamed;

/**
 * Helper methods related to state checking.
 */
public final class StateChecks {
    /**
     * Never returns normally. It always throws IllegalStateException with the given cause
     * attached.
     */
    public static void fail(final String message, final Throwable throwable) {
        throw new IllegalStateException(message, throwable);
    }
}

package unnamed;

public final class Utils {
    /**
     * Always throws an AssertionError.
     */
    public static void fail() {
        // The error carries no message or cause; only its stack trace shows where it came from.
        throw new AssertionError();
    }
}

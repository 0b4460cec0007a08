package unnamed;

/** Raises the internal errors that the binding mappers and camera helpers cannot go on from. */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

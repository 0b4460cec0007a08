package unnamed;

public final class Errors {

    /** A view binding's missing required view: NullPointerException with the message, as view binding throws. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Always throws. The value is appended right after the message with no separator.
     */
    public static void throwIllegalArgument(String message, Object value, Throwable causedBy) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString(), causedBy);
    }
}

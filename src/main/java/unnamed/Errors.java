package unnamed;

public final class Errors {

    /**
     * Always throws. The value is appended right after the message with no separator.
     */
    public static void throwIllegalArgument(String message, Object value, Throwable causedBy) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString(), causedBy);
    }
}

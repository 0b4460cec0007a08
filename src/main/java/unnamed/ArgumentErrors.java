package unnamed;

public final class ArgumentErrors {
    // Throws with the message prefix followed by the value.
    public static void throwInvalidArgument(String format, float value) {
        // No separator is added, so format should end with its own.
        throw new IllegalArgumentException(new StringBuilder(format).append(value).toString());
    }

    // The generated binder mappers' form: the message prefix followed by the value that did not fit.
    public static void fail(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }
}

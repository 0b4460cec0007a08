package unnamed;

/**
 * Error helpers.
 */
public final class ErrorUtils2 {

    /**
     * Fails with an {@link IllegalArgumentException} whose message is the message followed by the arguments.
     */
    public static void fail(final String message, final Object arg1, final Object arg2, final Object arg3,
            final Object arg4) {
        // Arguments are appended without separators: "bad ", 1, 2, 3, 4 gives "bad 1234". Never
        // returns.
        final StringBuilder sb = new StringBuilder(message);
        sb.append(arg1).append(arg2).append(arg3).append(arg4);
        throw new IllegalArgumentException(sb.toString());
    }
}

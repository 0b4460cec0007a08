package unnamed;

import java.io.InvalidObjectException;

public final class ObjectExceptions {

    /** Throws an {@code InvalidObjectException} whose message is the given text, the position and a period. */
    public static void throwInvalidObject(String message, int position) throws InvalidObjectException {
        // The position is appended with no separator: ("Bad index ", 5) gives "Bad index 5."
        throw new InvalidObjectException(new StringBuilder(message).append(position).append('.').toString());
    }
}

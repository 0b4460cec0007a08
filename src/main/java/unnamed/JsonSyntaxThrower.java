package unnamed;

import com.google.gson.JsonSyntaxException;

/**
 * Throws a {@link JsonSyntaxException} whose message is built from the given parts.
 */
public final class JsonSyntaxThrower {
    /**
     * Never returns normally. The parts are joined with no separators, so "a", 3, "b", "c" gives
     * "a3bc".
     */
    public static void fail(String prefix, int number, Object part, Object rest) {
        String message = new StringBuilder(prefix).append(number).append(part).append(rest).toString();
        throw new JsonSyntaxException(message);
    }
}

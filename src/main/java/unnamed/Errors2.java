/*
 * fail always throws UnsupportedOperationException, with the given text followed by the value as
 * its message.
 */
package unnamed;

public final class Errors2 {
    public static void fail(String message, Object value){
        throw new UnsupportedOperationException(new StringBuilder(message).append(value).toString());
    }
}

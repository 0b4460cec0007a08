/*
 * Joins five message parts in order into an IllegalStateException and throws it, so the method
 * never returns normally.
 */
package unnamed;

public final class ExceptionHelper {

    public static void throwIllegalState(String msg1, Object msg2, Object msg3, Object msg4, Object msg5) {
        StringBuilder builder = new StringBuilder(msg1);
        throw new IllegalStateException(builder.append(msg2).append(msg3).append(msg4).append(msg5).toString());
    }
}

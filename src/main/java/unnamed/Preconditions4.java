/*
 * Throws an IllegalStateException with the given message and never returns normally.
 */
package unnamed;

public final class Preconditions4 {
    public static void failIllegalState(String errorMessage) {
        throw new IllegalStateException(errorMessage);
    }
}

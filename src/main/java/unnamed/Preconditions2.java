/*
 * Static argument, null and state checks that hand their failures to helper classes. The exception
 * is the one-argument checkNotNull, which throws NullPointerException itself.
 */
package unnamed;

public final class Preconditions2 {

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            Preconditions7.failIllegalArgument(errorMessage);
        }
    }

    /**
     * Returns its argument unchanged when it is non-null, so a check can wrap an expression
     * inline, e.g. x = checkNotNull(y).
     */
    @Chainable
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    @Chainable
    public static <T> T checkNotNull(T reference, String prefix) {
        if (reference == null) {
            Preconditions3.failNullPointer(prefix);
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            Preconditions4.failIllegalState(errorMessage);
        }
    }
}

/*
 * Always throws IllegalArgumentException with the message, magicValue and extra appended in order.
 */
package unnamed;

public final class ErrorThrower2 {
    public static void throwIllegalArgument(String message, long magicValue, Object extra) {
        throw new IllegalArgumentException(new StringBuilder(message)
                .append(magicValue).append(extra).toString());
    }
}

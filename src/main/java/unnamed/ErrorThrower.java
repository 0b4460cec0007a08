/*
 * Throws an IllegalStateException whose message is the prefix followed directly by the decimal
 * code, for example "bad state " and 7 giving "bad state 7".
 */
package unnamed;

public final class ErrorThrower {

    public static void throwIllegalState(String messagePrefix, int code) {
        StringBuilder message = new StringBuilder(messagePrefix);

        message.append(code);

        throw new IllegalStateException(message.toString());
    }
}

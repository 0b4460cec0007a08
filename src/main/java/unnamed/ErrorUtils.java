/*
 * Always throws a RuntimeException whose message is message followed by toAppend, with cause
 * chained.
 */
package unnamed;

public final class ErrorUtils {

  public static void throwWithMessage(String message, Object toAppend, Throwable cause) {
    throw new RuntimeException(new StringBuilder(message).append(toAppend).toString(), cause);
  }
}

package unnamed;

public final class Failures {
  /** A view binding's missing required view: NullPointerException with the message, as view binding throws. */
  public static void fail(String message) {
    throw new NullPointerException(message);
  }

  public static void fail(String prefix, Object first, Object second, Throwable cause) {
    // The message is prefix, first and second joined with no separator. A null prefix throws
    // NullPointerException.
    throw new RuntimeException(new StringBuilder(prefix).append(first).append(second).toString(), cause);
  }
}

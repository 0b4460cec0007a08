package unnamed;

public final class Failures {
  public static void fail(String prefix, Object first, Object second, Throwable cause) {
    // The message is prefix, first and second joined with no separator. A null prefix throws
    // NullPointerException.
    throw new RuntimeException(new StringBuilder(prefix).append(first).append(second).toString(), cause);
  }
}

/*
 * throwUnsupported always throws an UnsupportedOperationException with no message and never
 * returns normally.
 */
package unnamed;

public final class ThrowingUtils {
  public static void throwUnsupported() {
    throw new UnsupportedOperationException();
  }
}

/*
 * Holds one static method, doNothing, whose body is empty and returns at once.
 */
package unnamed;

public final class NoOpHelper {

  public static void doNothing() {}
}

/*
 * Has a single static method that accepts one argument and does nothing with it.
 */
package unnamed;

public final class ProtoUtils {

  public static void consume(com.google.protobuf.v unusedRegistry) {
    // do nothing
  }
}

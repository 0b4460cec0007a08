/*
 * discard ignores the protobuf registry it is given, so calling it has no effect.
 */
package unnamed;

public final class ProtoHelper {
  public static void discard(com.google.protobuf.v extensionRegistry) {
    // Do nothing
  }
}

/*
 * Protobuf extension hook whose empty body leaves any passed registry unchanged.
 */
package unnamed;

public final class ProtoRegistrar {

  public static void registerAllExtensions(
    com.google.protobuf.v registry) {
  }
}

/*
 * Fixed build settings held as compile-time constants, with debugging turned off.
 */
package unnamed;

public final class BuildInfo2 {

  public static final boolean debug = false;
  public static final String applicationId = "com.fd.mod.orders";
  public static final String flavor = "acmestore";
  public static final String buildType = "release";

}

/*
 * Fixed build constants for a release build of the storefront flavor, with DEBUG off.
 */
package unnamed;

public final class CommonLibBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fd.lib.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "storefront";
}

/*
 * Compile-time constants for this module's build: debug off, a release build type, an application
 * id and a flavor name.
 */
package unnamed;

public final class PushBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fd.mod.push";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "acmeshop";
}

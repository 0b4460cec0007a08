/*
 * Compile-time constants for a release build of the sampleshop flavor, with debugging disabled.
 */
package unnamed;

public final class AppBuildConfig {
  public static final String buildType = "release";
  public static final String flavor = "sampleshop";
  public static final boolean debugEnabled = false;
  public static final String debugSettingPackage = "com.fd.mod.debugsetting";
}

/*
 * Fixed build constants for the Crashlytics library: package name, build type, debug flag and
 * version string.
 */
package unnamed;

public final class CrashlyticsBuildConfig {
  public static final String PACKAGE_NAME = "com.google.firebase.crashlytics";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG_ENABLED = false;
  public static final String VERSION_NAME = "19.4.3";
}

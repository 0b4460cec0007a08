/*
 * Compile-time build constants for a release build with debugging off.
 */
package unnamed;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.android.volley";
    public static final String BUILD_TYPE = "release";
}

/*
 * Build constants for the common library: package name, release build, debugging off.
 */
package unnamed;

public final class BuildConfigCommon {
    public static final String LIBRARY_PACKAGE_NAME = "com.brimeto.common";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}

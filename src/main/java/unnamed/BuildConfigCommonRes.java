/*
 * Build constants for the common resources library: package name, release build, flavor, debugging
 * off.
 */
package unnamed;

public final class BuildConfigCommonRes {
    public static final String LIBRARY_PACKAGE_NAME = "com.fd.common.res";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "sampleshop";
    public static final boolean DEBUG = false;
}

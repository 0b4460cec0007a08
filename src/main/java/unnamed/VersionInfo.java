/*
 * Holds one compile-time version string constant.
 */
package unnamed;

public final class VersionInfo {
    public static final String VERSION = "0.29.0";
}

/*
 * Holds the string key pkg_info as a compile-time constant.
 */
package unnamed

object PackageInfoHolder {
    const val packageInfoKey = "pkg_info"
}

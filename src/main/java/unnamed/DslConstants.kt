/*
 * Holds a common request path string and an extra-params key.
 */
package unnamed

object DslConstants {
    const val COMMON_PATH = "gw/dsl.common"
    const val EXTRA_PARAMS_KEY = "dsl-extra-params"
}

/*
 * Holds the "url_map" key string as a compile-time constant.
 */
package unnamed

object UrlMapKeys {
    const val URL_MAP = "url_map"
}

/*
 * Source tag strings, compiled inline at each use as const values.
 */
package unnamed

object YepConstants {
    const val YEP_SOURCE = "yep_s"
    const val SHOP_YEP_SOURCE = "shop_yep"

}

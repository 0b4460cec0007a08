/*
 * Holds the brand name as a single compile-time constant for shared use.
 */
package unnamed

object BrandConstants {
    const val BRAND_NAME = "AcmeShop"
}

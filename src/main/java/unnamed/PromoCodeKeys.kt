/*
 * Defines PROMO_CODE, a top-level constant holding the key string promoCode.
 */
package unnamed

const val PROMO_CODE = "promoCode"

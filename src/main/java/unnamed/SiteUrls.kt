/*
 * Holds the site addresses as compile-time constants. The four hosts are bare names with no
 * scheme, and the rest are complete https URLs.
 */
package unnamed

object SiteUrls {
    const val H5_HOST = "h5.shop.example"
    const val M_HOST = "m.shop.example"
    const val DEV_H5_HOST = "devh5.shop.example"
    const val PRE_M_HOST = "pre-m.shop.example"
    const val ABOUT_URL = "https://act.store.example/act/brand/about"
    const val HELP_URL = "https://act.store.example/act/shop/help"
    const val CASH_BACK_URL = "https://www.store.example/helps/cash-back.html"
    const val LOGISTIC_RETURN_URL =
        "https://act.store.example/logisticreturn1"
}

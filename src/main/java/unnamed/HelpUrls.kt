/*
 * Holds compile-time constant URL strings for a help page and four numbered icon entries, all
 * under one shared path.
 */
package unnamed

object HelpUrls {
    const val HELP_URL = "https://act.shop.example/act/mall/help"
    const val ICON1_URL = "https://act.shop.example/act/mall/helpcenter/home/icon1"
    const val ICON2_URL = "https://act.shop.example/act/mall/helpcenter/home/icon2"
    const val ICON3_URL = "https://act.shop.example/act/mall/helpcenter/home/icon3"
    const val ICON4_URL = "https://act.shop.example/act/mall/helpcenter/home/icon4"
}

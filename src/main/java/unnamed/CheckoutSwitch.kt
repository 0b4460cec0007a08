package unnamed

import com.fd.rmconfig.RemoteConfig

/** The checkout page's remote switches. */
object CheckoutSwitch {

    private const val KEY_HIDE_SHIPPING_COST = "app.checkout.hideShippingCost"

    /** True when the remote config hides the shipping cost line on the checkout button. */
    fun isShippingCostHidden(): Boolean =
        RemoteConfig.getConfigOrDefault(KEY_HIDE_SHIPPING_COST, null)?.toBoolean() == true
}

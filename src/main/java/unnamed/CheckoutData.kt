/*
 * Bundles a CheckoutInfo with a list of DataHolder items in read-only properties.
 */
package unnamed

import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.CheckoutInfo

internal class CheckoutData(
    val checkoutInfo: CheckoutInfo,
    val adapterData: List<DataHolder<*>>,
)

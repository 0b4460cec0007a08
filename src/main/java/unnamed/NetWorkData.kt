/*
 * Holds a type code, optional price and cart data, a message, and a position defaulting to -1.
 */
package unnamed

import com.fd.mod.trade.model.cart.CartAddData
import com.fd.mod.trade.model.cart.PriceData

data class NetWorkData(val typeCode: Int, val priceInfo: PriceData?, val cartData: CartAddData?, val msg: String,
                       val positionIndex: Int = -1)

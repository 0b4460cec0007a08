package unnamed

import com.fd.mod.trade.model.cart.CartAddData
import com.fd.mod.trade.model.cart.PriceData

/**
 * position defaults to -1 when no list position is supplied.
 */
data class NetWorkData(val type: Int, val priceData: PriceData?, val cartAddData: CartAddData?, val msg: String,
                       val position: Int = -1)

package unnamed

import com.brimeto.android.ui.trade.model.address.Address

/**
 * scrollIndex defaults to -1 and is mutable. Each instance gets its own new Address.
 */
data class CheckAddressFieldResult(
    var scrollIndex: Int = -1,
    val emptyAddress: Address = Address()
)

package unnamed

/** A shipping option row of a package at checkout: the trade mapper's binding of trade_checkout_freight_item. */
typealias ItemFreightBinding = TradeCheckoutFreightItemBinding

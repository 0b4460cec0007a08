package unnamed

/** The checkout address row's binding (layout checkout_item_address), as AddressViewHolder names it. */
typealias AddressBinding = CheckoutItemAddressBinding

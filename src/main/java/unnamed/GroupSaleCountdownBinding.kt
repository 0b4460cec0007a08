package unnamed

/** The binding of item_detail_activity_info2 (the type 2 time-limited sale row) under the name its inflate listener uses. */
typealias GroupSaleCountdownBinding = ItemDetailActivityInfo2Binding

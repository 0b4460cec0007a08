package unnamed

/** A data-binding view holder, under the name the empty holder uses. */
typealias ViewBindingHolder<BINDING> = BindingViewHolder<BINDING>

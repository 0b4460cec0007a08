package unnamed

/** The data-binding view holder of the render adapters: the same holder as BindingViewHolder3. */
typealias BindingViewHolder4<T> = BindingViewHolder3<T>

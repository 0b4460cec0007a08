package unnamed

/** The data-binding view holder under the name that ItemBinder uses: BindingViewHolder. */
typealias DataBindingHolder<B> = BindingViewHolder7<B>

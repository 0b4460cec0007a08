package unnamed

/** The data-binding view holder under the name that ItemBinder uses: the one BindingFactory hands over. */
typealias DataBindingHolder<B> = BindingViewHolder4<B>

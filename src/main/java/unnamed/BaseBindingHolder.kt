package unnamed

/** The binding holder of the adapters (binding from the item view, bind(position)) under the name the cart and note lists use. */
typealias BaseBindingHolder<BINDING> = BaseDataAdapter.BindingViewHolder<BINDING>

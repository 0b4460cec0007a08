package com.fd.lib.wall

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CartItemViewHolder
import unnamed.CtmExposer
import unnamed.ItemGoodsBinding
import unnamed.SpanSizeProvider2
import unnamed.WallCallback
import unnamed.WallDataSource
import unnamed.WallViewState
import unnamed.WaterfallAdapter

/**
 * The recommendation wall under a screen's own list: pages of items from [dataSource], loaded by a
 * [WallViewModel] kept in the screen's ViewModelStore, shown after the screen's adapters in the same
 * RecyclerView (each item half a row of two), the next page loaded when the last item shows. Each
 * shown item's ctm goes to [ctmExposer]; every load's result goes to [wallCallback]. Lifecycle events
 * arrive through WallFacade_LifecycleAdapter.
 */
class WallFacade @JvmOverloads constructor(
    private val owner: LifecycleOwner,
    private val dataSource: WallDataSource,
    private val ctmExposer: CtmExposer? = null,
) : LifecycleObserver {

    var wallCallback: WallCallback? = null

    /** Whether the item cards show an add-to-cart button. */
    var isAddToCartEnabled: Boolean = false

    private val viewModel: WallViewModel by lazy {
        ViewModelProvider(owner as ViewModelStoreOwner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WallViewModel(WallViewState(), dataSource) as T
        })[WallViewModel::class.java]
    }

    private val itemsAdapter = ItemsAdapter()

    private var concatAdapter: ConcatAdapter? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /** The page the wall is shown on. */
    fun getHost(): LifecycleOwner = owner

    /** Shows the wall in [recyclerView] after [adapters], and loads its first page. */
    fun attach(recyclerView: RecyclerView, vararg adapters: RecyclerView.Adapter<*>) {
        val concat = ConcatAdapter(*adapters, itemsAdapter)
        concatAdapter = concat
        recyclerView.adapter = concat
        (recyclerView.layoutManager as? GridLayoutManager)?.let { grid ->
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = spanSizeOf(grid.spanCount, position)
            }
        }
        viewModel.state.resultState.observe(owner) { (isRefresh, state) ->
            itemsAdapter.notifyDataSetChanged()
            wallCallback?.onDataStateChanged(isRefresh, state)
        }
        refresh()
    }

    /** [attach] under the name some screens use. */
    fun bindRecyclerView(recyclerView: RecyclerView, vararg adapters: RecyclerView.Adapter<*>) = attach(recyclerView, *adapters)

    private val spanSizeProviders = HashMap<RecyclerView.Adapter<*>, SpanSizeProvider2>()

    /** How many of the grid's columns the items of one of the screen's adapters take. */
    fun setSpanSizeProvider(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, provider: SpanSizeProvider2) {
        spanSizeProviders[adapter] = provider
    }

    private fun spanSizeOf(spanCount: Int, position: Int): Int {
        val concat = concatAdapter ?: return 1
        val wrapped = concat.getWrappedAdapterAndPosition(position)
        val adapter = wrapped.first
        val local = wrapped.second
        if (adapter === itemsAdapter) return 1
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return spanSizeProviders[adapter]?.getSpanSize(typed, typed.getItemViewType(local), local) ?: spanCount
    }

    fun refresh() = viewModel.load(true, null)

    /** Loads the next page. */
    fun load() = viewModel.load(false, null)

    fun reload() = refresh()

    fun dataCount(): Int = viewModel.state.items.size

    fun onConfigurationChanged(newConfig: Configuration) {
        itemsAdapter.notifyDataSetChanged()
    }

    fun onResume() {}

    fun onPause() {
        ctmExposer?.flush()
    }

    fun onDestroyUnregisterCallback() {
        wallCallback = null
    }

    private inner class ItemsAdapter : WaterfallAdapter<CartItemViewHolder>() {
        override fun getItemCount(): Int = viewModel.state.items.size

        override fun getItemViewType(position: Int): Int = viewModel.state.items[position].viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder =
            CartItemViewHolder(viewType, parent, ItemGoodsBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false), this@WallFacade)

        override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
            val item = viewModel.state.items[position]
            holder.bind(item)
            item.itemInfo.ctm?.let { ctmExposer?.track(it) }
            // The last item asks for the next page, unless the wall has ended (WallViewModel keeps
            // the last page's end flag in state.refreshing).
            if (position == itemCount - 1 && !viewModel.state.refreshing) load()
        }

        override fun onItemUnliked(position: Int) {
            viewModel.state.items.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}

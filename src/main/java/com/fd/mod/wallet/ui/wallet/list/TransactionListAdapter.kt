/*
 * Turns the wallet view model's rows into RecyclerView rows, picking a layout per view type and
 * binding each row's viewData by casting it to the type that row expects. The adapter keeps no
 * list of its own: items reads fragment.viewModel on every call, so counts, types and binds all
 * follow whatever adapterItems holds when RecyclerView asks. Transaction rows reuse
 * TransactionAdapter's holder, and every other type gets a plain holder over an inflated layout.
 */
package com.fd.mod.wallet.ui.wallet.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.model.ResourceBannerInfo
import com.fd.mod.balance.transaction.TransactionsDetailsActivity
import com.fd.mod.wallet.R
import com.fd.mod.wallet.model.TransactionItemDTO
import unnamed.ItemWalletBannerBinding
import unnamed.ItemWalletHeadTitleBinding
import unnamed.ItemWalletTransactionEmptyBinding
import unnamed.RouteRegistry
import unnamed.TransactionAdapter

/**
 * The rows of [TransactionListViewModel.adapterItems] by view type: 1 head title, 2 banner,
 * 3 transaction, 4 the footer that always ends the list, 5 the empty text.
 */
class TransactionListAdapter(private val fragment: TransactionListFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A getter rather than a stored list, so a replaced adapterItems is seen at once, provided the
     * adapter is notified of the change.
     */
    private val items get() = fragment.viewModel.adapterItems

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = when (viewType) {
            1 -> R.layout.item_wallet_head_title
            2 -> R.layout.item_wallet_banner
            // Type 3 returns early with TransactionAdapter's own holder, which onBindViewHolder
            // casts back. Every unlisted type, 4 included, falls to the footer layout.
            3 -> return TransactionAdapter.TransactionViewHolder(parent)
            5 -> R.layout.item_wallet_transaction_empty
            else -> R.layout.item_wallet_list_footer
        }
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].viewData
        // itemViewType is the value getItemViewType gave when the holder was made, so each branch
        // gets the holder its type created.
        when (holder.itemViewType) {
            1 -> ItemWalletHeadTitleBinding.bind(holder.itemView).run {
                // as? yields null for data that isn't a String, which leaves the title blank
                // instead of throwing.
                titleText.text = data as? String
                helpButton.setOnClickListener { fragment.showAboutBalance() }
            }
            2 -> ItemWalletBannerBinding.bind(holder.itemView).run {
                // A row whose data isn't a ResourceBannerInfo returns before loading an image or
                // setting a click.
                val banner = data as? ResourceBannerInfo ?: return
                Glide.with(bannerImage).load(banner.img).into(bannerImage)
                bannerImage.setOnClickListener {
                    // native_url wins over client_url, and with neither set the tap does nothing.
                    val url = banner.native_url ?: banner.client_url ?: return@setOnClickListener
                    RouteRegistry.resolvePath(url).open(fragment.requireContext())
                }
            }
            3 -> {
                // The same early return applies here: non-transaction data leaves the row unbound.
                val item = data as? TransactionItemDTO ?: return
                (holder as TransactionAdapter.TransactionViewHolder).bind(item)
                holder.itemView.setOnClickListener {
                    // The listener captures this bind's item, so a recycled holder always opens
                    // the id of the row it now shows.
                    TransactionsDetailsActivity.openDetailWeb(fragment.requireActivity(), item.id)
                }
            }
            5 -> ItemWalletTransactionEmptyBinding.bind(holder.itemView).emptyText.text = data as? String
            else -> {
                // The footer shows once the user has scrolled: loading while pages remain, the end
                // mark after the last one.
                val model = fragment.viewModel
                // INVISIBLE, not GONE, keeps the footer's height before the first load, so the
                // list doesn't jump when it appears.
                holder.itemView.visibility = if (model.hasLoaded) View.VISIBLE else View.INVISIBLE
                // pageSize == 1 shows only the spinner, and any other value (0, 2, …) shows only
                // the end mark. The !! throws if the footer layout lacks either id.
                holder.itemView.findViewById<View>(R.id.footer_loading)!!.visibility =
                    if (model.pageSize == 1) View.VISIBLE else View.GONE
                holder.itemView.findViewById<View>(R.id.footer_end)!!.visibility =
                    if (model.pageSize == 1) View.GONE else View.VISIBLE
            }
        }
    }
}

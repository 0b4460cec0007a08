/*
 * Shows one transaction's details as a single RecyclerView list. Constructing the adapter attaches
 * it to the given RecyclerView. setData flattens a TransactionDetailData into AdapterItem rows off
 * the main thread: the main item, optional status header and statuses, an optional notice, then an
 * optional goods row and the detail rows. It swaps these into itemList only if no newer setData
 * call has happened. The RecyclerView callbacks then map each row's viewType to a holder and pass
 * it the row's viewData.
 */
package com.fd.mod.balance.transaction

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.balance.model.TransactionNotice
import com.fd.mod.wallet.model.OrderGoodsItemDTO
import com.brimeto.android.model.AdapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DetailItemRemarkViewHolder
import unnamed.GoodsThumbnailViewHolder
import unnamed.IllegalStateHandler
import unnamed.TransactionDetailDecoration
import unnamed.TransactionDetailHeaderHolder
import unnamed.TransactionDetailViewHolder
import unnamed.TransactionNoticeViewHolder
import unnamed.TransactionProgressViewHolder
import unnamed.WithdrawImageViewHolder
import unnamed.isRtl

/**
 * onClickPhoto and onClickResultLink go only to status-row holders; itemList backs every adapter
 * callback.
 */
internal class TransactionDetailAdapter(
    private val activity: ComponentActivity,
    private val recyclerView: RecyclerView,
    private val onClickPhoto: (ArrayList<String>, Int) -> Unit,
    private val onClickResultLink: (String) -> Unit,
    private val itemList: ArrayList<AdapterItem> = ArrayList()
) :
    RecyclerView.Adapter<ViewHolder>() {


    /**
     * setData stores these as AdapterItem viewType values, and onCreateViewHolder maps them back
     * to holder classes.
     */
    companion object {
        const val VIEW_TYPE_MAIN_ITEM = 1
        const val VIEW_TYPE_HEADER = 2
        const val VIEW_TYPE_WITHDRAW_STATUS = 4
        const val VIEW_TYPE_DETAIL_ITEM = 6
        const val VIEW_TYPE_DETAIL_ITEM_REMARK = 7
        const val VIEW_TYPE_GOODS_LIST = 8
        const val VIEW_TYPE_NOTICE = 9
    }

    /**
     * Holds the latest value passed to setData. It is the staleness token checked after the build,
     * and the source of showCheckWallet.
     */
    private var detailData: TransactionDetailData? = null

    /**
     * The adapter installs itself and its decoration on recyclerView, so callers only need to
     * construct it.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            TransactionDetailDecoration(
                this, isRtl(activity)
            )
        )
        recyclerView.itemAnimator = null
        recyclerView.adapter = this
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getItemList() = itemList

    fun setData(detailData: TransactionDetailData?) {
        // Assigned before the coroutine starts, so a later call overwrites it at once; the
        // identity check after the build relies on this.
        this.detailData = detailData
        // A new list is built on Dispatchers.Default; the shared list is replaced and
        // notifyDataSetChanged runs after withContext returns, back on the lifecycleScope's main
        // dispatcher, unless a later setData call has superseded this one.
        activity.lifecycleScope.launch {
            val newList = withContext(Dispatchers.Default) {
                val itemList = ArrayList<AdapterItem>()
                // The main row always comes first, even for null data: setData(null) yields one
                // row with null viewData.
                itemList.add(
                    AdapterItem(
                        viewType = VIEW_TYPE_MAIN_ITEM,
                        viewData = detailData?.mainItem
                    )
                )
                if (!detailData?.withdrawStatusList.isNullOrEmpty()) {
                    detailData?.withdrawStatusList?.let { statusList ->
                        itemList.add(AdapterItem(viewType = VIEW_TYPE_HEADER))
                        // Without any valid status, indexOfLast gives -1 and no row is lastValid.
                        // For statuses [valid, valid, invalid], index 1 is lastValid and index 2
                        // is groupLastOne.
                        val lastValidIndex = statusList.indexOfLast { it.valid }
                        statusList.forEachIndexed { index, item ->
                            itemList.add(
                                AdapterItem(
                                    viewType = VIEW_TYPE_WITHDRAW_STATUS,
                                    viewData = item,
                                    groupLastOne = index == statusList.lastIndex,
                                    lastValid = index == lastValidIndex
                                )
                            )
                        }
                    }
                }
                val notice = detailData?.notice
                // With no status rows, lastStatusIndex is -1 and the notice follows the main item
                // directly.
                if (notice != null) {
                    // notice 接在最后一个 status 后面，所以该 status 不再是最后一项
                    val lastStatusIndex = itemList.indexOfLast {
                        it.viewType == VIEW_TYPE_WITHDRAW_STATUS
                    }
                    if (lastStatusIndex >= 0) {
                        val data = itemList[lastStatusIndex]
                        itemList[lastStatusIndex] = AdapterItem(
                            viewType = VIEW_TYPE_WITHDRAW_STATUS,
                            viewData = data.viewData,
                            groupLastOne = false,
                            lastValid = data.lastValid
                        )
                    }
                    itemList.add(AdapterItem(viewType = VIEW_TYPE_NOTICE, viewData = notice))
                }
                val detailItems = detailData?.detailItems
                // The goods row is added only alongside detail items; goods alone show nothing.
                if (!detailItems.isNullOrEmpty()) {
                    val goodsList = detailData?.itemList
                    val showGoods = !goodsList.isNullOrEmpty()
                    if (showGoods) itemList.add(
                        AdapterItem(viewType = VIEW_TYPE_GOODS_LIST, viewData = goodsList)
                    )
                    detailItems.forEachIndexed { index, item ->
                        val isFirst = index == 0 && !showGoods
                        val isLast = index == detailItems.lastIndex
                        if (!item.remarkContent.isNullOrEmpty()) {
                            itemList.add(
                                AdapterItem(
                                    viewType = VIEW_TYPE_DETAIL_ITEM_REMARK,
                                    viewData = item,
                                    groupFirstOne = isFirst,
                                    groupLastOne = isLast
                                )
                            )
                        } else {
                            itemList.add(
                                AdapterItem(
                                    viewType = VIEW_TYPE_DETAIL_ITEM,
                                    viewData = item,
                                    groupFirstOne = isFirst,
                                    groupLastOne = isLast
                                )
                            )
                        }
                    }
                }
                itemList
            }
            // A call A followed by B: if A finishes last, it sees B's data here and drops its own
            // list.
            if (this@TransactionDetailAdapter.detailData !== detailData) return@launch
            itemList.clear()
            itemList.addAll(newList)
            notifyDataSetChanged()
        }

    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].viewType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each as? cast turns a mismatched viewData into null instead of throwing.
        // TransactionProgressViewHolder has no branch, so header rows get no data.
        val viewData = itemList[position].viewData
        when (holder) {
            is TransactionDetailHeaderHolder -> {
                holder.bind(viewData as? TransactionDetailData.MainItem)
            }
            is WithdrawImageViewHolder -> {
                // Receives the whole AdapterItem so that groupLastOne and lastValid can be read,
                // plus showCheckWallet from the current detailData.
                holder.bind(
                    checkWallet = detailData?.showCheckWallet,
                    item = itemList[position]
                )
            }
            is TransactionDetailViewHolder -> {
                holder.bind(viewData as? TransactionDetailData.DetailItem)
            }
            is DetailItemRemarkViewHolder -> {
                holder.bind(viewData as? TransactionDetailData.DetailItem)
            }
            is GoodsThumbnailViewHolder -> {
                holder.bindGoods(viewData as? List<OrderGoodsItemDTO>)
            }
            is TransactionNoticeViewHolder -> {
                holder.bind(viewData as? TransactionNotice)
            }
        }
    }

    /**
     * Any viewType outside the constants goes to IllegalStateHandler.fail().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MAIN_ITEM -> TransactionDetailHeaderHolder(parent)
            VIEW_TYPE_HEADER -> TransactionProgressViewHolder(parent)
            VIEW_TYPE_WITHDRAW_STATUS -> WithdrawImageViewHolder(
                parent,
                onClickPhoto,
                onClickResultLink
            )
            VIEW_TYPE_DETAIL_ITEM -> TransactionDetailViewHolder(parent)
            VIEW_TYPE_DETAIL_ITEM_REMARK -> DetailItemRemarkViewHolder(parent)
            VIEW_TYPE_GOODS_LIST -> GoodsThumbnailViewHolder(parent)
            VIEW_TYPE_NOTICE -> TransactionNoticeViewHolder(parent)
            else -> IllegalStateHandler.fail()
        }
    }

}

/*
 * Builds and binds the rows of the refund dialog's list: channel rows and return-method rows, each
 * group under a title row. setData rebuilds itemList from the two selectors and notifies the
 * RecyclerView, then after a short delay binds the selector items into the wallet, bank and origin
 * holders. Those three holders are created once and cached in fields, so onCreateViewHolder hands
 * back the same instance for their view types instead of inflating new ones. Title and
 * return-method rows are created per position and bound in onBindViewHolder.
 */
package com.fd.mod.refund.fill.channel

import android.graphics.Rect
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo
import com.fd.mod.refund.R
import com.fd.mod.refund.model.RefundSelector
import com.fd.mod.refund.model.SelectorItem
import com.fd.mod.refund.model.TipsDialogData
import com.brimeto.android.model.AdapterItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BankCardHolder
import unnamed.BankInfoFormBinder
import unnamed.DensityUtils
import unnamed.IllegalArgs
import unnamed.RefundChannelViewHolder
import unnamed.RefundMethodViewHolder
import unnamed.ColorResolver
import unnamed.WalletChannelViewHolder

internal class RefundChannelAdapter(
    val activity: FragmentActivity,
    val recyclerView: RecyclerView,
    val listener: BankInfoFormBinder.Listener,
    val onSelectBankCard: (SelectorItem?) -> Unit,
    val onSelectWallet: (SelectorItem?) -> Unit,
    val onClickTip: (TipsDialogData) -> Unit,
    val onSelectMethod: (SelectorItem?) -> Unit,
    val itemList: ArrayList<AdapterItem> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes stored in each AdapterItem; getItemViewType returns them unchanged, and
     * onCreateViewHolder and the item decoration switch on them.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_WALLET = 1
        const val TYPE_BANK = 2
        const val TYPE_RETURN_METHOD = 3
        const val TYPE_ORIGIN = 4
    }

    /**
     * Returns the cached wallet holder, creating and caching it on the first call so later calls
     * yield the same instance.
     */
    fun getOrCreateWalletAdapter(): WalletChannelViewHolder {
        return walletAdapter ?: WalletChannelViewHolder(
            recyclerView, onSelectWallet, onClickTip
        ).apply {
            walletAdapter = this
        }
    }


    /**
     * Cached holders; each stays null until its getOrCreate method first runs, and is reused
     * afterwards.
     */
    var walletAdapter: WalletChannelViewHolder? = null
    var bankAdapter: BankCardHolder? = null
    var originAdapter: BankCardHolder? = null

    fun getOrCreateBankAdapter(): BankCardHolder {
        return bankAdapter ?: BankCardHolder(
            recyclerView,
            listener,
            onSelectBankCard,
            onClickTip
        ).apply {
            bankAdapter = this
        }
    }

    /**
     * Kept apart from bankAdapter so bank and origin rows get separate BankCardHolder instances,
     * even though both are built from the same arguments.
     */
    fun getOrCreateOriginAdapter(): BankCardHolder {
        return originAdapter ?: BankCardHolder(
            recyclerView,
            listener,
            onSelectBankCard,
            onClickTip
        ).apply {
            originAdapter = this
        }
    }

    /**
     * Configures the RecyclerView and attaches this adapter during construction, so creating the
     * adapter is enough to show its list.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            // Both offsets are 12dp converted to pixels once, when the decoration is created.
            private val horizontalOffset: Int = DensityUtils.dpToPx(12f)
            private val verticalOffset: Int = DensityUtils.dpToPx(12f)

            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                // Title rows get side padding only; content rows also get a 12dp top gap; any
                // other type leaves the rect unchanged.
                when (getItemViewType(itemPosition)) {
                    TYPE_TITLE -> {
                        outRect.set(horizontalOffset, 0, horizontalOffset, 0)
                    }
                    TYPE_WALLET, TYPE_BANK, TYPE_RETURN_METHOD, TYPE_ORIGIN -> {
                        outRect.set(
                            horizontalOffset,
                            verticalOffset,
                            horizontalOffset,
                            0
                        )
                    }
                    else -> {}
                }
            }

        })
        recyclerView.adapter = this
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].viewType
    }

    /**
     * Wallet and bank-style holders are not bound here, because setData binds them directly
     * through the cached fields. Title rows take a String and return-method rows a SelectorItem,
     * and a failed cast passes null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RefundChannelViewHolder -> {
                holder.bindChannelName(
                    itemList[position].viewData as? String
                )
            }
            is WalletChannelViewHolder -> {

            }
            is BankCardHolder -> {

            }
            is RefundMethodViewHolder -> {
                holder.bind(
                    itemList[position].viewData as? SelectorItem
                )
            }
        }
    }

    /**
     * For the wallet, bank and origin types this returns the cached instance, so repeated calls
     * for one of those types yield the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                RefundChannelViewHolder(parent)
            }
            TYPE_WALLET -> {
                getOrCreateWalletAdapter()
            }
            TYPE_BANK -> {
                getOrCreateBankAdapter()
            }
            TYPE_RETURN_METHOD -> {
                RefundMethodViewHolder(parent, onSelectMethod)
            }
            TYPE_ORIGIN -> {
                getOrCreateOriginAdapter()
            }
            else -> {
                IllegalArgs.throwIllegal()
            }
        }
    }

    fun setData(
        refundSelector: RefundSelector?,
        returnSelector: RefundSelector?,
        tipInfo: WithdrawTipInfo?,
        withdrawBankInfo: WithdrawBankInfo?,
    ) {
        // Clears old rows so each call rebuilds the whole list from the given selectors alone.
        itemList.clear()

        // Creates the three cached holders up front, so the delayed bind below finds them non-null
        // and does not skip them.
        getOrCreateWalletAdapter()
        getOrCreateBankAdapter()
        getOrCreateOriginAdapter()

        // Example: a refund selector holding WALLET and BANK, plus a return selector holding
        // PICK_UP, gives five rows: title, wallet, bank, title, return method. Values that match
        // no branch add no row.
        if (null != refundSelector) {
            itemList.add(AdapterItem(TYPE_TITLE, ColorResolver.getString(R.string.choose_refund_channel)))
            refundSelector.selectorList?.forEach {
                when (it.value) {
                    "WALLET" -> {
                        itemList.add(AdapterItem(TYPE_WALLET))
                    }
                    "BANK" -> {
                        itemList.add(AdapterItem(TYPE_BANK))
                    }
                    "ORIGIN" -> {
                        itemList.add(AdapterItem(TYPE_ORIGIN))
                    }
                }
            }
        }
        if (null != returnSelector) {
            itemList.add(AdapterItem(TYPE_TITLE, ColorResolver.getString(R.string.choose_return_method)))
            returnSelector.selectorList?.forEach {
                when (it.value) {
                    "SEND_TO_SITE", "PICK_UP" -> {
                        itemList.add(AdapterItem(TYPE_RETURN_METHOD, it))
                    }
                }
            }
        }
        notifyDataSetChanged()
        // Binds the cached holders 50 ms later in the activity's lifecycle scope, so the bind is
        // cancelled if the activity is destroyed first. tipInfo and withdrawBankInfo reach only
        // the bank and origin holders.
        activity.lifecycleScope.launch {
            delay(50L)
            refundSelector?.selectorList?.forEach {
                when (it.value) {
                    "WALLET" -> walletAdapter?.bind(it)
                    "BANK" -> bankAdapter?.bindItem(it, tipInfo, withdrawBankInfo)
                    "ORIGIN" -> originAdapter?.bindItem(it, tipInfo, withdrawBankInfo)
                    else -> {

                    }
                }
            }
        }
    }

    interface AdapterListener {

    }

}

/*
 * Feeds a checkout screen's RecyclerView from a flat list of DataHolder rows, each carrying a type
 * code, a data object and sometimes an extra value. The type code picks the view holder and layout
 * in onCreateViewHolder, and onBindViewHolder casts the row's data to the class that holder
 * expects, handing it the callbacks set on the adapter. PriceSelectionState is shared by the
 * price-detail and package-footer rows. A checkbox change in the price row schedules an idle-time
 * refresh that rebinds only footers, through the payload overload of onBindViewHolder.
 */
package unnamed

import android.os.Looper
import android.os.MessageQueue.IdleHandler
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.adapter.MulPackageHeader
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.LastMileOption
import com.fd.mod.trade.model.pay.ConsolidationServiceAgreement
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PackageInfoWrapper
import com.fd.mod.trade.model.pay.PackageItem
import com.fd.mod.trade.model.pay.PayToolInfoItem
import com.brimeto.android.ui.trade.model.address.Address
import kotlin.math.min

class CheckoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type codes. A DataHolder's type must be one of these for onCreateViewHolder to build a
     * real holder; any other value gets a bare placeholder. TYPE_PACKAGE_FOOTER also doubles as
     * the payload value that the partial rebind path checks for.
     */
    companion object {
        const val TYPE_ADDRESS = 0
        const val TYPE_NOTICE = 1
        const val TYPE_ERROR_NOTICE = 2
        const val TYPE_PROMO_CODE = 3
        const val TYPE_PRICE_DETAIL = 4
        const val TYPE_SUB_ORDER_TITLE = 5
        const val TYPE_PACKAGE = 6
        const val TYPE_PAYMENT_METHODS = 7
        const val TYPE_PACKAGE_FOOTER = 8
        const val TYPE_MUL_PACKAGE_HEADER = 9
        const val TYPE_PACKAGE_HEADER = 10
        const val TYPE_PACKAGE_SELECT_FREIGHT = 11
        const val TYPE_DEALER_CART = 12

        const val TYPE_CONSOLIDATION_AGREEMENT = 13

        const val TYPE_LASTMILE = 14
    }

    /**
     * Rows in display order. The adapter never sends change notices on its own when this list is
     * edited, so callers must call the notify methods themselves. Each row's data must be of the
     * class that the matching bind branch casts to, or binding throws.
     */
    val items = ArrayList<DataHolder<*>>()
    var listener: Listener? = null
    var packageClickListener: ((PackageInfo) -> Unit)? = null
    var footerClickListener: (() -> Unit)? = null
    /**
     * Read on every address bind; a null provider counts as false.
     */
    var addressEnabledProvider: (() -> Boolean)? = null

    var promoCodeListener: ((String, String?) -> Unit)? = null

    var consolidationListener: ((Boolean) -> Unit)? = null

    /**
     * One instance for the adapter's lifetime, so checkbox state survives rows being recycled and
     * rebound.
     */
    val selectionState = PriceSelectionState()

    /**
     * Scans the whole list and overwrites the index on each match, so it returns the last address
     * row's position, or -1 when there is none.
     */
    fun indexOfAddress(): Int {
        var index = -1
        for ((i, item) in items.withIndex()) {
            if (item.type == TYPE_ADDRESS) {
                index = i
            }
        }
        return index
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Dispatches on the holder's class, not on the row's type code, so the data cast in each
     * branch must match what onCreateViewHolder built for that code. Placeholder holders match no
     * branch and stay empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoticeViewHolder -> {
                val message = items[position].data
                holder.showNotice(message as String)
            }
            is ErrorNoticeViewHolder -> {
                val message = items[position].data
                holder.showErrorNotice(message as String)
            }
            is AddressViewHolder -> {
                val checkoutInfo = items[position].data
                holder.bind(checkoutInfo as CheckoutInfo, listener)
                // Evaluates to false when no provider is set, so the loading view is hidden.
                val addressEnabled = addressEnabledProvider?.invoke() == true
                if (addressEnabled) {
                    holder.showLoading()
                } else {
                    holder.hideLoading()
                }
            }
            is PayToolViewHolder -> {
                val payTools = items[position].data
                holder.showPayTools(payTools as List<PayToolInfoItem>)
            }

            is ConsolidationAgreementViewHolder -> {
                // A safe cast here: a row holding other data binds with null instead of throwing.
                val agreement = items[position].data as? ConsolidationServiceAgreement
                holder.bind(agreement, consolidationListener)
            }
            is CheckoutPriceViewHolder -> {
                val checkoutInfo = items[position].data
                // The trailing callback queues a footer refresh, so footers redraw with the
                // voucher state now held in selectionState.
                holder.bind(checkoutInfo as CheckoutInfo, selectionState, listener) {
                    scheduleItemRefresh(TYPE_PACKAGE_FOOTER)
                }
            }
            is PackageHeaderViewHolder -> {
                val checkoutInfo = items[position].data
                holder.bind(checkoutInfo as PackageInfoWrapper, packageClickListener)
            }
            is PackageInfoViewHolder -> {
                val packagInfo = items[position].data
                holder.bindPackage(
                    packagInfo as PackageInfoWrapper,
                    packageClickListener, promoCodeListener
                )
            }
            is PackageInfoViewHolder2 -> {
                val packagInfo = items[position].data
                holder.bind(packagInfo as PackageInfoWrapper, packageClickListener)
            }
            is PackageFooterHolder -> {
                val packageInfo = items[position].data
                holder.bind(packageInfo as PackageInfoWrapper, selectionState.isVoucherChecked())
            }
            is SubOrderTitleViewHolder -> {
                val checkoutInfo = items[position].data
                holder.bind(checkoutInfo as CheckoutInfo)
            }
            is PromoCodeViewHolder -> {
                val checkoutInfo = items[position].data
                holder.bind(checkoutInfo as CheckoutInfo) { promoCode, key ->
                    listener?.onPromoCodeApply(promoCode, key)
                }
            }
            is MulPackageHeader -> {
                val checkoutInfo = items[position].data
                holder.bind(checkoutInfo as CheckoutInfo) {
                    footerClickListener?.invoke()
                }
            }
            is PackageItemViewHolder -> {
                val item = items[position].data as PackageItem
                // For package item rows the extra must be a non-null Boolean, or this cast throws.
                val needHideHeader = items[position].extra as Boolean
                holder.bindItem(item, needHideHeader)
            }

            is LastMileViewHolder -> {
                val checkoutInfo = items[position].data as CheckoutInfo
                holder.bindCheckoutInfo(checkoutInfo)
            }
        }
    }

    /**
     * Maps each type code to a holder and layout. TYPE_PACKAGE and TYPE_PACKAGE_SELECT_FREIGHT use
     * two different package holders, and unknown codes get a plain TextView placeholder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ADDRESS -> AddressViewHolder(
                ViewUtils2.layoutInflater(parent).inflate(
                    TradeResIds.LayoutRes.checkout_item_address,
                    parent,
                    false
                )
            )
            TYPE_NOTICE -> NoticeViewHolder(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.checkout_item_notice, parent, false)
            )
            TYPE_ERROR_NOTICE -> ErrorNoticeViewHolder(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.checkout_item_error_notice, parent, false)
            )
            TYPE_PROMO_CODE -> PromoCodeViewHolder(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.checkout_item_promo_code, parent, false)
            )

            TYPE_CONSOLIDATION_AGREEMENT -> ConsolidationAgreementViewHolder(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.item_checkout_consolidation_service_agreement, parent, false)
            )
            // The lambda reads listener at selection time, so a listener assigned after this
            // holder was created still receives the choice.
            TYPE_LASTMILE -> LastMileViewHolder(parent) {
                listener?.onLastMileSelect(it)
            }
            TYPE_PRICE_DETAIL -> CheckoutPriceViewHolder(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.checkout_item_price_detail, parent, false)
            )
            TYPE_SUB_ORDER_TITLE -> SubOrderTitleViewHolder(

                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.checkout_item_sub_order_title, parent, false)
            )
            TYPE_PACKAGE -> PackageInfoViewHolder2(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.checkout_item_package, parent, false)
            )
            TYPE_PAYMENT_METHODS -> PayToolViewHolder(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.checkout_item_payment_methods, parent, false)
            )
            TYPE_PACKAGE_FOOTER -> PackageFooterHolder(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.trade_checkout_package_footer, parent, false)
            )
            TYPE_MUL_PACKAGE_HEADER -> MulPackageHeader(
                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.trade_checkout_mul_package_header, parent, false)
            )
            TYPE_PACKAGE_HEADER -> PackageHeaderViewHolder(

                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.trade_checkout_package_header, parent, false)
            )
            TYPE_PACKAGE_SELECT_FREIGHT -> PackageInfoViewHolder(

                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.trade_checkout_package_select_freight, parent, false)
            )
            TYPE_DEALER_CART -> PackageItemViewHolder(

                ViewUtils2.layoutInflater(parent)
                    .inflate(TradeResIds.LayoutRes.trade_item_dealar_cart, parent, false)
            )
            else -> {
                PlaceholderViewHolder(TextView(parent.context))
            }
        }
    }

    /**
     * Posts a one-shot idle handler on the calling thread's message queue; returning false removes
     * it after its single run. Once the queue is idle it notifies every row with viewHolderType as
     * the payload, so the change notice goes out after the current bind has finished rather than
     * during it. The calling thread must have a Looper.
     */
    fun scheduleItemRefresh(viewHolderType: Int) {
        IdleHandler {
            notifyItemRangeChanged(0, itemCount, viewHolderType)
            false
        }.let {
            Looper.myQueue().addIdleHandler(it)
        }
    }

    /**
     * Partial rebind path used by scheduleItemRefresh. Only the first payload is read, and it must
     * be an Int. With a TYPE_PACKAGE_FOOTER payload, footer holders are fully rebound. Every other
     * holder, and footers given any other payload, keep their current views.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0] as Int
            if (payload == TYPE_PACKAGE_FOOTER && holder is PackageFooterHolder) {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Holds the balance and voucher checkbox flags. The price row reads and writes them, and
     * footers read the voucher flag.
     */
    class PriceSelectionState {
        private var voucherChecked = false
        private var balanceChecked = false
        private var initialized = false

        fun isVoucherChecked() = voucherChecked

        fun setVoucherChecked(checked: Boolean) {
            voucherChecked = checked
        }

        fun isBalanceChecked() = balanceChecked

        fun setBalanceChecked(checked: Boolean) {
            balanceChecked = checked
        }

        /**
         * Only the first call takes effect, so later rebinds carrying server defaults don't undo
         * the user's toggles.
         */
        fun initDefaults(useBalanceDefault: Boolean, useVoucherDefault: Boolean) {
            if (initialized) return
            balanceChecked = useBalanceDefault
            voucherChecked = useVoucherDefault
            initialized = true
        }

        /**
         * Returns how much balance would be spent. It takes the total, subtracts the voucher when
         * that is checked (the voucher is capped at the total), then caps the result by the
         * available balance. A missing total counts as 0, and a missing balance item returns 0.
         * Example: total 100, checked voucher 30 and balance 50 leave 70 remaining, so the
         * deduction is 50. With balance 200 the deduction is 70. With the voucher unchecked and
         * balance 50 it is 50.
         */
        fun computeBalanceDeduction(checkoutInfo: CheckoutInfo): Long {
            val priceInfo = checkoutInfo.priceInfo
            val voucher = priceInfo?.voucher
            val voucherAmount = if (voucherChecked && voucher != null) {
                min(checkoutInfo.priceInfo?.total?.value ?: 0L, voucher.value)
            } else {
                0L
            }
            val remaining = (priceInfo?.total?.value ?: 0L) - voucherAmount
            return checkoutInfo.balancePayToolInfoItem?.balance?.let {
                min(remaining, it.value)
            } ?: 0L
        }
    }

    /**
     * Callbacks into the hosting screen. The adapter's own calls to it are skipped while it is
     * unset.
     */
    interface Listener {
        fun onAddressSelect(address: Address?)

        fun onPromoCodeApply(inputCode: String?, codes: List<String>?)

        fun onPriceCheckChanged(balanceCheck: Boolean, voucherCheck: Boolean)

        fun onCouponClick(checkoutInfo: CheckoutInfo)

        fun onLastMileSelect(lastMileOption: LastMileOption)
    }

    /**
     * Empty holder for unrecognised type codes; onBindViewHolder has no branch for it.
     */
    class PlaceholderViewHolder(view: TextView) : RecyclerView.ViewHolder(view)
}

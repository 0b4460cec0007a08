/*
 * Turns a fixed list of CommonItem rows into the order detail screen. Each item's type picks the
 * layout in onCreateViewHolder and the binder in onBindViewHolder. The binder casts the item's
 * object to the matching OrderDetailInfo, OrderSkuItem or SpaceData. Clicks go to actionListener
 * or onReverseClickListener, or open a link through RouteRegistry. The header also reads the
 * pickup state, which updatePickup stores before refreshing only that row.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.CommonItem
import com.brimeto.android.util.ImageLoader
import com.fd.mod.orders.R
import com.fd.mod.orders.models.ArrivedAtPickup
import com.fd.mod.orders.models.OrderDetailInfo
import com.fd.mod.orders.models.OrderMoney
import com.fd.mod.orders.models.OrderSkuItem
import com.fd.mod.orders.models.SpaceData
import com.fd.mod.orders.viewmodels.OrderDetailViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of the order detail (OrderRepository.loadOrderDetail): 16 status header, 12 fulfilment
 * info, 2 address, 20 frequent questions, 3 fees, 1 cashback, 19/17/18 the exchange, refund and
 * stock-out sections, 6 a sku, 11 a space, 10 the cash-on-delivery confirmation, 13 the tips.
 */
class OrderDetailAdapter(
    val activity: Context,
    val items: List<CommonItem>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the rows ask of the page. */
    interface OrderActionListener {
        fun onOptionSelected(optionId: Int)
        fun onModifyAddress(order: OrderDetailInfo)
        fun onShowStockPreparation(orderDetail: OrderDetailInfo)
        /**
         * The cash-on-delivery confirmation row calls this with codCancel true, passing the
         * order's sn and id.
         */
        fun onCancelOrder(orderNo: String, orderId: Long, codCancel: Boolean)
        fun onRefundClicked(reverseList: String)
        fun onContactService(sn: String)
    }

    /** A click on the refund section: the order's number and its refund numbers. */
    fun interface OnReverseClickListener {
        /**
         * reverseList receives the order's sn, and reverseNoList the order's refund numbers, which
         * may be null.
         */
        fun onReverseClick(view: View, reverseList: String, reverseNoList: List<String>?)
    }

    /**
     * Both listeners may be null; each click reaches them through a null-safe call, so clicks do
     * nothing until a listener is set.
     */
    var actionListener: OrderActionListener? = null
    var onReverseClickListener: OnReverseClickListener? = null

    /**
     * Null until updatePickup is called, which leaves the header's contact line empty.
     */
    private var pickup: ArrivedAtPickup? = null
    val context: Context = activity
    private val inflater = LayoutInflater.from(context)
    /**
     * Locale.ENGLISH keeps the digits and format the same whatever the device locale; bindHeader
     * feeds it milliseconds.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    /** The pickup point of the chosen package, shown in the header. */
    fun updatePickup(pickup: ArrivedAtPickup?) {
        this.pickup = pickup
        // Only the first header row is refreshed; with no header, indexOfFirst gives -1 and
        // nothing is notified.
        items.indexOfFirst { it.type == TYPE_HEADER }.takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    override fun getItemCount() = items.size

    /**
     * The item's own type is the view type, so the companion codes double as row kinds.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Space rows (11) have no layout here and fall to else, getting an empty View that
        // bindSpace then sizes and colours. Any unknown type also gets an empty View and is never
        // bound.
        val layout = when (viewType) {
            TYPE_HEADER -> R.layout.order_detail_header
            TYPE_INFO -> R.layout.item_order_info_container
            TYPE_ADDRESS -> R.layout.item_order_detail_address
            TYPE_FAQ -> R.layout.item_order_detail_hot_questions
            TYPE_PRICE -> R.layout.item_order_detail_price
            TYPE_CASH -> R.layout.item_value_cash_header
            TYPE_EXCHANGE_HEADER -> R.layout.order_detail_exchange_header
            TYPE_REFUND_HEADER -> R.layout.item_order_detail_refund_item_header
            TYPE_STOCK_OUT_HEADER -> R.layout.item_order_detail_stock_out_item_header
            TYPE_SKU -> R.layout.item_order_cart
            // Tips and cash-on-delivery rows share one layout whose root the binders use as a
            // TextView.
            TYPE_TIPS, TYPE_COD -> R.layout.order_detail_late_delivery
            else -> return object : RecyclerView.ViewHolder(View(context)) {}
        }
        // The row is inflated against parent for its layout params but not attached, because the
        // RecyclerView attaches it.
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        when (item.type) {
            // DataBindingUtil.bind reuses the binding already attached to a recycled view instead
            // of creating a new one.
            TYPE_HEADER -> bindHeader(DataBindingUtil.bind(view)!!, item.`object` as OrderDetailInfo)
            TYPE_INFO -> bindInfo(DataBindingUtil.bind(view)!!, item.`object` as OrderDetailInfo)
            TYPE_ADDRESS -> bindAddress(view, item.`object` as OrderDetailInfo)
            TYPE_FAQ -> bindFaq(DataBindingUtil.bind(view)!!, item.`object` as OrderDetailInfo)
            TYPE_PRICE -> bindPrice(view as ViewGroup, item.`object` as OrderDetailInfo)
            // With no cashBack nothing is set; otherwise title, description and amount are joined
            // with spaces.
            TYPE_CASH -> (item.`object` as OrderDetailInfo).cashBack?.let { cash ->
                ViewCompat.requireViewById<TextView>(view, R.id.tv_tip).text = listOf(cash.title, cash.desc, cash.cashAmount).joinToString(" ")
                view.setOnClickListener { RouteRegistry.resolvePath(cash.clickUrl).open(context) }
            }
            TYPE_EXCHANGE_HEADER -> (item.`object` as OrderDetailInfo).let { detail ->
                (view as TextView).setText(R.string.order_exchange_item)
                view.setOnClickListener {
                    // A moving exchange is marked read first; the row refreshes once that succeeds.
                    if (detail.hasExchangeReverseTradingMoving) {
                        // The view model is scoped to the activity, so the Context must be a
                        // ViewModelStoreOwner. The position is read at click time, after any list
                        // moves.
                        ViewModelProvider(activity as ViewModelStoreOwner)[OrderDetailViewModel::class.java]
                            .markExchangeMovingRead(detail.sn, ExchangeReverseCallback(detail, this, holder.bindingAdapterPosition, activity))
                    }
                    // Navigation happens on every click, whether or not the read mark was sent.
                    RouteRegistry.resolvePath(detail.exchangeDetailUrl).open(context)
                }
            }
            TYPE_REFUND_HEADER -> (item.`object` as OrderDetailInfo).let { detail ->
                (view as TextView).text = detail.customerReverseText ?: context.getString(R.string.refund)
                view.setOnClickListener { onReverseClickListener?.onReverseClick(it, detail.sn, detail.reverseNoList) }
            }
            TYPE_STOCK_OUT_HEADER -> (item.`object` as OrderDetailInfo).let { detail ->
                (view as TextView).setText(R.string.order_detail_stock_out_items)
                // The click does nothing unless the order has stockPreparation data.
                view.setOnClickListener { detail.stockPreparation?.let { actionListener?.onShowStockPreparation(detail) } }
            }
            TYPE_SKU -> bindSku(view, item.`object` as OrderSkuItem)
            TYPE_SPACE -> bindSpace(view, item.`object` as SpaceData)
            TYPE_TIPS -> (item.`object` as OrderDetailInfo).let { detail ->
                (view as TextView).text = listOfNotNull(detail.customerReverseOutOfDateTip, detail.consolidationCompanyTip)
                    .filter { it.isNotEmpty() }.joinToString("\n")
            }
            TYPE_COD -> (item.`object` as OrderDetailInfo).let { detail ->
                (view as TextView).text = detail.codConfirmMsg
                view.setOnClickListener { actionListener?.onCancelOrder(detail.sn, detail.id, true) }
            }
        }
    }

    private fun bindHeader(binding: OrderDetailHeaderBinding, detail: OrderDetailInfo) {
        // The logistics tip's type wins over the status sub-tag, and likewise the new estimated
        // time wins over the older one.
        binding.orderStatus.text = detail.logisticsTip?.type ?: detail.statusSubTag
        binding.orderNumber.text = detail.sn
        // createAt is in seconds. For example, 86400 becomes 86400000 ms, one day after the epoch,
        // which is then formatted in the device's time zone.
        binding.orderDate.text = dateFormat.format(Date(detail.createAt * 1000))
        binding.shippingText.text = detail.logisticsTip?.estimatedTimeNew ?: detail.logisticsTip?.estimatedTime
        binding.arrowIcon.setOnClickListener {
            // Opens the tip's link only when the tip exists and canClick is set.
            detail.logisticsTip?.takeIf { it.canClick }?.let { RouteRegistry.resolvePath(it.clickUrl).open(context) }
        }
        // One tag per package; choosing one shows its pickup point.
        binding.tagsLayout.removeAllViews()
        // Each tag reports its position in packageInfoList; for example, the second package sends
        // 1.
        detail.multiPackageLogistic?.packageInfoList?.forEachIndexed { index, info ->
            binding.tagsLayout.addView(TextView(context).apply {
                text = info.title
                setPadding(0, 0, DensityUtils2.dp2px(12f), 0)
                setOnClickListener { actionListener?.onOptionSelected(index) }
            })
        }
        // A null pickup clears the line; otherwise its non-null parts are joined by spaces.
        binding.contactText.text = pickup?.let { listOfNotNull(it.packageTitle, it.pickupCode, it.pickupDeadlineText).joinToString(" ") }
        binding.couponText.text = detail.modifyAddressButton?.desc
        binding.couponText.setOnClickListener { actionListener?.onModifyAddress(detail) }
        // Reverse text shows only when the order has customer reverse trading, but the click
        // listener on the next line is set either way.
        binding.paymentText.text = if (detail.hasCustomerReverseTrading) detail.customerReverseText else null
        binding.paymentText.setOnClickListener { actionListener?.onRefundClicked(detail.sn) }
        binding.totalPrice.text = detail.orderFeeMoney?.orderAmount?.money?.displayWithCur
    }

    private fun bindInfo(binding: ItemOrderInfoContainerBinding, detail: OrderDetailInfo) {
        // The rows are rebuilt from scratch on each bind, so a recycled container keeps no old
        // rows.
        binding.container.removeAllViews()
        detail.fulfillData?.infoV2?.forEach { info ->
            val row = DataBindingUtil.inflate<ItemOrderInfoBinding>(inflater, R.layout.item_order_info, binding.container, true)
            row.tvKey.text = info.key
            row.tvValue.text = info.value
            // A copy tag takes precedence, so such a row never opens its url; a null value copies
            // an empty string.
            if (info.copyTag) {
                row.root.setOnClickListener { AppContext.copyToClipboard(info.value ?: "") }
            } else if (!info.url.isNullOrEmpty()) {
                row.root.setOnClickListener { RouteRegistry.resolvePath(info.url).open(context) }
            }
        }
    }

    private fun bindAddress(view: View, detail: OrderDetailInfo) {
        // With no address, none of the row's fields is set.
        val address = detail.address ?: return
        ViewCompat.requireViewById<TextView>(view, R.id.tv_name).text = listOfNotNull(address.firstname, address.lastname).joinToString(" ")
        // Null and empty parts are dropped before joining; for example, address1 "A", district ""
        // and city "B" give "A, B".
        ViewCompat.requireViewById<TextView>(view, R.id.tv_address).text =
            listOfNotNull(address.address1, address.address2, address.district, address.city, address.state, address.country)
                .filter { it.isNotEmpty() }.joinToString(", ")
        ViewCompat.requireViewById<TextView>(view, R.id.tv_mobile).text = listOfNotNull(address.callingCode, address.phone).joinToString(" ")
        // The listener is always set but acts only when the order offers an address change.
        view.setOnClickListener { if (detail.modifyAddressButton != null) actionListener?.onModifyAddress(detail) }
    }

    private fun bindFaq(binding: ItemOrderDetailHotQuestionsBinding, detail: OrderDetailInfo) {
        binding.tvTitle.text = detail.faqItem?.title
        // The list is cleared first so that a reused view does not pile up questions.
        binding.llQuestions.removeAllViews()
        detail.faqItem?.list?.forEach { question ->
            val row = inflater.inflate(R.layout.item_order_detail_hot_question_item, binding.llQuestions, false) as TextView
            row.text = question.content
            row.setOnClickListener(ThrottledClickListener2(row, 1000L, question, this))
            binding.llQuestions.addView(row)
        }
    }

    /** One line per fee the order has, name and amount; red reminders in red. */
    private fun bindPrice(root: ViewGroup, detail: OrderDetailInfo) {
        // Old lines are removed even when there are no fees, leaving the view empty in that case.
        root.removeAllViews()
        val fees = detail.orderFeeMoney ?: return
        (listOf(fees.productTotal, fees.shippingCost, fees.coupon, fees.voucher, fees.vipDiscountFee, fees.codCost,
            fees.transactionFee, fees.balance) + fees.promotions.orEmpty() + listOf(fees.stockRefundTotal, fees.orderAmount))
            .filterNotNull().forEach { money: OrderMoney ->
                root.addView(TextView(context).apply {
                    // A missing name or amount leaves its part empty; for example, no name and an
                    // amount of "$5" give " $5".
                    text = "${money.feeName ?: ""} ${money.money.displayWithCur ?: ""}"
                    // Each line is a new TextView, so lines without redRemind keep the default
                    // colour.
                    if (money.redRemind) setTextColor(0xFFE0312F.toInt())
                })
            }
    }

    private fun bindSku(view: View, sku: OrderSkuItem) {
        ImageLoader.loadImage(context, sku.imgPath, ViewCompat.requireViewById<ImageView>(view, R.id.iv_display))
        ViewCompat.requireViewById<TextView>(view, R.id.tv_title).text = sku.title
        ViewCompat.requireViewById<TextView>(view, R.id.tv_color).text = sku.attributeMap?.joinToString(",") { it.value }
        ViewCompat.requireViewById<TextView>(view, R.id.tv_num).text = "x" + sku.number
        // Shows discountPrice when canSpread is set and originPrice otherwise; a null choice
        // leaves the price empty.
        ViewCompat.requireViewById<TextView>(view, R.id.tv_price).text = (if (sku.canSpread) sku.discountPrice else sku.originPrice)?.displayWithCur
        // A reverse status description overrides imgTip.
        ViewCompat.requireViewById<TextView>(view, R.id.tv_img_tip).text = sku.reverseStatus?.desc ?: sku.imgTip
        // The cover is set both ways on every bind, so a recycled row never keeps a stale
        // stock-out cover.
        ViewCompat.requireViewById<View>(view, R.id.v_cover).visibility = if (sku.stockOut) View.VISIBLE else View.GONE
        view.setOnClickListener { RouteRegistry.resolvePath(sku.clickUrl).open(context) }
    }

    private fun bindSpace(view: View, space: SpaceData) {
        // Replaces the layout params with full width and the row's height in dp converted to px.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(space.heightDp))
        val corner = DensityUtils2.dp2px(space.cornerDp).toFloat()
        view.background = GradientDrawable().apply {
            setColor(space.color)
            when (space.type) {
                // cornerRadii lists x,y pairs for top-left, top-right, bottom-right and
                // bottom-left. The first four values therefore round only the top and the last
                // four only the bottom, and any other type stays square.
                SpaceData.TYPE_TOP_CORNER -> cornerRadii = floatArrayOf(corner, corner, corner, corner, 0f, 0f, 0f, 0f)
                SpaceData.TYPE_BOTTOM_CORNER -> cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, corner, corner, corner, corner)
            }
        }
    }

    /**
     * Each code serves as both the CommonItem type and the view type; a new row kind needs a
     * layout in onCreateViewHolder and a branch in onBindViewHolder.
     */
    companion object {
        const val TYPE_CASH = 1
        const val TYPE_ADDRESS = 2
        const val TYPE_PRICE = 3
        const val TYPE_SKU = 6
        const val TYPE_COD = 10
        const val TYPE_SPACE = 11
        const val TYPE_INFO = 12
        const val TYPE_TIPS = 13
        const val TYPE_HEADER = 16
        const val TYPE_REFUND_HEADER = 17
        const val TYPE_STOCK_OUT_HEADER = 18
        const val TYPE_EXCHANGE_HEADER = 19
        const val TYPE_FAQ = 20
    }
}

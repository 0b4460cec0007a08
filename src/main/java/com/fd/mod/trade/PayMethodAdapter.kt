/*
 * Renders the cashier's payment-method list, where each ViewItem's type picks the holder and
 * layout and its data is cast to the model that holder binds. Selection lives in SelectionState,
 * which the holders and outside LiveData observers share, and BankCache goes to card holders.
 * bindCashierData should run before COD or card rows bind, so they get cashier data and a
 * preselected code. The owner fills items and rebuilds them when changeListener fires after an
 * all-methods toggle; the adapter itself calls no notify method.
 */
package com.fd.mod.trade

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.trade.holders.PayVH
import com.fd.mod.trade.model.SpaceData
import com.fd.mod.trade.model.pay.BankInfo
import com.fd.mod.trade.model.pay.BottomTipInfo
import com.fd.mod.trade.model.pay.DiscountInfo
import com.fd.mod.trade.model.pay.InstallmentInfo
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.PaymentMethod
import com.google.gson.Gson
import unnamed.ActivityAware
import unnamed.AllMethodsViewHolder
import unnamed.BottomTipViewHolder
import unnamed.ButtonStyler
import unnamed.CashPayViewHolder
import unnamed.CashierViewHolder
import unnamed.ArgumentChecks
import unnamed.DiscountViewHolder
import unnamed.ItemListMap
import unnamed.PaymentMethodViewHolder
import unnamed.SpaceViewHolder
import unnamed.ValueObserver
import androidx.lifecycle.MutableLiveData

class PayMethodAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Folded types are the negatives of their unfolded types and share the same layouts and
     * holders, but only unfolded rows get position-based backgrounds.
     */
    companion object {
        const val TYPE_DETAIL_HEADER = 0
        const val TYPE_COD = 1
        const val TYPE_COD_FOLDED = -1
        const val TYPE_WARN = 2
        const val TYPE_CARD = 3
        const val TYPE_CARD_FOLDED = -3
        const val TYPE_CHEAPER_HEADER = 4
        const val TYPE_SPACE = 5
        const val TYPE_BOTTOM_TIP = 6
        const val TYPE_ALL_METHODS = 7
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Order is display order, and each item's data must match its type (NewCashierData for
     * TYPE_WARN, PaymentMethod for COD and card rows, List<PaymentMethod> for TYPE_ALL_METHODS) or
     * binding fails on the cast.
     */
    val items = ArrayList<ViewItem>()
    //选择状态
    @JvmField
    val selection = SelectionState()
    //银行缓存（卡分类的）
    val bankCache = BankCache()

    //收银台数据
    var cashierData: NewCashierData? = null

    /**
     * Invoked after the all-methods row flips the fold flags, so the owner can rebuild items.
     */
    var changeListener: (() -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    //选中支付码
    fun setSelectedCode(code: Int) {
        selection.selectCode(code)
    }

    fun setSelectionListener(listener: ((selected: Boolean, code: Int) -> Unit)? = null) {
        this.selection.listener = listener
    }

    /**
     * 获取code为24的支付方式的位置
     */
    fun indexOfCode24(): Int {
        // Scans rows, not cashierData, so a method with no row yields -1.
        items.forEachIndexed { index, item ->
            val data = item.data
            if (data is PaymentMethod &&
                data.code == 24
            ) {
                return index
            }
        }
        return -1
    }

    fun indexOfCode33(): Int {
        items.forEachIndexed { index, item ->
            val data = item.data
            if (data is PaymentMethod &&
                data.code == 33
            ) {
                return index
            }
        }
        return -1
    }

    /**
     * 获取分期卡的位置
     */
    fun indexOfCardInstallment(): Int {
        items.forEachIndexed { index, item ->
            val data = item.data
            if (data is PaymentMethod &&
                data.isCardInstallment()
            ) {
                return index
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        when (holder) {
            is CashierViewHolder -> {
                holder.bindCashierData(data.data as NewCashierData)
            }
            is CashPayViewHolder -> {
                holder.bind(data, selection)
            }
            is PaymentMethodViewHolder -> {
                // Only TYPE_COD rows get the corner background from their top/bottom flags;
                // TYPE_COD_FOLDED rows are left unchanged here.
                if (getItemViewType(position) == TYPE_COD) {
                    applyItemBackground(data, holder)
                }
                val paymentMethod = data.data as PaymentMethod
                holder.bind(cashierData, paymentMethod, selection)
            }
            is PayVH -> {
                if (getItemViewType(position) == TYPE_CARD) {
                    applyItemBackground(data, holder)
                }
                val paymentMethod = data.data as PaymentMethod
                holder.bindPaymentMethod(cashierData, paymentMethod)
            }
            is SpaceViewHolder -> {
                holder.bind(data.data as SpaceData)
            }
            is DiscountViewHolder -> {
                holder.bindDiscount(data.data as DiscountInfo)
            }
            is BottomTipViewHolder -> {
                val bottomTip = data.data as BottomTipInfo
                holder.bind(bottomTip)
            }
            is AllMethodsViewHolder -> {
                holder.bind()
                holder.itemView.setOnClickListener {
                    // 切换所有支付方式的折叠状态
                    @Suppress("UNCHECKED_CAST")
                    val payments = data.data as List<PaymentMethod>
                    if (payments.isNotEmpty()) {
                        // Logged before the flags flip, so the reported codes describe what the
                        // user saw when tapping.
                        reportViewMoreClick()

                        // The first method's flag decides for all: if it was folded, every method
                        // becomes unfolded, so mixed flags end up uniform.
                        val isFold = payments.first().isFold.not()

                        payments.forEach {
                            it.isFold = isFold
                        }
                        changeListener?.invoke()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch must not return normally, since no holder is produced for an unknown
        // type.
        when (viewType) {
            TYPE_DETAIL_HEADER -> {
                val view = inflater.inflate(R.layout.trade_pay_detail_header, parent, false)
                return CashPayViewHolder(view)
            }
            TYPE_COD_FOLDED,
            TYPE_COD -> {//货到付款
                val view =
                    inflater.inflate(R.layout.item_payment_cod, parent, false)
                return PaymentMethodViewHolder(view)
            }
            TYPE_CARD_FOLDED,
            TYPE_CARD -> {//信用卡
                val view = inflater.inflate(R.layout.item_credit_card, parent, false)
                return PayVH(view, selection, bankCache)
            }
            TYPE_CHEAPER_HEADER -> {
                val view = inflater.inflate(R.layout.trade_payment_cheaper_header, parent, false)
                return DiscountViewHolder(view)
            }
            TYPE_WARN -> {
                val view =
                    inflater.inflate(R.layout.item_payment_warn, parent, false)
                return CashierViewHolder(view)
            }
            TYPE_SPACE -> {
                return SpaceViewHolder(parent)
            }
            TYPE_BOTTOM_TIP -> {
                return BottomTipViewHolder(parent)
            }
            TYPE_ALL_METHODS -> {
                val inflate = inflater.inflate(R.layout.trade_item_all_method, parent, false)
                return AllMethodsViewHolder(inflate)
            }
            else -> {//未定义
                ArgumentChecks.fail("type error")
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PayVH) {
            holder.onBind()
        }
    }

    /**
     * Returns the first row whose PaymentMethod has the code, or -1; with rows [header, COD 24,
     * card 33], indexOfCode(33) is 2.
     */
    fun indexOfCode(code: Int): Int {
        items.forEachIndexed { index, item ->
            val data = item.data
            if (data is PaymentMethod &&
                data.code == code
            ) {
                return index
            }
        }
        return -1
    }

    /**
     * 获取选中的支付方式
     */
    fun getSelectedMethod(): PaymentMethod? {
        // Before any selection the code is -1 and the result is null; the search covers
        // cashierData.paymentMethods, so methods without a row can still be returned.
        val code = selection.selectedCodeOrDefault
        cashierData?.paymentMethods?.forEach { method ->
            if (method.code == code) {
                return method
            }
        }
        return null
    }

    fun getInstallmentInfo(): InstallmentInfo? = selection.installmentInfo

    fun bindCashierData(data: NewCashierData) {
        cashierData = data
        // A default method of 62 is not preselected; -1 is set instead, which the listener
        // reports as not selected.
        setSelectedCode(if (data.defaultPaymentMethod != 62) data.defaultPaymentMethod else -1)
    }

    //埋点：支付订单-展开收银台-点击查看更多
    fun reportViewMoreClick() {
        // Any failure while building or logging is swallowed, so the fold toggle that follows
        // still runs.
        try {
            val methods = cashierData?.paymentMethods ?: emptyList()
            val gson = Gson()
            // With methods 24 (visible, unfolded), 33 (visible, folded) and 62 (not visible),
            // visibleCodes is [24], collapsedCodes is [33], and 62 is in neither.
            val value = gson.toJson(
                mapOf(
                    "orderNo" to cashierData?.orderNo,
                    "visibleCodes" to methods.filter { it.visible && !it.isFold }.map { it.code },
                    "collapsedCodes" to methods.filter { it.visible && it.isFold }.map { it.code },
                )
            )
            EventCenter.getInstance()
                .logEvent(
                    context as? ActivityAware,
                    "pay_cashier_click_view_more_method",
                    value
                )
        } catch (e: Exception) {
        }
    }

    /**
     * Inner class, so each cache belongs to one adapter; bank info is stored per channel code and
     * shared with every card holder this adapter creates.
     */
    inner class BankCache {
        private val banksByChannel = ItemListMap<Int, BankInfo>()
        var title: String? = null
        var subtitle: String? = null

        fun getBankInfo(payCode: Int?): BankInfo? {
            if (payCode == null) return null
            return banksByChannel[payCode]
        }

        fun putBankInfo(channelCode: Int, bankInfo: BankInfo) {
            banksByChannel.put(channelCode, bankInfo)
        }
    }

    /**
     * Keeps the code and installment info in LiveData for activity-scoped observers, plus a plain
     * listener that fires on every selectCode call.
     */
    class SelectionState {
        private val installmentObservable = MutableLiveData<InstallmentInfo>()
        private val codeObservable = MutableLiveData<Int>()
        var selectedCode: Int? = null

        var listener: ((selected: Boolean, code: Int) -> Unit)? = null

        var installmentInfo: InstallmentInfo?
            get() = installmentObservable.value
            set(value) {
                // An equal value is ignored, so observers are not re-notified; LiveData's setValue
                // must run on the main thread.
                if (value != installmentObservable.value) {
                    installmentObservable.setValue(value)
                }
            }

        val selectedCodeOrDefault: Int get() = codeObservable.value ?: -1

        fun selectCode(selectCode: Int) {
            // Selecting 24 twice notifies LiveData observers once, but the listener below still
            // runs both times.
            val changed = codeObservable.value == null || selectCode != codeObservable.value
            if (changed) {
                codeObservable.setValue(selectCode)
            }
            // Negative codes mean no selection: the -1 from bindCashierData reaches the listener
            // as (false, -1).
            listener?.invoke(selectCode >= 0, selectCode)
        }

        fun observeSelectedCode(context: Context, observer: ValueObserver<Int>) {
            // The context must be an AppCompatActivity or the cast throws; observers follow that
            // activity's lifecycle.
            codeObservable.observe(context as AppCompatActivity, observer)
        }

        fun observeInstallmentInfo(
            context: Context,
            observer: ValueObserver<InstallmentInfo>
        ) {
            installmentObservable.observe(context as AppCompatActivity, observer)
        }

        fun removeInstallmentObserver(observer: ValueObserver<InstallmentInfo>) {
            installmentObservable.removeObserver(observer)
        }

        fun removeCodeObserver(observer: ValueObserver<Int>) {
            codeObservable.removeObserver(observer)
        }
    }

    /**
     * top and bottom are set by whoever builds items and pick the corner shape in
     * applyItemBackground.
     */
    class ViewItem(val type: Int, val data: Any) {
        var top = false
        var bottom = false

        //数据标识
        var tag: String? = null
    }

    private fun applyItemBackground(
        data: ViewItem,
        holder: RecyclerView.ViewHolder
    ) {
        // Both flags are checked first; otherwise a row that is both top and bottom would match
        // top alone and get only top corners.
        when {
            data.top && data.bottom -> {
                holder.itemView.setBackgroundResource(R.color.f_white)
                ButtonStyler.setCornerRadius(holder.itemView, 8f)
            }
            data.top -> holder.itemView.setBackgroundResource(R.drawable.shape_top_corner8)
            data.bottom -> holder.itemView.setBackgroundResource(R.drawable.shape_corner_bottom_8dp)
            else -> holder.itemView.setBackgroundResource(R.color.f_white)
        }
    }
}

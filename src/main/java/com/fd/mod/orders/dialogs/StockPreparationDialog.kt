/*
 * Shows a bottom dialog for an order whose stock is being prepared. It has two horizontal strips
 * of products, one for pending items and one for ready items, and a column of selectable option
 * cards built from the same StockPreparation data. The caller passes the data, the order
 * identifiers and a success callback through the companion show method before the dialog is
 * displayed. Picking an option enables Confirm. On Confirm, the dialog either simply dismisses or
 * sends the pending items to the view model as an out-of-stock request. It calls the callback and
 * dismisses only when the response reports a true result.
 */
package com.fd.mod.orders.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.common.R as CR
import com.fd.lib.extension.applyMainButtonStyle
import com.fd.mod.orders.R
import com.fd.mod.orders.models.OutOfStockCartInfo
import com.fd.mod.orders.models.SkuOutOfStockRequest
import com.fd.mod.orders.models.SkuOutOfStockResult
import com.fd.mod.orders.models.StockActionOption
import com.fd.mod.orders.models.StockItemInfo
import com.fd.mod.orders.models.StockPreparation
import com.fd.mod.orders.viewmodels.StockPreparationViewModel
import com.brimeto.android.view.Toaster
import unnamed.BaseBottomDialog
import unnamed.DialogStockPreparationBinding
import unnamed.ItemStockItemBinding
import unnamed.ItemStockOptionBinding
import unnamed.ScreenUtils2
import unnamed.ViewUtils3
import unnamed.dismissWaitingDialog
import unnamed.setTextWeight
import unnamed.showWaitingDialog

class StockPreparationDialog : BaseBottomDialog<DialogStockPreparationBinding>() {

    /**
     * Set only by the companion show method, and sent unchanged as the request's order id; it
     * stays 0 if the dialog is created any other way.
     */
    private var orderId: Long = 0
    private var orderNo: String? = null
    private var stockPreparation: StockPreparation? = null
    /**
     * Cleared in onDestroyView so the dialog stops holding the caller's lambda once its view is
     * gone.
     */
    private var onExecuteSuccess: (() -> Unit)? = null
    private val viewModel: StockPreparationViewModel by viewModels()

    /**
     * Holds one binding per rendered option, in the same order as the options list, so an option's
     * index is also its position here; selectedIndex -1 means nothing is selected.
     */
    private val optionViews: MutableList<ItemStockOptionBinding> = mutableListOf()
    private var selectedIndex = -1

    override fun getTitle(): String = ""

    override fun getContentLayoutId(): Int = R.layout.dialog_stock_preparation_content

    /**
     * Pins the shared content container to the top of its parent with no top margin; if the
     * container is missing or its params are not constraint params, nothing changes.
     */
    override fun onContentViewCreated(content: View) {
        content.findViewById<View>(CR.id.fl_container)?.let { container ->
            (container.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = 0
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                container.layoutParams = it
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onExecuteSuccess = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = stockPreparation
        // Without data there is nothing to render, so the dialog closes itself right away.
        if (data == null) {
            dismissAllowingStateLoss()
            return
        }

        // A null or blank server title falls back to the default string resource.
        dataBindingChecked.tvTitle.text = data.title?.takeIf { it.isNotBlank() }
            ?: getString(R.string.order_stock_prep_title)
        dataBindingChecked.ivClose.setOnClickListener(::onDismissClick)
        dataBindingChecked.tvConfirm.applyMainButtonStyle()

        // 计算item宽度：屏幕宽度 - padding，显示4.5个
        val itemWidth =
            ((ScreenUtils2.getScreenWidth() - ViewUtils3.getDp(32)) / 4.5f).toInt()

        // 设置已等待商品列表
        setupItemList(dataBindingChecked.rvPending, dataBindingChecked.tvPendingLabel, data.pendingItems, itemWidth)

        // 设置可发货商品列表
        setupItemList(dataBindingChecked.rvReady, dataBindingChecked.tvReadyLabel, data.readyItems, itemWidth)

        // 渲染处理方案选项
        renderOptions(data.options.orEmpty())

        // Confirm starts out disabled or enabled according to the default selection applied in
        // renderOptions.
        dataBindingChecked.tvConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onDismissClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        performConfirm()
    }

    private fun onOptionClick(index: Int, view: View) {
        selectOption(index)
    }

    private fun setupItemList(
        recyclerView: RecyclerView,
        titleView: View,
        items: List<StockItemInfo>?,
        itemWidth: Int
    ) {
        // A null or empty list hides both the label and the list, so no empty section header is
        // shown.
        if (items.isNullOrEmpty()) {
            ViewUtils3.hide(titleView)
            ViewUtils3.hide(recyclerView)
        } else {
            ViewUtils3.show(titleView)
            ViewUtils3.show(recyclerView)
            // A new horizontal layout manager and adapter are created on every call; the adapter
            // keeps the list passed in here.
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = StockItemAdapter(items, itemWidth)
        }

    }

    private fun renderOptions(options: List<StockActionOption>?) {
        val optionList = options.orEmpty()
        // Both the container and optionViews are cleared so that view positions keep lining up
        // with option indices.
        dataBindingChecked.llOptions.removeAllViews()
        optionViews.clear()

        optionList.forEachIndexed { index, option ->
            val optionBinding = ItemStockOptionBinding.inflate(layoutInflater, dataBindingChecked.llOptions, false)

            // 除第一项外增加顶部间距
            if (index > 0) {
                // If the inflated root's params are not margin params, the 12 dp spacing is
                // skipped without any error.
                optionBinding.root.layoutParams.let {
                    (it as? ViewGroup.MarginLayoutParams)?.topMargin = ViewUtils3.getDp(12)
                }
            }

            // 标题
            optionBinding.titleView.text = option.title

            // Tips
            optionBinding.tipsView.setTextWeight(700, true)
            // The 700 weight is applied before the visibility check, so it is already set whenever
            // the tips view is shown.
            if (option.tips.isNullOrBlank()) {
                ViewUtils3.hide(optionBinding.tipsView)
            } else {
                ViewUtils3.show(optionBinding.tipsView)
                optionBinding.tipsView.text = option.tips
            }

            // 预计发货时间
            if (option.estimatedDeliveryTime.isNullOrBlank()) {
                ViewUtils3.hide(optionBinding.deliveryView)
            } else {
                ViewUtils3.show(optionBinding.deliveryView)
                // The delivery time is formatted into a string resource rather than shown raw.
                optionBinding.deliveryView.text = getString(
                    R.string.order_stock_prep_est_delivery,
                    option.estimatedDeliveryTime
                )
            }

            // 提示信息
            if (option.noticeTips.isNullOrBlank()) {
                ViewUtils3.hide(optionBinding.noticeView)
            } else {
                ViewUtils3.show(optionBinding.noticeView)
                optionBinding.noticeView.text = option.noticeTips
            }

            // 预计退款金额
            if (option.estimatedRefundAmount == null || option.estimatedRefundAmount!!.fenValue == 0L) {
                // The refund row is hidden when the amount is missing or exactly zero fen.
                ViewUtils3.hide(optionBinding.refundView)
            } else {
                ViewUtils3.show(optionBinding.refundView)
                // Prefers displayWithCur; otherwise joins currency and display, treating either
                // missing part as empty, so "$" and "3.50" give "$3.50".
                val refundDisplay = option.estimatedRefundAmount?.let { money ->
                    money.displayWithCur ?: ("${money.currency ?: ""}${money.display ?: ""}")
                } ?: ""
                optionBinding.refundView.text =
                    getString(R.string.order_stock_prep_partial_refund, refundDisplay)
            }

            // Each listener captures its own loop index, which selectOption later uses as the
            // selection.
            optionBinding.root.setOnClickListener { onOptionClick(index, it) }

            dataBindingChecked.llOptions.addView(optionBinding.root)
            optionViews.add(optionBinding)
        }

        // 默认选中标记为selected的选项
        val defaultIndex = optionList.indexOfFirst { it.selected }
        // indexOfFirst returns -1 when no option is flagged, so nothing is selected and Confirm
        // stays disabled; with flags [false, true, true] the first flagged option, index 1, wins.
        selectOption(defaultIndex)
    }

    private fun selectOption(index: Int) {
        selectedIndex = index
        // Exactly one root is marked selected when the index is in range; an index of -1 clears
        // them all.
        optionViews.forEachIndexed { i, view ->
            view.root.isSelected = i == index
        }
        updateConfirmEnabled()
    }

    private fun updateConfirmEnabled() {
        // Enabled only for an index inside the rendered options, so -1 or any stale index disables
        // the button.
        dataBindingChecked.tvConfirm.isEnabled = selectedIndex in 0 until optionViews.size
    }

    private fun performConfirm() {
        // Reads the option from stockPreparation by the same index used for the views; this works
        // because renderOptions was built from that same list. A -1 index gives null and the click
        // does nothing.
        val options = stockPreparation?.options.orEmpty()
        val selectedOption = options.getOrNull(selectedIndex) ?: return

        // The option's execute flag decides whether a server request is made or the dialog just
        // closes.
        if (selectedOption.execute) {
            executeStockAction()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun executeStockAction() {
        val pendingItems = stockPreparation?.pendingItems.orEmpty()
        // With no pending items, the dialog closes without a request and without calling the
        // success callback.
        if (pendingItems.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val request = SkuOutOfStockRequest(
            orderId = orderId,
            orderNo = orderNo,
            outOfStockCartInfos = pendingItems.map {
                // Each pending item becomes an out-of-stock entry carrying only its skuId and
                // count.
                OutOfStockCartInfo(
                    it.skuId,
                    it.count
                )
            }
        )
        // Start shows loading, success and error handle the outcome, and finally hides loading;
        // the call is bound to the view's lifecycle owner.
        viewModel.skuOutOfStock(request)
            .setOnStart {
                showLoading()
            }
            .setOnSuccess {
                handleExecuteResult(this)
            }
            .setOnError {
                handleExecuteError(it)
            }
            .setOnFinally {
                hideLoading()
            }
            .execute(viewLifecycleOwner)
    }

    private fun showLoading() {
        // Disabling Confirm blocks repeat submissions while the request runs; only the two failure
        // handlers turn it back on.
        dataBindingChecked.tvConfirm.isEnabled = false
        showWaitingDialog(childFragmentManager)
    }

    private fun hideLoading() {
        dismissWaitingDialog(childFragmentManager)
    }

    /**
     * On success the callback runs before dismissal. A false result gets a generic network error
     * toast rather than any server message.
     */
    private fun handleExecuteResult(result: SkuOutOfStockResult?) {
        // A false (or missing) result keeps the dialog open so the user can retry.
        if (result?.result == true) {
            onExecuteSuccess?.invoke()
            dismissAllowingStateLoss()
        } else {
            dataBindingChecked.tvConfirm.isEnabled = true
            Toaster.show(R.string.network_error_tip)
        }
    }

    private fun handleExecuteError(error: Throwable) {
        dataBindingChecked.tvConfirm.isEnabled = true
        // Shows the throwable's own message text.
        Toaster.show(error.message)
    }

    /**
     * Binds a fixed list of items and gives every cell the same computed width.
     */
    inner class StockItemAdapter(
        private val items: List<StockItemInfo>,
        private val itemWidth: Int
    ) : RecyclerView.Adapter<StockItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockItemViewHolder {
            val itemBinding = ItemStockItemBinding.inflate(layoutInflater, parent, false)
            // 设置item宽度
            val width = itemWidth
            // Overwrites the width in the params produced by inflating against the parent, so
            // every cell has the same fixed width.
            val layoutParams = itemBinding.root.layoutParams
            layoutParams.width = width
            itemBinding.root.layoutParams = layoutParams
            return StockItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: StockItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    inner class StockItemViewHolder(
        private val binding: ItemStockItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StockItemInfo) {
            // The same default photo is used both while loading and when loading fails.
            Glide.with(binding.imageView).load(item.imgUrl)
                .placeholder(R.drawable.pic_default_photo)
                .error(R.drawable.pic_default_photo)
                .into(binding.imageView)

            // The badge appears only for counts above 1, so a count of 3 shows "x3" while 1 or 0
            // show nothing.
            if (item.count > 1) {
                ViewUtils3.show(binding.countView)
                binding.countView.text = "x${item.count}"
            } else {
                ViewUtils3.hide(binding.countView)
            }
        }
    }

    companion object {

        /**
         * Used both to add the dialog and to check whether one is already showing.
         */
        const val TAG = "StockPreparationDialog"

        fun show(
            fm: FragmentManager,
            orderId: Long,
            orderNo: String,
            data: StockPreparation,
            onExecuteSuccess: () -> Unit
        ): StockPreparationDialog? {
            // Returns null instead of stacking a second dialog while one with this tag is already
            // in the manager.
            val exists = fm.findFragmentByTag(TAG)
            if (exists != null) {
                return null
            }
            // The fields are assigned before showSafely so onViewCreated finds the data and
            // callback in place.
            return StockPreparationDialog().apply {
                this.orderId = orderId
                this.orderNo = orderNo
                this.stockPreparation = data
                this.onExecuteSuccess = onExecuteSuccess
                showSafely(fm, TAG)
            }
        }
    }

}

/*
 * Drives a coupon list screen by wiring the view binding, feeding a RecyclerView from a local
 * list, and turning three view-model event flows into list updates, dialogs, toasts and trace
 * events. Call initialize only after the fragment's view exists, since setupView reads the binding
 * and observeViewModel launches on viewLifecycleOwner. List results replace or extend the coupons
 * list and record the insert start in viewModel.listSize, which the scroll listener also reads to
 * decide when to request another page. Redeem and popup requests share one lazily created loading
 * dialog, which their Loading events close.
 */
package com.fd.mod.account.coupon.list

import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fd.mod.account.coupon.CouponViewModel
import com.fd.mod.usersettings.R
import com.brimeto.android.ui.trade.model.CouponInfo
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.CouponListBinding
import unnamed.CouponReceiveDialog
import unnamed.DensityUtils2
import unnamed.KeyboardUtils2
import unnamed.LoadingDialog
import unnamed.ColorResolver
import unnamed.RouteRegistry
import androidx.lifecycle.lifecycleScope
import unnamed.setOnThrottledClickListener

internal class CouponListPresenter(
    val fragment: BaseFragment,
    val viewModel: CouponListViewModel,
    val binding: CouponListBinding
) {
    /**
     * Created on the first showLoading call and reused afterwards; until then dismissLoading does
     * nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Backing data for the adapter; only updateCoupons changes it, and each change is followed by
     * a matching notify call.
     */
    private val coupons = ArrayList<CouponInfo>()
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each holder gets its own listener instance, and each instance forwards to this
            // presenter.
            return CouponViewHolder.create(parent, CouponAdapterListener())
        }

        override fun getItemCount(): Int {
            return coupons.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders of any other type are left unbound.
            if (holder is CouponViewHolder) {
                holder.bind(coupons[position])
            }
        }
    }

    /**
     * Views and listeners are set up before the collectors start, because the collectors touch the
     * binding and adapter; the list check runs last.
     */
    fun initialize() {
        setupView()
        observeViewModel()
        viewModel.checkCouponList()
    }

    fun observeViewModel() {
        // Each flow gets its own coroutine in the view lifecycle scope, so one collector never
        // waits on another and all of them stop with the fragment's view.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listEventFlow.collect(CouponResultCollector(this@CouponListPresenter))
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.receiveEventFlow.collect(ReceiveCouponCollector(this@CouponListPresenter))
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialogEventFlow.collect(PopupCollector(this@CouponListPresenter))
        }
    }

    fun setupView() {
        val status = viewModel.status
        // Only status 101 shows the redeem bar. Only 101 can open the
        // coupon popup on an empty list. Other values leave the defaults.
        if (status == 101) {
            binding.redeemBar.setVisibility(View.VISIBLE)
            binding.emptyView.setEmptyText(ColorResolver.getString(R.string.no_unused_coupon))
        } else if (status == 102) {
            binding.redeemBar.setVisibility(View.GONE)
            binding.emptyView.setEmptyText(ColorResolver.getString(R.string.no_used_coupon))
        } else if (status == 103) {
            binding.redeemBar.setVisibility(View.GONE)
            binding.emptyView.setEmptyText(ColorResolver.getString(R.string.no_ineffective_coupon))
        }

        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // The redeem button is enabled and the clear button shown exactly when the field has
            // text; clearButton's setText("") brings the field back to the disabled state.
            override fun afterTextChanged(s: Editable?) {
                val isTextEmpty = TextUtils.isEmpty(s)
                if (isTextEmpty) {
                    binding.redeemButton.setEnabled(false)
                    binding.clearButton.setVisibility(View.GONE)
                } else {
                    binding.redeemButton.setEnabled(true)
                    binding.clearButton.setVisibility(View.VISIBLE)
                }
            }
        })

        // Stays in the waiting state until the first Success, which then either hides it or
        // switches it to empty.
        binding.emptyView.showWaiting()
        // Retry and pull-to-refresh both request with refresh true, so the list is cleared when
        // the next Success arrives.
        binding.emptyView.setOnRetryListener(View.OnClickListener {
            viewModel.getCouponList(true)
        })
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getCouponList(true)
        }
        binding.clearButton.setOnClickListener {
            binding.codeInput.setText("")
        }
        binding.redeemButton.setOnThrottledClickListener(300L, fun(it: View) {
            KeyboardUtils2.hideKeyboard(binding.codeInput)
            val text = binding.codeInput.text.toString()
            // An empty field returns only after the keyboard is hidden, so nothing is traced or
            // sent.
            if (TextUtils.isEmpty(text)) {
                return
            }
            redeemCode(text, false)
        })
        val manager = LinearLayoutManager(fragment.requireContext())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(manager)
        binding.recyclerView.addItemDecoration(SpacingDecoration())
        binding.recyclerView.setAdapter(adapter)
        // Holds the same layout manager that the list uses, because it reads the last visible
        // position from it.
        binding.recyclerView.addOnScrollListener(LoadMoreScrollListener(manager, this))
    }

    /**
     * The trace event name depends on fromDialog; for example, redeemCode("X", true) logs
     * event_couponcenter_pop_apply_btn_click with {"promo_code":"X"}, then shows the loading
     * dialog, which ReceiveCouponResult.Loading later closes.
     */
    fun redeemCode(code: String, fromDialog: Boolean) {
        val param = JSONObject()
        param.put("promo_code", code)
        val eventString = if (fromDialog) "event_couponcenter_pop_apply_btn_click" else "event_coupon_redeem_btn_click"
        fragment.addTraceEvent(eventString, JSON.toJSONString(param))
        showLoading()
        viewModel.receiveCoupon(code, fromDialog)
    }

    /**
     * With 10 items and a non-refresh page of 5, listSize becomes 10 and items 10 to 14 are
     * inserted; a refresh first clears the list, so listSize is 0 and the new items are inserted
     * from 0.
     */
    private fun updateCoupons(result: CouponListResult.Success) {
        if (result.refresh) {
            coupons.clear()
            adapter.notifyDataSetChanged()
        }
        // Start position of the items inserted below
        viewModel.listSize = coupons.size
        coupons.addAll(result.list)
        if (coupons.isEmpty()) {
            // An empty result, whether refreshed or not, rebinds everything and shows the empty
            // state.
            adapter.notifyDataSetChanged()
            binding.emptyView.showEmpty()
            // No unused coupons: load the coupon popup
            if (viewModel.status == 101) {
                startLoading()
            }
        } else {
            // The range starts at the old size, so only the newly appended page is bound.
            adapter.notifyItemRangeInserted(viewModel.listSize, result.list.size)
            binding.emptyView.hide()
        }
    }

    private class CouponResultCollector(private val presenter: CouponListPresenter) :
        FlowCollector<CouponListResult> {
        override suspend fun emit(value: CouponListResult) {
            when (value) {
                is CouponListResult.Success -> presenter.updateCoupons(value)
                is CouponListResult.Error -> {
                    Toaster.showError(value.err)
                    // Retry appears only while the empty view is showing; when items are already
                    // listed, the error is shown only as a toast.
                    if (presenter.binding.emptyView.isShow) {
                        presenter.binding.emptyView.showRetry()
                    }
                }

                is CouponListResult.Loading -> presenter.binding.refreshLayout.isRefreshing = false
            }
        }
    }

    private class ReceiveCouponCollector(private val presenter: CouponListPresenter) :
        FlowCollector<ReceiveCouponResult> {
        override suspend fun emit(value: ReceiveCouponResult) {
            when (value) {
                is ReceiveCouponResult.Loading -> presenter.dismissLoading()
                is ReceiveCouponResult.Error -> Toaster.showError(value.err)
                is ReceiveCouponResult.Success -> {
                    // On success, the redeem dialog is closed if it is open, the server message is
                    // shown, and the coupon count is refreshed through the activity-scoped
                    // CouponViewModel, which is shared with the activity's other screens.
                    CouponReceiveDialog.dismiss(presenter.fragment.childFragmentManager)
                    Toaster.show(value.dto.msg)
                    ViewModelProvider(presenter.fragment.requireActivity())[CouponViewModel::class.java].getCouponCount()
                }

                is ReceiveCouponResult.Raw -> {
                    val p = JSONObject()
                    p["promo_code"] = value.couponId
                    // A missing data object or message is recorded as "".
                    p["msg"] = value.resource.data?.msg ?: ""
                    p["code"] = value.resource.code
                    var eventString = "event_coupon_redeem_result"
                    if (value.fromDialog) {
                        eventString = "event_couponcenter_pop_apply_result"
                    }
                    presenter.fragment.addTraceEvent(eventString, JSON.toJSONString(p))
                }
            }
        }
    }

    private class PopupCollector(private val presenter: CouponListPresenter) :
        FlowCollector<CouponDialogResult> {
        override suspend fun emit(value: CouponDialogResult) {
            when (value) {
                is CouponDialogResult.Loading -> presenter.dismissLoading()
                is CouponDialogResult.Error -> Toaster.showError(value.err)
                is CouponDialogResult.Success -> {
                    presenter.fragment.addTraceEvent("event_couponcenter_pop_show", null)
                    CouponReceiveDialog.show(presenter.fragment.childFragmentManager, value.dto)
                }
            }
        }
    }

    /**
     * Shows the loading dialog before requesting; CouponDialogResult.Loading closes it, and
     * Success opens CouponReceiveDialog.
     */
    fun startLoading() {
        showLoading()
        viewModel.getCouponDialogResource()
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(fragment.requireContext())
        }
        // Keeps an already visible dialog from being shown again when a redeem and a popup request
        // overlap.
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private class LoadMoreScrollListener(
        private val manager: LinearLayoutManager,
        private val presenter: CouponListPresenter
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lastPosition = manager.findLastVisibleItemPosition()
            // Paging needs a real vertical scroll, no request in flight, more data available, and
            // the last visible position at or past listSize; for example, with listSize 10 and 15
            // items, scrolling item 10 into view requests the next page.
            if (dy != 0 && !presenter.viewModel.loading && presenter.viewModel.hasMore && lastPosition >= presenter.viewModel.listSize) {
                presenter.viewModel.getCouponList(false)
            }
        }
    }

    private inner class CouponAdapterListener : CouponViewHolder.Listener {
        override fun onUseClicked(info: CouponInfo) {
            onUseClick(info)
        }

        override fun onCountdownFinished() {
            // Reloads the whole list from the start once a holder's countdown ends.
            viewModel.getCouponList(true)
        }
    }

    fun onUseClick(data: CouponInfo) {
        fragment.addTraceEvent("event_coupon_use_btn_click", null)
        val context = fragment.requireActivity()
        // A null or empty advanceLink falls back to the cart route.
        if (!TextUtils.isEmpty(data.advanceLink)) {
            RouteRegistry.resolvePath(data.advanceLink)
                .navigate(context)
        } else {
            RouteRegistry.resolvePath("cart")
                .navigate(context)
        }
    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Converted to pixels once, when the decoration is created.
         */
        private val topSpacing = DensityUtils2.dp2px(4f).toInt()
        private val bottomSpacing = DensityUtils2.dp2px(12f).toInt()
        private val leftSpacing = DensityUtils2.dp2px(12f).toInt()
        private val rightSpacing = DensityUtils2.dp2px(12f).toInt()

        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            // Indexed assignment calls Rect.set(left, top, right, bottom), so every item gets the
            // same offsets of 12, 4, 12 and 12 dp.
            outRect[leftSpacing, topSpacing, rightSpacing] = bottomSpacing
        }
    }
}

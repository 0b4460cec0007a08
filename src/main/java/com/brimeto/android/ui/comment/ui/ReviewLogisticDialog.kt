/*
 * Shows a bottom dialog for rating an order's logistics. The factory method packs the order id,
 * serial and type into the arguments, and createViewModelFactory reads them back when the
 * activity-scoped view model is first built. On view creation the dialog binds the view model and
 * actions, observes the tag list to rebuild rows, observes the submit result, then requests the
 * tags. Submit sets a flag that blocks repeat taps until a non-loading status arrives, and a
 * result whose data is true closes the dialog.
 */
package com.brimeto.android.ui.comment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.ui.trade.model.order.OrderType
import com.brimeto.ordercomment.R

import unnamed.BaseBottomDialog
import unnamed.CommentTag3
import unnamed.DialogReviewLogisticBinding
import unnamed.ReviewArgs
import unnamed.Resource
import unnamed.ViewDataBindingBase

class ReviewLogisticDialog : BaseBottomDialog<DialogReviewLogisticBinding>() {

    companion object {
        fun createDialog(
            orderId: String,
            orderSN: String,
            orderType: OrderType,
        ): ReviewLogisticDialog {
            return ReviewLogisticDialog().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString("order_sn", orderSN)
                    // The type is stored by enum name so createViewModelFactory can restore it
                    // with valueOf.
                    putString("order_type", orderType.name)
                }
            }
        }
    }

    private val viewModel by activityViewModels<OrderCommentViewModel> { createViewModelFactory() }
    /**
     * Set by Actions.submit and cleared only when handleStatus sees a non-loading status.
     */
    private var loading = false

    override fun getTitle(): String = ""
    override fun getContentLayoutId(): Int = R.layout.dialog_review_logistic
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dialog = super.onCreateView(inflater, container, savedInstanceState)
        dataBindingChecked.lifecycleOwner = this
        dataBindingChecked.viewModel = viewModel
        dataBindingChecked.actions = Actions()
        viewModel.reviewItems.observe(this) {
            renderLogistics(inflater, it)
        }
        viewModel.submitResult.observe(this) {
            handleStatus(it)
        }
        viewModel.fetchLogisticReviewTags()
        return dialog
    }

    private fun handleStatus(resource: Resource<Boolean>?) {
        if (resource?.data == true) {
            dismissAllowingStateLoss()
        }
        // A null resource counts as LOADING and keeps submit blocked, while SUCCESS or ERROR
        // clears the flag so the user can retry.
        val status = resource?.status ?: Status.LOADING
        loading = status == Status.LOADING
    }

    private fun renderLogistics(inflater: LayoutInflater, list: List<CommentTag3>?) {
        // Each emission replaces the rows rather than appending to the previous ones.
        dataBindingChecked.logisticContainer.removeAllViews()
        list?.forEach { item ->
            val bd = ViewDataBindingBase.inflate(inflater)
            // Items whose row binding fails to inflate are skipped.
            if (null != bd){
                bd.viewModel = item
                dataBindingChecked.logisticContainer.addView(bd.root)
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val orderId = arguments?.getString("order_id")
        val orderSN = arguments?.getString("order_sn")
        // A missing type falls back to PHYSICAL_ORDER, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        val orderType = OrderType.valueOf(arguments?.getString("order_type") ?: "PHYSICAL_ORDER")
        return ReviewArgs(orderId, orderSN, orderType)
    }

    inner class Actions {
        fun dismiss() {
            dismissAllowingStateLoss()
        }

        fun submit() {
            // Ignore repeated taps while a submission is in progress
            if (loading) return
            // The flag is set before the call, so a second tap before any status arrives returns
            // early.
            loading = true
            viewModel.submitLogisticReview()
        }
    }
}

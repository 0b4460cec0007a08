/*
 * Shows the coupons of the current item detail in a list inside a dialog and lets the user claim
 * one. onViewCreated reads the coupons from the activity-scoped ItemDetailActivityViewModel and
 * closes the dialog at once if there are none. Otherwise it builds a data-bound adapter whose
 * click binder sends the tapped coupon to viewModel.getCoupon. It then observes
 * couponReceiveResult and redraws the matching row once a successful result reports a change.
 */
package com.brimeto.android.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.item.Coupon
import com.brimeto.android.model.item.CouponReceiveResult
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import unnamed.BaseBottomDialog
import unnamed.ClickActionHolder
import unnamed.createBinder
import unnamed.createFragmentBindingWithHandlers
import unnamed.emptyDiffCallback
import unnamed.DataBoundListAdapter
import unnamed.DialogDetailCouponBinding
import unnamed.GridSpacingDecoration3
import unnamed.ItemBinder
import unnamed.ItemDetailCouponBinding
import unnamed.Resource
import unnamed.isRtlLayout

class CouponDialog : BaseBottomDialog<DialogDetailCouponBinding>() {

    override fun getTitle(): String {
        return ""
    }

    @LayoutRes
    override fun getContentLayoutId(): Int {
        return R.layout.dialog_detail_coupon
    }

    /**
     * Scoped to the hosting activity, so this dialog reads the same item detail and coupon-claim
     * results as the activity.
     */
    private val viewModelLazy: ItemDetailActivityViewModel by activityViewModels()

    /**
     * Sets the root view to full parent height, but only when its layout params are FrameLayout
     * params. The params are reassigned so that the new height takes effect.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.layoutParams as? FrameLayout.LayoutParams)?.also {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            view?.layoutParams = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The binding is stored through
        // setDataBinding and read back through dataBindingChecked.
        setDataBinding(DialogDetailCouponBinding.inflateWithAttach(inflater, container, false))
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detail = viewModel.getCurrentItemDetail()
        val coupons = detail?.coupons
        // A null detail or an empty coupon list leaves nothing to show. dismissAllowingStateLoss
        // closes the dialog even if state has already been saved.
        if (coupons.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        val couponAdapter = createFragmentBindingWithHandlers<Coupon, ViewDataBinding>(
            this,
            R.layout.item_detail_coupon,
            emptyDiffCallback(),
            createBinder { adapter, _ ->
                adapter.createCouponBinder()
            }).apply {
            dataBindingChecked.recyclerView.run {
                addItemDecoration(
                    GridSpacingDecoration3(
                        requireContext().isRtlLayout(),
                        padding = 6.5f,
                        borderRectDp = Rect(0, 0, 0, 0)
                    )
                )
                // this@apply is the coupon adapter; a bare this here would be the RecyclerView.
                adapter = this@apply
                // With no item animator, notifyItemChanged in onCouponReceived redraws a row
                // without a change animation.
                itemAnimator = null
            }
        }

        couponAdapter.submitList(coupons)

        dataBindingChecked.run {
            textView1.setOnClickListener(::onCloseButtonClick)
            root.setOnClickListener(::onRootClick)
        }

        // Tied to this dialog's lifecycle, so updates stop once it is destroyed.
        viewModel.couponReceiveResult.observe(this) {
            onCouponReceived(couponAdapter, it)
        }
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun onCloseButtonClick(view: View) {
        closeDialog()
    }

    fun closeDialog() {
        dismiss()
    }

    /**
     * Acts only on clicks on R.id.tv_get and ignores every other view id. The coupon bound to the
     * clicked row, if any, is passed to viewModel.getCoupon.
     */
    private fun RecyclerView.Adapter<*>.createCouponBinder(): ItemBinder<ViewDataBinding> {
        return ClickActionHolder<ViewDataBinding> { holder: ItemBinder<ViewDataBinding>, view: View ->
            when (view.id) {
                R.id.tv_get -> {
                    (holder.holder.binding as ItemDetailCouponBinding).coupon?.let(viewModel::getCoupon)
                }
            }
        }
    }

    private fun onCouponReceived(
        couponAdapter: DataBoundListAdapter<Coupon, ViewDataBinding>,
        resource: Resource<CouponReceiveResult>?,
    ) {
        // Skips null, loading and unsuccessful results. After that, only data with changeFlag set
        // leads to a refresh.
        resource?.takeIf { it.status != Status.LOADING }?.takeIf { it.isSuccess }?.also { result ->
            result.data?.takeIf { it.changeFlag }?.also {
                // Matches result.tag against couponId. For example, with ids [a, b, c] and tag b,
                // row 1 is refreshed. No match gives -1, which fails the range check, so no row is
                // notified.
                val readyIndex =
                    couponAdapter.currentList.indexOfFirst { it?.couponId == result.tag }.takeIf {
                        it in 0..<couponAdapter.itemCount
                    }
                readyIndex?.also(couponAdapter::notifyItemChanged)
            }

        }
    }

    private val viewModel: ItemDetailActivityViewModel get() = viewModelLazy

}

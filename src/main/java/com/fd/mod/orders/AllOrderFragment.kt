/*
 * Shows a paged list of orders for the TYPE argument and handles the actions users take on each
 * order. The PageArch view model gets an OrderListSource built from that argument and is bound to
 * the adapter, RecyclerView and progress cover in onActivityCreated. Local broadcasts, registered
 * from onAttach to onDetach, call attachAdapter at once or, for "COMMEN_SUCCESS", flag a call for
 * the next onResume. Footer callbacks open order details or refunds, cancel orders, or repurchase
 * through OrderListVM, whose result observer from onCreate shows a loading dialog, toasts and
 * navigates to the index route.
 */
package com.fd.mod.orders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagingSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.eventcenter.exposure.utils.ExposureUtil
import com.fd.lib.pagearch.PageArch
import com.fd.lib.widget.DialogParam
import com.fd.mod.orders.adapters.OrderListAdapter
import com.fd.mod.orders.models.AddCartReq
import com.fd.mod.orders.models.BatchAddCartDTO
import com.fd.mod.orders.models.CancelOrderResult
import com.fd.mod.orders.models.ErrorResult
import com.fd.mod.orders.models.OrderListItem
import com.fd.mod.orders.viewmodels.OrderListVM
import com.fd.mod.orders.viewmodels.source.OrderListSource
import com.brimeto.android.model.CommonItem
import com.brimeto.android.view.Toaster
import unnamed.ActivityAware
import unnamed.AppContext
import unnamed.BaseListFragment
import unnamed.BridgeRegistry
import androidx.core.os.bundleOf
import unnamed.CartNavigator
import unnamed.ContextColorCompat
import unnamed.DataResult
import unnamed.DefaultCoverView
import unnamed.DensityUtils2
import unnamed.ExposureTracker
import unnamed.FragmentAllOrderBinding
import unnamed.ItemActionConfig
import unnamed.LifecycleScopes
import unnamed.launchTask
import androidx.paging.LoadState
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.OrderCancelHelper
import unnamed.PageArchVMFactory
import unnamed.ProgressTask
import unnamed.RefundService
import unnamed.RequestCallback
import unnamed.ColorResolver
import unnamed.RouteRegistry
import unnamed.SimpleDialogFragment

class AllOrderFragment : BaseListFragment<FragmentAllOrderBinding>() {
    private var type: String = ""
    lateinit var mOrderAdapter: OrderListAdapter

    private val arch: PageArch by viewModels { createViewModelFactory() }

    private val emptyView: ItemActionConfig by lazy { createEmptyView() }

    /**
     * Set only by the "COMMEN_SUCCESS" broadcast and cleared in onResume, so a burst of such
     * broadcasts calls attachAdapter once, on the next resume.
     */
    private var pendingRefresh = false
    private lateinit var mOrderListVM: OrderListVM
    private lateinit var mWaitingDialog: LoadingDialog

    /**
     * Runs from onAttach onward, but mOrderAdapter is only assigned once onActivityCreated runs
     * initView; an early broadcast would throw on the lateinit access, and the try block prints
     * that exception instead of letting it escape.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "ORDER_CANCEL_SUCCESS", "REFRESH_ORDER_LIST", "PAYMENT_SUCCESS", "key_authentication_level_change" -> {
                    try {
                        attachAdapter()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "COMMEN_SUCCESS" -> pendingRefresh = true
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return PageArchVMFactory { createPageSource() }
    }

    /**
     * Reads TYPE from the arguments itself because the view model factory can run before onCreate
     * copies it into the type field; a missing argument gives an empty type.
     */
    private fun createPageSource(): PagingSource<*, CommonItem> {
        val type = arguments?.getString("TYPE") ?: ""
        return OrderListSource(type)
    }

    /**
     * The cover shown for an empty list; its click handler sends the user to the index route with
     * POSITION 0.
     */
    private fun createEmptyView(): ItemActionConfig {
        return ItemActionConfig().apply {
            rightIcon = ContextColorCompat.getDrawable(AppContext.getContext(), R.drawable.base_pic_load_fail)
            clickListener = {
                goToHome()
            }
            title = ColorResolver.getString(R.string.goshopping)
            leftIcon = ContextColorCompat.getDrawable(AppContext.getContext(), R.drawable.order_pic_empty)
        }.self()
    }

    companion object {
        /**
         * The type travels in the arguments Bundle rather than a constructor, so it is still there
         * when the system recreates the fragment.
         */
        fun newInstance(type: String): AllOrderFragment {
            val fragment = AllOrderFragment()
            val args = Bundle()
            args.putString("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    private var exposureListener: ExposureTracker? = null
    override fun getLayoutResId() = R.layout.fragment_all_order

    lateinit var mLayoutManager: LinearLayoutManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger4.log("onActivityCreated type:$type,${this.hashCode()}")
        initView()
        // Must follow initView, which creates mOrderAdapter; the cover view's retry action calls
        // refreshAdapter, which asks the adapter to retry.
        arch.bindAdapter(mOrderAdapter, mBinding.rvAllOrder, mBinding.pb, DefaultCoverView(mBinding.pb, emptyView, {
            refreshAdapter()
        }))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDetach, so broadcasts reach this fragment only while it
        // is attached.
        LocalBroadcaster.getInstance().register(
                receiver, "ORDER_CANCEL_SUCCESS", "PAYMENT_SUCCESS", "COMMEN_SUCCESS", "REFRESH_ORDER_LIST", "key_authentication_level_change")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWaitingDialog = LoadingDialog(activity)
        type = arguments?.getString("TYPE") ?: ""
        mOrderListVM = ViewModelProviders.of(this).get(OrderListVM::class.java)
        // Observed with the fragment as lifecycle owner; onStart and onFinish bracket each
        // repurchase request with the waiting dialog.
        mOrderListVM.repurchaseResult.observe(this, object : RequestCallback<BatchAddCartDTO?, ErrorResult> {
            override fun onStart() {
                mWaitingDialog.show()
            }

            override fun onFinish() {
                mWaitingDialog.dismiss()
            }

            override fun onError(result: ErrorResult) {
                Toaster.show(result.msg)
            }

            override fun onSuccess(result: BatchAddCartDTO?) {
                Toaster.show(R.string.suc)
                // A null result passes an empty id list, so selectItems is still called.
                BridgeRegistry.getService(CartNavigator::class.java).selectItems(result?.userCartIds ?: arrayListOf())
                val queer = RouteRegistry.resolvePath("index")
                // Unlike goToHome, which opens the index route with POSITION 0, a successful
                // repurchase opens it with POSITION 3.
                queer.withExtras(bundleOf("POSITION" to 3)).open(mActivity)
            }
        })
    }

    private fun initView() {
        mLayoutManager = LinearLayoutManager(mActivity)
        mBinding.rvAllOrder.setHasFixedSize(true)
        mBinding.rvAllOrder.layoutManager = mLayoutManager

        exposureListener = ExposureUtil.createRecyclerViewListener(mBinding.rvAllOrder)
        exposureListener?.setListener { fps ->
            fps.forEach { fp ->
                EventCenter.getInstance().logEvent(activity as? ActivityAware, fp.exposureInfo.action, fp.exposureInfo.data)
            }
        }
        // The listener was assigned two statements above, so the non-null assertion holds here.
        mBinding.rvAllOrder.addOnScrollListener(exposureListener!!)

        mOrderAdapter = OrderListAdapter(mActivity)
        // Exposure records are cleared whenever the list starts reloading from scratch
        LifecycleScopes.of(this).launchTask {
            // Collects adapter load-state changes for as long as the fragment's lifecycle scope
            // lives.
            mOrderAdapter.changes.collect { state2 ->
                if (state2.refresh == LoadState.Loading) {
                    exposureListener?.reset()
                }
            }
        }

        mBinding.rvAllOrder.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // 12dp converted once to pixels when the decoration is created.
            private val spacing = DensityUtils2.dp2px(12f)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val viewHolder = parent.getChildViewHolder(view)
                val position = viewHolder.bindingAdapterPosition
                // bindingAdapterPosition is -1 for a holder not bound to an adapter, and may be
                // past the end during updates; both cases leave the offsets at zero.
                if (position >= (viewHolder.bindingAdapter?.itemCount ?: 0) || position < 0) return
                // Example: view type 4 gets 12dp on both sides and an 18dp top; types 0, 2 and 7
                // get the other listed offsets; any other type gets no offset.
                when (parent.getChildViewHolder(view).bindingAdapter?.getItemViewType(position)) {
                    0 -> outRect.set(spacing, 0, spacing, 0)
                    2 -> outRect.set(0, spacing, 0, 0)
                    4 -> outRect.set(spacing, DensityUtils2.dp2px(18f), spacing, 0)
                    7 -> outRect.set(spacing, spacing, spacing, 0)
                }
            }
        })

        mOrderAdapter.setFooterActionListener(object : OrderListAdapter.FooterActionListener {
            override fun onOrderClick(info: OrderListItem) {
                Log.d("order", "banToDetail==${info.banToDetail}")
                // Orders flagged banToDetail ignore the click, so no detail route is opened.
                if (info.banToDetail) return
                val queer = RouteRegistry.resolvePath("order/" + info.sn)
                queer.open(mActivity)
            }

            // Keeps the interface's default behaviour.
            override fun onRefresh() {
                super.onRefresh()
            }

            override fun onApplyRefundExposed() {
                mActivity.addTraceEvent("event_apply_refund_showed", "")
            }

            // The trace event records the order id; the cart request itself goes through
            // OrderListVM, and its outcome arrives in the repurchaseResult observer set up in
            // onCreate.
            override fun onRepurchase(orderId: Long, purchaseItems: List<AddCartReq>) {
                mActivity.addTraceEvent("event_order_repurchase_clicked", orderId.toString())
                addItemsToCart(purchaseItems)
            }

            override fun onApplyRefund(orderNo: String) {
                val refundService = BridgeRegistry.getService(RefundService::class.java)
                refundService.openRefundList(mActivity, orderNo, 2, "order_list")
            }

            override fun onCancelOrder(orderNo: String, orderId: Long, showCancelReason: Boolean) {
                mActivity.addTraceEvent("event_orderlist_cancel_clicked", orderId.toString())
                // With showCancelReason the user picks a reason in the cancel dialog; otherwise
                // the order is cancelled at once with the fixed reason code "CUSTOMER_OTHER".
                if (showCancelReason) {
                    openCancelReason(orderNo)
                } else {
                    OrderCancelHelper.cancelOrderAsync(orderNo,
                            "CUSTOMER_OTHER", object : ProgressTask<CancelOrderResult>
                    (this@AllOrderFragment) {
                        override fun onSuccess(cancelOrderResult: CancelOrderResult) {
                            // Success sends "ORDER_CANCEL_SUCCESS", which this fragment's own
                            // receiver also gets, so it calls attachAdapter; any other fragment
                            // registered for that action receives it too.
                            if (cancelOrderResult.cancelResult) {
                                LocalBroadcaster.getInstance()
                                        .send(Intent("ORDER_CANCEL_SUCCESS"))
                                Toaster.show(R.string.suc)
                            } else {
                                // A failed cancel with an empty exception message shows nothing to
                                // the user.
                                if (!TextUtils.isEmpty(cancelOrderResult.exceptionMessage)) {
                                    val exceptionFragment = SimpleDialogFragment.create(
                                            DialogParam()
                                                    .message(cancelOrderResult.exceptionMessage)
                                                    .title(cancelOrderResult.exceptionTitle)
                                                    .positiveButton(cancelOrderResult.exceptionButton
                                                            ?: "", null)
                                                    .build())
                                    exceptionFragment.show(childFragmentManager, null)
                                }
                            }
                        }

                        override fun onError(data: DataResult<CancelOrderResult>) {
                            Toaster.show(data.msg)
                        }
                    })
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            // Cleared before attachAdapter so later resumes do not repeat it until another
            // "COMMEN_SUCCESS" arrives.
            pendingRefresh = false
            attachAdapter()
        }
    }

    override fun onDetach() {
        super.onDetach()
        LocalBroadcaster.getInstance().unregister(receiver)
    }

    /**
     * Every broadcast-driven and resume-driven refresh goes through here, passing the adapter to
     * PageArch.finishLoadMore.
     */
    private fun attachAdapter() {
        arch.finishLoadMore(mOrderAdapter)
    }

    private fun refreshAdapter() {
        // Used as the cover view's retry action from onActivityCreated.
        mOrderAdapter.retry()
    }

    private fun openCancelReason(orderNo: String) {
        OrderCancelHelper.showCancelDialog(mActivity, orderNo, null)
    }

    private fun addItemsToCart(req: List<AddCartReq>) {
        // Passes the activity's customer trace along with the items.
        mOrderListVM.repurchase(req, mActivity.mCustomerTrace)
    }

    private fun goToHome() {
        val queer = RouteRegistry.resolvePath("index")
        queer.withExtras(bundleOf("POSITION" to 0)).open(mActivity)
    }
}

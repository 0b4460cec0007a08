/*
 * Shows a paged order list for the type passed in the fragment arguments, and supports
 * pull-to-refresh, loading more on scroll, cancelling and repurchasing. initView must run before
 * any getData call because the request callbacks use the adapter and the views it sets up. Each
 * getData call takes a new sequence number, so only the newest request can change the list.
 * EventBus events received between onAttach and onDetach reload the list from page 1. The
 * adapter's data always ends with one load-more item (type 3) whose flag mirrors mHasMore.
 */
package com.brimeto.android.ui.cart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.adapter.OrderListAdapter
import com.brimeto.android.component.ApiCallbacks.ApiCallback
import com.brimeto.android.component.ApiError
import com.brimeto.android.component.EventBus
import unnamed.Logger4 as Logger
import com.brimeto.android.dialog.OrderCancelDialog
import com.brimeto.android.dialog.WaitingDialog
import com.brimeto.android.model.CommonItem
import com.brimeto.android.ui.MainActivity
import com.brimeto.android.ui.common.BaseFragment
import com.brimeto.android.ui.trade.api.CancelOrderApi
import com.brimeto.android.ui.trade.helper.TagViewFactory
import com.fd.mod.trade.model.cart.AddCartReq
import com.brimeto.android.ui.trade.model.order.OrderListItem
import com.brimeto.android.ui.trade.model.order.OrderSkuItemWrapper
import com.brimeto.android.util.ColorUtils
import com.brimeto.android.util.DensityUtil
import com.brimeto.android.util.Navigator
import com.brimeto.lib.view.EmptyView
import com.brimeto.android.view.RefreshLayout
import com.brimeto.android.view.Toaster

class AllOrderFragment : BaseFragment() {

    /**
     * Order type read from the "TYPE" argument in onCreate and sent with every list request; it is
     * empty when no argument was set.
     */
    private var mType: String = ""

    // Current page, starting at 1
    internal var mPage = 1

    // Whether the last loaded page contained any orders
    internal var mHasMore = false

    // Guards against starting another request while one is running
    internal var mLoadingData = false

    // Identifies the latest request; responses from older requests are ignored
    private var mRequestSeq = 0

    lateinit var mLayoutManager: LinearLayoutManager

    lateinit var mOrderAdapter: OrderListAdapter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_all_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance stores the argument under the key "TYPE" read here.
        mType = arguments?.getString("TYPE") ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views and the adapter must exist before the first request, whose callbacks use them.
        initView()
        mPage = 1
        getData(mPage)
        Logger.log("onActivityCreated")
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Registered here and unregistered in onDetach, so reloads are triggered only while the
        // fragment is attached.
        EventBus.getInstance().register(mReceiver, "ORDER_CANCEL_SUCCESS", "PAYMENT_SUCCESS", "COMMEN_SUCCESS")
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getInstance().unregister(mReceiver)
    }

    /**
     * Starting a request invalidates every older one, for example when a refresh starts during a
     * page-2 load. The stale callbacks then return early and leave mLoadingData to the newer
     * request.
     */
    private fun getData(page: Int) {
        mLoadingData = true
        val seq = ++mRequestSeq

        startTask(CancelOrderApi.request(mType, page).execute(object : ApiCallback<ArrayList<CommonItem>>() {
            override fun onSuccess(data: ArrayList<CommonItem>) {
                if (seq != mRequestSeq) return
                val isNextPage = page > 1

                var count = 0

                // Only items of type 2 are counted; mHasMore becomes false when a page returns
                // none of them.
                data.forEach {
                    if (it.type == 2) {
                        count++
                    }
                }

                // mPage changes only on success, so after a failed page 3 the next scroll asks for
                // page 3 again.
                mPage = page
                mHasMore = count != 0
                // Remove the trailing load-more item before inserting new data
                val loadItemIndex = mOrderAdapter.getLoadMoreItem()
                if (loadItemIndex >= 0) {
                    mOrderAdapter.getData().removeAt(loadItemIndex)
                    mOrderAdapter.notifyItemRemoved(loadItemIndex)
                }

                if (isNextPage) {
                    // This size is taken after the old load-more item is removed. With 10 items
                    // and 5 new ones, the range inserted starts at 10 and covers 6 rows: the 5
                    // items plus the new load-more row.
                    val oldSize = mOrderAdapter.getData().size
                    mOrderAdapter.getData().addAll(data)
                    // Append a new load-more item
                    mOrderAdapter.getData().add(CommonItem(3, mHasMore))

                    mOrderAdapter.notifyItemRangeInserted(oldSize, data.size + 1)
                } else {
                    // First page replaces the whole list
                    mOrderAdapter.getData().clear()
                    mOrderAdapter.getData().addAll(data)

                    mOrderAdapter.getData().add(CommonItem(3, mHasMore))
                    mOrderAdapter.notifyDataSetChanged()
                }

                // The empty state depends on the adapter's order count, not the raw list size,
                // because the list always holds at least the load-more item after a success.
                if (mOrderAdapter.getOrderSize() == 0) {
                    view?.findViewById<EmptyView>(R.id.empty_view)?.showEmpty()
                } else {
                    view?.findViewById<EmptyView>(R.id.empty_view)?.hide()
                }
            }

            override fun onError(error: ApiError) {
                if (seq != mRequestSeq) return
                Toaster.show(error.message)

                // The retry view appears only when nothing has been shown yet; if rows already
                // exist, a failure just shows a toast.
                if (mPage == 1 && mOrderAdapter.getData().size == 0) {
                    view?.findViewById<EmptyView>(R.id.empty_view)?.showRetry()
                }
            }

            override fun onFinish() {
                if (seq != mRequestSeq) return
                // Clearing the flag here lets the scroll listener request the next page again.
                mLoadingData = false
                view?.findViewById<RefreshLayout>(R.id.refresh_layout)?.completeRefresh()
            }
        }))
    }

    internal var mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any of the three registered events reloads the list from page 1.
            when (intent.action) {
                "ORDER_CANCEL_SUCCESS", "PAYMENT_SUCCESS", "COMMEN_SUCCESS" -> {
                    try {
                        // Exceptions thrown by reload are printed and not rethrown.
                        reload()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Shows the waiting state before restarting at page 1; the first-page response then replaces
     * the whole list.
     */
    fun reload() {
        view?.findViewById<EmptyView>(R.id.empty_view)?.showWaiting()

        mPage = 1
        getData(mPage)
    }

    private fun initView() {
        requireView().findViewById<EmptyView>(R.id.empty_view).showWaiting()
        requireView().findViewById<EmptyView>(R.id.empty_view).setActionButton(ColorUtils.getString(R.string.goshopping),
            View.OnClickListener {
                val intent = Intent(mActivity, MainActivity::class.java)
                intent.putExtra("POSITION", 0)
                startActivity(intent)
            })
        // Retry restarts from page 1, like refresh.
        requireView().findViewById<EmptyView>(R.id.empty_view).setOnRetryListener(View.OnClickListener {
            mPage = 1
            getData(mPage)
        })

        mLayoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.content_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.content_view).layoutManager = mLayoutManager

        mOrderAdapter = OrderListAdapter(mActivity)
        requireView().findViewById<RecyclerView>(R.id.content_view).addItemDecoration(SpacingItemDecoration())
        requireView().findViewById<RecyclerView>(R.id.content_view).adapter = mOrderAdapter
        mOrderAdapter.setMInterface(object : OrderListAdapter.OrderListInterFace {
            override fun onGoodsClick(skuItem: OrderSkuItemWrapper) {
                Navigator.openOrder(mActivity, skuItem.orderNo)
            }

            override fun onRepurchase(info: OrderListItem) {
                mActivity.addTraceEvent("event_order_repurchase_clicked", info.orderId.toString())

                // When the order has no item list, no repurchase request is made; otherwise each
                // item becomes an AddCartReq with its sku id and quantity.
                info.items?.map {
                    AddCartReq(it.skuId, it.number)
                }?.let {
                    repurchaseOrder(it)
                }
            }

            override fun onCancel(info: OrderListItem) {
                showCancelDialog(info.sn)
                mActivity.addTraceEvent("event_orderlist_cancel_clicked", info.orderId.toString())
            }

            override fun onOrderClick(info: OrderListItem) {
                Navigator.openOrder(mActivity, info.sn)
            }
        })

        // Fires on every scroll. A request for the next page is made only when none is running,
        // more data is expected, and the last visible position is the final adapter row, which is
        // the load-more item. For example, with 16 rows that is position 15.
        requireView().findViewById<RecyclerView>(R.id.content_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastItem = mLayoutManager.findLastVisibleItemPosition()

                if (!mLoadingData && mHasMore) {
                    if (lastItem >= mOrderAdapter.getItemCount() - 1) {
                        getData(mPage + 1)
                    }
                }
            }
        })

        requireView().findViewById<RefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mPage = 1
                getData(mPage)
            }
        })
    }

    /**
     * Adds a 12dp horizontal inset to view types 0, 1 and 2, plus a top inset for type 2. Type 3
     * gets no inset, and other types keep the offsets as passed in.
     */
    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DensityUtil.dp2px(12f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            when (parent.layoutManager?.getItemViewType(view)) {
                0 -> {
                    outRect.set(spacing, 0, spacing, 0)
                }
                2 -> {
                    outRect.set(spacing, spacing, spacing, 0)
                }
                1 -> {
                    outRect.set(spacing, 0, spacing, 0)
                }
                3 -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * The dialog's cancel callback does nothing here; the list reloads only when an
     * ORDER_CANCEL_SUCCESS event reaches mReceiver.
     */
    private fun showCancelDialog(id: String) {
        val orderCancelDialog = OrderCancelDialog(mActivity, id)
        orderCancelDialog.setOnCancelListener(emptyCancelListener)
        orderCancelDialog.show()
    }


    /**
     * Shared no-op listener, so no new object is allocated for each dialog.
     */
    private object emptyCancelListener : OrderCancelDialog.OnCancelListener {
        override fun onCancel() {
        }
    }

    /**
     * A waiting dialog stays up until onFinish dismisses it. On success the app opens MainActivity
     * at POSITION 3; on error only a toast is shown.
     */
    private fun repurchaseOrder(items: List<AddCartReq>) {
        val dialog = WaitingDialog(mActivity)
        dialog.show()
        startTask(CancelOrderApi.Repurchase.request(items, mActivity.mCustomerTrace).execute(object : ApiCallback<String>() {
            override fun onSuccess(data: String?) {
                Toaster.show(R.string.suc)
                TagViewFactory.show()
                val intent = Intent(mActivity, MainActivity::class.java)
                intent.putExtra("POSITION", 3)
                startActivity(intent)
            }

            override fun onError(error: ApiError?) {
                Toaster.show(error?.message)
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }))
    }

    companion object {
        /**
         * Puts the type under "TYPE", the key onCreate reads back into mType.
         */
        fun newInstance(type: String): AllOrderFragment {
            val fragment = AllOrderFragment()
            val bundle = Bundle()
            bundle.putString("TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}

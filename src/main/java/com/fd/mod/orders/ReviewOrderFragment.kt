/*
 * Shows the order reviews in a single-column list with waiting, retry, empty and pull-to-refresh
 * states. reload fetches the order reviews and the trade config together, turns them into
 * DataHolder rows and hands them to OrderListAdapter through LifecycleBoundData callbacks. A local
 * broadcast receiver, registered while the fragment is attached, reloads on "COMMEN_SUCCESS". The
 * loading flag, set in onStart and cleared in onFinish, keeps a second reload from starting while
 * one runs. Tapping an order opens the SKU comment list for that order.
 */
package com.fd.mod.orders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager

import com.fd.lib.utils.AldabexUtils
import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.orders.models.DataHolder
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import com.aldabex.mobile.fortersdk.models.NavigationType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import unnamed.BaseListFragment
import androidx.core.os.bundleOf
import unnamed.DataResult
import unnamed.DensityUtils2
import unnamed.LifecycleBoundData
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.OrderCancelHelper
import unnamed.OrderListAdapter
import unnamed.OrderReviewBinding
import com.google.firebase.annotations.PublicApi
import unnamed.RouteRegistry

class ReviewOrderFragment : BaseListFragment<OrderReviewBinding>() {
    /**
     * Assigned in onActivityCreated before the first reload, since the reload callbacks read it
     * and touching it earlier would throw.
     */
    private lateinit var mAdapter: OrderListAdapter

    companion object {
        @PublicApi
        @JvmStatic
        fun newInstance() = ReviewOrderFragment()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_order_review
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A retry is a full reload, so the empty view shows its waiting state again.
        binding.emptyView.setOnRetryListener { reload() }
        binding.emptyView.setActionButton(getString(R.string.go_shopping)) {
            // The index route gets POSITION 0 as an extra.
            val bundle = bundleOf("POSITION" to 0)
            RouteRegistry.resolvePath("index").withExtras(bundle).open(mActivity)
        }

        // Pull-to-refresh passes true, so failures only toast and the empty view keeps its current
        // state.
        binding.refreshLayout.setOnRefreshListener { reload(true) }
        mAdapter = OrderListAdapter()
        // order_id is built with a string template and order_type stays null when the order has no
        // type.
        mAdapter.orderItemClickListener = { orderResultItem ->
            val bundle = Bundle()
            bundle.putString("order_id", "${orderResultItem.orderId}")
            bundle.putString("order_sn", orderResultItem.sn)
            bundle.putString("order_type", orderResultItem.orderType?.name)
            RouteRegistry.resolvePath("comment/order_sku_list").withExtras(bundle)
                .open(requireActivity())
        }
        mAdapter.stringClickListener = { id ->
            OrderCancelHelper.navigateToOrder(mActivity, id)
        }

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 1)

        // The 12dp radius in pixels, used as the first and third Decoration values below.
        val round = DensityUtils2.dpToPx(12f)
        // Numbers 4 and 7 here match the first DataHolder argument that reload uses for order rows
        // and the config row.
        binding.recyclerView.addItemDecoration(
            CommonItemDecorationPro.ItemDecorationBuilder()
                .addDecoration(
                    1,
                    CommonItemDecorationPro.Decoration(round, 0, 0, 0)
                )
                .addDecoration(
                    5,
                    CommonItemDecorationPro.Decoration(0, 0, 0, 0)
                )
                .addDecoration(
                    2,
                    CommonItemDecorationPro.Decoration(round, 0, round, 0)
                )
                .addDecoration(
                    4,
                    CommonItemDecorationPro.Decoration(0, 0, round, 0)
                )
                .addDecoration(
                    3,
                    CommonItemDecorationPro.Decoration(round, 0, 0, 0)
                )
                .addDecoration(
                    7,
                    CommonItemDecorationPro.Decoration(round, 0, round, 0)
                )
                .build()
        )

        // Runs after the adapter and layout manager are attached, so results land in a ready list.
        reload()

        AldabexUtils.trackNavigation(
            NavigationType.CART,
            ReviewOrderFragment::class.java.simpleName
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mReceiver is a property initialised at construction, so it already exists here even
        // though it is declared further down.
        LocalBroadcaster.getInstance()
            .register(mReceiver, "COMMEN_SUCCESS")

    }

    override fun onDetach() {
        super.onDetach()
        // Paired with the register in onAttach, so no reload is triggered once the fragment is
        // detached.
        LocalBroadcaster.getInstance().unregister(mReceiver)
    }


    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "COMMEN_SUCCESS" -> {
                    try {
                        // The try lets a throwing reload only print its stack trace instead of
                        // escaping onReceive.
                        reload()
                        Logger4.log("receive comment success")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * Guards against overlapping requests: a reload while true returns at once and is not queued.
     */
    private var loading = false

    fun reload(isRefresh: Boolean = false){
        if (loading){
            return
        }
        LifeScopeTask(object : LifecycleBoundData<List<DataHolder<*>>>(this){
            override fun onSuccess(data: List<DataHolder<*>>) {
                binding.emptyView.hide()
                mAdapter.items.clear()
                mAdapter.items.addAll(data)
                mAdapter.notifyDataSetChanged()
                if (data.isEmpty()){
                    binding.emptyView.showEmpty()
                }
            }

            override fun onError(e: DataResult<List<DataHolder<*>>>) {
                Toaster.show(e.msg)
                // Only a non-refresh load switches the empty view to retry.
                if (!isRefresh){
                    binding.emptyView.showRetry()
                }
            }

            override fun onStart() {
                loading = true
                if (!isRefresh){
                    binding.emptyView.showWaiting()
                }
            }

            override fun onFinish() {
                loading = false
                binding.refreshLayout.completeRefresh()
            }
        }).startTask {
            // Both requests start before either is awaited, so they run concurrently and the pair
            // is ready once the slower one ends.
            val combined = withContext(Dispatchers.IO){
                val task1 = async(Dispatchers.IO) {
                    OrderRepository.getOrderReviews()
                }
                val task2 = async {
                    TradeApi.factory.api().tradeConfig()
                }
                Pair(task1.await(), task2.await())
            }
            val result = combined.first
            // Only the reviews result can fail the load; the config result is never checked here.
            if(!result.isStatusSuccess){
                it.postError(result.code,result.message)
                return@startTask
            }
            val data = result.data
            // A successful status with no data still posts an error, with no code or message.
            if (data == null){
                it.postError()
                return@startTask
            }
            val body = ArrayList<DataHolder<*>>()

            data.orderList?.forEach {
                body.add(DataHolder(4, it))
            }


            // An order-less result gets one row of type 6, so the posted list is never empty. For
            // example, zero orders plus a config gives [type 6, type 7].
            if (body.isEmpty()) {
                body.add(DataHolder(6, null))
            }

            // Missing config data or orderListConfig just leaves out the trailing type-7 row.
            combined.second.data?.let {
                it.orderListConfig?.let { orderListConfig->
                    body.add(DataHolder(7, orderListConfig))
                }
            }

            // Delivers to onSuccess, which replaces all adapter items and redraws the whole list.
            it.postSuccess(body)
        }
    }
}

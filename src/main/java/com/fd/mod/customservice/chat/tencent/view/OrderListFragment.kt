/*
 * Shows a paged list of orders and lets the user either send one into the chat or open its goods.
 * A PageArch view model, built by a factory around OrderListSource, feeds pages to
 * OrderListAdapter once both are bound in onActivityCreated. The binding is inflated in
 * onCreateView, so the later lifecycle callbacks can rely on it. When the list is empty or a load
 * fails, the cover view shows a config built once per fragment, and its retry refreshes the
 * adapter.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingSource
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.lib.pagearch.PageArch
import com.fd.mod.customservice.R
import com.fd.mod.customservice.chat.tencent.repository.OrderListSource
import com.fd.mod.orders.models.OrderListItem
import com.fd.mod.orders.models.OrderSkuItem
import com.brimeto.android.model.CommonItem
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import unnamed.AppContext
import unnamed.BaseFragment
import unnamed.ContextColorCompat
import unnamed.DefaultCoverView
import unnamed.FragmentOrderListBinding
import unnamed.ItemActionConfig
import unnamed.LocalBroadcaster
import unnamed.PageArchVMFactory
import unnamed.FragmentHelper

class OrderListFragment : BaseFragment() {

    companion object {

        const val TAG = "OrderListFragment"
    }

    /**
     * Set in onCreateView and read by onViewCreated and onActivityCreated, which run after it in
     * the fragment lifecycle.
     */
    lateinit var mDataBinding: FragmentOrderListBinding

    /**
     * Created on first access and scoped to this fragment; the factory receives createPageSource
     * as a reference, so the view model decides when to build a page source.
     */
    private val arch: PageArch by viewModels { createViewModelFactory(this) }

    /**
     * Assigned in onActivityCreated and later read by retryLoad.
     */
    lateinit var mOrderAdapter: OrderListAdapter

    /**
     * Lazy, so the string and drawables are resolved on first use, while the fragment is attached.
     */
    private val emptyView by lazy {
        createEmptyView(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { act ->
            mOrderAdapter = OrderListAdapter(act)
            mOrderAdapter.listener = (object : OrderListAdapter.OnOrderClickListener {

                override fun onOrderClicked(orderItem: OrderListItem) {
                    // 发送订单信息
                    val info = ChatMessageInfoUtil.buildCustomOrderMessage(orderItem)
                    // The action name and the extra key below must match what the receiver on
                    // LocalBroadcaster listens for.
                    val intent = Intent("TIM_CHAT_SEND_MESSAGE")
                    intent.putExtra("TIM_CHAT_MESSAGE_INFO", info)
                    LocalBroadcaster.getInstance().send(intent)
                    // Closes the hosting activity once the message has been handed to the
                    // broadcaster.
                    activity?.finish()
                }

                override fun onOrderSkusClicked(orderNo: String, skus: List<OrderSkuItem>?) {
                    // Only the order number reaches GoodsListFragment; the skus list is not passed
                    // on.
                    FragmentHelper.addFragment(parentFragmentManager, GoodsListFragment.newInstance(orderNo), R.id.fl_container, "GoodsListFragment")
                }
            })

            // Tells the RecyclerView that changes to its items do not change its own size.
            mDataBinding.recyclerView.setHasFixedSize(true)
            mDataBinding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mDataBinding.recyclerView.adapter = mOrderAdapter

        }

        // Runs after the block above so the adapter already exists and is attached; the cover view
        // shows the empty config when there are no orders and retries the load that failed.
        arch.bindAdapter(mOrderAdapter, mDataBinding.recyclerView, null,
            DefaultCoverView(
                mDataBinding.recyclerView,
                emptyView
            ) { retryLoad(this) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = FragmentOrderListBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.backButton.setOnClickListener(this::onBackClick)
    }

    private fun createPageSource(): PagingSource<*, CommonItem> {
        // Builds a new source on each call, passing an empty string.
        return OrderListSource("")
    }

    private fun createViewModelFactory(fragment: OrderListFragment): ViewModelProvider.Factory {
        return PageArchVMFactory(fragment::createPageSource)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun createEmptyView(fragment: OrderListFragment): ItemActionConfig {
        val emptyConfig = ItemActionConfig()
        emptyConfig.rightIcon = ContextColorCompat.getDrawable(
            AppContext.getContext(),
            R.drawable.base_pic_load_fail
        )
        emptyConfig.leftIcon = ContextColorCompat.getDrawable(
            AppContext.getContext(),
            R.drawable.base_ic_order_empty
        )
        emptyConfig.description = fragment.getString(R.string.order_empty)
        // Returns the config from self() rather than the local variable.
        return emptyConfig.self()

    }

    private fun retryLoad(fragment: OrderListFragment) {
        // Reloads the list from the start; it is called from the cover view's retry action.
        fragment.mOrderAdapter.refreshAll()
    }
}

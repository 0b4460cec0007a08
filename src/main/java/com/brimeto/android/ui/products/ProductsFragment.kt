/*
 * Shows a paged goods list whose content depends on an integer type, and drives a waiting, empty
 * or retry placeholder from the load results. newInstance stores the type in the arguments Bundle,
 * and onAttach reads it back. onViewCreated builds the GoodsListController and its listener in
 * initView before asking for the first page, so no result arrives before the callback is set. The
 * empty and retry states appear only while the adapter's list is still empty.
 */
package com.brimeto.android.ui.products

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.mod.usersettings.R
import unnamed.BaseFragment
import unnamed.DataState
import unnamed.GoodsListController
import unnamed.UserSettingsListBinding
import unnamed.WallCallback

/**
 * [ProductsActivity]
 */
class ProductsFragment : BaseFragment() {

    private lateinit var binding: UserSettingsListBinding
    private var type = 0
    private var listManager: GoodsListController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing Bundle or key gives 0, which matches no branch in updateEmptyState, so the
        // empty view gets no type-specific text or image.
        type = arguments?.getInt(TYPE) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UserSettingsListBinding(null, inflater.inflate(R.layout.fragment_products, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        listManager?.loadPage(true)
    }

    private fun initView() {
        binding.emptyView.showWaiting()
        // Retry repeats the same refresh load as the first page request in onViewCreated.
        binding.emptyView.setOnRetryListener { listManager?.loadPage(true) }
        binding.rv.setHasFixedSize(true)
        binding.rv.itemAnimator = null
        listManager =
            GoodsListController(type, this, binding.rv)
                .also {
                    it.attach()
                }
        listManager?.listener = object : WallCallback {
            override fun onDataStateChanged(isRefresh: Boolean, dataState: DataState) {
                when (dataState) {
                    is DataState.SuccessState -> {
                        binding.emptyView.hide()
                        if (isRefresh) {
                            // The scroll is posted so it runs on a later pass of the view's
                            // message queue instead of inside the callback, and any exception it
                            // throws is only printed, so the screen is not taken down.
                            binding.rv.post {
                                try {
                                    listManager?.layoutManager?.scrollToPositionWithOffset(0, 0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    is DataState.EmptyState -> {
                        // An empty result only switches to the empty placeholder when nothing is
                        // shown yet, so an empty later page leaves the items already loaded in
                        // place.
                        if (listManager?.listAdapter?.currentList?.isEmpty() == true) {
                            updateEmptyState()
                        }
                    }
                    is DataState.ErrorState -> {
                        // Errors likewise show retry only on an empty list, so a failed load-more
                        // keeps the current items visible.
                        if (listManager?.listAdapter?.currentList?.isEmpty() == true) {
                            binding.emptyView.showRetry()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun updateEmptyState() {
        binding.emptyView.showEmpty()
        // ProductsActivity passes 2, so that screen always gets the wishlist text and image; 3 and
        // 4 pick the liked and viewed variants, and any other value only shows the bare empty
        // state.
        when (type) {
            // 收藏商品
            2 -> {
                binding.emptyView.setEmptyText(getString(R.string.wishlist_empty))
                binding.emptyView.setEmptyDrawable(resources.getDrawable(R.drawable.pic_saved_empty))
            }
            // 喜欢
            3 -> {
                binding.emptyView.setEmptyText(getString(R.string.note_account_liked_empty))
                binding.emptyView.setEmptyDrawable(resources.getDrawable(R.drawable.pic_liked_empty))
            }
            // 已看
            4 -> {
                binding.emptyView.setEmptyText(getString(R.string.note_account_viewed_emtpy))
                binding.emptyView.setEmptyDrawable(resources.getDrawable(R.drawable.pic_viewed_empty))
            }
            else -> {
            }
        }
    }

    companion object {

        const val TAG = "ProductsFragment"
        private const val TYPE = "TYPE"

        /**
         * The type must be passed through here, because a fragment built with the bare constructor
         * has no arguments and falls back to type 0.
         */
        fun newInstance(type: Int): ProductsFragment {
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            val fragment = ProductsFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}

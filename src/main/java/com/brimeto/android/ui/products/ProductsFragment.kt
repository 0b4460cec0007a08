package com.brimeto.android.ui.products

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.mod.usersettings.R
import unnamed.BaseFragment
import unnamed.DataState
import unnamed.FragmentProductsBinding
import unnamed.GoodsListController
import unnamed.WallCallback

/**
 * [ProductsActivity]
 */
class ProductsFragment : BaseFragment() {

    private lateinit var binding: FragmentProductsBinding
    private var type = 0
    private var listManager: GoodsListController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment without arguments gets type 0, which leaves the empty view without custom
        // text or image.
        type = arguments?.getInt(TYPE) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // listManager is assigned in initView, so this first load always runs as a refresh.
        listManager?.loadPage(true)
    }

    private fun initView() {
        binding.stateLayout.showWaiting()
        binding.stateLayout.setOnRetryListener { listManager?.loadPage(true) }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        listManager =
            GoodsListController(type, this, binding.recyclerView)
                .also {
                    it.attach()
                }
        listManager?.setListener(object : WallCallback {
            override fun onDataState(isRefresh: Boolean, dataState: DataState) {
                when (dataState) {
                    is DataState.SuccessState -> {
                        binding.stateLayout.hide()
                        if (isRefresh) {
                            // The scroll to top is deferred through the view's queue so the
                            // refreshed items can be applied first; any exception is only logged.
                            binding.recyclerView.post {
                                try {
                                    listManager?.layoutManager?.scrollToPositionWithOffset(0, 0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    is DataState.LoadingState -> {
                        // The empty state appears only while no items are shown; a null adapter or
                        // list skips it, as does any loaded page.
                        if (listManager?.listAdapter?.currentList?.isEmpty() == true) {
                            updateEmptyState()
                        }
                    }
                    is DataState.ErrorState -> {
                        // Retry replaces the list only when nothing is displayed, so a failed
                        // later page keeps the items already shown.
                        if (listManager?.listAdapter?.currentList?.isEmpty() == true) {
                            binding.stateLayout.showRetry()
                        }
                    }
                }
            }
        })
    }

    private fun updateEmptyState() {
        binding.stateLayout.showEmpty()
        // Types 2, 3 and 4 set their own text and image; other values keep whatever the empty view
        // already shows.
        when (type) {
            // 收藏商品
            2 -> {
                binding.stateLayout.setEmptyText(getString(R.string.wishlist_empty))
                binding.stateLayout.setEmptyDrawable(resources.getDrawable(R.drawable.pic_saved_empty))
            }
            // 喜欢
            3 -> {
                binding.stateLayout.setEmptyText(getString(R.string.note_account_liked_empty))
                binding.stateLayout.setEmptyDrawable(resources.getDrawable(R.drawable.pic_liked_empty))
            }
            // 已看
            4 -> {
                binding.stateLayout.setEmptyText(getString(R.string.note_account_viewed_emtpy))
                binding.stateLayout.setEmptyDrawable(resources.getDrawable(R.drawable.pic_viewed_empty))
            }
            else -> {
            }
        }
    }

    companion object {

        const val TAG = "ProductsFragment"
        private const val TYPE = "TYPE"

        /**
         * TYPE is set only here, so create the fragment through this method.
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

/*
 * Shows a shop's categories in two lists: the left list holds the top-level categories, and the
 * right list holds the selected parent followed by its children. Loading goes through
 * categoryViewModel, using the shop id from the activity-scoped shopViewModel. The rvEmpty list
 * shows the loading, retry and empty states, and its retry action starts the load again. The
 * binding must be inflated in onCreateView before onViewCreated builds the adapters, and both
 * adapters must exist before the first load, because the load callbacks use them.
 */
package com.fd.mod.newshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fd.mod.itemdetail.R
import com.fd.mod.newshop.models.Category
import com.fd.mod.newshop.models.ShopCategoryDTO
import com.brimeto.android.model.CommonItem
import unnamed.BaseFragment
import unnamed.CategoryAdapter3
import unnamed.DataResult
import unnamed.ShopFragmentCategoryBinding
import unnamed.LifecycleBoundData
import unnamed.RouteRegistry
import unnamed.ShopCategoryLoader
import unnamed.StateAdapter
import unnamed.gone
import androidx.databinding.DataBindingUtil
import unnamed.visible

internal class ShopCategoryFragment : BaseFragment() {

    private val categoryViewModel by viewModels<ShopCategoryLoader>()

    /**
     * Scoped to the host activity, so every fragment in that activity shares it; it supplies the
     * shop id for each load.
     */
    private val shopViewModel by activityViewModels<ShopViewModel>()

    private lateinit var viewbinding: ShopFragmentCategoryBinding

    private lateinit var mLeftAdapter: CategoryAdapter3

    private lateinit var emptyAdapter: StateAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewbinding = DataBindingUtil.inflate(
            inflater,
            R.layout.shop_fragment_category,
            container, false
        )
        return viewbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLeftAdapter = CategoryAdapter3().apply {
            onCategoryClick = ::onSelectParent
        }

        viewbinding.rvLeft.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        viewbinding.rvLeft.adapter = mLeftAdapter

        viewbinding.rvRight.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)

        // The retry action calls loadCategories again, which starts a fresh request and shows the
        // loading state again.
        emptyAdapter = StateAdapter {
            loadCategories()
        }

        viewbinding.rvEmpty.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireActivity())
        viewbinding.rvEmpty.adapter = emptyAdapter

        // Runs last, after mLeftAdapter and emptyAdapter are assigned, because the onStart,
        // onSuccess and onError callbacks touch them.
        loadCategories()
    }

    private fun showLoadingState() {
        viewbinding.rvEmpty.visible()
        emptyAdapter.showLoadingState()
    }

    private fun showErrorState() {
        viewbinding.rvEmpty.visible()
        emptyAdapter.showRetryState()
    }

    private fun showEmpty() {
        viewbinding.rvEmpty.visible()
        emptyAdapter.showEmptyState()
    }

    private fun loadCategories() {
        // A null shopId is passed as an empty string rather than skipping the request.
        categoryViewModel.loadShopCategory(
            shopViewModel.shopId.orEmpty(),
            object : LifecycleBoundData<ShopCategoryDTO>(this) {
                override fun onError(e: DataResult<ShopCategoryDTO>) {
                    showErrorState()
                }

                override fun onSuccess(data: ShopCategoryDTO) {
                    // Hides the state list first; the empty branch below makes it visible again
                    // through showEmpty.
                    viewbinding.rvEmpty.gone()

                    val list = data.categories

                    if (list.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        // Selects the first category before any click, so the right list is filled
                        // as soon as data arrives.
                        onSelectParent(list.first())

                        // Left items use view type 0 and right items use type 1; for example,
                        // categories A and B become two type-0 items.
                        val items = list.map { CommonItem(0, it) }
                        mLeftAdapter.items.clear()
                        mLeftAdapter.items.addAll(items)
                        mLeftAdapter.notifyDataSetChanged()
                    }
                }

                override fun onStart() {
                    showLoadingState()
                }
            },
        )
    }

    /**
     * Builds a new adapter on every call and replaces the right list's adapter instead of updating
     * the old one.
     */
    private fun onSelectParent(parentCategory: Category) {
        val adapter = CategoryAdapter3()
        // A sub-category click resolves that category's client_url through RouteRegistry and opens
        // the result in the host activity.
        adapter.onCategoryClick = { // click sub category
            val uri = RouteRegistry.resolvePath(it.client_url)
            uri.open(requireActivity())
        }

        val list = mutableListOf<Category>()
        list.add(parentCategory)
        // Null children leave only the parent, so a parent with three children gives four type-1
        // items.
        list.addAll(parentCategory.children ?: emptyList())

        adapter.items.addAll(list.map { CommonItem(1, it) })

        viewbinding.rvRight.adapter = adapter
    }

    companion object {
        private const val SHOP_KEY = "KEY_SHOP"

        /**
         * Stores shopId in the arguments Bundle under SHOP_KEY.
         */
        fun newInstance(shopId: String): ShopCategoryFragment {
            val fragment = ShopCategoryFragment()
            val bundle = Bundle()
            bundle.putString(SHOP_KEY, shopId)
            fragment.arguments = bundle
            return fragment
        }
    }
}

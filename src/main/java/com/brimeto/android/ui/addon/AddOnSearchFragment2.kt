package com.brimeto.android.ui.addon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.TriggerParam
import com.fd.lib.wall.model.WallParam
import com.fd.mod.search.R
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.util.Navigator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddOnSearchBinding2
import unnamed.BaseBindingAdapter
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CartNavigator
import unnamed.DataItem
import unnamed.SearchItemBinding
import unnamed.TextViewModel
import unnamed.ViewModelProviderFactory
import unnamed.emptyDiffCallback

/**
 * The add-on search page of route common_add_on_search: goods that help the chosen cart items reach
 * their promotion, found page by page with the sort bar, the price panel and the filter drawer, and
 * the price and promotion of the chosen items in the bottom bar.
 */
class AddOnSearchFragment2 : BaseFragment() {

    private lateinit var binding: AddOnSearchBinding2

    val viewModel: AddOnSearchViewModel2 by viewModels { createViewModelFactory() }
    private val activityViewModel: TextViewModel by activityViewModels()

    private val wallParam = WallParam()
    private var isLoading = false
    private var hasMore = false

    private val adapter = object : BaseBindingAdapter<ItemInfo, SearchItemBinding>(emptyDiffCallback()) {
        override fun createBinding(parent: ViewGroup): SearchItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_add_on_single_column, parent, false)

        override fun bindItem(binding: SearchItemBinding, item: ItemInfo, position: Int) {
            binding.setItemInfo(item)
            binding.setClickListener { Navigator.openItemDetail(it.context, item.id) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_on_search_fragment2, container, false)
        binding.setViewModel(viewModel)
        binding.setFilterMenu(activityViewModel)
        binding.setBottomUiType(AddonBottomUiType.PRICE)
        binding.setCloseClickListener { activity?.finish() }
        binding.setBottomClickListener { BridgeRegistry.getService(CartNavigator::class.java).openCart(it.context) }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentView.layoutManager = LinearLayoutManager(context)
        binding.contentView.adapter = adapter
        binding.contentView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (dy > 0 && hasMore && !isLoading && last >= adapter.itemCount - 4) {
                    load("tag_load_more")
                }
            }
        })
        viewModel.uiLiveData.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items.mapNotNull { it.data as? ItemInfo })
        }
        // Each of the view model's search triggers (keyword, sort, filter and price, refresh) loads
        // the first page again.
        listOf(viewModel.keywordTag, viewModel.sortTag, viewModel.applyFilterTag, viewModel.refreshTag)
            .forEach { trigger: LiveData<TriggerParam> ->
                trigger.observe(viewLifecycleOwner) { load(it.tag ?: "tag_refresh") }
            }
        activityViewModel.searchSignal.observe(viewLifecycleOwner) {
            viewModel.searchByKeyword(activityViewModel.searchInputText.get())
        }
        viewModel.calcPrice(true)
        viewModel.keywordTag.refresh()
    }

    /** Loads the first page for [tag], or the next page for "tag_load_more", off the main thread. */
    private fun load(tag: String) {
        if (tag != "tag_load_more") {
            wallParam.page = 1
            wallParam.cparam = null
        }
        isLoading = true
        val param = wallParam.copy()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { viewModel.loadSearchPage(tag, param) }
            isLoading = false
            result.data?.let {
                hasMore = !it.isEnd
                wallParam.page = param.page + 1
                wallParam.cparam = it.cparam
            }
        }
    }

    private fun createViewModelFactory() = ViewModelProviderFactory {
        // Missing or malformed JSON gives an empty map; blank keys and the cart ids key are dropped.
        val actMap: Map<String, String>? = try {
            Gson().fromJson(arguments?.getString(ACT_MAP), object : TypeToken<Map<String, String>>() {}.type)
        } catch (e: Exception) {
            null
        }
        AddOnSearchViewModel2(
            arguments?.getStringArray(CART_IDS)?.toList() ?: emptyList(),
            actMap?.filter { it.key.isNotBlank() && it.key != CART_IDS } ?: mapOf()
        )
    }

    companion object {
        const val ACT_MAP = "act_map"
        const val CART_IDS = "cartIds"

        fun newInstance(map: Map<String, String>, cartIds: Array<String>?): AddOnSearchFragment2 {
            val fragment = AddOnSearchFragment2()
            fragment.arguments = Bundle().apply {
                putString(ACT_MAP, Gson().toJson(map))
                if (cartIds != null) {
                    putStringArray(CART_IDS, cartIds)
                }
            }
            return fragment
        }
    }
}

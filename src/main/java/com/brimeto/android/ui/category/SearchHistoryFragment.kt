package com.brimeto.android.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.search.R
import com.brimeto.android.model.SearchHotData
import com.brimeto.android.model.search.SearchBox
import com.brimeto.android.model.search.SearchHistory
import com.brimeto.android.model.search.SearchHotTag
import com.brimeto.android.task.logHotSearchClickEvent
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import com.google.android.flexbox.FlexboxLayout
import unnamed.ApiResponse2
import unnamed.BaseFragment
import unnamed.DeviceIdProvider
import unnamed.HandlerTask
import unnamed.ItemSearchHistoryBinding
import unnamed.ResultObserver
import unnamed.RouteRegistry
import unnamed.SearchRequests
import unnamed.SearchTagAdapter
import unnamed.SuggestViewModel
import unnamed.ViewUtils3

/**
 * The search box's history page: the stored keywords as chips (SearchActivity loads them into
 * SuggestViewModel.historyRequest); a tap searches the keyword again, the bin clears the history. Below them the
 * server's hot words (SearchRequests.searchHot): a tap searches the word, or opens its link when it is one.
 */
class SearchHistoryFragment : BaseFragment() {

    private val suggestViewModel by activityViewModels<SuggestViewModel>()

    private val resultViewModel by activityViewModels<SearchResultViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_search_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val historyLayout = view.findViewById<View>(R.id.ll_history)!!
        val flexbox = view.findViewById<FlexboxLayout>(R.id.flex_history)!!
        view.findViewById<View>(R.id.iv_clear_history)!!.setOnClickListener {
            SearchBox.clearHistory(mActivity, DeviceIdProvider.createSource().getUuid(), suggestViewModel.shopId)
            SearchRequests.loadSearchHistory(suggestViewModel.historyRequest, suggestViewModel.shopId)
        }
        suggestViewModel.historyRequest.observe(viewLifecycleOwner, object : ResultObserver<List<SearchHistory>>() {
            override fun onSuccess(data: List<SearchHistory>?) {
                historyLayout.isVisible = !data.isNullOrEmpty()
                renderHistory(flexbox, data.orEmpty())
            }
        })
        val hotTitle = view.findViewById<View>(R.id.tv_hot)!!
        val hotTags = ArrayList<SearchHotTag>()
        val hotAdapter = SearchTagAdapter(mActivity, this, hotTags)
        hotAdapter.setOnItemClickListener { tag -> onHotTagClick(tag) }
        view.findViewById<RecyclerView>(R.id.rv_hot)!!.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = hotAdapter
        }
        SearchRequests.searchHot(mapOf("shopId" to suggestViewModel.shopId)).setCallback(object : HandlerTask.Callback<SearchHotData>() {
            override fun onResult(response: ApiResponse2?) {
            }

            override fun onSuccess(data: SearchHotData) {
                hotTags.clear()
                hotTags.addAll(data.tags)
                hotTitle.isVisible = hotTags.isNotEmpty()
                hotAdapter.notifyDataSetChanged()
            }
        }).execute()
    }

    private fun onHotTagClick(tag: SearchHotTag) {
        val word = tag.name ?: return
        logHotSearchClickEvent(word)
        if (tag.isLink == 1 && !SuggestViewModel.isInnerUrl(tag.itemLink)) {
            RouteRegistry.resolvePath(tag.itemLink).navigate(mActivity)
            return
        }
        resultViewModel.onSearchRequested(ctm = tag.ctm, keyword = word, sf = tag.sf, clientUrl = tag.itemLink)
        (mActivity as SearchActivity).submitSearch(word)
    }

    private fun renderHistory(flexbox: FlexboxLayout, data: List<SearchHistory>) {
        flexbox.removeAllViews()
        val inflater = LayoutInflater.from(mActivity)
        for (history in data) {
            val item = ItemSearchHistoryBinding.inflate(inflater, flexbox, false)
            item.historyText.text = history.title
            item.historyText.setOnClickListener {
                val title = history.title ?: return@setOnClickListener
                resultViewModel.onSearchRequested(ctm = "", keyword = title, sf = null, clientUrl = history.deepLink)
                (mActivity as SearchActivity).submitSearch(title)
            }
            flexbox.addView(item.root, FlexboxLayout.LayoutParams(-2, ViewUtils3.dp2px(40)))
        }
    }
}

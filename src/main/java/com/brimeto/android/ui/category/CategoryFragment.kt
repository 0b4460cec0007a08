package com.brimeto.android.ui.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.adapter.CategoryEndAdapter
import com.brimeto.android.adapter.CategoryStartAdapter
import com.brimeto.android.model.CategoryInfo
import com.brimeto.android.ui.common.BaseFragment
import com.brimeto.android.util.Navigator
import com.brimeto.android.viewmodel.category.CategoryTreeViewModel
import com.brimeto.lib.view.EmptyView

/**
 * The main screen's category tab (MainScreenManager.createCategoryFragment): the top categories on
 * the start side and, on the end side, their sub-categories as CategoryTreeViewModel lays them out.
 * A tap on a top category scrolls to its section; a tap on a sub-category opens its page.
 */
class CategoryFragment : BaseFragment() {

    private val viewModel by lazy { ViewModelProvider(this)[CategoryTreeViewModel::class.java] }
    private val startList = ArrayList<CategoryInfo>()
    private val endList = ArrayList<CategoryInfo>()

    override fun getLayoutResId(): Int = R.layout.fragment_category

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyView = view.findViewById<EmptyView>(R.id.category_empty_view)!!
        val startAdapter = CategoryStartAdapter(requireContext(), startList)
        val endAdapter = CategoryEndAdapter(requireContext(), endList)
        view.findViewById<RecyclerView>(R.id.rv_category_start)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = startAdapter
        }
        // Sub-categories three to a row; section headers take the whole row.
        val grid = GridLayoutManager(requireContext(), 3)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (endList[position].viewType == CategoryEndAdapter.TYPE_ITEM) 1 else 3
        }
        val endRv = view.findViewById<RecyclerView>(R.id.rv_category_end)!!
        endRv.layoutManager = grid
        endRv.adapter = endAdapter
        startAdapter.setListener { info ->
            val pos = endList.indexOfFirst { it.rootCatId == info.cat_id }
            if (pos >= 0) grid.scrollToPositionWithOffset(pos, 0)
        }
        endAdapter.setListener { info -> Navigator.openUrl(context, info.client_url) }
        // Scrolling the end side selects the top category of its first visible row.
        endRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = grid.findFirstVisibleItemPosition()
                if (dy == 0 || first < 0) return
                val pos = startList.indexOfFirst { it.cat_id == endList[first].rootCatId }
                if (pos >= 0) startAdapter.select(pos)
            }
        })
        emptyView.setOnRetryListener { viewModel.fetchData() }
        viewModel.categoryLiveData.observe(viewLifecycleOwner) { resource ->
            val data = resource?.data
            if (data == null) {
                emptyView.showRetry()
                return@observe
            }
            emptyView.hide()
            startList.clear()
            data.startList?.let { startList.addAll(it) }
            endList.clear()
            data.endList?.let { endList.addAll(it) }
            endAdapter.notifyDataSetChanged()
            if (startList.isNotEmpty()) startAdapter.select(0) else startAdapter.notifyDataSetChanged()
        }
        emptyView.showWaiting()
        viewModel.fetchData()
    }
}

/*
 * Shows a paged list of saved items that the user can tick, then sends the web URLs of the ticked
 * items to the shared view model to be shortened and passes the returned short URLs to
 * onSelectionChanged. onViewCreated clears the selection, initView builds the list, adapter and
 * PagingBinder and loads the first page, and bindListeners wires retry and submit and observes the
 * short-URL result. The selection lives in viewModel.selectedIds as adapter positions, and the
 * adapter reads that same collection. onDestroyView drops the adapter and binder, so the next view
 * is set up from scratch.
 */
package com.brimeto.android.postnote.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.repository.Status
import com.fd.lib.paging.PageResult
import com.brimeto.android.postnote.data.BatchShortUrlResponse
import com.brimeto.android.postnote.viewmodel.NotePostViewModel
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.view.Toaster
import com.fd.mod.itemdetail.R
import unnamed.ApiResponse
import unnamed.BaseListFragment
import unnamed.DensityUtils
import unnamed.ItemSelectAdapter
import unnamed.NoteAddLinksFromSavedListBinding
import unnamed.PagingBinder
import unnamed.hide
import unnamed.show

class NoteAddLinksFromSavedListFragment: BaseListFragment<NoteAddLinksFromSavedListBinding>() {

    companion object {
        fun newInstance(): NoteAddLinksFromSavedListFragment {
            val fragment = NoteAddLinksFromSavedListFragment()
            return fragment
        }
    }

    /**
     * Null means the list has not been set up for the current view; initView checks this and
     * onDestroyView resets it.
     */
    private var selectionAdapter: ItemSelectAdapter? = null
    private var pagingController: PagingBinder<ItemCommonSingleColumnInfo>? = null
    /**
     * Receives the short URL list after a successful request; it gets null if the response carries
     * no data.
     */
    var onSelectionChanged: ((List<String>?) -> Unit)? = null
    private val viewModel: NotePostViewModel by activityViewModels()

    override fun getLayoutResId(): Int = R.layout.note_add_links_from_saved_list

    private fun loadFirstPage() {
        binding.statusView.showWaiting()
        pagingController?.loadNextPage()
    }

    fun bindListeners() {
        binding.statusView.setOnRetryListener {
            onRetryClicked(it)
        }
        binding.submitButton.setOnClickListener { button ->
            button.isClickable = false
            // Each selected position is looked up in the adapter's current list; a missing adapter
            // or a null webUrl yields an empty string in that slot.
            val selectedList = viewModel.selectedIds.map { index ->
                return@map selectionAdapter?.currentList?.get(index)?.webUrl ?: ""
            }
            viewModel.generateShortUrlList(selectedList)
            // Re-enabled after 1000 ms, so quick repeat taps do not start several requests.
            button.postDelayed({
                button.isClickable = true
            }, 1000)
        }
        // Bound to the view lifecycle, so the observer goes away with the view.
        viewModel.shortUrlResult.observe(viewLifecycleOwner) {
            handleShortUrlResult(it)
        }
    }

    private fun onRetryClicked(v: View) {
        loadFirstPage()
    }

    fun initView() {
        // Setup runs once per view; a later call only scrolls the list back to the top.
        if (null == selectionAdapter) {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.itemAnimator = null // 去动画
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                isItemPrefetchEnabled = false
            }
            val space = DensityUtils.dpToPx(12f)
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every row of the ItemSelectAdapter except the first gets 12 dp of top space;
                    // position 0 and rows from any other adapter get none.
                    if (parent.getChildViewHolder(view).bindingAdapterPosition != 0 &&
                        parent.getChildViewHolder(view).bindingAdapter is ItemSelectAdapter
                    ) {
                        outRect.set(0, space, 0, 0)
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                }
            })
            // The adapter is handed the same selectedIds collection, with canSelectItem as a check
            // and onItemChecked as the change callback.
            selectionAdapter = ItemSelectAdapter(::onItemChecked, viewModel.selectedIds, ::canSelectItem)
            pagingController = PagingBinder(
                lifecycleOwner = viewLifecycleOwner,
                pagingData = viewModel.resultList,
                pagingRepository = viewModel.resultRepository,
                onGotPageResult = ::handlePageResult
            )
            pagingController?.bind(binding.recyclerView, topAdapters = null, pagingAdapter = selectionAdapter!!)
            loadFirstPage()
        } else {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * An error on any page shows a toast, but only refresh results change the status view, the
     * empty state or the submitted list.
     */
    private fun handlePageResult(result: PageResult<ItemCommonSingleColumnInfo>) {
        if (result.isError) {
            Toaster.showError(result.err)
        }
        if (result.refresh) {
            if (result.isError) {
                binding.statusView.showRetry()
            } else if (result.list.isEmpty()) {
                binding.statusView.hide()
                showEmptyState()
            } else {
                binding.statusView.hide()
                selectionAdapter?.submitList(result.list)
            }
        }
    }

    fun showEmptyState() {
        binding.emptyContainer.show()
        binding.closeButton.setOnClickListener {
            it.isClickable = false
            closePage()
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }
    }

    fun closePage() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Returns true only when a position that is not yet selected is being checked and a limit is
     * reached. The fixed cap of 10 is tested first, then viewModel.selectedCount. For example,
     * with selectedCount 3 and three positions chosen, a fourth check shows the add_up_to_items
     * tip and returns true. Unchecking always returns false.
     */
    private fun canSelectItem(info: ItemCommonSingleColumnInfo, position: Int, checked: Boolean): Boolean {
        if (checked && !viewModel.selectedIds.contains(position)) {
            if (viewModel.selectedIds.size >= 10) {
                Toaster.show(getString(R.string.add_maximum_limit_tips))
                return true
            }
            if (viewModel.selectedIds.size >= viewModel.selectedCount) {
                Toaster.show(getString(R.string.add_up_to_items, viewModel.selectedCount.toString()))
                return true
            }
        }
        return false
    }

    private fun onItemChecked(info: ItemCommonSingleColumnInfo, position: Int, checked: Boolean) {
        if (checked) {
            viewModel.selectedIds.add(position)
        } else {
            viewModel.selectedIds.remove(position)
        }
        // Submit stays enabled only while at least one position is selected.
        binding.submitButton.isEnabled = viewModel.selectedIds.isNotEmpty()
    }

    private fun handleShortUrlResult(result: ApiResponse<BatchShortUrlResponse>?) {
        // Null values are ignored, including the null this method stores after a success.
        result ?: return
        if (result.status == Status.LOADING) { // 结果为 loading
            showLoading()
        } else { // 结果不是 loading
            hideLoading()
            if (result.isSuccess) {
                onSelectionChanged?.invoke(result.data?.shortUrlList)
                // Clearing the selection and the stored result after a success means a later
                // observer does not receive the old response again.
                viewModel.selectedIds.clear()
                viewModel.shortUrlResult.value = null
            } else {
                Toaster.show(result.message)
            }
        }
    }

    private fun showLoading() {
        // The loading drawable is loaded as a GIF each time the overlay is shown.
        Glide.with(mActivity).asGif().load(R.drawable.loading).into(binding.loadingImage)
        binding.loadingContainer.show()
    }

    private fun hideLoading() {
        binding.loadingContainer.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives the view, so the selection is cleared before a new list is
        // built.
        viewModel.selectedIds.clear()
        initView()
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With these set to null, initView builds the list again for the next view instead of only
        // scrolling it to the top.
        selectionAdapter = null
        pagingController = null
    }
}

/*
 * Shows one form for reviewing an order's skus and drives it from WriteOrderCommentViewModel,
 * which holds the drafts, the upload map and the request results. onCreateView wires the outer
 * adapter and the observers, then asks for the current page. Each successful page goes to
 * onOrderInfo, which adds new drafts and resubmits every row. Each sku row has its own photo
 * adapter from createPhotoAdapter, and every photo change goes through updatePhotoList, which
 * rewrites the draft's list and the cells together. Submitting passes the debounce in ClickActions
 * and the checks in submit; a saved result broadcasts and puts the success page over this one.
 */
package com.brimeto.ordercomment.writecomment.ui

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.dialog.AlbumSelectDialog
import com.brimeto.android.view.SoftKeyBoardListener
import com.brimeto.android.view.Toaster
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.commentsuccess.ui.OrderCommentSubmitReviewSuccessFragment
import com.brimeto.ordercomment.writecomment.model.CommentDraft
import com.brimeto.ordercomment.writecomment.model.UploadPhotoItem
import com.brimeto.ordercomment.writecomment.model.WriteOrderCommentViewModel
import unnamed.AdapterFactory
import unnamed.BaseFragment
import unnamed.BindingAdapters
import unnamed.BindingInflater
import unnamed.BindingViewHolder4
import unnamed.DataItem
import unnamed.LocalBroadcaster
import unnamed.LogisticCommentSelector
import unnamed.MetaDataAdapter
import unnamed.OrderCommentOrderInfo
import unnamed.OrderCommentPhotoBinding
import unnamed.OrderCommentPhotoBindingImpl
import unnamed.OrderCommentReviewSkuItemBinding
import unnamed.PageRoutes
import unnamed.QuadFunction
import unnamed.RenderedItemBuilder
import unnamed.TextInfo
import unnamed.WriteCommentBinding
import unnamed.WriteOrderCommentFragmentBinding
import unnamed.WriteOrderCommentViewModelFactory
import unnamed.createLoadMoreItem

/**
 * Writes the reviews of an order's skus in one form: a row each (worth choice, text, photos),
 * the logistic review, and the submit bar. A saved batch opens OrderCommentSubmitReviewSuccessFragment.
 */
class WriteOrderCommentFragment : BaseFragment() {

    companion object {
        /**
         * Caps the photos of one sku: a row shows the add cell only while it has fewer photos than
         * this.
         */
        const val maxPhotoCount = 9

        // Row types of a sku's photo list; PhotoListBindingInflater seeds it with the add cell.
        const val ADD_PHOTO = 0
        /**
         * Photo-list types and form types reuse 0 and 1; they never meet because each set lives in
         * its own adapter.
         */
        const val PHOTO = 1

        // Row types of the form.
        const val SKU = 0
        const val LOGISTIC = 1
        const val LOAD_STATE = 2

        /**
         * These argument keys must match the ones the view model factory reads; a fragment made
         * without this method gets null for all three.
         */
        fun newInstance(orderId: String, orderNo: String?, skuId: String): WriteOrderCommentFragment {
            return WriteOrderCommentFragment().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString("order_no", orderNo)
                    putString("sku_id", skuId)
                }
            }
        }

        /**
         * Used as every row's comparison; it answers false for any pair of items.
         */
        private fun same(old: Any, new: Any) = false
    }

    inner class ClickActions {
        fun goBack() {
            activity?.onBackPressed()
        }

        fun showCashBackTips() {
            Toaster.show(getString(R.string.comment_rebate_tip, viewModel.calculateTotalCashBack()))
        }

        /** A second tap within a second is dropped. */
        fun onSubmitDebounced() {
            // Example: taps at 5000 ms and 5600 ms are 600 ms apart, so the second returns early
            // and lastSubmit stays 5000; a tap at 6100 ms then goes through.
            val now = SystemClock.elapsedRealtime()
            if (now - lastSubmit < 1000) return
            lastSubmit = now
            submit()
        }
    }

    /**
     * Shared by every ClickActions instance, since they are inner classes of this fragment; only
     * onSubmitDebounced reads or writes it.
     */
    private var lastSubmit = 0L

    private val viewModel: WriteOrderCommentViewModel by viewModels {
        WriteOrderCommentViewModelFactory(
            arguments?.getString("order_id"), arguments?.getString("order_no"), arguments?.getString("sku_id")
        )
    }

    /** The view model that uploads the picked photos (PhotoPickCallback). */
    val uploadViewModel get() = viewModel

    lateinit var binding: WriteOrderCommentFragmentBinding

    /**
     * Built lazily on first use, when onCreateView sets it on the list; its builders capture this
     * fragment, so the logistic row binds against this fragment's view model.
     */
    private val adapter: MetaDataAdapter by lazy {
        AdapterFactory.createFragmentAdapterFromArray(
            this,
            RenderedItemBuilder(SKU, PhotoListBindingFactory(R.layout.order_comment_review_sku_item, null, this),
                QuadFunction<BindingViewHolder4<OrderCommentReviewSkuItemBinding>, MetaDataAdapter, Int, CommentDraft, Unit> { holder, _, position, draft ->
                    bindSku(holder.binding, position, draft)
                }),
            RenderedItemBuilder<WriteCommentBinding, LogisticCommentSelector>(LOGISTIC,
                { _, parent, inflater, _ ->
                    BindingViewHolder4(BindingInflater.inflate<WriteCommentBinding>(inflater, R.layout.order_comment_review_logistic, parent, false)!!)
                },
                QuadFunction { holder, _, _, selector ->
                    holder.binding.setViewModel(viewModel)
                    // Choice names come from the tag's dimension values, and a null name shows as
                    // empty text; with no selection the index is -1, which matches no radio, so
                    // none is checked.
                    bindChoices(holder.binding.commentLogisticRadioGroup, selector.tag.tagList?.map { it.dimensionValue ?: "" },
                        selector.selectedIndex.value ?: -1) { selector.selectIndex(it, true) }
                    holder.binding.executePendingBindings()
                }),
            createLoadMoreItem(LOAD_STATE, false)
        )
    }

    override fun getLayoutResId() = R.layout.order_write_order_comment_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WriteOrderCommentFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData used by the layout's expressions update while the view's lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setListener(ClickActions())
        binding.commentList.adapter = adapter
        binding.commentList.addItemDecoration(CommentSpacingDecoration())
        // Only a successful page with data reaches onOrderInfo; loading and error results are
        // ignored here.
        viewModel.orderInfoLiveData.observe(viewLifecycleOwner) {
            if (it?.status == Status.SUCCESS) it.data?.let(::onOrderInfo)
        }
        // A draft's index doubles as its adapter position, because onOrderInfo puts the sku rows
        // first and in the same order as commentItems.
        viewModel.uploadResult.observe(viewLifecycleOwner) { done ->
            // Every draft holding the photo takes its new state and url.
            viewModel.commentItems.forEachIndexed { index, draft ->
                if (draft.photos.any { it.localPath == done.localPath }) {
                    // A copy of the finished item replaces each match, so the draft holds a new
                    // object rather than the one the upload result carries.
                    draft.photos = draft.photos.map { if (it.localPath == done.localPath) done.copy() else it }
                    adapter.notifyItemChanged(index)
                }
            }
            // Runs even when no draft holds the photo, for example after it was removed from its
            // row.
            viewModel.updateSubmitEnabled()
        }
        viewModel.commentResult.observe(viewLifecycleOwner) {
            when (it?.status) {
                // A success without data is shown with the same error toast as a failure.
                Status.SUCCESS -> it.data?.let(::showSuccess) ?: Toaster.show(R.string.sku_review_error_toaster)
                Status.ERROR -> Toaster.show(R.string.sku_review_error_toaster)
                else -> {}
            }
        }
        viewModel.loadState.observe(viewLifecycleOwner) { _: LoadState? -> }
        viewModel.requestCurrentPage()
        return binding.root
    }

    /** A page of the order's skus: their drafts join the form, with the order's cash back and logistic review. */
    private fun onOrderInfo(info: OrderCommentOrderInfo) {
        // A page without a count leaves 0, and one without a cash way leaves an empty currency.
        viewModel.totalCount = info.totalCount ?: 0
        viewModel.currency = info.cashWay ?: ""
        viewModel.cashBackInfo = info.totalCashBack
        // The texts as the names read: the total, the way it is paid, a sku's icon, and the note without cash back.
        viewModel.totalInput = info.totalCashBackText?.let { TextInfo(it.text, listOf(it)) }
        viewModel.cashBackInput = info.cashWayText?.let { TextInfo(it.text, listOf(it)) }
        viewModel.skuInput = info.cashIconText?.let { TextInfo(it.text, listOf(it)) }
        viewModel.extraInput = info.noCashBackText?.let { TextInfo(it.text, listOf(it)) }
        // The logistic selector is made from the first page that has a logistic tag; later pages
        // keep it, and with it the user's choice.
        if (viewModel.couponInfo == null) viewModel.couponInfo = info.logisticCommentTag?.let { LogisticCommentSelector(it) }
        // Skus already drafted are skipped by equality: with drafts of A and B, a page of B and C
        // adds only C, so a page seen twice adds nothing.
        viewModel.commentItems.addAll(info.skuList.orEmpty().filter { sku -> viewModel.commentItems.none { it.sku == sku } }.map { CommentDraft(it) })
        val rows = ArrayList<DataItem<*>>()
        // The whole row list is rebuilt on each page: sku rows in draft order, then the logistic
        // row if there is one, and the load-state row always last.
        viewModel.commentItems.forEach { rows.add(DataItem(SKU, it, ::same)) }
        viewModel.couponInfo?.let { rows.add(DataItem(LOGISTIC, it, ::same)) }
        // The load-state row carries the LiveData itself rather than its current value.
        rows.add(DataItem(LOAD_STATE, viewModel.loadState as LiveData<LoadState?>, ::same))
        adapter.submitList(rows)
        viewModel.updateSubmitEnabled()
    }

    private fun bindSku(binding: OrderCommentReviewSkuItemBinding, position: Int, draft: CommentDraft) {
        binding.setViewModel(viewModel)
        binding.setItem(draft)
        binding.setPosition(position)
        // The sku's tag choices work like the logistic ones, but a pick also recomputes whether
        // the form may be sent.
        bindChoices(binding.tagsLayout,
            draft.sku.commentTag?.tagList?.map { it.dimensionValue ?: "" }, draft.secondaryIndexes.value ?: -1) {
            draft.setSecondaryChecked(it, true)
            viewModel.updateSubmitEnabled()
        }
        // Passes the draft's own list back, which resubmits the photo cells and the add cell on
        // every bind.
        updatePhotoList(binding, draft.photos)
        binding.executePendingBindings()
    }

    /** One radio a choice; a click checks it alone. */
    private fun bindChoices(group: ViewGroup, names: List<String>?, checked: Int, onCheck: (Int) -> Unit) {
        // Every radio is dropped and made again on each call, including after a click, so the
        // group holds one radio per name and at most one is checked. A checked index outside the
        // names checks none.
        group.removeAllViews()
        names?.forEachIndexed { index, name ->
            group.addView(RadioButton(group.context).apply {
                text = name
                isChecked = index == checked
                setOnClickListener {
                    onCheck(index)
                    bindChoices(group, names, index, onCheck)
                }
            })
        }
    }

    /** The photo cells of a sku's row, then the add cell with the count while there is room. */
    fun createPhotoAdapter(rowBinding: OrderCommentReviewSkuItemBinding): MetaDataAdapter {
        // Two cell types: the add cell, whose data is its count text, and a photo cell bound to an
        // UploadPhotoItem; both act on the row binding passed in.
        return AdapterFactory.createFragmentAdapterFromArray(
            this,
            RenderedItemBuilder<OrderCommentPhotoBinding, String>(ADD_PHOTO,
                { _, parent, inflater, _ ->
                    BindingViewHolder4(BindingInflater.inflate<OrderCommentPhotoBinding>(inflater, R.layout.item_write_comment_add_photo, parent, false)!!)
                },
                QuadFunction { holder, _, _, count ->
                    holder.binding.tvGetCashBack.text = count
                    // A tap on the add cell opens the album picker for this row.
                    holder.binding.setOnCashBackClickListener { showPicker(rowBinding) }
                    holder.binding.executePendingBindings()
                }),
            RenderedItemBuilder<OrderCommentPhotoBindingImpl, UploadPhotoItem>(PHOTO,
                { _, parent, inflater, _ ->
                    BindingViewHolder4(BindingInflater.inflate<OrderCommentPhotoBindingImpl>(inflater, R.layout.order_comment_photo, parent, false)!!)
                },
                QuadFunction { holder, _, _, photo ->
                    holder.binding.setPhotoItem(photo)
                    BindingAdapters.loadImage(holder.binding.photoView, photo.localPath, null, null, null, null, null, null, 4, null, null, null, null, null)
                    // The upload-failed label shows only for a FAIL photo; its text is set on each
                    // bind whether it is shown or not.
                    holder.binding.countText.visibility = if (photo.state == UploadPhotoItem.State.FAIL) View.VISIBLE else View.GONE
                    holder.binding.countText.setText(R.string.Review_pic_upload_fail)
                    holder.binding.removeBtn.setOnClickListener {
                        // Removes every photo with this local path from the row, then stops
                        // tracking that path's upload.
                        updatePhotoList(rowBinding, rowBinding.item?.photos?.filter { it.localPath != photo.localPath })
                        onPhotoPicked(photo.localPath)
                    }
                })
        )
    }

    private fun showPicker(rowBinding: OrderCommentReviewSkuItemBinding) {
        AlbumSelectDialog().apply {
            // The callback gets this row's binding, the dialog and this fragment.
            setListener(PhotoPickCallback(rowBinding, this, this@WriteOrderCommentFragment))
        }.showSafely(childFragmentManager, "AlbumSelectDialog")
    }

    fun updatePhotoList(binding: OrderCommentReviewSkuItemBinding, photos: List<UploadPhotoItem>?) {
        // Without a draft on the row nothing changes; a null list clears the row's photos.
        val item = binding.item ?: return
        item.photos = photos ?: listOf()
        val cells = ArrayList<DataItem<*>>()
        item.photos.forEach { cells.add(DataItem(PHOTO, it, ::same)) }
        // Example: 8 photos add the cell with "8/9"; at 9 photos no add cell is shown.
        if (item.photos.size < maxPhotoCount) cells.add(DataItem(ADD_PHOTO, "${item.photos.size}/$maxPhotoCount", ::same))
        (binding.itemRecycler.adapter as? MetaDataAdapter)?.submitList(cells)
        // Runs on every change, also when the row has no photo adapter to show the cells.
        viewModel.updateSubmitEnabled()
    }

    /** The upload of a path already handed on, if any. */
    fun findPhotoItem(path: String): UploadPhotoItem? = viewModel.uploads[path]

    /** A photo taken off the selection: its upload is no longer tracked. */
    fun onPhotoPicked(path: String) {
        // Afterwards findPhotoItem returns null for this path.
        viewModel.uploads.remove(path)
    }

    fun bindTouchListener(text: EditText) {
        text.setOnTouchListener(EditTextTouchListener(text, this))
    }

    fun bindKeyboardListener(text: EditText) {
        SoftKeyBoardListener.setListener(requireActivity(), SoftKeyBoardHideListener(text))
    }

    /**
     * The checks run in order: nothing filled, then a failed upload, then an unfinished one. With
     * one failed photo and one still waiting, the failed toast is shown. Only when all pass is the
     * batch sent.
     */
    private fun submit() {
        when {
            !viewModel.hasSubmittableContent() -> Toaster.show(R.string.Review_notfill_anything_toast)
            viewModel.indexOfFailedUpload() >= 0 -> Toaster.show(R.string.Review_pic_upload_fail_toast)
            viewModel.hasUnfinishedUploads() -> Toaster.show(R.string.Review_pic_upload_fail)
            else -> viewModel.submit()
        }
    }

    private fun showSuccess(result: com.brimeto.ordercomment.writecomment.net.SaveOrderCommentResult) {
        // Both broadcasts go out before the success page is shown; the second carries the items
        // the view model builds for a post from this review.
        LocalBroadcaster.getInstance().sendBroadcast(Intent("COMMEN_SUCCESS"))
        LocalBroadcaster.getInstance().sendBroadcast(Intent(PageRoutes.REVIEW_TO_POST_PREPARE)
            .putParcelableArrayListExtra(PageRoutes.ORDER_ITEM_LIST, viewModel.buildReviewPostItems()))
        val fragment = OrderCommentSubmitReviewSuccessFragment.newInstance(result, viewModel.orderId, viewModel.orderNo)
        // The success page is added over this fragment, which is hidden rather than removed, so
        // its view and view model stay.
        parentFragmentManager.beginTransaction()
            .add(R.id.fl_root, fragment, OrderCommentSubmitReviewSuccessFragment.TAG)
            .hide(this)
            .commit()
    }
}

/*
 * Lets a user write a review for one order item: the fragment inflates a data-bound form, fills a
 * photo grid and two tag containers from the view model's LiveData, and hands submission to the
 * view model. The view model is built from the parcelable stored by newInstance, while three
 * activity-scoped view models share the order id, serial and type read from the arguments.
 * Submission starts in ClickHandler.onSubmitClick, which saves the fit and quality feedback to
 * preferences before calling submit. The outcome comes back through the badCommentContact
 * observer, which reads submitResult and either swaps in the success page or shows an error toast.
 * ItemCreator builds the view holders for the photo grid.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.DataBindingComponent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.ui.trade.model.order.OrderType
import com.brimeto.android.view.Toaster
import com.brimeto.common.camera.AlbumFile
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.model.OrderCommentDetail
import java.util.Objects
import unnamed.AdapterFactory
import unnamed.ActivityMetaDataAdapter
import com.brimeto.android.dialog.AlbumSelectDialog
import unnamed.MediaPickerConfig
import unnamed.BridgeRegistry
import unnamed.AppEnvironment
import unnamed.BaseFragment
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.ClickActionHolder
import unnamed.DataItem
import unnamed.FragmentInflaterHost
import unnamed.GifWaitingDialog
import unnamed.ItemBinder
import unnamed.ItemWriteCommentPhotoBinding
import unnamed.LocalBroadcaster
import unnamed.MetaDataAdapter
import unnamed.OrderCommentViewModelFactory
import unnamed.OrderCommentListForOrder
import unnamed.PreferenceStore
import unnamed.QuadFunction
import unnamed.RemovableOrderCommentListModel
import unnamed.RenderedItemBuilder
import unnamed.ReviewArgs
import unnamed.ViewDataBindingBase
import unnamed.WriteSkuCommentFragmentBinding

class WriteSkuCommentFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.write_sku_comment_fragment


    lateinit var binding: WriteSkuCommentFragmentBinding

    /**
     * Not cancelable, so the user can't dismiss it while a submit is in flight; both onSubmitClick
     * and the LOADING branch show it under SUBMIT_DIALOG_TAG.
     */
    private val waitingDialog: GifWaitingDialog = GifWaitingDialog().apply { setCancelable(false) }
    /**
     * Built on first use from the arguments; a missing order_type falls back to PHYSICAL_ORDER,
     * but a string matching no OrderType constant makes valueOf throw.
     */
    private val orderParams: ReviewArgs by lazy {
        ReviewArgs(
            arguments?.getString("order_id"),
            arguments?.getString("order_sn"),
            OrderType.valueOf(arguments?.getString("order_type") ?: OrderType.PHYSICAL_ORDER.name)
        )
    }
    /**
     * Fragment-scoped; its factory receives the OrderCommentDetail put in by newInstance, or null
     * if the fragment was created without it.
     */
    internal val viewModel: WriteSkuCommentViewModel by viewModels {
        OrderCommentViewModelFactory(arguments?.getParcelable(KEY_ORDER_COMMENT_DETAIL))
    }
    /**
     * These three are activity-scoped and use orderParams as their factory, so other fragments of
     * the same activity get the same instances.
     */
    private val orderListViewModel: RemovableOrderCommentListModel
            by activityViewModels { orderParams }
    private val pageRefreshViewModel: OrderCommentListForOrder
            by activityViewModels { orderParams }
    private val orderCommentViewModel: OrderCommentViewModel
            by activityViewModels { orderParams }

    override fun getPageUrl(): String =
        "${BridgeRegistry.getInstance(AppEnvironment::class.java).getScheme()}://comment/write_sku_comment"

    /**
     * Two row types: VIEW_TYPE_ADD rows carry a count label and open the album dialog on click;
     * VIEW_TYPE_PHOTO rows carry an AlbumFile and drop it when the delete view is clicked.
     */
    private val photoAdapter: MetaDataAdapter by lazy {
        AdapterFactory.createFragmentAdapterFromArray(this,
            RenderedItemBuilder<ViewDataBinding, String>(VIEW_TYPE_ADD,
                ItemCreator(R.layout.item_write_comment_add_photo,
                    AdapterFactory.createBinder { _, _ ->
                        ClickActionHolder { _, _ -> onAddPhotoClick() }
                    })
            ),
            RenderedItemBuilder<ViewDataBinding, AlbumFile>(VIEW_TYPE_PHOTO,
                ItemCreator(R.layout.item_write_comment_photo,
                    AdapterFactory.createBinder { _, _ ->
                        ClickActionHolder { itemBinder, view -> onPhotoDeleteClick(itemBinder, view) }
                    })
            )
        )
    }
    private val albumSelectDialog: AlbumSelectDialog by lazy {
        AlbumSelectDialog().apply {
            // The camera adds one picture, the album picks up to 9 (ImagePickCallbacks).
            setListener(ImagePickCallbacks(this@WriteSkuCommentFragment, this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets the view model, this fragment as lifecycle owner so LiveData-bound
        // views update, and a ClickHandler that the layout calls for back and submit.
        binding = WriteSkuCommentFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = this
            it.listener = ClickHandler()
            it.recyclerView.adapter = photoAdapter
        }

        // Rebuilds the whole list on every emission: one photo row per selected file, then the
        // trailing add row; with 3 photos the list holds 4 items and the label reads 3/9.
        viewModel.photos.observe(this) {
            // A null photo list yields a list holding only the add row, labelled 0/9.
            val list = ArrayList<DataItem<out Any?>>(it?.size ?: 0)
            it?.forEach { photo ->
                list.add(DataItem(VIEW_TYPE_PHOTO, photo, this::isSameAlbumFile))
            }
            val result = list.toMutableList()
            // 末尾追加“添加图片”项，显示已选数量/上限
            result.add(DataItem(VIEW_TYPE_ADD, "${result.size}/$MAX_PHOTO_COUNT", this::isSameCountLabel))
            photoAdapter.submitList(result)
        }
        viewModel.normalTags.observe(this) {
            // Clearing first means a repeated emission replaces the tags instead of appending; a
            // tag whose inflate returns null is skipped.
            binding.skuLayout.removeAllViews()
            it?.forEach { tag ->
                ViewDataBindingBase.inflate(inflater)?.apply {
                    viewModel = tag
                    binding.skuLayout.addView(root)
                }
            }
        }
        viewModel.virtualTags.observe(this) {
            // Same rebuild as skuLayout, for the virtual tags.
            binding.virtualTagLayout.removeAllViews()
            it?.forEach { tag ->
                ViewDataBindingBase.inflate(inflater)?.apply {
                    viewModel = tag
                    binding.virtualTagLayout.addView(root)
                }
            }
        }
        // The emitted map only supplies contactUrl, contactText and desc for the success page; the
        // submit status itself is read from the current value of submitResult.
        viewModel.badCommentContact.observe(this) {
            val resource = viewModel.submitResult.value
            when (resource?.status) {
                Status.SUCCESS -> {
                    // The flag is cleared before checking the data, so a SUCCESS carrying false
                    // still lets the user submit again.
                    isSubmitting = false
                    waitingDialog.dismissAllowingStateLoss()
                    if (resource.data == true) {
                        // The reviewed order is removed from the shared list and the list page
                        // reloaded before navigating away.
                        orderListViewModel.removeComment(viewModel.orderDetail)
                        pageRefreshViewModel.refreshData()
                        activity?.supportFragmentManager?.run {
                            // Flushing pending transactions lets the findFragmentByTag calls below
                            // see fragments added by earlier commits.
                            executePendingTransactions()
                            beginTransaction().apply {
                                setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                                )
                                // 展示评论成功页面
                                var submitSuccessFragment =
                                    findFragmentByTag("SubmitSkuReviewSuccessFragment")
                                // An existing success page is reused, so the tag is never attached
                                // to two fragments.
                                if (submitSuccessFragment == null) {
                                    submitSuccessFragment =
                                        SubmitSkuReviewSuccessFragment.newInstance(viewModel.orderDetail,viewModel.contactDisabled.get(),it?.get("contactUrl"),it?.get("contactText"),it?.get("desc"))
                                    add(
                                        R.id.fl_root, submitSuccessFragment,
                                        "SubmitSkuReviewSuccessFragment"
                                    )
                                }
                                // 隐藏评论列表页面
                                findFragmentByTag("OrderCommentListFrag")?.let {
                                    hide(it)
                                }
                                // 显示评论成功页面
                                show(submitSuccessFragment)
                                    .addToBackStack(null)
                                    .commit()

                                // 隐藏并移除写评论界面
                                beginTransaction().apply {
                                    // This removal runs in a separate transaction outside the back
                                    // stack, so popping the back stack undoes only the first one:
                                    // the list is shown again and the success page hidden, without
                                    // restoring this form.
                                    hide(this@WriteSkuCommentFragment)
                                    remove(this@WriteSkuCommentFragment)
                                }.commit()
                            }
                        }
                        // Sent after both transactions are committed, telling local receivers of
                        // this action that a review went through.
                        LocalBroadcaster.getInstance().sendBroadcast(Intent("COMMEN_SUCCESS"))
                    } else {
                        Toaster.show(R.string.sku_review_error_toaster)
                    }
                }
                // On error the dialog closes, the toast shows and the flag resets so the form can
                // be submitted again.
                Status.ERROR -> {
                    waitingDialog.dismissAllowingStateLoss()
                    Toaster.show(R.string.sku_review_error_toaster)
                    isSubmitting = false
                }
                // No result yet, so there is nothing to show or dismiss.
                null -> {}
                Status.LOADING -> {
                    // Shows the dialog only when it isn't already visible or is on its way out,
                    // because onSubmitClick may already have shown it under the same tag.
                    if (waitingDialog.dialog?.isShowing != true || waitingDialog.isRemoving) {
                        waitingDialog.showSafely(
                            activity?.supportFragmentManager,
                            SUBMIT_DIALOG_TAG
                        )
                    }
                }
            }
        }

        // Fit and quality feedback are prefilled with the values the last submit saved; an unset
        // key gives an empty string.
        viewModel.fetchSkuTags()
        viewModel.fitFeedback =
            PreferenceStore.getString(KEY_REVIEW_HEIGHT, "").toString()
        viewModel.qualityFeedback =
            PreferenceStore.getString(KEY_REVIEW_WEIGHT, "").toString()
        return binding.root
    }

    /**
     * Guards against double submission; set in onSubmitClick and cleared only by the SUCCESS and
     * ERROR branches.
     */
    private var isSubmitting = false

    private fun showPicture(picture: AlbumFile?) {
        if (picture != null) {
            viewModel.photos.value?.add(picture)
            viewModel.photos.value = viewModel.photos.value
        }
    }

    private fun onAddPhotoClick() {
        // Shown under ALBUM_DIALOG_TAG on the activity's fragment manager.
        albumSelectDialog.showSafely(activity?.supportFragmentManager, ALBUM_DIALOG_TAG)
    }

    private fun onPhotoDeleteClick(itemBinder: ItemBinder<*>, view: View) {
        // Only clicks on the delete icon count; the AlbumFile is read back from the row's binding,
        // its first equal entry removed, and the same list reassigned so the observer rebuilds the
        // grid and its count label.
        if (view.id == R.id.iv_delete) {
            val photos = viewModel.photos.value
            photos?.remove((itemBinder.holder.binding as ItemWriteCommentPhotoBinding).album)
            viewModel.photos.value = photos
        }
    }

    private fun isSameCountLabel(old: String, new: String): Boolean {
        return false
    }

    private fun isSameAlbumFile(old: AlbumFile, new: AlbumFile): Boolean {
        return false
    }

    /**
     * Its methods are called from the layout through the binding's listener variable.
     */
    inner class ClickHandler {

        fun onBackClick() {
            activity?.onBackPressed()
        }

        fun onSubmitClick() {
            // Returns early when detached or when a submit is pending; the flag is set before the
            // dialog opens, so a quick double tap submits only once.
            val activity = activity ?: return
            if (isSubmitting) return
            isSubmitting = true
            waitingDialog.showSafely(activity.supportFragmentManager, SUBMIT_DIALOG_TAG)

            // Blank feedback is not written, so the earlier saved value stays for the next
            // prefill.
            if (viewModel.fitFeedback.isNotBlank()) {
                PreferenceStore.putString(
                    KEY_REVIEW_HEIGHT,
                    viewModel.fitFeedback
                )
            }
            if (viewModel.qualityFeedback.isNotBlank()) {
                PreferenceStore.putString(
                    KEY_REVIEW_WEIGHT,
                    viewModel.qualityFeedback
                )
            }
            // The result arrives later through submitResult and the badCommentContact observer.
            viewModel.submit(activity)
        }
    }

    // 按布局创建 item 的 ViewHolder，并绑定点击处理与生命周期
    class ItemCreator(private val layoutId: Int, private val binderFactory: BindingFactory<ViewDataBinding>?) :
        QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> {
        /**
         * Each call builds a new ItemHolderFactory with the same layout and binder factory and
         * delegates holder creation to it.
         */
        override fun invoke(
            p1: MetaDataAdapter,
            p2: ViewGroup,
            p3: LayoutInflater,
            p4: DataBindingComponent?
        ): BindingViewHolder4<ViewDataBinding> {
            return ItemHolderFactory(layoutId, binderFactory).invoke(p1, p2, p3, p4)
        }


        class ItemHolderFactory(
            private val layoutId: Int,
            private val binderFactory: BindingFactory<ViewDataBinding>?
        ) :
            QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> {
            override fun invoke(
                p1: MetaDataAdapter,
                p2: ViewGroup,
                p3: LayoutInflater,
                p4: DataBindingComponent?
            ): BindingViewHolder4<ViewDataBinding> {
                // Uses the supplied DataBindingComponent when one is given; requireNonNull turns a
                // null inflate result into an immediate NullPointerException.
                val databinding: ViewDataBinding =
                    if (p4 == null) {
                        Objects.requireNonNull(DataBindingUtil.inflate(p3, layoutId, p2, false))
                    } else {
                        Objects.requireNonNull(
                            DataBindingUtil.inflate(
                                p3, layoutId, p2, false,
                                p4
                            )
                        )
                    }

                val holder = BindingViewHolder4(databinding)

                // The binder is optional; when created it is attached to the adapter and holder
                // and set on the layout as BindingConstants.binder.
                val binder = binderFactory?.createBinder(p1, holder)
                binder?.attachAdapter(p1)
                binder?.attachHolder(holder)
                binder?.let {
                    holder.binding.setVariable(BindingConstants.binder, it)
                }
                (p1 as? FragmentInflaterHost)?.fragment?.let { holder.binding.lifecycleOwner = it }
                (p1 as? ActivityMetaDataAdapter)?.activity?.let { holder.binding.lifecycleOwner = it }
                // The row's lifecycle owner is the host fragment or activity when the adapter
                // exposes one, the activity winning if both do; pending bindings run now so the
                // holder is fully bound when returned.
                holder.binding.executePendingBindings()
                return holder
            }

        }
    }


    companion object {
        const val TAG = "WriteSkuCommentFragment"
        /**
         * Tags under which the submit waiting dialog and the album dialog are shown.
         */
        const val SUBMIT_DIALOG_TAG = "${TAG}_Submit_GifWaittingDialog"
        const val ALBUM_DIALOG_TAG = "${TAG}_SelectPhoto_AlbumSelectDialog"

        /**
         * Row types shared by photoAdapter and the DataItems built in the photos observer.
         */
        const val VIEW_TYPE_ADD = 0
        const val VIEW_TYPE_PHOTO = 1

        /**
         * Upper bound shown in the add row's count label.
         */
        const val MAX_PHOTO_COUNT = 9

        /**
         * Preference keys holding the last submitted fit and quality feedback.
         */
        const val KEY_REVIEW_HEIGHT = "order_review_height"
        const val KEY_REVIEW_WEIGHT = "order_review_weight"
        const val KEY_ORDER_COMMENT_DETAIL = "order_comment_detail"

        /**
         * Stores the detail under KEY_ORDER_COMMENT_DETAIL, where the viewModel factory reads it.
         */
        fun newInstance(orderCommentDetail: OrderCommentDetail): WriteSkuCommentFragment {
            return WriteSkuCommentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ORDER_COMMENT_DETAIL, orderCommentDetail)
                }
            }
        }
    }

}

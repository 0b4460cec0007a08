/*
 * Collects a feedback submission, with photos, a tag and a region, through
 * FeedBackSubmitViewModel, and navigates onward when the submission succeeds. The values passed to
 * newInstance become arguments, and the view model factory reads them back. onCreateView binds the
 * layout to the view model and ActionHandler, then installs observers that rebuild the photo grid,
 * the tag chips and the submit outcome from LiveData. Picking photos by camera, album or delete
 * writes a new value into viewModel.photos, and that value drives the grid again. isSubmitting and
 * the non-cancelable dialog keep a second submit from starting until the submitResult observer
 * reports SUCCESS or ERROR.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.drabebex.android.base.netclient.repository.Status
import com.fd.common.gallery.ImageGalleryActivity
import com.brimeto.android.R
import com.brimeto.android.dialog.AlbumSelectDialog
import com.brimeto.android.model.feedback.Tag
import com.brimeto.android.view.Toaster
import com.brimeto.common.camera.AlbumFile
import unnamed.ActivityAware
import unnamed.ActivityMetaDataAdapter
import unnamed.BaseFeedBackBinding
import unnamed.BaseFragment
import unnamed.BindingFactory
import unnamed.BindingConstants
import unnamed.BindingInflater
import unnamed.BindingViewHolder4
import unnamed.BridgeRegistry
import unnamed.ClickActionHolder
import unnamed.DataItem
import unnamed.FragmentInflaterHost
import unnamed.GifWaitingDialog
import unnamed.ItemBinder
import unnamed.ItemFeedbackSubmitPhotoBinding
import unnamed.ItemFeedbackTagBinding
import unnamed.MediaPickerConfig
import unnamed.MetaDataAdapter
import unnamed.NavigationFragment
import unnamed.QuadFunction
import unnamed.RegionViewModel
import unnamed.RouteRegistry
import unnamed.SignService
import unnamed.RenderedItemBuilder
import unnamed.ViewModelFactory
import unnamed.createBinder
import unnamed.createFragmentAdapterFromArray
import java.util.Objects

class FeedBackSubmitFragment : BaseFragment() {

    /**
     * One dialog per fragment instance; being non-cancelable, it is closed only by the
     * submitResult observer.
     */
    private val dialog = GifWaitingDialog().apply { setCancelable(false) }

    /**
     * The keys read here must match those written in newInstance; absent arguments give nulls.
     */
    private val viewModel: FeedBackSubmitViewModel by viewModels {
        ViewModelFactory {
            FeedBackSubmitViewModel(
                from = arguments?.getString("from"),
                screenShot = arguments?.getString("screenShot"),
                reason = arguments?.getString("reason")
            )
        }
    }

    /**
     * Activity-scoped, so a region set by another screen of the same activity reaches this one
     * through the observer in onCreateView.
     */
    private val activityViewModel: RegionViewModel by activityViewModels()

    /**
     * Built on first access in onCreateView. VIEW_TYPE_ADD items carry a String counter label and
     * VIEW_TYPE_PHOTO items carry an AlbumFile; each routes clicks to its own handler.
     */
    private val adapter: MetaDataAdapter by lazy {
        val addPhotoItemBinder = RenderedItemBuilder<ViewDataBinding, String>(
            VIEW_TYPE_ADD,
            createHolderCreator(R.layout.item_feedback_submit_add_photo, createBinder { _, _ ->
                ClickActionHolder { binder, view -> onAddPhotoClick(view, binder) }
            })
        )

        val photoBinder = RenderedItemBuilder<ViewDataBinding, AlbumFile>(
            VIEW_TYPE_PHOTO,
            createHolderCreator(R.layout.item_feedback_submit_photo, createBinder { _, _ ->
                ClickActionHolder { binder, view -> onPhotoClick(view, binder) }
            })
        )

        createFragmentAdapterFromArray(addPhotoItemBinder, photoBinder)
    }

    private lateinit var binding: BaseFeedBackBinding

    /**
     * Set only when viewModel.submit returns true, and cleared on SUCCESS or ERROR.
     */
    private var isSubmitting = false

    // Inflates the item layout, attaches the click binder and a lifecycle owner, then wraps it in a holder.
    private fun createHolderCreator(
        layoutId: Int,
        factory: BindingFactory<ViewDataBinding>?
    ): QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> =
        object : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> {
            override fun invoke(
                adapter: MetaDataAdapter,
                parent: ViewGroup,
                inflater: LayoutInflater,
                component: DataBindingComponent?
            ): BindingViewHolder4<ViewDataBinding> {
                // A non-null DataBindingComponent selects the inflate overload that passes it
                // through.
                val holder = if (component != null) {
                    BindingViewHolder4<ViewDataBinding>(
                        Objects.requireNonNull(BindingInflater.inflate(inflater, layoutId, parent, false, component))
                    )
                } else {
                    BindingViewHolder4<ViewDataBinding>(
                        Objects.requireNonNull(BindingInflater.inflate(inflater, layoutId, parent, false))
                    )
                }
                // The binder receives adapter and holder before it is published as a binding
                // variable, so click callbacks can later reach holder.binding, as onPhotoClick
                // does.
                factory?.createBinder(adapter, holder)?.let { binder ->
                    binder.adapter = adapter
                    binder.holder = holder
                    holder.binding.setVariable(BindingConstants.binder, binder)
                }
                (adapter as? FragmentInflaterHost)?.let { holder.binding.setLifecycleOwner(it.fragment) }
                (adapter as? ActivityMetaDataAdapter)?.let { holder.binding.setLifecycleOwner(it.activity) }
                holder.binding
                // Applies the binder variable at once instead of waiting for the next frame.
                holder.binding.executePendingBindings()
                return holder
            }
        }

    /**
     * A new dialog is built on every add-photo click, each with its own listener.
     */
    private fun createImagePicker(): AlbumSelectDialog {
        val picker = AlbumSelectDialog()
        picker.setListener(object : AlbumSelectDialog.AlbumSelectListener {
            override fun onTakePhoto(view: View) {
                // A null list counts as zero photos; at the limit only a tip is shown and the
                // camera is not opened.
                if ((viewModel.photos.value?.size ?: 0) >= viewModel.maxPicCount) {
                    Toaster.show(picker.resources.getString(R.string.upload_image_tip, viewModel.maxPicCount))
                } else {
                    MediaPickerConfig.createCaptureFactory(picker.activity)
                        .image()
                        .onResult { file: AlbumFile ->
                            val photos = viewModel.photos
                            // The same mutated list is reassigned so LiveData observers fire; if
                            // the value was null, nothing is added.
                            photos.value = photos.value?.apply {
                                add(file)
                            }
                        }
                        .openCamera()
                }
            }

            override fun onAlbumSelected(view: View) {
                // The album result replaces the whole list. Current photos are pre-checked and
                // selectCount caps the choice at maxPicCount.
                MediaPickerConfig.createMediaCameraPresenter(mActivity)
                    .multipleChoice()
                    .checkedList(viewModel.photos.value)
                    .selectCount(viewModel.maxPicCount)
                    .mediaType(3)
                    .onResult { success ->
                        viewModel.photos.value = success
                    }
                    .start()
            }

        })
        return picker
    }

    /**
     * Runs from onViewCreated, after onCreateView has assigned binding.
     */
    private fun initView() {
        binding.tvNotice.visibility = View.VISIBLE
        BridgeRegistry.getInstance(SignService::class.java)
            .setupPrivacyPolicy(
                requireContext(),
                binding.tvPrivacyPolicy
            )
    }

    /**
     * Returns null when the host activity does not implement ActivityAware.
     */
    override fun getPageUrl(): String? {
        return (activity as? ActivityAware)?.getPageUrl()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned before the observers below, because they read it.
        binding = BaseFeedBackBinding.inflate(layoutInflater, container, false).apply {
            setVm(viewModel)
            setLifecycleOwner(this@FeedBackSubmitFragment)
            setHandler(ActionHandler())
            tvNotice.movementMethod = LinkMovementMethod.getInstance()
            rvPhotos.adapter = adapter
        }

        activityViewModel.regionLiveData.observe(viewLifecycleOwner) {
            viewModel.region.set(it)
        }

        // Example: with maxPicCount 3 and two photos, the items are photo, photo and an add slot
        // labelled "2/3"; with three photos there is no add slot.
        viewModel.photos.observe(viewLifecycleOwner) { images ->
            // The add-photo slot is appended only while the limit is not reached.
            adapter.submitList(images.mapTo(mutableListOf<DataItem<*>>()) {
                DataItem(VIEW_TYPE_PHOTO, it) { _: AlbumFile, _: AlbumFile -> false }
            }.apply {
                if (size < viewModel.maxPicCount) {
                    add(DataItem(VIEW_TYPE_ADD, "${size}/${viewModel.maxPicCount}") { _: String, _: String -> false })
                }
            })
        }

        // Reassigning the current value re-emits it, so every step change rebuilds the photo grid.
        viewModel.currentStep.observe(viewLifecycleOwner) {
            viewModel.photos.value = viewModel.photos.value
        }

        // Tag views are recreated from scratch on each emission. Every view shares
        // viewModel.selectedTag, so clicking one sets the single selected tag.
        viewModel.validTags.observe(viewLifecycleOwner) { value: List<Tag>? ->
            binding.tagContainer.removeAllViews()
            value?.forEach {
                ItemFeedbackTagBinding.inflate(inflater)
                    ?.apply {
                        setItem(it)
                        setSelectedTag(viewModel.selectedTag)
                        root.setOnClickListener {
                            viewModel.selectedTag.set(getItem())
                        }
                    }?.let {
                        binding.tagContainer.addView(it.root)
                    }
            }
        }

        // Statuses other than SUCCESS and ERROR are ignored and leave the dialog showing.
        viewModel.submitResult.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    isSubmitting = false
                    dialog.dismissAllowingStateLoss()
                    // The activity's R.id.container is replaced by NavigationFragment with slide
                    // animations.
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        val newFragment = NavigationFragment.create()
                        setCustomAnimations(
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
                        )
                        replace(R.id.container, newFragment)
                        show(newFragment).commit()
                    }
                }
                Status.ERROR -> {
                    dialog.dismissAllowingStateLoss()
                    // The server message is preferred and the string resource is used when it is
                    // null.
                    Toaster.show(it?.message ?: resources.getString(R.string.sku_review_error_toaster))
                    isSubmitting = false
                }
                else -> Unit
            }
        }

        // Called on every onCreateView, so recreating the view fetches the render info again.
        viewModel.fetchRenderInfo()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun logPageEventSelf(): Boolean = true

    private fun onAddPhotoClick(view: View, binder: ItemBinder<*>) {
        createImagePicker().showSafely(activity?.supportFragmentManager, "")
    }

    private fun onPhotoClick(view: View, binder: ItemBinder<*>) {
        // Only the delete icon and the image itself are handled; any other view id does nothing.
        when (view.id) {
            R.id.iv_delete -> {
                val photos = viewModel.photos
                // Removes the photo bound to this holder and reassigns the list so the grid and
                // the add-slot counter update.
                photos.value = photos.value?.apply {
                    remove((binder.holder.binding as ItemFeedbackSubmitPhotoBinding).getPhoto())
                }
            }
            R.id.iv -> {
                viewModel.photos.value?.let { list ->
                    val paths = list.map { it.path }
                    val photo = (binder.holder.binding as ItemFeedbackSubmitPhotoBinding).getPhoto()
                    // indexOf gives -1 when the photo or its path is not in the list, and
                    // coerceAtLeast(0) then opens the gallery at the first image.
                    ImageGalleryActivity.launch(requireContext(), paths, paths.indexOf(photo?.path).coerceAtLeast(0))
                }
            }

        }
    }

    /**
     * Exposed to the layout through setHandler, so its methods are called from bound click
     * handlers.
     */
    inner class ActionHandler {
        fun goBack() {
            activity?.onBackPressed()
        }

        /**
         * Opens the "region" route in single-choice mode with the current region name preselected,
         * or an empty string when none is set, under result code 100.
         */
        fun openRegionPicker() {
            activity?.let { activity ->
                RouteRegistry.resolvePath("region").withExtras(Bundle().apply {
                    putString("ITEM", viewModel.region.get()?.name ?: "")
                    putBoolean("IS_RADIO", true)
                }).withResultCode(100).open(activity)
            }
        }

        /**
         * Starts the submission despite its name. A repeat call while submitting returns early,
         * and a false result from submit leaves the flag clear so the user can try again.
         */
        fun showLoadingDialog() {
            activity?.let { activity ->
                if (isSubmitting) return
                isSubmitting = viewModel.submit(activity)
                if (isSubmitting) {
                    dialog.showSafely(activity.supportFragmentManager, "")
                }
            }
        }
    }

    companion object {

        private const val VIEW_TYPE_ADD = 0

        private const val VIEW_TYPE_PHOTO = 1

        /**
         * Writes the argument keys that the view model factory reads; screenShot and reason
         * default to null.
         */
        fun newInstance(fromPageUrl: String?, screenShot: String? = null, reason: String? = null) = FeedBackSubmitFragment().apply {
            arguments = Bundle().apply {
                putString("screenShot", screenShot)
                putString("from", fromPageUrl)
                putString("reason", reason)
            }
        }
    }

}

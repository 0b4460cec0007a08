/*
 * Shows the device's local media as a paged grid and lets the user pick items within count and
 * type limits, take a new photo with the camera, switch albums, preview items and confirm.
 * onAttach stores the host activity, onCreate reads the media type, onCreateView inflates the
 * binding, and onViewCreated builds the grid and adapter before it subscribes to the view models,
 * because every observer touches the adapter. The selected list lives in the activity-scoped
 * globalViewModel, so other screens of the same activity see it, while paging and loading stay in
 * the fragment-scoped selectorViewModel. Each add or remove goes through toggleSelection, which
 * changes that list and emits the item through emitMedia; the mediaEvents observer then redraws
 * cells and publishes the new count. Camera captures are resolved to a path, scanned, rebuilt as
 * LocalMedia and inserted at the front of the grid as already selected.
 */
package com.fd.mod.media.mediapicker.lib

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.SavedStateRegistryOwner
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.config.MediaType
import com.fd.mod.media.mediapicker.lib.config.PermissionState
import com.fd.mod.media.mediapicker.lib.config.SelectionMode
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import com.fd.mod.media.mediapicker.lib.viewmodel.GlobalViewModel
import com.fd.mod.media.mediapicker.lib.viewmodel.SelectorViewModel
import com.fd.mod.media.mediapicker.lib.widget.RecyclerPreloadView
import com.fd.mod.media.mediapicker.lib.widget.WrapContentGridLayoutManager
import com.fd.mod.media.mediapicker.pickerview.VideoConfig
import com.fd.rmconfig.RemoteConfig
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.ClickThrottle
import unnamed.DateFormatHolder
import unnamed.DragSelectTouchListener
import unnamed.DragSelectionProcessor
import unnamed.GlideImageLoader
import unnamed.GlobalConfig
import unnamed.GridSpacingItemDecoration
import unnamed.GridSpanCalculator
import unnamed.MediaAlbum
import unnamed.MediaConverter
import unnamed.MediaPickerConfig
import unnamed.MediaSelectListener
import unnamed.MediaSelectionHolder
import unnamed.MultipleSelectionAdapter
import unnamed.NetworkPolicy
import unnamed.OnRecyclerViewPreloadListener
import unnamed.PhotoSelectorMainBinding
import unnamed.ScanCallback
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import unnamed.ScrollListener
import unnamed.SdkVersionUtils
import unnamed.SingleSelectionAdapter
import unnamed.StartFadeAnimator
import unnamed.StartStopCallback
import unnamed.TipsDialog
import unnamed.ViewModelScopeUtils
import unnamed.ViewPositionTracker
import unnamed.ViewUtils3
import java.io.File
import java.util.Objects

/**
 * 文件选择 主页面
 */
open class PhotoSelectorMainFragment : Fragment() {
    /**
     * Set in onAttach; being lateinit, any read before attach throws. Both lazy view models read
     * it through fragmentActivity, so neither can be created earlier.
     */
    lateinit var mActivity: FordealBaseActivity
    /**
     * Assigned once in initRecyclerView; onAlbumSelected checks isInitialized because an album
     * pick can arrive before the grid is built.
     */
    lateinit var mAdapter: MediaSelectionHolder
    /**
     * Only shown or dismissed when it is non-null, and only while NetworkPolicy.isAllowed returns
     * false.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Kept so that showTipsDialog does not open a second tip while one is still showing.
     */
    private var tipsDialog: Dialog? = null
    /**
     * Raised by analysisCameraData and cleared by the next removeDuplicates that runs while the
     * all-media album is current, so only one loaded batch is checked against the grid.
     */
    private var isAnalyzingCamera = false
    /**
     * Default ALL, replaced in onCreate from the arguments. It is passed into
     * SelectorViewModelFactory on first access, so it must be final before selectorViewModel is
     * touched.
     */
    var mediaType: MediaType = MediaType.ALL
    /**
     * Scoped to the activity, so selection, album, mode and counts are shared with the host and
     * outlive this fragment's view.
     */
    val globalViewModel: GlobalViewModel by lazy {
        ViewModelProvider(
            fragmentActivity,
            SavedStateViewModelFactory(
                fragmentActivity.application, fragmentActivity
            )
        )[GlobalViewModel::class.java]
    }
    /**
     * Scoped to this fragment; the lazy delegate captures mediaType once, when it is first read.
     */
    val selectorViewModel: SelectorViewModel by lazy {
        ViewModelProvider(
            this, SelectorViewModelFactory(Objects.requireNonNull(fragmentActivity.application), mediaType, this)
        )[SelectorViewModel::class.java]
    }

    private lateinit var viewBinding: PhotoSelectorMainBinding
    /**
     * Monitor held while removeDuplicates scans the adapter data.
     */
    private val lock = Any()
    /**
     * Created only by initDragSelect when GlobalConfig.isPaused() is true, otherwise it stays
     * null, so every use goes through a null check.
     */
    private var touchHelper: DragSelectTouchListener? = null

    private val fragmentActivity: FordealBaseActivity
        get() = mActivity

    private val adapter: MediaSelectionHolder
        get() = mAdapter

    /**
     * Returns the view model's own list, so add, remove and clear here change the shared selection
     * directly.
     */
    val selectedMedia: MutableList<LocalMedia> get() = globalViewModel.selectedMedia
    open val currentAlbum: MediaAlbum get() = globalViewModel.selectedAlbum

    /**
     * Must run after initRecyclerView: all three observers read or notify the adapter, and they
     * are tied to the view lifecycle so they stop when the view is destroyed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun observeViewModel() {
        // Each permission state emitted either starts a load or shows the retry screen.
        globalViewModel.permissionLive.observe(
            viewLifecycleOwner
        ) { state ->
            handleRetry(state)
        }
        // Fires once per item that toggleSelection adds or removes, including the item evicted by
        // a new pick in single mode.
        globalViewModel.mediaEvents.observe(
            viewLifecycleOwner
        ) { media: LocalMedia ->
            // 处理选择/取消选择事件
            val index = adapter.data.indexOf(media)
            // The argument is true when the item is now in the selection. For example, with
            // maxCount 9 a removal that leaves 8 makes canSelectMore return true, so every cell is
            // redrawn to update its enabled look; otherwise only this cell changes.
            val needRedraw = canSelectMore(selectedMedia.indexOf(media) != -1)
            if (needRedraw) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemChanged(if (adapter.isDisplayCamera) index + 1 else index)
            }
            // Also redraws the number badges of all selected cells and publishes the count.
            notifySelectionChanged(media)
        }
        // 添加对数据加载的监听
        selectorViewModel.mediaData.observe(
            viewLifecycleOwner
        ) { data ->
            onMediaLoaded(data)
        }
    }

    /**
     * 根据权限检索锝处理逻辑
     */
    private fun handleRetry(state: PermissionState) {
        // Exhaustive over the five states: the three granted or not-needed states count as valid.
        val isValid = when (state) {
            PermissionState.NEED_NO_PERMISSION -> true
            PermissionState.ALL_GRANTED -> true
            PermissionState.USER_SELECTED_GRANTED -> true
            PermissionState.ON_EXPLAIN_REQUEST_REASON -> false
            PermissionState.ON_FORWARD_TO_SETTINGS -> false
        }

        if (isValid) {
            // Valid state: load the first page of the current album.
            checkPermissionAndPick()
        } else if (state == PermissionState.ON_EXPLAIN_REQUEST_REASON || state == PermissionState.ON_FORWARD_TO_SETTINGS) {
            // 显示权限请求界面
            viewBinding.emptyView.setErrorDrawable(
                resources.getDrawable(R.drawable.pic_post_empty)
            )
            viewBinding.emptyView.setErrorText(resources.getString(R.string.permission_gallery_tips))
            viewBinding.emptyView.retryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            viewBinding.emptyView.refreshTextView.setTextColor(
                resources.getColor(R.color.f_gray_mid)
            )

            when (state) {
                PermissionState.ON_EXPLAIN_REQUEST_REASON -> {
                    viewBinding.emptyView.setBtnText(resources.getString(R.string.Allow))
                }

                PermissionState.ON_FORWARD_TO_SETTINGS -> {
                    viewBinding.emptyView.setBtnText(resources.getString(R.string.ps_go_setting))
                }

                else -> {
                }
            }
            // The button acts only when the host is SelectorMainActivity: the explain state asks
            // for permission again, the settings state opens the app settings page.
            viewBinding.emptyView.setOnRetryListener { v: View? ->
                if (mActivity is SelectorMainActivity) {
                    if (state == PermissionState.ON_EXPLAIN_REQUEST_REASON) {
                        ((mActivity) as SelectorMainActivity).checkPermissionAndPick()
                    } else {

                        ((mActivity) as SelectorMainActivity).openAppSettings()
                    }
                }
            }
            viewBinding.emptyView.showRetry()
        }
    }

    /**
     * 在空闲时加载当前相册的数据
     */
    open fun checkPermissionAndPick() {
        // The block runs once the main message queue goes idle, and returning false removes the
        // handler after that single run. The image-only filter is set before loadFirstPage so the
        // first page is already filtered.
        Looper.myQueue().addIdleHandler {
            selectorViewModel.filterImageOnly(globalViewModel.mediaType == MediaType.IMAGE)
            selectorViewModel.loadFirstPage(currentAlbum.bucketId)
            false
        }
    }

    /**
     * 设置RecycleVirew
     */
    open fun initRecyclerView() {
        // 初始化RecyclerView
        val recycler = viewBinding.recyclerView
        // Span count, spacing and layout manager are fixed before the adapter is attached.
        this.configureRecycler(recycler)
        // The adapter kind is chosen once from selectionMode; a later mode change does not swap
        // it.
        setAdapterValue(
            if (globalViewModel.selectionMode == SelectionMode.MULTIPLE) MultipleSelectionAdapter()
            else SingleSelectionAdapter()
        )
        // Must be set before initDragSelect, which reads it for the drag offset.
        adapter.isDisplayCamera = this.shouldShowCamera()
        // The RecyclerView holds the fade wrapper, while this class still notifies through
        // mAdapter.
        viewBinding.recyclerView.adapter = StartFadeAnimator(Objects.requireNonNull(adapter))
        this.initDragSelect()
        // With null, no single cell is singled out; selected badges are redrawn and the count is
        // published.
        notifySelectionChanged(null)

        // 设置加载更多
        viewBinding.recyclerView.setReachBottomRow(2)
        viewBinding.recyclerView.setOnRecyclerViewPreloadListener(object : OnRecyclerViewPreloadListener {
            override fun onPreloadMore() {
                // RecyclerView 真正滚动到底部时的回调
                if (viewBinding.recyclerView.isEnabledLoadMore && hasMoreData()) {
                    selectorViewModel.loadMore(
                        currentAlbum.bucketId
                    )
                    AppLogger.logInfo("加载第" + selectorViewModel.page + "页")
                }
            }
        })
        viewBinding.recyclerView.setOnRecyclerViewScrollStateListener(object : StartStopCallback {
            override fun start() {
                // Image requests are paused while the list moves and the loader is initialised
                // again when it stops.
                GlideImageLoader.getInstance().pauseRequests(requireContext())
            }

            override fun stop() {
                GlideImageLoader.getInstance().init(
                    requireContext()
                )
            }
        })
        // 设置滚动监听
        viewBinding.recyclerView.setOnRecyclerViewScrollListener(object :
            ScrollListener {
            override fun onScrolled(dx: Int, dy: Int) {
                // Keeps the floating date label in step with the first visible item.
                updateDateHeader()
            }

            override fun onStateChanged(state: Int) {
                when (state) {
                    // The label fades in when the user starts dragging and fades out once
                    // scrolling settles.
                    RecyclerView.SCROLL_STATE_DRAGGING -> showDateHeader()
                    RecyclerView.SCROLL_STATE_IDLE -> hideDateHeader()
                }
            }
        })

        // 设置适配器
        adapter.setSelectionProvider(object : MediaSelectionHolder.MediaSelectionProvider {
            override fun getSelectedMedia(): List<LocalMedia> {
                return this@PhotoSelectorMainFragment.selectedMedia
            }

            override fun getMediaType(): MediaType {
                return this@PhotoSelectorMainFragment.mediaType

            }

        })
        adapter.setOnItemClickListener(object : MediaSelectListener {
            override fun onTakePhoto() {
                // 处理相机点击
                if (ClickThrottle.isThrottled()) {
                    return
                }
                pickMedia()

            }

            override fun onSelected(
                isSelected: Boolean,
                position: Int,
                media: LocalMedia,
            ): Int {
                //通知多选回调
                return toggleSelection(media, isSelected)
            }

            override fun onItemClick(
                selectedView: View,
                position: Int,
                media: LocalMedia,
            ) {

                if (ClickThrottle.isThrottled()) {
                    return
                }
                if (GlobalConfig.isPreviewTransitionEnabled()) {
                    // 获取状态栏高度
                    val statusBarHeight = BarUtils.getStatusBarHeight()
                    // Cell positions are collected before the preview opens so the transition can
                    // start from them, offset by the status bar height.
                    ViewPositionTracker.collectViewPositions(viewBinding.recyclerView, statusBarHeight)
                }
                // Previews the whole loaded list at the tapped position.
                openPreview(position, false, adapter.data)
            }

            override fun onSelectComplete(
                isSelected: Boolean,
                position: Int,
                media: LocalMedia,
            ) {
                // A result of 0 means the item was just added; that goes straight on to onLoadMore
                // and so to the confirm step.
                val isImageOrVideo: Int = toggleSelection(media, isSelected)
                if (isImageOrVideo == 0) {
                    onLoadMore()
                }
            }

            override fun onItemLongClick(
                itemView: View,
                position: Int,
                media: LocalMedia,
            ) {
                // Slide selection exists only when GlobalConfig.isPaused() is true and touchHelper
                // was created; a 50 ms vibration marks its start.
                if (GlobalConfig.isPaused()) {
                    touchHelper?.let {
                        // 振动一下
                        val mVibrator = requireActivity().getSystemService(
                            Context.VIBRATOR_SERVICE
                        ) as Vibrator
                        // VibrationEffect needs API 26; older devices use the deprecated duration
                        // overload with the same 50 ms.
                        if (SdkVersionUtils.isO()) {
                            mVibrator.vibrate(
                                VibrationEffect.createOneShot(
                                    50, VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        } else {
                            @Suppress("deprecation") mVibrator.vibrate(50)
                        }
                        it.startSlideSelection(position)
                    }
                }
            }
        })
    }

    /**
     * Delegates to onConfirmComplete; subclasses may override it.
     */
    open fun onLoadMore() {
        // 触发确认完成
        onConfirmComplete()

    }

    open fun configureRecycler(recycler: RecyclerPreloadView) {
        // The span count comes from the configured column count and the context.
        val spanCount = GridSpanCalculator.calculateSpan(
            requireContext(), globalViewModel.columnCount
        )

        // Guards against stacking a second spacing decoration when this runs again for the same
        // view; the gap is 1 dp.
        if (recycler.itemDecorationCount == 0) {
            val dx: Int = SizeUtils.dp2px(1f)
            recycler.addItemDecoration(GridSpacingItemDecoration(spanCount, dx, false))
        }
        recycler.layoutManager =
            WrapContentGridLayoutManager(Objects.requireNonNull(requireContext()), spanCount)
        // The cast fails if the animator is not a SimpleItemAnimator. Turning off change
        // animations stops badge-only notifyItemChanged calls from cross-fading cells.
        val itemAnimator = recycler.itemAnimator
        (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
    }

    open fun shouldShowCamera(): Boolean {
        // The camera cell appears only in the all-media album and only when the global config
        // enables it.
        return GlobalConfig.isDisplayCamera() && this.selectedAlbumIsNone
    }

    private val selectedAlbumIsNone: Boolean
        get() = currentAlbum.isAll

    /**
     * Compares the album total with what is loaded: with a total of 120 and 100 loaded it returns
     * true, and once both are 120 it returns false.
     */
    open fun hasMoreData(): Boolean {
        return currentAlbum.totalCount != adapter.data.size
    }

    private fun setAdapterValue(mAdapter: MediaSelectionHolder) {
        this.mAdapter = mAdapter
    }

    private fun setActivityValue(mActivity: FordealBaseActivity) {
        this.mActivity = mActivity
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        // The cast throws if the host is not the expected base activity type.
        setActivityValue(context as FordealBaseActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(ARG_MEDIA_TYPE) as? MediaType)?.let { mediaType = it }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding is used by almost every method, so nothing that touches views may run before
        // this.
        viewBinding = PhotoSelectorMainBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    /**
     * Subclassing TypeToken keeps the generic type available to Gson when it parses the remote
     * video config.
     */
    class VideoConfigTypeToken : TypeToken<VideoConfig>()

    fun dismissLoadingDialog() {
        try {
            // Only acts when NetworkPolicy.isAllowed returns false, and any exception is printed
            // instead of thrown.
            if (!NetworkPolicy.isAllowed(activity)) {
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers start delivering data.
        initRecyclerView()
        observeViewModel()
    }

    override fun onDestroy() {
        // Releases the drag listener if one was created.
        touchHelper?.release()

        super.onDestroy()
    }

    /**
     * 选中或者未选中操作
     *
     * @param media
     * @param isSelected
     */
    open fun toggleSelection(
        media: LocalMedia,
        isSelected: Boolean,
    ): Int {
        // isSelected is the item's state before the tap, so false means an add and only adds are
        // validated.
        if (!isSelected) {
            // 多选模式下-未选中的状态也要校验

            if (globalViewModel.selectionMode == SelectionMode.MULTIPLE && checkSelectionLimit(
                    media, isSelected
                ) != 0
            ) {
                return -1
            }
            // 添加 视频大小校验
            if (MediaUtils.isVideo(media.mimeType)) {

                // Reads a JSON config from remote config; a missing value parses to null and then
                // no duration limit applies.
                val config = GsonHolder.getGson().fromJson<VideoConfig>(
                    RemoteConfig.e("note.videoupload.config") ?: "", VideoConfigTypeToken().type
                )
                if (config != null && config.maxDuration > 0) {
                    // maxDuration is in minutes and duration in milliseconds: a limit of 3 gives
                    // 180000 ms, so a 200000 ms video is rejected with a toast.
                    if (media.duration > config.maxDuration * 60 * 1000) {
                        Toaster.show("Limited to max ${config.maxDuration} minutes")
                        return -1
                    }
                }
            }
        }
        // Removal path: emits only when the item was really in the list, but returns 1 in either
        // case.
        if (isSelected) {
            // 取消选择
            if (selectedMedia.contains(media)) {
                selectedMedia.remove(media)
                globalViewModel.emitMedia(media) // 使用 emitMedia 来通知事件
            }
            return 1
        }

        // 单选模式下选中新项，先清除其他选择
        if (globalViewModel.selectionMode == SelectionMode.SINGLE || globalViewModel.selectionMode == SelectionMode.ONLY_SINGLE) {
            if (selectedMedia.isNotEmpty()) {
                globalViewModel.emitMedia(selectedMedia.first()) // 通知之前选中的项取消选中
                selectedMedia.clear()
            }
        }


        // Guards against a second copy of an item that is already selected.
        if (!selectedMedia.contains(media)) {
            selectedMedia.add(media)
            globalViewModel.emitMedia(media) // 使用 emitMedia 来通知事件
        }
        return 0
    }


    fun showTipsDialog(errorMessage: String) {
        try {
            // Only when NetworkPolicy.isAllowed returns false; an open tip is left alone instead
            // of stacked.
            if (!NetworkPolicy.isAllowed(activity)) {
                if (tipsDialog != null && tipsDialog!!.isShowing) {
                    return
                }
                tipsDialog = TipsDialog.createDialog(requireContext(), errorMessage)
                tipsDialog?.show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
     * 单选多选要校验媒体类型
     * */
    open fun checkSelectionLimit(media: LocalMedia, isSelected: Boolean): Int {
        // Returns 0 to allow the add and -1 after showing a tip; the count is taken before the
        // add.
        val size = selectedMedia.size
        // For a single-kind mode the cap is maxCount, with a tip worded for that kind.
        when (mediaType) {
            MediaType.LIVE_PHOTO, MediaType.IMAGE -> {
                if (size >= globalViewModel.maxCount) {
                    showTipsDialog(getString(R.string.ps_message_max_num, globalViewModel.maxCount.toString()))
                    return -1
                }
            }

            MediaType.VIDEO -> {
                if (size >= globalViewModel.maxCount) {
                    showTipsDialog(
                        getString(
                            R.string.ps_message_video_max_num, globalViewModel.maxCount.toString()
                        )
                    )
                    return -1
                }
            }

            MediaType.AUDIO -> {
                if (size >= globalViewModel.maxCount) {
                    showTipsDialog(
                        getString(
                            R.string.ps_message_audio_max_num, globalViewModel.maxCount.toString()
                        )
                    )
                    return -1
                }
            }

            // ALL mode counts selected videos and images separately. Videos are capped by
            // pageStart and images by maxCount.
            MediaType.ALL -> {
                var videoSize = 0
                var pictureSize = 0
                for (selectedMedium in selectedMedia) {

                    if (MediaUtils.isVideo(selectedMedium.mimeType)) {
                        videoSize++
                    } else if (MediaUtils.isImage(
                            selectedMedium.mimeType
                        )
                    ) {
                        pictureSize++
                    }


                }
                // With pageStart 1 and one video already selected, a second video is refused.
                if (MediaUtils.isVideo(media.mimeType)) {

                    if (videoSize >= globalViewModel.pageStart) {
                        showTipsDialog(
                            getString(
                                R.string.ps_message_video_max_num, globalViewModel.pageStart.toString()
                            )
                        )
                        return -1
                    }
                } else if (MediaUtils.isImage(media.mimeType)) {
                    if (pictureSize >= globalViewModel.maxCount) {
                        showTipsDialog(getString(R.string.ps_message_max_num, globalViewModel.maxCount.toString()))
                        return -1
                    }
                }
                // The kind of the first selected item decides the kind of the whole selection:
                // images block videos and videos block images, with a shared cap of maxCount.
                if (selectedMedia.isNotEmpty()) {
                    if (MediaUtils.isImage(
                            selectedMedia.first().mimeType
                        )
                    ) {
                        //   第一次选择的内容是图片 图片的数量满了，也不支持在选择视频
                        if (MediaUtils.isVideo(media.mimeType)) {
                            showTipsDialog(getString(R.string.ps_rule))
                            return -1
                        } else if (size >= globalViewModel.maxCount) {
                            showTipsDialog(getString(R.string.ps_message_max_num, globalViewModel.maxCount.toString()))
                            return -1
                        }

                    } else if (MediaUtils.isVideo(
                            selectedMedia.first().mimeType
                        )
                    ) {
                        if (MediaUtils.isImage(
                                media.mimeType
                            )
                        ) {
                            showTipsDialog(getString(R.string.ps_rule))
                            return -1
                        } else if (size >= globalViewModel.maxCount) {
                            //视频的数量满了
                            showTipsDialog(
                                getString(
                                    R.string.ps_message_video_max_num, globalViewModel.maxCount.toString()
                                )
                            )
                            return -1
                        }
                    }
                }

            }
        }

        return 0
    }

    /*
     * 不同模式下，最少的校验
     * */
    open fun checkMinSelection(): Boolean {
        val selected = selectedMedia
        return if (mediaType == MediaType.ALL) {
            var videoSize = 0
            var picSize = 0
            for (media in selected) {
                if (MediaUtils.isVideo(media.mimeType)) {
                    videoSize++
                } else if (MediaUtils.isImage(media.mimeType)) {
                    picSize++
                }
            }
            // In ALL mode both minimums are checked: with an image minimum of 1 and only videos
            // selected, confirmation fails.
            if (GlobalConfig.minSelectNum() > 0) {
                if (picSize < GlobalConfig.minSelectNum()) {
                    showTipsDialog(getString(R.string.ps_min_img_num, GlobalConfig.minSelectNum().toString()))
                    return false
                }
            }
            if (GlobalConfig.minVideoSelectNum() > 0) {
                if (videoSize < GlobalConfig.minVideoSelectNum()) {
                    showTipsDialog(getString(R.string.ps_min_video_num, GlobalConfig.minVideoSelectNum().toString()))
                    return false
                }
            }

            true
        } else {

            when (mediaType) {
                MediaType.VIDEO, MediaType.AUDIO, MediaType.LIVE_PHOTO, MediaType.IMAGE -> {
                    // In these modes only an empty selection is rejected, and the tip text is
                    // chosen by media type.
                    if (GlobalConfig.minSelectNum() > 0) {

                        // 判断规则
                        if (selected.size <= 0) {
                            when (mediaType) {
                                MediaType.VIDEO -> {
                                    showTipsDialog(
                                        getString(
                                            R.string.ps_min_video_num, GlobalConfig.minSelectNum().toString()
                                        )
                                    )

                                }

                                MediaType.AUDIO -> {
                                    showTipsDialog(
                                        getString(
                                            R.string.ps_min_audio_num, GlobalConfig.minSelectNum().toString()
                                        )
                                    )

                                }

                                else -> {
                                    showTipsDialog(getString(R.string.ps_min_img_num, GlobalConfig.minSelectNum().toString()))


                                }
                            }
                            return false
                        }
                    }

                }

                else -> {
                }
            }



            true
        }
    }

    /**
     * 判断选中状态变化后是否需要整体刷新列表
     *
     * @param isAddRemove 是否是点击的 添加/移除
     * @return
     */
    open fun canSelectMore(isAddRemove: Boolean): Boolean {
        // With the limit display off, only single cells are redrawn.
        if (!GlobalConfig.isSelectLimitEnabled()) {
            return false
        }

        val selectedList = selectedMedia
        val currentSize = selectedList.size
        // Removing the last item re-enables every cell, so the whole grid redraws.
        if (currentSize == 0) {
            return true
        }

        // On add, the first pick in ALL mode (size 1) locks the kind, so redraw all. On removal,
        // leaving maxCount - 1 items means the grid just left the full state: with maxCount 9, 8
        // left gives true.
        val needCheck =
            if (isAddRemove) mediaType != MediaType.ALL || currentSize != 1 else currentSize != globalViewModel.maxCount - 1
        if (!needCheck) {
            return true
        }

        // A first pick whose kind differs from the mode's kind also forces a full redraw.
        if (MediaUtils.isVideo(selectedList.first().mimeType)) {
            if (mediaType == MediaType.IMAGE || mediaType == MediaType.LIVE_PHOTO) {
                return true
            }
        }
        if (MediaUtils.isImage(selectedList.first().mimeType) && mediaType == MediaType.VIDEO) {
            return true
        }

        // In ALL mode, a selection that starts with a video is capped by pageStart, not maxCount.
        // That matches the video limit in checkSelectionLimit.
        if (MediaUtils.isVideo(selectedList.first().mimeType) && mediaType == MediaType.ALL) {
            return (selectedList.size == globalViewModel.pageStart)
        }
        // Reaching the cap exactly disables the other cells; any other size redraws one cell only.
        return selectedList.size == globalViewModel.maxCount
    }

    /**
     * 移除列表中已存在的重复数据
     */
    open fun removeDuplicates(mediaList: MutableList<LocalMedia>) {
        // Runs only after a camera capture in the all-media album, where the captured item was
        // already put at the front of the grid; the flag is cleared so later pages are not
        // checked.
        if (isAnalyzingCamera && selectedAlbumIsNone) {
            isAnalyzingCamera = false
            synchronized(lock) {
                val currentMedia: MutableList<LocalMedia> = adapter.data
                val iterator = mediaList.iterator()
                while (iterator.hasNext()) {
                    val media = iterator.next()
                    // 直接用LocalMedia的equals进行比较
                    if (currentMedia.contains(media)) {
                        iterator.remove()
                        AppLogger.logInfo("有重复的:" + media.availablePath)
                    }
                }
            }
        }
    }

    open fun initDragSelect() {
        // Drag selection is wired up only when GlobalConfig.isPaused() returns true.
        if (!GlobalConfig.isPaused()) {
            return
        }
        // 已选中条目在列表中的位置集合
        val excludePositions: MutableSet<Int> = HashSet<Int>()

        val selector = DragSelectionProcessor(object : DragSelectionProcessor.SelectionHandler {

            // Rebuilds the set from the shared selection each call; a selected item that is not in
            // the loaded data adds position -1.
            override fun getSelection(): Set<Int> {
                // 不需要耗时操作，所以不用开启子线程
                excludePositions.clear()
                for (media in selectedMedia) {
                    excludePositions.add(adapter.data.indexOf(media))
                }
                return excludePositions
            }

            override fun updateSelection(
                start: Int,
                end: Int,
                isSelected: Boolean,
                calledFromOnStart: Boolean,
            ) {
                val allMedia = adapter.data
                if (allMedia.isEmpty()) {
                    return
                }

                // Only the start position is toggled per call, and the listener learns whether
                // toggleSelection accepted it (anything but -1).
                if (allMedia.size >= start) {
                    val currentView = allMedia[start]
                    if (null != touchHelper) {
                        touchHelper!!.setSelectResult(
                            toggleSelection(
                                currentView, selectedMedia.contains(currentView)
                            ) != -1
                        )
                    }
                }
            }
        })

        // The offset skips the camera cell so touch positions map to data positions.
        touchHelper = DragSelectTouchListener().withOffset(if (adapter.isDisplayCamera) 1 else 0).withSelectListener(selector)
        viewBinding.recyclerView.addOnItemTouchListener(touchHelper!!)
    }

    fun showLoadingDialog() {
        try {
            if (!NetworkPolicy.isAllowed(activity)) {


                // Only acts when a dialog exists, is hidden and NetworkPolicy.isAllowed returns
                // false.
                if (loadingDialog != null && !loadingDialog!!.isShowing) {
                    loadingDialog!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
  用户确定后的回调
  * */
    open fun onConfirmComplete() {
        // Runs in selectorViewModel's scope; when the minimum check fails a tip is shown and
        // nothing is delivered, otherwise a SelectorMainActivity host delivers the result.
        ViewModelScopeUtils.viewModelScope(selectorViewModel).launch {
            //  判断是否有选择
            if (!checkMinSelection()) {// 没选中
                return@launch
            }

            (fragmentActivity as? SelectorMainActivity)?.deliverResult()
        }
    }

    /**
     * 多媒体数据更新后刷新界面
     *
     * @param result
     */
    open fun onMediaLoaded(result: MutableList<LocalMedia>) {
        // 获取适配器
        val adapter = adapter

        // 去除媒体文件列表中的重复项
        removeDuplicates(result)


        // An empty batch turns load-more off, which ends paging for this album.
        viewBinding.recyclerView.setEnabledLoadMore(result.isNotEmpty())
        // 判断是否需要刷新数据
        if (selectorViewModel.page == 1) {
            // 刷新数据
            adapter.setDataAndNotify(result.toMutableList())

            // 滚动到列表顶部
            viewBinding.recyclerView.scrollToPosition(0)

            // 根据数据列表是否为空,显示或隐藏空视图
            if (adapter.data.isNullOrEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }

        } else {
            // 分页更新数据
            adapter.addData(result)
        }
    }

    open fun onCheckDuplicateMedia(localMedia: LocalMedia) {
        // Only images, and only below Android 10 (Q).
        if (!SdkVersionUtils.isQ() && MediaUtils.isImage(localMedia.mimeType)) {
            ViewModelScopeUtils.viewModelScope(selectorViewModel).launch {

                val path = localMedia.absolutePath ?: return@launch

                // 获取文件的父目录
                val parentPath = File(path).parent ?: return@launch
                val context = requireContext()
                // 查询该文件是否存在于MediaStore中
                val bucketId = MediaUtils.findLastMediaId(context, parentPath)
                if (bucketId != -1L) {
                    MediaUtils.removeMedia(context, bucketId)
                }
            }
        }
    }

    /**
     * A null capture is logged and dropped. Otherwise the flag is raised before the background
     * check and the UI insert, so the next loaded batch gets de-duplicated.
     */
    fun analysisCameraData(localMedia: LocalMedia?) {
        if (localMedia == null) {
            AppLogger.logInfo("analysisCameraData: Parsing LocalMedia object as empty")
            return
        }
        // 标记正在解析相机媒体
        isAnalyzingCamera = true
        // 在后台检测图片
        onCheckDuplicateMedia(localMedia)
        addMediaOnUi(localMedia)
    }

    open fun addMediaOnUi(localMedia: LocalMedia) {
        // Runs on the main thread because it is reached from a coroutine after a media scan. The
        // item goes to index 0 and is selected; the insert is notified at 1 when the camera cell
        // leads, and the range change rebinds the shifted cells.
        requireActivity().runOnUiThread {
            // 将拍摄的媒体添加到适配器中
            adapter.data.add(0, localMedia)
            // 选中拍摄的媒体
            toggleSelection(localMedia, false)
            // 通知UI更新
            val position = if (adapter.isDisplayCamera) 1 else 0
            adapter.notifyItemInserted(position)
            adapter.notifyItemRangeChanged(position, adapter.data.size)
        }
    }

    /**
     * 照片获取后的重定向
     *
     * @param uri
     */
    open fun analysisUri(uri: Uri) {
        val context = requireContext()
        // A Uri without a scheme throws here.
        val isContent = uri.scheme!!.startsWith("content")
        // 获取输入文件的路径
        val inputPath: String? = if (isContent) MediaUtils.getRealPath(context, uri) else uri.path
        // 如果输入文件的路径为空, 则不做处理
        if (TextUtils.isEmpty(inputPath)) {
            return
        }

        // 通知系统扫描图片文件
        selectorViewModel.scanFile(
            if (isContent) inputPath else null, object : ScanCallback {
                override fun onScanFinish() {
                    ViewModelScopeUtils.viewModelScope(selectorViewModel).launch {
                        val rs =
                            if (isContent) MediaUtils.buildMediaFromContent(
                                context,
                                inputPath!!
                            )
                            else MediaUtils.buildMediaFromFile(context, inputPath!!)

                        analysisCameraData(rs)
                    }
                }
            })
    }


    /**
     * 拍照
     */
    open fun pickMedia() {
        // Captures a photo, then picks the URI to analyse: a content path that resolves to a real
        // file uses that URI and records the path on the item, otherwise result.uri is used.
        // Either way the URI is recorded with addCameraUri and the item is saved in
        // globalViewModel.
        val camera = MediaPickerConfig.createCaptureFactory(mActivity)

        camera.camera()
            .onResult { result ->

                val localMedia = MediaConverter.toLocalMedia(result)

                if (MediaUtils.isContent(result.path)) {
                    val uri = Uri.parse(result.path)
                    try {
                        val absoluteUrl =
                            MediaUtils.getRealPath(mActivity, uri)
                        if (!absoluteUrl.isNullOrEmpty()) {
                            localMedia.absolutePath = absoluteUrl
                            analysisUri(uri)

                            selectorViewModel.addCameraUri(
                                uri
                            )
                        } else {
                            val captureUri = Uri.parse(result.uri)
                            analysisUri(captureUri)
                            selectorViewModel.addCameraUri(
                                captureUri
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val uri = Uri.parse(result.uri)
                    analysisUri(uri)
                    selectorViewModel.addCameraUri(
                        uri
                    )
                }
                // Runs right after analysisUri starts, before its scan has finished.
                globalViewModel.saveLocalMedia(localMedia)
            }

            .openCamera()
    }

    /**
     * 用户选择相册后回调
     *
     * @param position
     * @param oldCurrentAlbum
     * @param newCurrentAlbum
     */
    open fun onAlbumSelected(
        position: Int,
        oldCurrentAlbum: MediaAlbum?,
        newCurrentAlbum: MediaAlbum,
    ) {
        // 选择相同相册时不再重新处理
        val isTheSameAlbum = newCurrentAlbum.isSameAlbum(
            if (oldCurrentAlbum == null) -1 else oldCurrentAlbum.bucketId
        )
        if (isTheSameAlbum) {
            return
        }
        // 安全检查：确保adapter已初始化
        if (!::mAdapter.isInitialized) {
            AppLogger.logInfo("Adapter not initialized yet, ignoring album click")
            return
        }

        // 缓存旧相册的页数和数据
        if (oldCurrentAlbum != null) {
            val oldListSize = adapter.data.toMutableList()
            // The current page and data are cached on the old album unless the list starts with an
            // item whose id is -10000, so switching back can restore them.
            if (oldListSize.isEmpty() || oldListSize[0].id != -10000L) {
                oldCurrentAlbum.setCachePage(
                    mediaType, selectorViewModel.page
                )
                oldCurrentAlbum.setCacheData(
                    mediaType, oldListSize
                )
            }
        }

        // 设置当前相册
        globalViewModel.selectedAlbum = newCurrentAlbum

        // Switching albums can add or remove the camera cell, so this is recomputed before the
        // grid is filled.
        adapter.isDisplayCamera = shouldShowCamera()

        val newCount = newCurrentAlbum.getCachePage(mediaType)
        // 检查新相册是否有缓存数据
        val cacheMedia =
            newCurrentAlbum.getCacheData(mediaType)

        // The cache is used only when it has both a page count above 0 and data; otherwise the
        // first page of the new album is loaded.
        if (newCount > 0 && cacheMedia.isNotEmpty()) {
            // 有上次缓存:[cacheMedia]
            selectorViewModel.page = newCount
            adapter.setDataAndNotify(cacheMedia)
            // 滚动位置重置到顶部
            viewBinding.recyclerView.scrollToPosition(0)
            viewBinding.recyclerView.setEnabledLoadMore(cacheMedia.isNotEmpty())

            // 根据数据更新UI状态：有数据显示RecyclerView，无数据显示EmptyView
            if (adapter.data.isNullOrEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        } else {
            selectorViewModel.loadFirstPage(
                newCurrentAlbum.bucketId
            )
        }

        // 根据配置，更新拖拽选择的偏移
        if (GlobalConfig.isPaused()) {
            // Keeps the drag offset in step with the camera cell of the new album.
            touchHelper?.withOffset(if (adapter.isDisplayCamera) 1 else 0)
        }
    }

    open fun showEmptyView() {
        // 设置数据
        viewBinding.emptyView.showEmpty()
        updateEmptyText()
    }


    /**
     * 根据当前媒体类型，更新空视图的文本显示
     */
    open fun updateEmptyText() {
        var localMedia: String = ""

        // The empty message depends on media type; ALL and other types get the generic text.
        when (mediaType) {
            MediaType.LIVE_PHOTO, MediaType.IMAGE -> {
                localMedia = getString(R.string.gallery_no_photo)
            }

            MediaType.VIDEO -> {
                localMedia = getString(R.string.gallery_no_videos)
            }

            MediaType.AUDIO -> {
                localMedia = getString(R.string.ps_audio_empty)
            }

            else -> {
                localMedia = getString(R.string.ps_empty)
            }
        }
        viewBinding.emptyView.setEmptyText(localMedia)

    }

    // 隐藏空视图
    fun hideEmptyView() {
        ViewUtils3.hide(viewBinding.emptyView)
    }

    /**
     * Redraws the changed cell when it is no longer selected, then redraws every selected cell so
     * its order number updates, and finally publishes the count and the list.
     */
    fun notifySelectionChanged(change: LocalMedia?) {
        val currentMedia = selectedMedia

        for (m in currentMedia) {
            m.size
        }

        // 如果当前媒体文件没有被选中，则通知适配器更新指定位置的UI
        if (!currentMedia.contains(change)) {
            // With a null change or an item that is not loaded, indexOf gives -1 and nothing is
            // redrawn.
            val i = adapter.data.indexOf(change)
            if (i >= 0) {
                adapter.notifyItemChanged(if (adapter.isDisplayCamera) i + 1 else i)
            }
        }


        // 遍历所有选中的多媒体对象，更新UI以重绘选中框内的数字
        for (i in currentMedia) {
            var index = adapter.data.indexOf(i)

            if (index >= 0) {
                // Adds one for the camera cell so the adapter position is correct.
                index += if (adapter.isDisplayCamera) 1 else 0
                adapter.notifyItemChanged(index)
            }
        }

        globalViewModel.mutableCount.value = currentMedia.size
        globalViewModel.mediaLive.value = currentMedia
    }

    /**
     * Keeps items that match mediaType: live photos need the live flag and an image MIME type,
     * IMAGE drops live photos, VIDEO needs a video MIME type, and any other non-ALL type keeps
     * nothing. Matching items are inserted and the list scrolls to the top; an empty result
     * changes nothing.
     */
    fun filterByMediaType(data: List<LocalMedia>) {


        val filterList = ArrayList<LocalMedia>()

        // 过滤
        for (i in data) {

            if (mediaType != MediaType.ALL) {
                if (mediaType == MediaType.LIVE_PHOTO) {

                    if (!i.isLivePhoto) continue
                    if (!(i.mimeType?.contains("image") ?: false)) continue
                }

                // 过滤掉动画
                else if (mediaType == MediaType.IMAGE) {
                    if (i.isLivePhoto) continue
                    if (!(i.mimeType?.contains("image") ?: false)) continue


                } else if (mediaType == MediaType.VIDEO) {
                    if (!(i.mimeType?.contains("video") ?: false)) continue
                } else {
                    continue
                }

            }
            filterList.add(i)

        }
        if (filterList.isNotEmpty()) {
            hideEmptyView()
            val clone = filterList.toMutableList()
            adapter.insertData(clone)
            viewBinding.recyclerView.scrollToPosition(0)
        }

    }

    open fun updateDateHeader() {
        // 更新日期头部的显示内容
        /* 0次数据或加载前
         * -1非正常已知状态
         * */
        if (GlobalConfig.isLoggingEnabled()) {
            val firstVisibleItem = viewBinding.recyclerView.firstVisiblePosition
            if (firstVisibleItem == -1) return
            // Converts the adapter position to a data index: with the camera cell shown and
            // position 0 visible, 0 - 1 is clamped to 0.
            val dataIndex = (if (adapter.isDisplayCamera) firstVisibleItem - 1 else firstVisibleItem).coerceAtLeast(0)

            // 获取所有媒体数据
            val allData: MutableList<LocalMedia> = adapter.data

            // 如果数据列表大小足够，则更新日期头部的显示内容
            if (allData.size > dataIndex) {
                val timeInMillis = allData.get(dataIndex).dateAdded

                // 相册没有设置拍摄时间
                if (timeInMillis > 0) {
                    val dateFormat = DateFormatHolder.format(
                        requireContext(), timeInMillis
                    )

                    // 设置日期头部的显示内容
                    viewBinding.dateHeader.text = dateFormat
                }
            }
        }
    }

    open fun showDateHeader() {
        if (GlobalConfig.isLoggingEnabled() && adapter.data.size > 0) {
            // 如果日期头部的不透明度为0，则使用动画显示日期头部
            if (viewBinding.dateHeader.alpha == 0f) {
                // Fades in only from fully hidden; alphaBy(1f) from 0 ends at 1 over 150 ms.
                viewBinding.dateHeader.animate()?.setDuration(150)
                    ?.alphaBy(1f)?.start()
            }
        }
    }

    open fun hideDateHeader() {
        if (GlobalConfig.isLoggingEnabled() && adapter.data.size > 0) {
            // 使用动画隐藏日期头部
            viewBinding.dateHeader.animate()?.setDuration(250)
                ?.alpha(0f)?.start()
        }
    }

    /**
     * 预览图片 可以左右滑动
     *
     * @param position
     */
    open fun openPreview(
        position: Int,
        isBottomPreview: Boolean,
        data: List<LocalMedia>,
    ) {
        // Opens the external preview over the host activity, with false for the third flag and the
        // bottom-preview flag passed through.
        SelectorExternalPreviewFragment.show(
            requireActivity(), position, data, false, isBottomPreview
        )
    }

    /**
     * Lets SelectorViewModel receive the application, a SavedStateHandle and the media type; a
     * request for any other ViewModel class throws IllegalArgumentException.
     */
    class SelectorViewModelFactory(
        private val application: Application,
        private val mediaType: MediaType,
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
    ) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle,
        ): T {
            if (modelClass.isAssignableFrom(SelectorViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SelectorViewModel(
                    application, handle, mediaType
                ) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        const val ARG_MEDIA_TYPE: String = "mediaType"

        /**
         * Always creates the fragment in ALL mode through the arguments bundle, which onCreate
         * reads back.
         */
        fun newInstance(): PhotoSelectorMainFragment {
            val fragment = PhotoSelectorMainFragment()
            val args = Bundle()

            args.putSerializable(ARG_MEDIA_TYPE, MediaType.ALL)
            fragment.arguments = args

            return fragment
        }
    }
}

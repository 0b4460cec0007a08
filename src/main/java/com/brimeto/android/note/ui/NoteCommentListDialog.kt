/*
 * Shows a note's comments in a bottom dialog and lets the user write, reply to, like, translate,
 * delete and report comments. The window height is computed from the screen and, when the parent
 * is a VideoNoteDetailFragment, also from that parent's description tray. Comment pages arrive
 * through noteCommentViewModel's live data and are flattened into main, reply and more-replies
 * rows for the adapter; after that the dialog scrolls to a requested comment and may open the
 * input once. A pull-down gesture can start from the root, from the empty view, or from the list
 * when it is at its top. The gesture shrinks the root, moves the parent's content top when
 * restoreViewPagerHeight is set, and ends in either a dismiss or a spring-back animation. Input
 * state (reply target, reply position, pending image) lives in the comment view model and is
 * cleared together by resetInput.
 */
package com.brimeto.android.note.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.viewmodel.NoteCommentViewModel
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MediaPickerConfig
import com.brimeto.common.camera.AlbumFile
import unnamed.BaseBindingDialog
import unnamed.BindingUtils
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import unnamed.CommentBindingBase
import unnamed.DataItem
import unnamed.PreferenceStore
import unnamed.RemoteConfigHelper
import unnamed.TranslationToggler
import unnamed.ViewUtils3
import unnamed.WindowSizeHelper
import unnamed.setTextWeight
import unnamed.DensityUtils
import unnamed.LoadingDialog
import unnamed.NoteCommentAdapter
import unnamed.Router
import unnamed.SystemBarUtils
import unnamed.WebViewBottomDialog

/**
 * 评论列表底部弹窗
 * 支持查看评论和进行评论/回复操作
 */
class NoteCommentListDialog : BaseBindingDialog<CommentBindingBase>() {

    /**
     * Assigned in onAttach from the activity-scoped parent view model, so it is ready before
     * onCreate reads it.
     */
    lateinit var noteCommentViewModel: NoteCommentViewModel
    /**
     * Only valid between setDataBinding in onCreateView and view teardown; callers outside that
     * window check dataBinding first, as refreshDialogHeight does.
     */
    internal val binding: CommentBindingBase get() = dataBindingChecked
    lateinit var detailViewModel: NoteViewModel
    lateinit var rvAdapter: NoteCommentAdapter
    /**
     * Raw screen Y where the current drag began; every drag offset is measured from here rather
     * than from the previous move.
     */
    var startRawY = 0f
    var lastRawY = 0f
    /**
     * Root height captured at drag start; onDragMove derives each new height as baseHeight minus
     * the downward offset.
     */
    var baseHeight = 0
    /**
     * Set by recordDragStart and cleared by onDragEnd; move and end events are ignored while it is
     * false.
     */
    var gestureActive = false
    /**
     * Last computed window height, also returned by computeDialogHeight when the fragment has no
     * activity.
     */
    var dialogHeight = 0
    /**
     * Height the spring-back animation returns to, recorded at the same moment as baseHeight.
     */
    var fullHeight = 0
    /**
     * Read from the arguments; when true, drag, dismiss and spring-back also move the parent's
     * scrollLayout content top.
     */
    var restoreViewPagerHeight = false
    /**
     * Lets the first move of a gesture hide the input bar exactly once.
     */
    var dragStarted = false
    /**
     * At most one pending focus listener is kept here, so it can be removed on teardown or
     * replaced by a newer request.
     */
    var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    /**
     * Makes the initial show-input request from the arguments run only once per dialog instance,
     * even though the list observer fires for every page.
     */
    private var inputRequestHandled = false

    /**
     * Activity scope, so this dialog and the fragments of the same activity get the same comment
     * and note view models.
     */
    private val parentViewModel: NoteParentViewModel by activityViewModels()

    /**
     * Created on first access only, and can be cancelled by the user.
     */
    val bottomDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            setCancelable(true)
        }
    }

    companion object {
        const val TAG = "NoteCommentListDialog"
        const val ARG_FEED_ID = "feedId"
        const val ARG_COMMENT_ID = "commentId"
        const val ARG_SHOW_INPUT = "showInput"
        const val ARG_RESTORE_VIEW_PAGER_HEIGHT = "restoreViewPagerHeight"
        const val ARG_PICK_PHOTO = "pickPhoto"

        // 拖动阈值
        const val DRAG_THRESHOLD = 100

        // 动画时长
        const val ANIMATION_DURATION = 200L

        /**
         * 创建评论列表 Dialog
         * @param feedId 笔记ID
         * @param commentId 评论ID
         * @param showInput 是否显示输入框
         * @param restoreViewPagerHeight 是否恢复 ViewPager 高度
         * @param pickPhoto 是否直接选择图片
         */
        fun newInstance(
            feedId: String,
            commentId: String? = null,
            showInput: Boolean = false,
            restoreViewPagerHeight: Boolean = false,
            pickPhoto: Boolean = false
        ): NoteCommentListDialog {
            // Values go into the arguments Bundle, which Android restores when the fragment is
            // recreated; commentId may be null, and readers turn that into an empty string.
            return NoteCommentListDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_FEED_ID, feedId)
                    putString(ARG_COMMENT_ID, commentId)
                    putBoolean(ARG_SHOW_INPUT, showInput)
                    putBoolean(ARG_RESTORE_VIEW_PAGER_HEIGHT, restoreViewPagerHeight)
                    putBoolean(ARG_PICK_PHOTO, pickPhoto)
                }
            }
        }
    }

    /**
     * 点击防抖
     */
    private inline fun <T : View> T.setOnSingleClickListener(interval: Long, crossinline action: (T) -> Unit) {
        // Each call installs its own listener with its own timestamp. Because lastClickTime starts
        // at 0 the first tap always passes, and any later tap less than interval ms after the last
        // accepted one is dropped.
        setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= interval) {
                    lastClickTime = now
                    action(this@setOnSingleClickListener)
                }
            }
        })
    }

    /**
     * 计算评论列表 Dialog 的高度
     */
    private fun computeDialogHeight(): Int {
        // The activity is used only as an attached check; when it is detached the previous height
        // is reused.
        val fragmentActivity = activity ?: return dialogHeight

        // 使用 DeviceScreenMetricsUtil 获取屏幕宽度和可用高度
        val (screenWidth, availableHeight) = ScreenUtils.getAppScreenWidth() to ScreenUtils.getAppScreenHeight()

        // The tray height is needed only when the parent is the video detail fragment; 30dp is the
        // fallback when the tray cannot be reached.
        val descTray = (parentFragment as? VideoNoteDetailFragment)?.getDetailBinding()?.descTray
        val descTrayHeight = descTray?.height ?: DensityUtils.dp2px(30f)

        // Example with a 1080px wide, 2200px tall screen, a 90px tray and 1dp = 3px: topSpace =
        // 1080*190/390 = 526, giving 2200-(526+90)+3 = 1587. A non-video parent gets 2200*0.94 =
        // 2068.
        return if (parentFragment is VideoNoteDetailFragment) {
            val withoutTopSpace = WindowSizeHelper.isTablet(requireContext()) &&
                    WindowSizeHelper.isLandscape(requireContext())
            if (withoutTopSpace) {
                // The two 1dp terms cancel, so on a landscape tablet the height is the available
                // height minus the tray height.
                availableHeight - (DensityUtils.dp2px(1f) + descTrayHeight) + DensityUtils.dp2px(1f)
            } else {
                // 顶部预留 屏幕宽度 * 190 / 390 的空间
                val topSpace = (screenWidth * 190 / 390f).toInt()
                availableHeight - (topSpace + descTrayHeight) + DensityUtils.dp2px(1f)
            }
        } else {
            // 普通模式
            (availableHeight * 0.94).toInt()
        }
    }

    /**
     * Runs after the view exists, so the root's frame params and the window attributes can both be
     * changed here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 设置 DialogFragment 的根视图（FrameLayout），让内容 View 置顶
        (view?.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The root fills the frame and is pinned to the top, so shrinking its height during a
            // drag pulls the bottom edge up, and translationY then moves it back down.
            params.gravity = Gravity.TOP
            view?.layoutParams = params
        }

        // 设置 Dialog 的窗口属性
        dialog?.window?.apply {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is applied to the window itself, and refreshDialogHeight repeats this after
            // configuration changes.
            dialogHeight = computeDialogHeight()
            lp.height = dialogHeight
            attributes = lp

            // 沉浸式状态栏和导航栏
            WindowCompat.setDecorFitsSystemWindows(this, false)
            // With decor fitting turned off, content draws under the bars; updateInputBottomMargin
            // later adds the navigation bar height to the input bar.
            statusBarColor = Color.TRANSPARENT

            // 设置导航栏等属性
            val sdkInt = Build.VERSION.SDK_INT
            // Below API R the navigation bar is forced white with dark icons (the colour only from
            // O); on R and later it is left as is.
            if (sdkInt < Build.VERSION_CODES.R) {
                if (sdkInt >= Build.VERSION_CODES.O) {
                    navigationBarColor = Color.WHITE
                }
                SystemBarUtils.setNavigationBarLightMode(this, true)
            }

            // 设置软键盘模式
            val softInputMode = if (sdkInt >= Build.VERSION_CODES.R) {
                // On R and later the window is not resized for the keyboard; earlier versions use
                // adjustResize. Both versions ask for the keyboard to be shown.
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            } else {
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }
            setSoftInputMode(softInputMode)
        }
    }

    /**
     * onAttach runs before onCreate, so the view models are in place when onCreate pushes the
     * initial data.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // 初始化 ViewModel
        noteCommentViewModel = parentViewModel.getNoteCommentViewModel()
        detailViewModel = parentViewModel.getNoteViewModel()
    }

    /**
     * Posted so the recalculation runs after the view has been laid out for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 屏幕方向可能已改变，重新计算并设置高度
        view?.post {
            refreshDialogHeight()
        }
    }

    /**
     * 重新计算并设置 Dialog 高度
     */
    fun refreshDialogHeight() {
        // Does nothing when the dialog has no window. Otherwise it updates both the window height
        // and the root view height, and clears any leftover drag translation.
        val window = dialog?.window ?: return
        val height = computeDialogHeight()
        dialogHeight = height
        val attributes = window.attributes
        attributes.height = height
        window.attributes = attributes
        // The root is touched only when a binding exists, because this can be called before
        // onCreateView or after the view is gone.
        if (dataBinding != null) {
            binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height
            }
            binding.root.translationY = 0f
        }
    }

    /**
     * Runs before the view exists. It points the comment view model at the feed and replays the
     * comments it already caches, so the observer attached in onViewCreated can render them at
     * once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取参数
        val feedId = arguments?.getString(ARG_FEED_ID) ?: ""
        // The dismiss is only requested; the rest of onCreate still runs with the empty feed id.
        if (feedId.isEmpty()) {
            dismissAllowingStateLoss()
        }

        // 初始化数据
        noteCommentViewModel.setFeedId(feedId)
        restoreViewPagerHeight = arguments?.getBoolean(ARG_RESTORE_VIEW_PAGER_HEIGHT) ?: false

        // 将初始数据同步到 commentListLiveData
        val initialData = CommentListData(
            noteCommentViewModel.getComments(),
            noteCommentViewModel.getCommentCursor(),
            noteCommentViewModel.isHasMore(),
            0
        )
        // copy keeps the existing status fields and swaps only the data. If the live data value is
        // still null, it stays null and the observer shows the waiting state.
        noteCommentViewModel.commentListLiveData.value =
            noteCommentViewModel.commentListLiveData.value?.copy(data = initialData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated with the activity's inflater, and setDataBinding must come before
        // any use of binding, including setupKeyboardLayout below.
        val dataBinding = BindingUtils.inflate<CommentBindingBase>(
            LayoutInflater.from(activity), getContentLayoutId(), container, false
        )
        setDataBinding(dataBinding)

        setupKeyboardLayout()

        setTextWeight(binding.tvTitle, 600, true)

        // 初始化 Adapter
        rvAdapter = NoteCommentAdapter(requireActivity())
        // Translation runs through TranslationToggler. The request result's text, or an empty
        // string when the result is null, is passed back as the translated content, and a failure
        // calls the error callback.
        rvAdapter.setOnCommentActionListener { item, position ->
            TranslationToggler.toggleTranslation(item, position, rvAdapter) { onSuccess, onError ->
                detailViewModel.translateComment(item.commentId!!)
                    .onSuccess {
                        onSuccess(this?.text ?: "")
                    }
                    .onError {
                        onError()
                    }
                    .execute(mActivity)
            }
        }

        // Tapping the adapter footer opens the user level web panel.
        rvAdapter.setOnFooterClickListener {
            showUserLevelPanel()
        }

        // Opens the comment's media URL in the image viewer route.
        rvAdapter.setOnCommentViewClickListener { item: NoteCommentItem, _ ->
            val bundle = Bundle()
            bundle.putString("path", item.mediaComment?.url)
            Router.build("common/viewImage").withExtras(bundle).navigate(requireActivity())
        }

        // Despite the listener's name, this toggles the comment's like state. On success it runs
        // the adapter callback and publishes the item to pinnedCommentLiveData; on failure it
        // shows the message, or an empty toast when there is none.
        rvAdapter.setOnTranslateClickListener { item: NoteCommentItem, onLiked ->
            if (!item.commentId.isNullOrEmpty()) {
                detailViewModel.toggleCommentLike(item.commentId ?: "", item.liked, {
                    onLiked.invoke()
                    detailViewModel.pinnedCommentLiveData.value = item
                }, { message ->
                    Toaster.show(message.orEmpty())
                })
            }
        }

        // Every path that opens the input for a reply first checks isCommentDowngraded and shows a
        // toast instead.
        rvAdapter.setOnReplyItemClickListener { item: NoteCommentItem, position ->
            if (detailViewModel.isCommentDowngraded()) {
                Toaster.show(mActivity.resources.getString(R.string.unable_to_comment))
            } else {
                setReplyTarget(item, position)
            }
        }

        // Tapping a user opens the comment menu (delete/edit/report) for that comment.
        rvAdapter.setOnUserClickListener { item: NoteCommentItem, position ->
            showCommentMenu(item, position)
        }

        // More replies are fetched only when the placeholder carries both a root comment id and a
        // paging cursor. loadMoreReplies receives this dialog and the placeholder's adapter
        // position.
        rvAdapter.setOnMoreReplyClickListener { reply: CommentMoreReply?, rootPosition ->
            if (reply != null && !reply.commentId.isNullOrEmpty() && !reply.cursor.isNullOrEmpty()) {
                lifecycleScope.launch {
                    loadMoreReplies(this@NoteCommentListDialog, reply, rootPosition)
                }
            }
        }

        // The adapter must be attached before the touch, emoji and gesture setup, since those read
        // binding views and rvAdapter.
        binding.rvCommentList.adapter = rvAdapter

        initItemTouchListener()
        setupEmojiList()
        setupTouchListeners()

        return binding.root
    }

    /**
     * 初始化 ItemTouchListener
     * 列表滚动到顶部后继续下拉时，由弹窗处理拖动
     */
    fun initItemTouchListener() {
        // These locals are captured by the listener and shared by all gestures on the list;
        // ACTION_DOWN resets them.
        var downRawY = 0f
        var isDragging = false
        var isChecked = false

        binding.rvCommentList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            // The list or the dialog is chosen once per gesture, on the first move with a non-zero
            // delta. A downward move while the list cannot scroll further up hands the gesture to
            // the dialog; any other first move leaves it with the list until the next down event.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawY = e.rawY
                        isDragging = false
                        isChecked = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!isChecked) {
                            val delta = e.rawY - downRawY
                            if (delta != 0f) {
                                isChecked = true
                                if (delta > 0 && !rv.canScrollVertically(-1)) {
                                    isDragging = true
                                    // The drag is anchored at the down position, not at the first
                                    // move, so the distance moved before the decision counts
                                    // toward the offset. Example: down at 800 and first move at
                                    // 812 gives a 12px offset at once.
                                    recordDragStart(downRawY)
                                }
                            }
                        }
                    }
                }
                // Returning true makes RecyclerView send the rest of this gesture to onTouchEvent
                // below.
                return isDragging
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.actionMasked) {
                    MotionEvent.ACTION_MOVE -> onDragMove(e.rawY)
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // onDragEnd decides between dismiss and spring-back; the flag is cleared
                        // so the next gesture starts again in the undecided state.
                        onDragEnd(e.rawY)
                        isDragging = false
                    }
                }
            }
        })
    }

    /**
     * Dialog 根布局触摸事件监听
     * 处理整个页面的下拉关闭
     */
    fun setupTouchListeners() {
        // The touch is consumed only when the view is not clickable. The root gets a click
        // listener in bindClickListeners, and the empty view gets one in showEmptyState, so a tap
        // still reaches those click handlers while the drag logic sees every event.
        binding.root.setOnTouchListener { v, event ->
            handleTouchEvent(event) && !v.isClickable
        }

        binding.emptyView.setOnTouchListener { v, event ->
            handleTouchEvent(event) && !v.isClickable
        }
    }

    /**
     * 统一处理触摸事件
     */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        // Uses the unmasked action, so pointer-down/up and other actions fall through to false and
        // are not treated as drag events.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> recordDragStart(event.rawY)
            MotionEvent.ACTION_MOVE -> onDragMove(event.rawY)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> onDragEnd(event.rawY)
            else -> return false
        }
        return true
    }

    /**
     * Both baseHeight and fullHeight take the current root height. baseHeight drives the
     * shrinking, and fullHeight is the target for the spring-back animation.
     */
    fun recordDragStart(rawY: Float) {
        startRawY = rawY
        lastRawY = rawY
        // 记录拖动开始时根布局的高度，拖动过程中根据偏移量直接计算高度
        baseHeight = binding.root.height
        fullHeight = binding.root.height
        gestureActive = true
        dragStarted = false
    }

    /**
     * Movement above the start point is clamped to zero, so the dialog never grows past its height
     * at drag start.
     */
    fun onDragMove(rawY: Float) {
        if (!gestureActive) return

        val rawDelta = rawY - startRawY
        lastRawY = rawY

        // 第一次拖动时，隐藏输入框
        if (!dragStarted) {
            dragStarted = true
            // Any open input bar is closed on the first move, which also discards the draft
            // through resetInput.
            hideInput()
        }

        val offset = if (rawDelta >= 0) rawDelta else 0f
        // 根据拖动偏移量直接计算新的根布局高度
        val newHeight = (baseHeight - offset).coerceAtLeast(0f).toInt()

        // This is the shrink amount compared with the root's current height. When it is positive,
        // the parent's content top moves first and the root shrinks afterwards; when the finger
        // comes back up the value is negative, so the root grows first. Example: height 1500 and
        // offset 200 give newHeight 1300 and a value of 200.
        val viewPagerHeight = binding.root.height - newHeight
        if (viewPagerHeight > 0) {
            updateVideoNoteTop(viewPagerHeight)
            updateRootHeight(newHeight, offset)
        } else {
            updateRootHeight(newHeight, offset)
            updateVideoNoteTop(viewPagerHeight)
        }

        // Keeps the bottom button bar from carrying any translation while the root is resized.
        binding.clBottomBtn.translationY = 0f
    }

    /**
     * The decision uses the total distance from the drag start, not the last move. Example: 150px
     * down is past the 100px threshold and dismisses; 60px springs back.
     */
    fun onDragEnd(rawY: Float) {
        if (!gestureActive) return

        val rawDelta = rawY - startRawY

        if (rawDelta > DRAG_THRESHOLD) {
            // 恢复 ViewPager 高度
            if (restoreViewPagerHeight) {
                (parentFragment as? VideoNoteDetailFragment)?.getDetailBinding()?.scrollLayout?.animateContentViewTopToMax()
            }

            // 动画关闭，高度逐渐变为0
            dismissWithAnimation(binding.root)
        } else {
            // 回弹动画
            animateBackToPosition(binding.root)

            // 延迟恢复 ViewPager 高度
            if (restoreViewPagerHeight) {
                // The parent is restored halfway through the 200ms spring-back, 100ms after it
                // starts.
                lifecycleScope.launch {
                    delay(ANIMATION_DURATION / 2)
                    (parentFragment as? VideoNoteDetailFragment)?.getDetailBinding()?.scrollLayout?.animateContentViewTopToMinViewPagerHeight()
                }
            }
        }

        // Clearing the flag makes later move/end events of the same gesture (the root and list
        // listeners can both report) do nothing.
        gestureActive = false
    }

    /**
     * 动画关闭 Dialog
     * 高度逐渐变为0，动画结束后关闭 Dialog
     */
    fun dismissWithAnimation(view: View) {
        // Starts from the current drag translation so the dismiss continues from where the finger
        // left off.
        val initialDegree = view.translationY

        // 计算初始高度
        val initialHeight = view.height

        // Falls back to the display metrics height when the fragment is detached.
        val screenHeight = activity?.let {
            ScreenUtils.getAppScreenHeight()
        } ?: view.resources.displayMetrics.heightPixels

        // Translation moves linearly from its start to the full screen height.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                view.translationY = initialDegree + (screenHeight - initialDegree) * progress

                // 逐渐变为0：从初始高度逐渐减小到0
                if (progress < 0.8f) {
                    // The height is held for the first 80% of progress and then falls linearly to
                    // 0. Example: at progress 0.9 it is initialHeight*(1-0.1*5), half the start
                    // height.
                    view.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = initialHeight
                    }
                } else {
                    val heightValue = (initialHeight * (1f - (progress - 0.8f) * 5f)).toInt()
                    view.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = heightValue
                    }
                }

                binding.clBottomBtn.translationY = 0f
            }
            // The dialog is dismissed only after the animation ends, so the slide is visible;
            // dismissAllowingStateLoss tolerates ending after state has been saved.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后关闭 Dialog
                    dismissAllowingStateLoss()
                }
            })
            start()
        }
    }

    /**
     * 动画回到原位置
     */
    fun animateBackToPosition(view: View) {
        // Both translation and height are animated back: translation to 0 and height to
        // fullHeight.
        val initialDegree = view.translationY

        // 当前高度
        val currentHeight = view.height

        // Example: from height 1300 back to a fullHeight of 1500, progress 0.5 gives 1300+100 =
        // 1400.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                view.translationY = initialDegree * (1f - progress)

                // 恢复到拖动前的高度
                val heightValue = currentHeight + ((fullHeight - currentHeight) * progress).toInt()
                view.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = heightValue
                }

                binding.clBottomBtn.translationY = 0f
            }
            start()
        }
    }

    /**
     * The value is forwarded to the parent only when restoreViewPagerHeight is set.
     */
    fun updateVideoNoteTop(newHeight: Int) {
        if (restoreViewPagerHeight) {
            (parentFragment as? VideoNoteDetailFragment)?.getDetailBinding()?.scrollLayout?.updateContentViewTop(newHeight)
        }
    }

    /**
     * The second argument is the clamped drag offset. Shrinking the height by the offset while
     * translating down by the same amount keeps the bottom edge fixed, so the top edge follows the
     * finger: offset 200 on 1500 gives height 1300 starting 200px lower.
     */
    fun updateRootHeight(newHeight: Int, rawDelta: Float) {
        // 同时更新高度和 Translation
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            height = newHeight
        }

        binding.root.translationY = rawDelta
    }

    override fun getContentView(): View? = binding.clContent

    override fun getTitle(): String = ""

    /**
     * Every dismissal path passes through here, so the parent's content is always returned to its
     * maximum top when the flag is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (restoreViewPagerHeight) {
            (parentFragment as? VideoNoteDetailFragment)?.getDetailBinding()?.scrollLayout?.animateContentViewTopToMax()
        }
    }

    /**
     * The focus listener is removed before the base class tears down the view, while etInput can
     * still be reached.
     */
    override fun onDestroyView() {
        removeWindowFocusListener()
        super.onDestroyView()
    }

    /**
     * A ViewTreeObserver that is no longer alive throws when used, hence the check; the field is
     * cleared either way.
     */
    fun removeWindowFocusListener() {
        windowFocusListener?.let { listener ->
            if (binding.etInput.viewTreeObserver.isAlive) {
                binding.etInput.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
            }
            windowFocusListener = null
        }
    }

    /**
     * Click handlers and observers attach here, after onCreateView, so the root becomes clickable
     * only after setupTouchListeners has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()

        // 观察数据变化
        observeViewModels()
    }

    /**
     * Runs only when a selected index was recorded by the list observer. The 500ms delay gives the
     * appended rows time to lay out.
     */
    fun scrollToTargetComment() {
        if (noteCommentViewModel.getSelectedIndex() != -1) {
            binding.rvCommentList.postDelayed({
                // The fragment may have been detached or the activity finished during the delay.
                if (context == null || isDetached || !isAdded || mActivity.isFinishing || mActivity.isDestroyed) {
                    return@postDelayed
                }

                val targetPosition = noteCommentViewModel.getSelectedIndex()
                val itemCount = rvAdapter.itemCount
                // 验证position是否有效
                if (targetPosition >= 0 && targetPosition < itemCount && itemCount > 0) {
                    val smoothScroller = object : LinearSmoothScroller(context) {
                        // SNAP_TO_START aligns the target row's top with the list's top instead of
                        // scrolling just enough to show it.
                        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                    }
                    smoothScroller.targetPosition = targetPosition
                    val layoutManager = binding.rvCommentList.layoutManager as? LinearLayoutManager
                    if (layoutManager != null && binding.rvCommentList.isAttachedToWindow) {
                        try {
                            layoutManager.startSmoothScroll(smoothScroller)
                        } catch (e: Exception) {
                            Log.e("NoteCommentListDialog", "Failed to smooth scroll to position $targetPosition", e)
                            // 如果平滑滚动失败，使用普通滚动
                            binding.rvCommentList.scrollToPosition(targetPosition)
                        }
                    }
                } else {
                    Log.w("NoteCommentListDialog", "Invalid scroll position: $targetPosition, itemCount: $itemCount")
                }
                // The index is reset whether or not the scroll happened, so each target is
                // scrolled to at most once.
                noteCommentViewModel.setSelectedIndex(-1)
            }, 500)
        }
    }

    /**
     * 显示评论菜单
     */
    fun showCommentMenu(commentItem: NoteCommentItem, position: Int) {
        // isSelf is true when the comment's user id equals the stored guideUserId, or when the
        // feed author's id does; the menu dialog receives this flag.
        val guideUserId = PreferenceStore.get("guideUserId", "")
        val isSelf = if (commentItem.userInfo?.userId != guideUserId) {
            detailViewModel.getFeedAuthorId() == guideUserId
        } else {
            true
        }

        // Null when the feed has no report URL. Otherwise the URL gets the comment id as a
        // commentId query parameter.
        val reportUrl = detailViewModel.getFeedDetail()?.extension?.reportUrl?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("commentId", commentItem.commentId)
                .build()
                .toString()
        }
        val menuDialog = NoteCommentMenuDialog.newInstance(
            isSelf,
            commentItem.content,
            reportUrl
        )
        // Deletion runs in this dialog's lifecycle scope, so it is cancelled if the dialog is
        // destroyed.
        menuDialog.deleteCallback = {
            lifecycleScope.launch {
                deleteCommentAndLog(this@NoteCommentListDialog, commentItem, position)
            }
        }
        // Edit opens the input with the same target and position as a reply to this comment.
        menuDialog.editCallback = {
            if (detailViewModel.isCommentDowngraded()) {
                Toaster.show(mActivity.resources.getString(R.string.unable_to_comment))
            } else {
                setReplyTarget(commentItem, position)
            }
        }

        menuDialog.showSafely(childFragmentManager, "NoteCommentMenuDialog")
    }

    /**
     * 显示空状态
     */
    fun showEmptyState() {
        // The empty view is set up again on each call; its click handler opens a top-level comment
        // input, with no reply target and position -1.
        binding.emptyView.setEmptyDrawable(resources.getDrawable(R.drawable.note_comment_list_empty))
        binding.emptyView.setEmptyText(resources.getString(R.string.note_no_comment_tips))
        binding.emptyView.setEmptyTextSize(14f)
        binding.emptyView.showEmpty()
        binding.emptyView.setOnSingleClickListener(1000L) {
            if (detailViewModel.isCommentDowngraded()) {
                Toaster.show(mActivity.resources.getString(R.string.unable_to_comment))
            } else {
                setReplyTarget(null, -1)
            }
        }
    }

    /**
     * This layout is also what onCreateView inflates.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.note_comment_list_bottom_dialog
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 选择图片
        binding.ivBottomInputPic.setOnSingleClickListener(1000L) {
            openAlbum()
        }

        // 删除已选图片
        binding.ivDeleteInputPic.setOnSingleClickListener(1000L) {
            // Clearing the pending image hides its preview and may hide the send button when the
            // text is also empty.
            noteCommentViewModel.setPendingImagePath(null)
            ViewUtils3.gone(binding.llCommentPic)
            updateSendButton()
        }

        binding.ivInputPic.setOnSingleClickListener(1000L) {
            openAlbum()
        }

        // 关闭按钮
        binding.ivClose.setOnSingleClickListener(1000L) {
            dismissAllowingStateLoss()
        }

        // A tap on the root closes the input. setupTouchListeners returns false for the root
        // because it is clickable, so this still fires.
        binding.root.setOnSingleClickListener(1000L) {
            hideInput()
        }

        binding.btnBottomWriteComment.setOnSingleClickListener(1000L) {
            if (detailViewModel.isCommentDowngraded()) {
                Toaster.show(mActivity.resources.getString(R.string.unable_to_comment))
            } else {
                setReplyTarget(null, -1)
            }
        }

        // RecyclerView 滚动监听（加载更多）
        binding.rvCommentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && !noteCommentViewModel.isLoading()) {
                    val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = rvAdapter.itemCount

                    if (lastVisibleItem >= totalItemCount - 2 && noteCommentViewModel.isHasMore()) {
                        noteCommentViewModel.loadMore()
                    }
                }
            }
        })

        // 输入框变化，控制发送按钮显示
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
        })

        // 发送按钮
        binding.btnSent.setOnClickListener(SendCommentClickListener(binding.btnSent, 1000L, this))
    }

    /**
     * 设置表情列表
     */
    fun setupEmojiList() {
        // Existing children are removed first, so repeated calls do not duplicate the emoji row.
        binding.llInputEmoji.removeAllViews()
        val emojis = getString(R.string.note_comment_emoji_list)
        // The string resource is a comma-separated list. Each entry becomes an equal-width cell
        // (width 0, weight 1) that inserts itself on tap.
        emojis.split(",").forEach { emoji ->
            val textView = TextView(mActivity).apply {
                text = emoji
                textSize = 21f
                includeFontPadding = false
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                setTextColor(ContextCompat.getColor(mActivity, R.color.f_black))
                setOnClickListener {
                    insertEmoji(emoji)
                }
            }
            binding.llInputEmoji.addView(textView)
        }
    }

    /**
     * 插入表情到输入框
     */
    private fun insertEmoji(emoji: String) {
        // selectionStart and selectionEnd are -1 when the field has no selection; clamping to 0
        // then inserts at the start. When a range is selected, the emoji replaces it.
        val start = binding.etInput.selectionStart
        val end = binding.etInput.selectionEnd
        binding.etInput.text?.replace(start.coerceAtLeast(0), end.coerceAtLeast(0), emoji)
    }

    /**
     * 打开相册选择图片
     */
    private fun openAlbum() {
        // Only the first picked file is kept. Reopening the input with the current target and
        // position keeps the reply context and shows the image preview.
        MediaPickerConfig.createMediaCameraPresenter(mActivity).singleChoice().onResult { files: ArrayList<AlbumFile> ->
            if (files.isNotEmpty()) {
                noteCommentViewModel.setPendingImagePath(files[0].path)
                setReplyTarget(noteCommentViewModel.getSelectedComment(), noteCommentViewModel.getReplyPosition())
            }
        }.start()
    }

    /**
     * 观察 ViewModel
     */
    private fun observeViewModels() {
        // 观察评论列表数据（包含 loading 状态）
        noteCommentViewModel.commentListLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                // 加载中，显示 loading 状态
                binding.emptyView.showWaiting()
                return@observe
            }

            if (!result.isStatusSuccess) {
                // 加载失败，显示错误状态
                binding.emptyView.showRetry()
                // Retry calls loadMore; the retry text view is hidden, and the failure message is
                // shown as a toast instead.
                binding.emptyView.setOnRetryListener {
                    noteCommentViewModel.loadMore()
                }
                binding.emptyView.retryTextView.visibility = View.GONE
                Toaster.show(result.message)
                return@observe
            }

            // 加载成功，处理数据
            val isRefresh = result.extra == "1"
            if (isRefresh) {
                rvAdapter.items.clear()
                rvAdapter.notifyDataSetChanged()
            }

            val data = result.data
            // The cursor and hasMore from each page are written back to the view model, and the
            // scroll listener's load-more check reads them.
            noteCommentViewModel.setCommentCursor(data?.cursor)
            noteCommentViewModel.setHasMore(data?.hasMore ?: false)

            // Empty means no next cursor and no documents. showInputIfNeed is called directly
            // here, so the input request in the arguments is still honoured without any rows; this
            // path does not set inputRequestHandled.
            if (noteCommentViewModel.getCommentCursor() == null && (data?.docs.isNullOrEmpty())) {
                // 显示空状态
                showEmptyState()
                showInputIfNeed()
                return@observe
            }

            // The same target comment id from the arguments is searched in every page.
            val commentId = arguments?.getString(ARG_COMMENT_ID) ?: ""
            // 构建评论列表，并记录目标评论所在的主评论位置
            val commentItems = mutableListOf<DataItem<*>>()
            // Row types: 1 is a main comment, 2 a reply, and 3 a more-replies placeholder that
            // carries the root id and reply cursor.
            data?.docs?.forEach { comment ->
                commentItems.add(DataItem(1, comment))
                // The selected index is always the main comment's position in the whole list,
                // even when the target is one of its replies.
                val currentPosition = rvAdapter.items.size + commentItems.size - 1
                if (comment.commentId == commentId) {
                    noteCommentViewModel.setSelectedIndex(currentPosition)
                }
                // Replies get their root id here, and the placeholder is added only when the main
                // comment has a non-null reply list and hasMore.
                comment.subComment?.let { subComments ->
                    subComments.forEach { reply ->
                        reply.rootCommentId = comment.commentId
                        commentItems.add(DataItem(2, reply))
                        if (reply.commentId == commentId) {
                            noteCommentViewModel.setSelectedIndex(currentPosition)
                        }
                    }
                    // 有更多子评论时添加“展开更多”占位符
                    if (comment.hasMore) {
                        commentItems.add(DataItem(3, CommentMoreReply(comment.commentId, comment.cursor)))
                    }
                }
            }

            // Rows are appended to whatever the adapter already holds, so positions computed above
            // stay valid only if nothing else changes the adapter in between.
            rvAdapter.appendItems(commentItems)
            binding.emptyView.hide()

            // Runs once before the next draw, after the rows are bound. Scrolling happens for each
            // page when a target was found, but the input request runs only for the first page.
            binding.rvCommentList.doOnPreDraw {
                scrollToTargetComment()
                if (!inputRequestHandled) {
                    inputRequestHandled = true
                    showInputIfNeed()
                }
            }
        }

        // 观察评论数变化
        detailViewModel.commentCountText.observe(viewLifecycleOwner) { count ->
            binding.tvTitle.text = "$count ${mActivity.resources.getString(R.string.comments)}"

            if (count.isNullOrEmpty()) {
                showEmptyState()
            } else if (rvAdapter.items.isNotEmpty()) {
                binding.emptyView.hide()
            }
        }
    }

    /**
     * 显示用户等级面板
     */
    fun showUserLevelPanel() {
        // The panel opens only when the remote config value is present and not blank after
        // trimming, at 66% of the screen height.
        val url = RemoteConfigHelper.getConfigValue("app.user.level.pannel.url")
        url?.trim()?.let { validUrl ->
            if (validUrl.isNotEmpty()) {
                WebViewBottomDialog.newInstance().apply {
                    this.url = validUrl
                    this.title = mActivity.getString(R.string.user_level)
                    withHeightPercent(0.66f)
                    showSafely(childFragmentManager, "WebViewBottomDialog")
                }
            }
        }
    }

    /**
     * 更新发送按钮状态
     */
    fun updateSendButton() {
        // Send stays visible while there is either text or a pending image.
        val text = binding.etInput.text
        if (text.isNullOrEmpty() && noteCommentViewModel.getPendingImagePath().isNullOrEmpty()) {
            ViewUtils3.gone(binding.btnSent)
        } else {
            ViewUtils3.visible(binding.btnSent)
        }
    }

    /**
     * 更新预览列表
     */
    fun updatePreviewList() {
        // Builds a short preview of at most three main comments, each followed by at most its
        // first reply. A placeholder with a null cursor is added after that reply when the main
        // comment reports more than one reply. Example: A with 3 replies gives A, a1, more(A).
        val previewList = mutableListOf<DataItem<*>>()
        var mainCommentCount = 0
        var lastMainComment: NoteCommentItem? = null
        var subCommentCount = 0

        for (i in 0 until rvAdapter.itemCount) {
            val item = rvAdapter.items[i]
            if (item.type == 1) {
                mainCommentCount++
                if (mainCommentCount > 3) break

                // 添加主评论
                previewList.add(item)
                lastMainComment = item.data as? NoteCommentItem
                subCommentCount = 0
            } else if (item.type == 2) {
                subCommentCount++
                if (subCommentCount > 1) continue

                // 添加子评论
                previewList.add(item)

                val subCount = lastMainComment?.subCommentCount ?: 0
                if (subCount > 1) {
                    previewList.add(DataItem(3, CommentMoreReply(lastMainComment?.commentId, null)))
                }
            }
        }

        // Published as a pair with 0 as the first value; a main comment with no visible reply gets
        // no placeholder.
        detailViewModel.getInspiredProductsLiveData().value = (0 to previewList)
    }

    /**
     * Puts the input back to a top-level comment: no target, position -1, no image, default hint.
     * The send button then hides.
     */
    fun resetInput() {
        // 清空输入框并重置提示文本
        binding.etInput.text?.clear()
        binding.etInput.hint = mActivity.getString(R.string.note_comment_input_hit)
        noteCommentViewModel.setSelectedComment(null)
        noteCommentViewModel.setReplyPosition(-1)
        noteCommentViewModel.setPendingImagePath(null)
        updateSendButton()
    }

    /**
     * Called from onResume, so an input bar that was open when the dialog lost focus gets the
     * keyboard again.
     */
    fun showInputIfVisible() {
        if (binding.clEtInput.visibility == View.VISIBLE) {
            showInputDelayed()
        }
    }

    /**
     * 前三条主评论有变动时通知详情页更新
     */
    fun notifyDirtyIndex(position: Int) {
        // 只处理前三条主评论
        if (position in 0..2) {
            detailViewModel.commentListLiveData.value = noteCommentViewModel.getComments()
        }
    }

    /**
     * With showInput, the first adapter row whose data is a NoteCommentItem with the requested id
     * becomes the reply target, and it may be a reply row. Without a match, a top-level input
     * opens.
     */
    fun showInputIfNeed() {
        val showInput = arguments?.getBoolean(ARG_SHOW_INPUT) ?: false
        val commentId = arguments?.getString(ARG_COMMENT_ID) ?: ""

        if (showInput) {
            if (commentId.isNotEmpty()) {
                // 遍历找到对应评论
                rvAdapter.items.forEachIndexed { index, item ->
                    val comment = item.data as? NoteCommentItem
                    if (comment != null && comment.commentId == commentId) {
                        setReplyTarget(comment, index)
                        return
                    }
                }
            }
            setReplyTarget(null, -1)
        } else if (arguments?.getBoolean(ARG_PICK_PHOTO) == true) {
            // Without showInput, pickPhoto clicks the picture button once the fragment is resumed,
            // which opens the album through the debounced listener.
            lifecycleScope.launchWhenResumed {
                binding.ivBottomInputPic.performClick()
            }
        }
    }

    /**
     * Hiding always discards the draft text, image and target through resetInput.
     */
    fun hideInput() {
        KeyboardUtils.hideSoftInput(binding.etInput)
        ViewUtils3.gone(binding.clEtInput)
        resetInput()
    }

    /**
     * 设置回复目标
     */
    fun setReplyTarget(commentItem: NoteCommentItem?, position: Int) {
        // Target and position are stored in the view model, which the send listener and openAlbum
        // read back.
        noteCommentViewModel.setSelectedComment(commentItem)
        noteCommentViewModel.setReplyPosition(position)

        val userName = commentItem?.userInfo?.nickname ?: ""
        // The hint changes only when the target has a nickname; otherwise the current hint stays,
        // which after resetInput is the default one.
        if (userName.isNotEmpty()) {
            binding.etInput.hint =
                "${resources.getString(R.string.note_comment_reply_to_hint)} $userName"
        }
        ViewUtils3.visible(binding.clEtInput)

        // Tapping the input container outside its controls closes it.
        binding.clEtInput.setOnClickListener {
            hideInput()
        }

        // The preview follows the pending image in the view model, so reopening the input after
        // picking a photo shows it.
        if (!noteCommentViewModel.getPendingImagePath().isNullOrEmpty()) {
            ViewUtils3.visible(binding.llCommentPic)
            Glide.with(mActivity).load(noteCommentViewModel.getPendingImagePath()).into(binding.ivCommentPic)
        } else {
            ViewUtils3.gone(binding.llCommentPic)
        }

        updateSendButton()

        showInputDelayed()
    }

    /**
     * The bottom margin is set before focusing. The 200ms delay lets the newly visible input bar
     * be laid out before the keyboard is requested.
     */
    private fun showInputDelayed() {
        updateInputBottomMargin()
        binding.etInput.postDelayed({
            focusInput()
        }, 200L)
    }

    fun updateInputBottomMargin() {
        binding.clEtInput.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margin equals the navigation bar height, because the window draws behind the
            // system bars.
            bottomMargin = SystemBarUtils.getNavigationBarHeight(binding.root)
        }
    }

    /**
     * When the window already has focus, the keyboard is shown at once. Otherwise the request
     * waits for the next focus gain.
     */
    fun focusInput() {
        val input = binding.etInput
        if (input.hasWindowFocus()) {
            KeyboardUtils.showSoftInput(input)
            return
        }
        // Any earlier pending listener is dropped first, so only the latest request waits for
        // focus.
        removeWindowFocusListener()
        // 窗口获得焦点后再弹出键盘
        val listener = object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(input)
                    // The listener removes itself after the first focus gain, so the keyboard is
                    // requested at most once per call.
                    removeWindowFocusListener()
                }
            }
        }
        windowFocusListener = listener
        input.viewTreeObserver.addOnWindowFocusChangeListener(listener)
    }

    fun setupKeyboardLayout() {
        // Attached to the root with the input container, from onCreateView right after the binding
        // is set.
        SystemBarUtils.attachKeyboardListener(binding.root, binding.clEtInput, true)
    }

    override fun onResume() {
        super.onResume()
        // The input is refocused only when its bar is visible; a closed input stays closed.
        showInputIfVisible()
    }
}

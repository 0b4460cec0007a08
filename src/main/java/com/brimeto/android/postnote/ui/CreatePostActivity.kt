/*
 * Shows the entry screen for a new note post: a grid of post templates loaded through
 * CreatePostViewModel, plus camera, album and close buttons. onCreate sets the orientation and
 * binding, then initView builds the RecyclerView, adapter and wall helper before observeViewModel
 * starts the request, whose callbacks switch the loading view and submit templates. A template
 * click opens its first button's link through RouteRegistry, while captured or picked media become
 * LocalMedia passed to ShareApi.startNotePost. On configuration changes the grid is rebuilt only
 * when its span count changes, and tablet button sizes are recomputed.
 */
package com.brimeto.android.postnote.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fd.mod.itemdetail.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.postnote.data.PostTemplate
import com.brimeto.android.postnote.data.PostTemplatesResponse
import com.brimeto.android.postnote.data.TempleButton
import com.brimeto.android.postnote.util.PostTemplateWallHelper
import com.brimeto.android.postnote.viewmodel.CreatePostViewModel
import com.brimeto.common.camera.AlbumFile
import unnamed.ActivityCreatePostBinding
import unnamed.BindingUtils
import unnamed.BridgeRegistry
import com.brimeto.common.camera.api.Action as Callback
import unnamed.GridItemDecoration
import unnamed.GridSpanCalculator
import unnamed.Interceptors
import unnamed.LoginRouteInterceptor
import unnamed.MediaConverter
import unnamed.MediaPickerConfig
import unnamed.PostTemplateAdapter
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.ShareApi
import unnamed.ViewUtils3
import unnamed.WindowSizeHelper

@Route("note_post_entry")
@Interceptors(LoginRouteInterceptor::class)
class CreatePostActivity : FordealBaseActivity() {
    /**
     * Assigned in onCreate; the companion helpers read it through the activity, so they must only
     * run after onCreate.
     */
    private lateinit var viewBinding: ActivityCreatePostBinding
    private val viewModel: CreatePostViewModel by viewModels()

    
    /**
     * Created in setupRecyclerView; showTemplates submits the loaded templates into this instance.
     */
    private lateinit var adapter: PostTemplateAdapter
    
    
    /**
     * Built in setupRecyclerView around the same RecyclerView and adapter; observeViewModel calls
     * stopVideos on it before requesting data.
     */
    private var wallHelper: PostTemplateWallHelper? = null


    /**
     * Helpers here take the activity as an explicit parameter instead of using it as the receiver.
     */
    companion object LAUNCHER {
        /**
         * 启动发帖入口页
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                        context,
                        CreatePostActivity::class.java
                )
            )
        }

        /**
         * 展示模板，隐藏加载动画并提交数据
         */
        private fun showTemplates(activity: CreatePostActivity, response: PostTemplatesResponse) {
            activity.viewBinding.loadingView.hide()
            activity.adapter.submitList(response.templates)
        }

        /**
         * 显示加载异常状态
         */
        private fun showError(activity: CreatePostActivity, e: Throwable) {
            activity.viewBinding.loadingView.showRetry()
            activity.viewBinding.loadingView.refreshTextView.setTextColor(
                activity.resources.getColor(R.color.white)
            )
        }

        /**
         * 显示加载中状态
         */
        private fun showLoading(activity: CreatePostActivity) {
            activity.viewBinding.loadingView.showWaiting()
        }

        /**
         * 处理模板项的点击事件，通过路由跳转
         */
        private fun onTemplateClick(
            activity: CreatePostActivity,
            template: PostTemplate,
            position: Int
        ) {
            // Only the first button is used; a null or empty button list makes the click do
            // nothing.
            val button: TempleButton = template.buttons?.firstOrNull() ?: return

            RouteRegistry.resolvePath(button.link)
                .withExtras(Bundle().apply {
                    putString("templateId", template.id)
                    putString("from", "template")
                    // Links starting with "http" get the slide_in_bottom action extra; other
                    // links, or a null link, are opened without it.
                    button.link?.let { url ->
                        if (url.startsWith("http")) {
                            putString("key_activity_action", "slide_in_bottom")
                        }
                    }
                })
                .open(activity)
        }
    }

    override fun setStatusBar() {
        setDarkStatusBar()
    }

    override fun shouldApplyNavigationBarInsets(): Boolean = true

    /**
     * Plays the bottom slide-out after finishing, matching the slide-in set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
                0, R.anim.slide_out_bottom
        )
    }

    /**
     * Runs when the activity keeps its instance across the change, so grid spans and tablet button
     * sizes must be recalculated here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        
        // 重建RecyclerView以适应新的方向
        refreshGridLayout()
        
        // 调整媒体按钮布局以适应平板尺寸
        adjustMediaLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 平板跟随用户方向，手机竖屏
        requestedOrientation = if (WindowSizeHelper.isTablet(this)) {
            android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        
        super.onCreate(savedInstanceState)

        viewBinding = BindingUtils.setContentView(this, R.layout.activity_create_post) as ActivityCreatePostBinding

        overridePendingTransition(
                R.anim.slide_in_bottom,
                0
        )

        // initView must run before observeViewModel, because the request's callbacks use adapter
        // and the observer calls into wallHelper.
        initView()
        bindClickListeners()

        observeViewModel()
    }
    
    /**
     * 调整媒体按钮布局以适应平板尺寸 - 只修改按钮宽度和边距
     */
    private fun adjustMediaLayout() {
        // On phones nothing is changed and the sizes from the layout stay.
        if (WindowSizeHelper.isTablet(this)) {
            // Read on every call, so after rotation the new width is used.
            val screenWidth = resources.displayMetrics.widthPixels.toFloat()
            
            // Calculate dimensions as ratios of the screen width
            val cameraButtonWidth = (271.0f * screenWidth / 810.0f).toInt()
            // All sizes scale from an 810-pixel reference width; with screenWidth 1620 the camera
            // button gets width 542 and start margin 24, the media button start 30 and end 32.
            val cameraMarginStart = (12.0f * screenWidth / 810.0f).toInt()
            val mediaButtonMarginStart = (15.0f * screenWidth / 810.0f).toInt()
            val mediaButtonMarginEnd = (screenWidth * 16.0f / 810.0f).toInt()
            
            // Set camera button width and margin
            (viewBinding.cameraButton.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.width = cameraButtonWidth
                layoutParams.marginStart = cameraMarginStart
                // Reassigning the params makes the view apply the new size on its next layout
                // pass.
                viewBinding.cameraButton.layoutParams = layoutParams
            }
            
            // Set media button width and margins
            (viewBinding.mediaButton.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.width = 0  // match constraints
                layoutParams.marginStart = mediaButtonMarginStart
                layoutParams.marginEnd = mediaButtonMarginEnd
                viewBinding.mediaButton.layoutParams = layoutParams
            }
        }
    }

    /**
     * 绑定界面的点击事件，包括相机、相册、返回按钮
     */
    private fun bindClickListeners() {
        // 使用延迟防止快速连续点击
        setupClickListener(viewBinding.cameraButton) {
            // Captures an image and forwards the resulting AlbumFile to sendCameraMedia.
            MediaPickerConfig.createCaptureFactory(this)
                .image()
                .onResult(object : Callback<AlbumFile> {
                    override fun onAction(result: AlbumFile) {
                        sendCameraMedia(result)
                    }
                })
                .openCamera()
        }

        setupClickListener(viewBinding.mediaButton) {
            // Even in single-choice mode the result arrives as an ArrayList, which sendAlbumMedia
            // converts as a whole.
            MediaPickerConfig.createMediaEditPresenter(this)
                .singleChoice()
                .columnCount(8)
                .mediaType(3)
                .onResult(object : Callback<ArrayList<AlbumFile>> {
                    override fun onAction(result: ArrayList<AlbumFile>) {
                        sendAlbumMedia(result)
                    }
                })
                .start()
        }

        setupClickListener(viewBinding.closeButton) {
            finish()
        }
    }

    private fun observeViewModel() {
        // Stops any playing wall videos before the templates are requested again.
        wallHelper?.stopVideos()
        viewModel.requestData()
            .setOnStart { showLoading(this) }
            .setOnError { showError(this, it) }
            .setOnSuccess { this?.let { showTemplates(this@CreatePostActivity, it) } }
            .execute(this)
    }

    /**
     * 初始化视图，包括设置 RecyclerView 网格布局
     */
    private fun initView() {
        // 初始化RecyclerView布局
        setupRecyclerView()
        
        // 调整媒体按钮布局
        adjustMediaLayout()
    }

    /**
     * Kept so refreshGridLayout can remove this exact instance; without removal, each rebuild
     * would stack another decoration on the grid.
     */
    private var itemDecoration: GridItemDecoration? = null

    /**
     * 初始化RecyclerView布局（初始化时调用）
     */
    private fun setupRecyclerView() {
        viewBinding.postWall.setHasFixedSize(true)
        
        val spanCount = GridSpanCalculator.calculateSpanCount(this, 2)
        itemDecoration = GridItemDecoration(
            spanCount = spanCount,
            spacing = ViewUtils3.dp(12),
            verticalSpacing = ViewUtils3.dp(20),
            includeEdge = true
        )
        // The decoration's span count must match the layout manager created below, so both use the
        // same spanCount.
        itemDecoration?.let { viewBinding.postWall.addItemDecoration(it) }
        
        // 禁用默认项动画
        viewBinding.postWall.itemAnimator = null
        
        val layoutManager = GridLayoutManager(this, spanCount, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        viewBinding.postWall.layoutManager = layoutManager
        
        // Each click is routed to onTemplateClick along with the activity.
        adapter = PostTemplateAdapter { template, position -> onTemplateClick(this, template, position) }
        wallHelper = PostTemplateWallHelper(this, this, viewBinding.postWall, adapter)
        viewBinding.postWall.adapter = adapter
    }

    /**
     * 处理相机拍摄的媒体，转换成 LocalMedia 并分享
     */
    private fun sendCameraMedia(file: AlbumFile) {
        // The single capture is wrapped in a one-element list for startNotePost.
        val media: LocalMedia = MediaConverter.toLocalMedia(file)
        BridgeRegistry.getInstance(ShareApi::class.java)
            .startNotePost(
                this,
                listOf(media),
                Bundle().apply {
                    putString("from", "camera")
                    // Forwards the "url" extra of the launching intent; when absent, null is
                    // stored.
                    putString("url", intent.getStringExtra("url"))
                }
            )
    }

    /**
     * 处理相册选择的多个媒体，转换成 LocalMedia 并分享
     */
    private fun sendAlbumMedia(list: ArrayList<AlbumFile>) {
        val localMediaList: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
        // Converted in the picker's order, so the post receives media in the order chosen.
        for (file in list) {
            localMediaList.add(MediaConverter.toLocalMedia(file))
        }
        BridgeRegistry.getInstance(ShareApi::class.java)
            .startNotePost(
                this,
                localMediaList,
                Bundle().apply {
                    putString("from", "album")
                    putString("url", intent.getStringExtra("url"))
                }
            )
    }

    /**
     * 提取的设置点击监听器的通用方法
     */
    private fun setupClickListener(view: View, action: () -> Unit) {
        // Each click disables the view, runs the action, and re-enables the view 1000 ms later,
        // even if the opened screen is still showing.
        view.setOnClickListener {
            view.isClickable = false
            action.invoke()
            
            // 恢复点击响应
            view.postDelayed({
                view.isClickable = true
            }, 1000L)
        }
    }
    
    /**
     * 刷新 RecyclerView 网格布局，在横竖屏切换时调用
     */
    private fun refreshGridLayout() {
        val targetPostWall = viewBinding.postWall
        val targetSpanCount = GridSpanCalculator.calculateSpanCount(this, 2)
        val currentLayoutManager = targetPostWall.layoutManager as? GridLayoutManager
        
        // 仅在跨度变化时重建
        if (currentLayoutManager != null && currentLayoutManager.spanCount == targetSpanCount) {
            return
        }

        // 移除旧分隔线
        itemDecoration?.let { old ->
            targetPostWall.removeItemDecoration(old)
        }

        // 添加新分隔线（使用与初始化一致的参数）
        itemDecoration = GridItemDecoration(
            spanCount = targetSpanCount,
            spacing = ViewUtils3.dp(12),
            verticalSpacing = ViewUtils3.dp(20),
            includeEdge = true
        )
        itemDecoration?.let { targetPostWall.addItemDecoration(it) }

        // 设置新布局
        targetPostWall.layoutManager = GridLayoutManager(this, targetSpanCount, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)

        // 清理回收池并触发重新布局
        try {
            // Clears held views laid out for the old span count; a failure is only printed and the
            // refresh continues.
            targetPostWall.recycledViewPool.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // 刷新适配器
        targetPostWall.adapter?.notifyDataSetChanged()
        targetPostWall.requestLayout()
    }
}

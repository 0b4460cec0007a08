/*
 * Shows the detail page for one note, identified by a feed id, in one of three fragments: video,
 * plain or loading. onCreate finds the id in saved state, the id extra or the intent URI. It
 * copies that id and the deep-link query values into the parent view model and into the note view
 * model it hands out. It then picks a fragment with isVideoNote. Back presses are caught and
 * turned into a loadingState signal, and targetId is saved so that a recreated page reopens on the
 * same item.
 */
package com.brimeto.android.note.ui

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.fd.common.wall.WallPageType
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.ui.common.BaseActivity
import unnamed.BackPressCallback
import unnamed.DeepLinkHandler
import unnamed.DetailCache
import unnamed.LayoutUtils
import unnamed.PermissionRequester2
import unnamed.Route
import unnamed.SystemBarsHelper

@Route("discover_detail/{id}")
class NoteDetailActivity : BaseActivity() {
    private val parentViewModel: NoteParentViewModel by viewModels()

    /**
     * Set in onCreate from parentViewModel.getNoteViewModel(). Reading it earlier, for example
     * through getApar, throws because it is lateinit.
     */
    lateinit var mViewModel: NoteViewModel

    /**
     * The callback is enabled from creation, so each back press only posts true to loadingState
     * and does not close the activity by itself.
     */
    private val backPressCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            // 拦截返回事件，交给parentViewModel处理
            parentViewModel.loadingState.postValue(true)
        }
    }

    /**
     * 直接触发页面的返回
     * 先禁用自身的返回回调，否则 [onBackPressedDispatcher] 会再次交给它处理
     */
    fun triggerBackPress() {
        // Disabling the callback while dispatching lets the dispatcher fall through to the default
        // back handling. It is re-enabled at once so that later presses are intercepted again.
        backPressCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        backPressCallback.isEnabled = true
    }

    override fun getApar(): String = mViewModel.feedId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            this, backPressCallback
        )
        // 优先使用savedInstanceState中保存的feedId
        val savedFeedId = savedInstanceState?.getString(CURRENT_FEED_ID_KEY)
        // The id is taken first from saved state, then from the id extra, then from the intent
        // URI. With no extra and no URI the activity finishes immediately.
        var intentFeedId = intent.getStringExtra("id")
        if (TextUtils.isEmpty(intentFeedId)) {
            val data = intent.data
            if (data == null) {
                finish()
                return
            }
            intentFeedId = getFeedIdFromUri(data)
        }
        val feedId = savedFeedId ?: intentFeedId
        // An empty or missing id from every source ends the activity before any view model is
        // filled.
        if (feedId.isNullOrEmpty()) {
            finish()
            return
        }
        parentViewModel.uri = getIntent().data
        parentViewModel.feedId = feedId
        // targetId starts equal to feedId and is the value onSaveInstanceState writes back under
        // CURRENT_FEED_ID_KEY.
        parentViewModel.targetId = feedId
        parentViewModel.pageType = intent.getParcelableExtra<WallPageType>("WallPageType")
        mViewModel = parentViewModel.getNoteViewModel()
        DeepLinkHandler.handleIntentWithId(intent, feedId)
        mViewModel.currentUserId = intent.data?.getQueryParameter("customer_trace")
        mViewModel.commentSourceId = intent.data?.getQueryParameter("commentId")
        mViewModel.sourceCode = intent.data?.getQueryParameter("shortCode")
        mViewModel.feedId = feedId
        mViewModel.deepLinkUri = intentData
        // wallItemInfo must be assigned before isVideoNote runs, because it is the fallback when
        // the cache has no entry.
        mViewModel.wallItemInfo = getIntent().getParcelableExtra<WallItemInfo>("wallItemInfo")

        // 移除已添加的fragment, 防止重建activity时重复添加fragment
        if (savedInstanceState != null) {
            // On recreation, super.onCreate has already restored the old fragments, so they are
            // removed before a show method fills the container again.
            removeFragmentByTag("VideoNoteDetailFragment")
            removeFragmentByTag("NoteDetailFragment")
            removeFragmentByTag("NoteDetailLoadingFragment")
        }

        setContentView(ItemDetailResources.layout.activity_note_detail)

        // A null result means neither the cache nor wallItemInfo could decide, so the loading
        // fragment is shown instead.
        val videoNote = isVideoNote(feedId)
        if (videoNote == true) {
            showVideoNoteFragment()
        } else if (videoNote == false) {
            // 初始化params (deepLink)信息
            mViewModel.parseQueryParams()
            showNoteDetailFragment()
        } else if (videoNote == null) {
            // 缓存中未找到
            showLoadingFragment()
        }
        requestNotificationPermission()
    }

    // 保存当前的targetId，重建时优先使用
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState) // 保存 Fragment state
        outState.putString(CURRENT_FEED_ID_KEY, parentViewModel.targetId)
    }

    /**
     * 判断是否为视频笔记
     * 如果缓存中不存在且没有 WallItemInfo，返回null，需要发起查询判断
     * */
    fun isVideoNote(feedId: String): Boolean? {
        // A cached detail takes priority: a non-empty video url gives true, anything else gives
        // false. With no cache entry, wallItemInfo with videoInfo gives true, without it false,
        // and a missing wallItemInfo gives null.
        return DetailCache.getFeedDetail(feedId)?.let { desc ->
            desc.video?.url?.isNotEmpty() == true
        } ?: run {
            mViewModel.wallItemInfo?.let {
                it.videoInfo != null
            }
        }
    }

    private fun removeFragmentByTag(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: return
        // commitAllowingStateLoss lets the removal go through even after state has been saved.
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    fun showNoteDetailFragment() {
        parentViewModel.isEndReached = false
        val fragment = NoteDetailFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(ItemDetailResources.id.fl_container, fragment, "NoteDetailFragment")
            .commit()
    }

    fun showLoadingFragment() {
        val fragment = NoteDetailLoadingFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(ItemDetailResources.id.fl_container, fragment, "NoteDetailLoadingFragment")
            .commit()
    }

    fun showVideoNoteFragment() {
        // A video note marks the list as ended and switches to dark bars on a black background
        // before loading its first item. The plain-note path resets isEndReached to false.
        parentViewModel.isEndReached = true
        setWindowLightMode(false)
        parentViewModel.initFirstItem()
        parentViewModel.refresh()

        val fragment = VideoNoteDetailFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(ItemDetailResources.id.fl_container, fragment, "VideoNoteDetailFragment")
            .commit()
    }

    private fun getFeedIdFromUri(uri: Uri): String? {
        // The id query parameter comes first, otherwise the last path segment. For example, a path
        // ending in /123 with no id query gives 123. The result is null only when both are absent.
        var feedId: String? = uri.getQueryParameter("id")
        if (feedId == null) {
            feedId = uri.lastPathSegment
        }
        return feedId
    }

    /**
     * 设置状态栏和navigation bar的明暗模式，以及窗口的背景色
     */
    fun setWindowLightMode(isLight: Boolean) {
        val window = window ?: return
        SystemBarsHelper.setStatusBarLight(window, isLight)
        SystemBarsHelper.setNavigationBarLight(window, isLight)

        // true gives light bars on a white background, and false gives dark bars on a black one.
        if (isLight) {
            window.decorView.setBackgroundColor(Color.WHITE)
        } else {
            window.decorView.setBackgroundColor(Color.BLACK)
        }
    }

    companion object {
        const val CURRENT_FEED_ID_KEY = "current_feed_id"

        private fun onNotificationPermissionResult(
                isGranted: Boolean, permissionsSuccess: List<String>,
                permissionsFailed: List<String>
        ) {
            // 什么都不做
        }
    }

    override fun shouldApplyNavigationBarInsets() = true

    override fun logPageEventSelf() = true

    private fun applyBlackTheme(isAutoPlay: Boolean) {
        // Acts only when the value changes, and passes isAutoPlay on as the light flag for the
        // status bar.
        if (mViewModel.isAutoPlay != isAutoPlay) {
            mViewModel.isAutoPlay = isAutoPlay
            SystemBarsHelper.setStatusBarLight(window, isAutoPlay)
        }
    }

    private fun requestNotificationPermission() {
        // Runs only when notifications are off and on Android 13 or later, where
        // POST_NOTIFICATIONS is a runtime permission. The result callback ignores the outcome.
        if (!LayoutUtils.isNotificationEnabled(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionRequester2.with(this)
                    .permission(Manifest.permission.POST_NOTIFICATIONS)
                    .callback(::onNotificationPermissionResult)
            }
        }
    }
}

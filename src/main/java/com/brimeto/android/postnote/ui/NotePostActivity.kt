/*
 * Lets the user compose a note from images, live photos or one video, plus rich text, topics and a
 * place, then publish it or save it as a draft. onCreate builds the starting state from the
 * intent: either a FeedDetail being edited, or new media, base64 parameters, a product or a link.
 * initView then wires either the image picker or the video cover views, plus the LiveData
 * observers of NotePostViewModel. Keyboard inset changes drive adjustBottomPanel, which shifts the
 * content and opens or closes the topic suggestion list. Publishing and draft saving share
 * publishJob, so only one runs at a time. Both build a PostAddress with getPostAddress, then
 * finish, returning a result when the caller was the drafts list or the review guide.
 */
package com.brimeto.android.postnote.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.itemdetail.R
import com.fd.mod.location.PlaceInfo
import com.fd.mod.location.PlaceManager
import com.fd.mod.location.SourceType
import com.fd.mod.media.mediapicker.lib.config.MediaType
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import com.fd.mod.media.mediapicker.pickerview.ImagePicker
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.PostWithProductData
import com.brimeto.android.postnote.data.LocationAddress
import com.brimeto.android.postnote.data.PostAddress
import com.brimeto.android.postnote.draft.DraftSaveHelper
import com.brimeto.android.postnote.service.PublishService
import com.brimeto.android.postnote.viewmodel.NotePostViewModel
import com.brimeto.android.view.Toaster
import com.brimeto.common.camera.AlbumFile
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.decodeBase64
import unnamed.MediaPickerConfig
import unnamed.CacheBitmapSaver
import com.blankj.utilcode.util.SizeUtils
import unnamed.GifWaitingDialog
import com.blankj.utilcode.util.KeyboardUtils

import unnamed.MediaPathUtils
import unnamed.PageFromHelper
import unnamed.PermissionRequester2
import unnamed.ProgressWaitingDialog
import unnamed.PsFragmentPostNoteBinding
import com.fd.rmconfig.RemoteConfig
import unnamed.RichTextParser
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.VideoChooseCoverDialog
import unnamed.gone
import unnamed.setOnThrottledClickListener
import androidx.media3.common.util.UnstableApi
import unnamed.visible
import java.io.File
import java.net.URLDecoder

@Route("note_post_edit")
class NotePostActivity : FordealBaseActivity() {

    /**
     * Assigned in onCreate through DataBindingUtil. Every view access in this class assumes
     * onCreate has already run.
     */
    lateinit var viewBinding: PsFragmentPostNoteBinding
    /**
     * Holds the coroutine of the running publish or draft save. doPost and saveDraftAndFinish both
     * return early while it is active, so a repeated tap cannot start a second upload or save.
     */
    private var publishJob: Job? = null
    /**
     * Height seen on the previous adjustBottomPanel call. The layout shift runs only when
     * keyboardHeight differs from it.
     */
    var lastKeyboardHeight = 0
    var keyboardHeight = 0
    /**
     * Free space between the bottom of the content and the top of the keyboard. A negative value
     * means the content was covered, pushed up by a margin and scrolled. The same value is kept so
     * that the reverse scroll on close moves back by exactly that amount.
     */
    var scrollOffset = 0
    var bottomInset = 0
        private set
    /**
     * Created only in image or live-photo mode, in initView. Code that can run in video mode
     * checks isInitialized before touching it, as hasMediaChanged and saveDraftSuspend do.
     */
    lateinit var imagePicker: ImagePicker
    /**
     * The part of the suggestion list height that is not taken from the editor. The editor shrinks
     * by expandedHeight minus this value, so at 0 it gives up the full list height.
     */
    var collapsedHeight = 0
    var pageSource: String? = null
    var sourceUrl: String? = null
    var tags: String? = null
    var productData: PostWithProductData? = null
    private var editingFeed: FeedDetail? = null
    /**
     * Starting media from the intent or the edited feed. In video mode the first element is the
     * video. In image mode the list is handed to imagePicker, and from then on
     * imagePicker.getMediaList() is what gets published or saved.
     */
    var selectedMedia: ArrayList<LocalMedia> = arrayListOf()

    // 发布类型：图片 / 视频 / 实况照片
    private var mediaType = MEDIA_TYPE_IMAGE

    private val viewModel: NotePostViewModel by viewModels()
    /**
     * Attached to the suggestion RecyclerView only the first time showTopicPanel runs.
     */
    private val topicAdapter: TopicRecyclerAdapter by lazy {
        TopicRecyclerAdapter(this, ArrayList())
    }

    private val progressDialog: ProgressWaitingDialog by lazy { ProgressWaitingDialog() }
    /**
     * Shared by draft saving and short-link generation, which show and dismiss it under the same
     * tag.
     */
    val waitingDialog: GifWaitingDialog by lazy {
        GifWaitingDialog().apply {
            setCancelable(true)
        }
    }
    /**
     * Location stays enabled unless the remote value, trimmed, is exactly "0". A missing or empty
     * value enables it. For example, " 0 " disables it and "1" leaves it on.
     */
    private val locationEnabled: Boolean by lazy {
        val value = RemoteConfig.getConfigValue("note.add.location.switch")
        value.isNullOrEmpty() || value.trim().toString() != "0"
    }

    // 话题联想列表展开后的高度
    var expandedHeight = ((SizeUtils.sp2px(14f) + SizeUtils.dp2px(15f)) * 3.6 + SizeUtils.dp2px(5f)).toInt()

    private val pageFrom: String by lazy {
        PageFromHelper.getFrom(intent)
    }

    /**
     * These getters read the intent on every access. fromDrafts and fromReviewGuide decide whether
     * publishing returns a result to the caller or navigates away.
     */
    private val draftItemId: String?
        get() = intent.getStringExtra(EXTRA_DRAFT_ITEM_ID)
    private val fromDrafts: Boolean
        get() = intent.getBooleanExtra(EXTRA_FROM_DRAFTS, false)
    private val fromReviewGuide: Boolean
        get() = intent.getBooleanExtra(EXTRA_FROM_REVIEW_GUIDE, false)
    private val commentId: String?
        get() = intent.getStringExtra(EXTRA_COMMENT_ID)

    /**
     * Plain prefix test, so "https" URLs also match. A null input gives false.
     */
    fun isHttpUrl(url: String?) = url?.startsWith("http") ?: false

    fun isImageMode() = mediaType == MEDIA_TYPE_IMAGE || mediaType == MEDIA_TYPE_LIVE_PHOTO

    fun isVideoMode() = mediaType == MEDIA_TYPE_VIDEO

    fun isCompactLayout(): Boolean {
        return false
    }

    /**
     * Appends the from parameter to the static page URL. For example, "a/b" becomes "a/b/?from=x",
     * "a?k=1" becomes "a?k=1&from=x", and a null static URL becomes "/?from=x".
     */
    override fun getPageUrl(): String {
        val url = getPageStaticUrl() ?: ""
        return if (url.contains("?")) {
            "$url&from=$pageFrom"
        } else {
            "${if (url.endsWith("/")) url else ("$url/")}?from=$pageFrom"
        }
    }

    /**
     * Converts the editor's rich text back to the raw text that is published or saved. A null
     * editor text gives "".
     */
    private fun getEditorContent(): String {
        val text = viewBinding.etContent.text ?: return ""
        return RichTextParser.toRawText(text)
    }

    /**
     * Called by the back callback. A new note with no editingFeed always counts as changed, so
     * leaving it always asks first.
     */
    private fun hasUnsavedChanges(): Boolean {
        // 新建笔记总视为有改动
        val origin = editingFeed
            ?: return true
        return hasDraftChanged(origin) || hasMediaChanged(origin)
    }

    /**
     * Runs the original description through the same parse-then-raw round trip as the editor. This
     * way, formatting introduced by parsing alone does not register as an edit.
     */
    private fun hasDraftChanged(original: FeedDetail): Boolean {
        val originalText = RichTextParser.toRawText(RichTextParser.parseRichText(this, original.description))
        val currentText = viewBinding.etContent.text?.let { RichTextParser.toRawText(it) }
        return originalText != (currentText ?: "")
    }

    /**
     * In video mode, compares the normalized video path first and then the cover URI against
     * videoImage. In image mode, compares the ordered list of normalized picker paths with the
     * feed's images, so reordering counts as a change. An uninitialized picker compares as an
     * empty list.
     */
    private fun hasMediaChanged(original: FeedDetail): Boolean {
        val unchanged: Boolean
        if (isVideoMode()) {
            val path = selectedMedia.firstOrNull()?.availablePath
            if (MediaPathUtils.normalizePath(path) != MediaPathUtils.normalizePath(original.video?.url)) {
                return true
            }
            unchanged = MediaPathUtils.normalizeUri(viewModel.coverUri.value) ==
                    MediaPathUtils.normalizePath(original.video?.videoImage)
        } else {
            val current = if (::imagePicker.isInitialized) {
                imagePicker.getMediaList().map { MediaPathUtils.normalizePath(it.availablePath) }
            } else {
                emptyList()
            }
            val originalList = original.mediaImageList?.map { MediaPathUtils.normalizePath(it.imageUrl) }
            unchanged = current == (originalList ?: emptyList<String>())
        }
        return !unchanged
    }

    private fun hideKeyboard() {
        resetEditorState()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Shows the keyboard and focuses the editor 200 ms later. It is used right after a short link
     * has been inserted.
     */
    private fun focusEditorDelayed() {
        viewBinding.etContent.postDelayed({
            KeyboardUtils.showSoftInput(viewBinding.etContent)
            viewBinding.etContent.requestFocus()
        }, 200L)
    }

    /**
     * Worked example: scroll height 1000, bottom bar 100, content bottom 900, keyboard 400,
     * bottomInset 0 give scrollOffset 1000+100-900-400 = -200. The margin then becomes 400-100 =
     * 300 and the view scrolls up 200. When the keyboard closes, the margin returns to 0 and the
     * view scrolls back by -200.
     */
    fun adjustBottomPanel() {
        if (keyboardHeight != lastKeyboardHeight) {
            if (keyboardHeight > 0) {
                scrollOffset = viewBinding.scrollView.height + viewBinding.layoutBottom.height -
                        viewBinding.layoutContent.bottom - keyboardHeight - bottomInset
                if (scrollOffset < 0) {
                    viewBinding.layoutContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = keyboardHeight - viewBinding.layoutBottom.height + bottomInset
                    }
                    viewBinding.scrollView.post {
                        viewBinding.scrollView.smoothScrollBy(0, Math.abs(scrollOffset))
                    }
                }
            } else if (scrollOffset < 0) {
                viewBinding.layoutContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = 0
                }
                viewBinding.scrollView.post {
                    viewBinding.scrollView.smoothScrollBy(0, scrollOffset)
                    scrollOffset = 0
                }
            }
            lastKeyboardHeight = keyboardHeight
        }
        // This runs on every call, even without a height change. A closed keyboard hides Done,
        // ends any open hashtag and collapses the topic list, while an open one shows Done.
        if (keyboardHeight == 0) {
            resetEditorState()
            return
        }
        showDoneButton()
    }

    fun resetEditorState() {
        viewBinding.tvDone.gone()
        viewBinding.etContent.finishHashTagIfActive()
        hideTopicPanel()
    }

    fun showDoneButton() {
        viewBinding.tvDone.visible()
    }

    /**
     * Runs only while the list is visible. It clears the suggestions, re-enables scrolling, and
     * over 200 ms animates the list height from expandedHeight to 0 while the editor grows by
     * expandedHeight minus collapsedHeight. At the end the list is gone and the editor is set to a
     * fixed 264dp (200dp in compact layout).
     */
    fun hideTopicPanel() {
        if (viewBinding.rvSuggestTopic.visibility == View.VISIBLE) {
            topicAdapter.setData(null)
            viewBinding.scrollView.isScrollingEnabled = true
            val editHeight = viewBinding.etContent.height
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                val fraction = it.animatedValue as Float
                val listShrink = (expandedHeight * fraction).toInt()
                val editGrow = ((expandedHeight - collapsedHeight) * fraction).toInt()
                viewBinding.rvSuggestTopic.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = expandedHeight - listShrink
                }
                viewBinding.etContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = editHeight + editGrow
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    viewBinding.rvSuggestTopic.gone()
                    viewBinding.etContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        height = if (isCompactLayout()) SizeUtils.dp2px(200f) else SizeUtils.dp2px(264f)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            animator.duration = 200L
            animator.start()
        }
    }

    /**
     * Scrolling is turned off while the list is open, so the panel's layout stays put during the
     * animation. The adapter, click listener and measured height are set up once, on the first
     * opening.
     */
    fun showTopicPanel() {
        if (viewBinding.rvSuggestTopic.visibility == View.VISIBLE) {
            return
        }
        viewBinding.rvSuggestTopic.visible()
        viewBinding.scrollView.isScrollingEnabled = false
        if (viewBinding.rvSuggestTopic.adapter == null) {
            viewBinding.rvSuggestTopic.adapter = topicAdapter
            topicAdapter.listener = object : TopicRecyclerAdapter.OnTopicClickListener {
                // Replaces the typed keyword with the chosen topic, adding a leading '#' when it
                // is missing. For example, topic "summer" is inserted as "#summer".
                override fun onTopicClick(topic: String) {
                    val keyword = viewModel.topicKeyword.value ?: ""
                    val tag = if (!topic.startsWith("#")) "#$topic" else topic
                    viewBinding.etContent.replaceHashTagText(keyword, tag)
                    viewBinding.etContent.finishHashTag()
                }
            }
            // For example, a 40px row gives 140 plus 4.5dp. This replaces expandedHeight only when
            // it is larger.
            val listHeight = (measureTopicItemHeight() * 3.5 + SizeUtils.dp2px(4.5f)).toInt()
            if (listHeight > expandedHeight) {
                expandedHeight = listHeight
            }
        }
        val editHeight = viewBinding.etContent.height
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            val fraction = it.animatedValue as Float
            val listHeight = (expandedHeight * fraction).toInt()
            // At the very first frame the editor already shrinks by 2×4.5dp instead of 0. Later
            // frames scale with the fraction.
            val editShrink = if (fraction == 0f) {
                SizeUtils.dp2px(4.5f) * 2
            } else {
                ((expandedHeight - collapsedHeight) * fraction).toInt()
            }
            viewBinding.rvSuggestTopic.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = listHeight
            }
            viewBinding.etContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = editHeight - editShrink
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            // Snaps both views to their exact final heights, since the per-frame toInt rounding
            // can leave them a pixel off.
            override fun onAnimationEnd(animation: Animator) {
                viewBinding.rvSuggestTopic.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = expandedHeight
                }
                viewBinding.etContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = editHeight - (expandedHeight - collapsedHeight)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animator.duration = 200L
        animator.start()
    }

    /**
     * Wide or square videos get 41% width with a 4:3 box, and portrait videos get 30% width with
     * 3:4. In the "h," ratio form the height is derived from the width. For example, 1920x1080
     * takes the wide branch. If either size is 0 the layout is left untouched.
     */
    private fun applyVideoAspect(videoInfo: LocalMedia) {
        if (videoInfo.width > 0 && videoInfo.height > 0) {
            val layoutParams = viewBinding.ivVideoCover.layoutParams as ConstraintLayout.LayoutParams
            if (videoInfo.width >= videoInfo.height) {
                layoutParams.matchConstraintPercentWidth = 0.41f
                layoutParams.dimensionRatio = "h,4:3"
                return
            }
            layoutParams.matchConstraintPercentWidth = 0.3f
            layoutParams.dimensionRatio = "h,3:4"
        }
    }

    private fun setupHint() {
        viewBinding.etContent.hint = " " + resources.getString(R.string.note_post_captions_placeholder)
    }

    /**
     * With location enabled and an address attached to the feed, placeInfo becomes the
     * hide-location marker, a name plus feedAddressId entry, or null if neither applies. The
     * permission request then passes asDefault=false. Without an attached address it passes true.
     * With location disabled, the location row is hidden.
     */
    fun bindAttachedAddress(feedDetail: FeedDetail?) {
        if (locationEnabled) {
            if (feedDetail?.attachedAddress != null) {
                var placeInfo: PlaceInfo? = null
                if (feedDetail.attachedAddress?.hideLocation == true) {
                    placeInfo = PlaceInfo(placeId = "FAKE_PLACE_ID_HIDE_LOCATION")
                } else if (!feedDetail.attachedAddress?.addressLine.isNullOrEmpty()
                    && !feedDetail.attachedAddress?.feedAddressId.isNullOrEmpty()
                ) {
                    placeInfo = PlaceInfo(
                        name = feedDetail.attachedAddress?.addressLine,
                        feedAddressId = feedDetail.attachedAddress?.feedAddressId
                    )
                }
                (viewModel.placeInfo as MutableLiveData<PlaceInfo?>).value = placeInfo
                requestLocationPermission(false)
                return
            }
            requestLocationPermission(true)
            return
        }
        viewBinding.layoutLocation.gone()
    }

    /**
     * If any location permission is granted, the view model fetches the current place. Otherwise a
     * "position_pop_click" event is logged with the elapsed time in ms. For example, 1,500,000,000
     * ns becomes 1500.
     */
    private fun requestLocationPermission(asDefault: Boolean = true) {
        val startTime = System.nanoTime()
        PermissionRequester2.with(this)
            .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            .request { _, grantedList, _ ->
                val params = JSONObject()
                params.put("from", "note")
                if (grantedList.isNotEmpty()) {
                    viewModel.fetchCurrentPlace(this, asDefault)
                    return@request
                }
                params.put("duration", (System.nanoTime() - startTime) / 1000000L)
                params.put("result", 0)
                params.put("type", 0)
                params.put("provider", "")
                EventCenter.getInstance().logEvent(null, "position_pop_click", params.toJSONString())
            }
    }

    private fun getUrlPathWithQuery(url: String?): String {
        if (url == null) {
            return ""
        }
        val uri = Uri.parse(url)
        val path = uri.encodedPath ?: ""
        val query = uri.encodedQuery
        return if (query != null) "$path?$query" else path
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback is registered before the content is set. It finishes directly when
        // nothing changed, and otherwise offers the exit dialog.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!hasUnsavedChanges()) {
                        finish()
                        return
                    }
                    showExitConfirm()
                }
            }
        )
        viewBinding = DataBindingUtil.setContentView(this, R.layout.ps_fragment_post_note)
        val feedDetail: FeedDetail? = intent.getParcelableExtra(EXTRA_FEED_DETAIL)
        editingFeed = feedDetail
        productData = intent.getParcelableExtra(EXTRA_PRODUCT_DATA)
        // Uri.getQueryParameter already decodes values, so only the plain string extra is
        // URL-decoded here. This way both sources end up with the same text.
        sourceUrl = intent.data?.getQueryParameter(EXTRA_URL)
            ?: intent.getStringExtra(EXTRA_URL)?.let { URLDecoder.decode(it, "utf-8") }
        tags = intent.data?.getQueryParameter("tags") ?: intent.getStringExtra("tags")
        viewModel.templateId = intent.data?.getQueryParameter("templateId") ?: intent.getStringExtra("templateId")
        // A missing locationRange extra leaves the mode at Int.MAX_VALUE.
        viewModel.locationMode = intent.getStringExtra("locationRange")?.toInt() ?: Int.MAX_VALUE
        setupHint()

        // Edit path: isEditMode and feedId come from the feed. A feed with a video is rebuilt as a
        // single video item, and otherwise as image items.
        if (feedDetail != null) {
            viewModel.isEditMode = true
            viewModel.feedId = feedDetail.feedId
            if (feedDetail.video != null) {
                mediaType = MEDIA_TYPE_VIDEO
                val video = feedDetail.video
                if (video != null) {
                    val media = LocalMedia().apply {
                        path = video.url
                        absolutePath = video.url
                        width = video.width
                        height = video.height
                    }
                    selectedMedia.add(media)
                    MediaPathUtils.toUri(video.videoImage)?.let { viewModel.coverUri.value = it }
                }
            } else {
                mediaType = MEDIA_TYPE_IMAGE
                feedDetail.mediaImageList?.forEach { item ->
                    val media = LocalMedia().apply {
                        path = item.imageUrl
                        absolutePath = item.imageUrl
                        videoThumbnailPath = item.videoUrl
                        // Items of type 1 are marked as live photos. If any item is one, the whole
                        // note switches to live-photo mode.
                        isLivePhoto = item.type == 1
                    }
                    selectedMedia.add(media)
                }
                if (selectedMedia.isNotEmpty()) {
                    if (selectedMedia.any { it.isLivePhoto }) {
                        mediaType = MEDIA_TYPE_LIVE_PHOTO
                    }
                }
            }

            val description = RichTextParser.parseRichText(this, feedDetail.description)
            viewBinding.etContent.setText(description)
            // Drafts and the review guide keep edit mode for the UI, such as not re-extracting the
            // cover. feedId is cleared so publish and draft calls receive null for it.
            if (fromDrafts || fromReviewGuide) {
                viewModel.feedId = null
            }
        } else {
            // New-note path. The extra replaces selectedMedia entirely, and an absent extra gives
            // an empty list.
            mediaType = intent.getIntExtra("mediaType", MEDIA_TYPE_IMAGE)
            selectedMedia = intent.getParcelableArrayListExtra(
                EXTRA_SELECT_RESULT
            ) ?: arrayListOf<LocalMedia>()

            // imageList, video and content are base64 text decoded as UTF-8, with imageList
            // comma-separated. Values that fail to decode give null and are skipped.
            val imageUrlEncoded = (intent.data?.getQueryParameter(EXTRA_IMAGE_LIST)
                ?: intent.getStringExtra(EXTRA_IMAGE_LIST))
            val videoUrlEncoded = (intent.data?.getQueryParameter(EXTRA_VIDEO)
                ?: intent.getStringExtra(EXTRA_VIDEO))
            val copywriting = (intent.data?.getQueryParameter(EXTRA_CONTENT)
                ?: intent.getStringExtra(EXTRA_CONTENT))
            if (!copywriting.isNullOrEmpty()) {
                val text = copywriting.decodeBase64()?.utf8()
                if (!text.isNullOrEmpty()) {
                    viewBinding.etContent.setText(RichTextParser.parseRichText(this, text))
                }
            }

            // A video parameter forces video mode, even over a mediaType extra saying image. For
            // example, an imageList decoding to "a.jpg,b.jpg" makes a.jpg the cover.
            if (!videoUrlEncoded.isNullOrEmpty()) {
                mediaType = MEDIA_TYPE_VIDEO
                val videoUrl = videoUrlEncoded.decodeBase64()?.utf8()
                if (!videoUrl.isNullOrEmpty()) {
                    val media = LocalMedia().apply {
                        path = videoUrl
                        absolutePath = videoUrl
                    }
                    selectedMedia.add(media)
                }
                // 视频模式下图片列表的第一张作为封面
                val coverUrl = imageUrlEncoded?.decodeBase64()?.utf8()?.split(",")?.firstOrNull()
                if (!coverUrl.isNullOrEmpty()) {
                    viewModel.coverUri.value = Uri.parse(coverUrl)
                }
            } else {
                if (!imageUrlEncoded.isNullOrEmpty()) {
                    mediaType = MEDIA_TYPE_IMAGE
                    imageUrlEncoded.decodeBase64()?.utf8()
                        ?.split(",")?.forEach { imageUrl ->
                            val media = LocalMedia().apply {
                                path = imageUrl
                                absolutePath = imageUrl
                            }
                            selectedMedia.add(media)
                        }
                }
            }
        }
        viewModel.commentId = commentId

        // Product head pictures are appended to selectedMedia whatever the mode. The product URL
        // is turned into a short link in the editor.
        if (productData != null) {
            val headPics = productData?.headPics
            if (headPics != null) {
                for (pic in headPics) {
                    val media = LocalMedia().apply {
                        path = pic
                        absolutePath = pic
                    }
                    selectedMedia.add(media)
                }
            }

            productData?.url?.let { generateAndInsertShortLink(it) }
        }

        if (!sourceUrl.isNullOrEmpty()) {
            // url已解码，去除首尾空白
            val url = sourceUrl.orEmpty().trim()
            sourceUrl = url
            // 输入框输入短链
            generateAndInsertShortLink(url)
        }
        // Tags are URL-decoded, trimmed and given a leading '#'. For example, "sale%20week"
        // becomes "#sale week".
        if (!tags.isNullOrEmpty()) {
            // 先做url解码
            val tag = URLDecoder.decode(tags, "utf-8").trim()
            val topic = if (!tag.startsWith("#")) "#$tag" else tag
            viewBinding.etContent.insertHashTag(topic)
        }

        initView()
        bindAttachedAddress(feedDetail)
        viewBinding.ivBack.setOnThrottledClickListener(1000L) {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.tvPublish.setOnThrottledClickListener(1000L) {
            doPost()
        }
        viewBinding.tvSaveDraft.setOnThrottledClickListener(1000L) {
            saveDraftAndFinish()
        }
        viewBinding.vBlank.setOnThrottledClickListener(1000L) {
            hideKeyboard()
        }
    }

    /**
     * Both the frame picker (its result URI in data.data) and a successful UCrop crop update
     * coverUri. That LiveData is observed in initView and loads the image into the cover view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_VIDEO_COVER && resultCode == RESULT_OK) {
            val selectedImageUri = data?.data
            if (selectedImageUri != null) {
                viewModel.coverUri.value = selectedImageUri
                return
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            val resultUri = UCrop.getOutput(data)
            if (resultUri != null) {
                viewModel.coverUri.value = resultUri
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        setupTouchListener()
        setupKeyboardListener()

        // Image mode allows at most 9 items. The picker's source comes from the "mediaSelect"
        // route parameter or extra.
        if (isImageMode()) {
            viewBinding.layoutImagePicker.visibility = View.VISIBLE
            imagePicker = ImagePicker(this, viewBinding.layoutImagePicker)
            if (mediaType == MEDIA_TYPE_IMAGE) {
                imagePicker.mediaType = MediaType.IMAGE
            } else {
                imagePicker.mediaType = MediaType.LIVE_PHOTO
            }
            imagePicker.maxSelectNum = 9
            imagePicker.source =
                intent.data?.getQueryParameter("mediaSelect")
                    ?: intent.getStringExtra("mediaSelect")
            if (selectedMedia.isNotEmpty()) {
                imagePicker.setMedia(selectedMedia)
            }
        } else if (isVideoMode()) {
            viewBinding.layoutVideo.visibility = View.VISIBLE
            val media = selectedMedia.firstOrNull()
            if (media != null) {
                applyVideoAspect(media)
                // 草稿中没有封面时才从视频中取帧
                if (!viewModel.isEditMode || (fromDrafts && editingFeed?.video?.videoImage.isNullOrBlank())) {
                    media.availablePath?.let { viewModel.loadVideoCover(this, it) }
                }
                viewBinding.tvChangeCover.setOnClickListener { showChooseCoverDialog(media) }
                viewBinding.ivVideoCover.setOnThrottledClickListener(1000L) {
                    showChooseCoverDialog(media)
                }
                // When the loaded cover reports new dimensions, they are copied into the video
                // item and the preview box is re-laid out.
                viewModel.coverSize.observe(this) { size ->
                    if (media.width != size.first && media.height != size.second) {
                        media.width = size.first
                        media.height = size.second
                        applyVideoAspect(media)
                    }
                }
            }
            viewModel.coverUri.observe(this) {
                onCoverUriChanged(it)
            }
        }

        viewModel.placeInfo.observe(this) {
            onPlaceInfoChanged(it)
        }
        // State -1 closes suggestions. States 0 and 1 always update the keyword, and open
        // suggestions only once the keyword is longer than one character. For example, "ab" opens
        // them while "a" does not.
        viewBinding.etContent.onHashTagStateChange = { state, keyword ->
            if (state == -1) {
                viewModel.showTopicSuggest.value = false
            } else if (state == 0 || state == 1) {
                if (viewModel.showTopicSuggest.value == false && keyword.length > 1) {
                    viewModel.showTopicSuggest.value = true
                }
                viewModel.topicKeyword.value = keyword
            }
        }
        viewBinding.tvTopic.setOnThrottledClickListener(1000L) {
            viewBinding.etContent.insertHashSymbol()
        }
        viewBinding.layoutLocation.setOnThrottledClickListener(1000L) {
            requestLocationPermission()
        }
        viewModel.showTopicSuggest.observe(this) {
            onTopicStateChanged(it)
        }
        viewModel.topicKeyword.observe(this) {
            onTopicKeywordChanged(it)
        }
        viewModel.uploadProgress.observe(this) {
            onUploadProgressChanged(it)
        }
    }

    /**
     * The highlighted style appears only for a real place with a name. The hide-location marker
     * and null both show the default "add location" label.
     */
    private fun onPlaceInfoChanged(placeInfo: PlaceInfo?) {
        if (placeInfo != null && placeInfo.placeId != "FAKE_PLACE_ID_HIDE_LOCATION" && !placeInfo.name.isNullOrEmpty()) {
            viewBinding.ivLocation.setImageDrawable(resources.getDrawable(R.drawable.note_location_icon_selected))
            viewBinding.tvLocation.setTextColor(Color.parseColor("#47A634"))
            viewBinding.tvLocation.text = placeInfo.name
        } else {
            viewBinding.ivLocation.setImageDrawable(resources.getDrawable(R.drawable.note_location_icon_not_selected))
            viewBinding.tvLocation.setTextColor(resources.getColor(R.color.f_black))
            viewBinding.tvLocation.text = resources.getString(R.string.note_add_location)
        }
    }

    private fun onTopicStateChanged(isActive: Boolean) {
        if (isActive) {
            showTopicPanel()
            viewBinding.tvDone.visible()
            viewBinding.tvDone.setOnThrottledClickListener(1000L) {
                hideKeyboard()
            }
        } else {
            hideTopicPanel()
        }
    }

    /**
     * Suggestions are fetched on IO and applied on Main only if the keyword is still current, so a
     * late reply for an older keyword cannot overwrite newer results. Keywords of one character or
     * fewer clear the list.
     */
    private fun onTopicKeywordChanged(keyword: String) {
        if (keyword.isNotEmpty() && keyword.length > 1) {
            lifecycleScope.launch(Dispatchers.IO) {
                val topics = viewModel.getSuggestHashTag(keyword).data?.suggest?.mapNotNull { it.sug }
                withContext(Dispatchers.Main) {
                    if (viewModel.topicKeyword.value == keyword) {
                        topicAdapter.setData(topics)
                    }
                }
            }
        } else {
            topicAdapter.setData(null)
        }
    }

    private fun onUploadProgressChanged(progress: Int) {
        updateUploadProgress(progress)
    }

    private fun onCoverUriChanged(uri: Uri) {
        loadCoverImage(uri)
    }

    /**
     * Returning false lets the scroll view still handle the touch, so dragging both scrolls and
     * hides the keyboard.
     */
    private fun setupTouchListener() {
        viewBinding.scrollView.setOnTouchListener { _, event ->
            if (event?.actionMasked == MotionEvent.ACTION_UP || event?.actionMasked == MotionEvent.ACTION_MOVE) {
                hideKeyboard()
            }
            false
        }
    }

    /**
     * From API 30, onProgress updates keyboardHeight on each animation frame and onEnd adjusts the
     * layout once. Older versions recompute and adjust on every global layout pass instead.
     */
    private fun setupKeyboardListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setWindowInsetsAnimationCallback(
                viewBinding.root,
                object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
                    override fun onEnd(animation: WindowInsetsAnimationCompat) {
                        super.onEnd(animation)
                        adjustBottomPanel()
                    }

                    override fun onProgress(
                        insets: WindowInsetsCompat,
                        runningAnimations: MutableList<WindowInsetsAnimationCompat>
                    ): WindowInsetsCompat {
                        keyboardHeight = calcKeyboardHeight(insets)
                        Log.e(TAG, "lastKeyboardHeight: $lastKeyboardHeight ,keyboardHeight: $keyboardHeight")
                        return insets
                    }
                }
            )
            return
        }
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(viewBinding.root)
            if (insets != null) {
                keyboardHeight = calcKeyboardHeight(insets)
                Log.e(TAG, "lastKeyboardHeight: $lastKeyboardHeight ,keyboardHeight: $keyboardHeight")
                adjustBottomPanel()
            }
        }
    }

    /**
     * IME insets minus system bar insets, clamped at zero. For example, an IME bottom of 900 with
     * a 48px navigation bar gives 852.
     */
    private fun calcKeyboardHeight(insets: WindowInsetsCompat): Int {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val diff = Insets.max(Insets.subtract(imeInsets, systemInsets), Insets.NONE)
        return Math.abs(diff.top - diff.bottom)
    }

    /**
     * The chosen frame comes back in onActivityResult under REQUEST_CODE_VIDEO_COVER.
     */
    private fun openVideoFrameSelect(videoInfo: LocalMedia) {
        val intent = Intent(this, NoteVideoSelectVideoFrameActivity::class.java)
        intent.putExtra("videoInfo", videoInfo)
        startActivityForResult(intent, REQUEST_CODE_VIDEO_COVER)
    }

    /**
     * Each crop writes to the same temp file, overwriting the previous one. The crop ratio is
     * locked to the video's width and height, and the result arrives under UCrop.REQUEST_CROP. A
     * null URI does nothing.
     */
    private fun cropVideoCover(uri: Uri?, width: Int, height: Int) {
        if (uri == null) {
            return
        }
        val destinationUri = File(CacheBitmapSaver.getTempDirectory(this), "cropped_video_cover.jpg").toUri()
        val options = UCrop.Options()
        options.setAllowedGestures(1, 0, 3)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        options.setToolbarColor(Color.parseColor("#000000"))
        options.withAspectRatio(width.toFloat(), height.toFloat())

        UCrop.of(uri, destinationUri)
            .withOptions(options)
            .start(this)
    }

    @OptIn(markerClass = [UnstableApi::class])
    private fun showChooseCoverDialog(videoInfo: LocalMedia) {
        val dialog = VideoChooseCoverDialog()
        dialog.onPrimaryAction = { onCoverDialogChoice(dialog, videoInfo) }
        dialog.onSecondaryAction = { openCoverAlbum(dialog, videoInfo) }
        dialog.showSafely(supportFragmentManager, "VideoChooseCoverDialog")
    }

    /**
     * Both branches end in the frame picker. For http paths it is opened from a lifecycleScope
     * coroutine.
     */
    private fun onCoverDialogChoice(
        coverDialog: VideoChooseCoverDialog,
        videoInfo: LocalMedia
    ) {
        coverDialog.dismissAllowingStateLoss()
        val path = videoInfo.absolutePath
        if (path != null && isHttpUrl(path)) {
            lifecycleScope.launch {
                openVideoFrameSelect(videoInfo)
            }
        } else {
            openVideoFrameSelect(videoInfo)
        }
    }

    private fun openCoverAlbum(
        coverDialog: VideoChooseCoverDialog,
        videoInfo: LocalMedia
    ) {
        MediaPickerConfig.createMediaCameraPresenter(this)
            .singleChoice()
            .columnCount(3)
            .onResult {
                onCoverAlbumResult(
                    coverDialog,
                    videoInfo,
                    it
                )
            }
            .start()
    }

    /**
     * An empty selection only dismisses the dialog. Otherwise the first file is cropped at the
     * video's aspect ratio.
     */
    private fun onCoverAlbumResult(
        coverDialog: VideoChooseCoverDialog,
        videoInfo: LocalMedia,
        list: ArrayList<AlbumFile>
    ) {
        coverDialog.dismissAllowingStateLoss()
        if (list.isNotEmpty()) {
            val uri = File(list[0].path).toUri()
            cropVideoCover(uri, videoInfo.width, videoInfo.height)
        }
    }

    /**
     * Memory and disk caching are skipped, so the reused crop file path still shows the newly
     * cropped image. A failed load leaves the previous cover in place.
     */
    private fun loadCoverImage(fileUri: Uri) =
        Glide.with(this)
            .asDrawable()
            .load(fileUri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    viewBinding.ivVideoCover.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {}
            })

    /**
     * 退出编辑确认：直接退出或先保存到草稿箱
     */
    private fun showExitConfirm() {
        // The first action leaves without saving, and the second saves a draft and then leaves.
        NoteExitEditingDialog.show(
            supportFragmentManager,
            { finish() },
            { saveDraftAndFinish() },
            pageFrom
        )
    }

    private fun saveDraftAndFinish() {
        if (publishJob?.isActive == true) {
            return
        }
        publishJob = lifecycleScope.launch {
            saveDraftSuspend()
        }
    }

    /**
     * Media is checked first: image mode needs a non-empty picker list and video mode needs a
     * video. The draft task id from the intent is reused when present, so re-saving a draft keeps
     * its id. The waiting dialog is dismissed in finally, whether the save succeeds or throws.
     */
    private suspend fun saveDraftSuspend() {
        val content = getEditorContent()
        if (isImageMode()) {
            if (!::imagePicker.isInitialized) {
                Toaster.show(resources.getString(R.string.note_publish_err_empty_cover))
                return
            }
            val imageList = imagePicker.getMediaList()
            if (imageList.isNullOrEmpty()) {
                Toaster.show(resources.getString(R.string.note_publish_err_empty_cover))
                return
            }
        }
        if (isVideoMode() && selectedMedia.firstOrNull() == null) {
            Toaster.show(resources.getString(R.string.note_publish_err_empty_cover))
            return
        }
        waitingDialog.showSafely(supportFragmentManager, "GifWaittingDialog")
        try {
            val postAddress = getPostAddress()
            val taskId = intent.getStringExtra(EXTRA_DRAFT_TASK_ID) ?: DraftSaveHelper.generateTaskId()
            if (isVideoMode()) {
                DraftSaveHelper.saveVideoDraft(
                    applicationContext,
                    taskId,
                    content,
                    selectedMedia.first(),
                    viewModel.coverUri.value,
                    postAddress,
                    viewModel.feedId,
                    viewModel.templateId,
                    viewModel.commentId
                )
            } else {
                DraftSaveHelper.saveImageDraft(
                    applicationContext,
                    taskId,
                    content,
                    imagePicker.getMediaList(),
                    postAddress,
                    viewModel.feedId,
                    viewModel.templateId,
                    viewModel.commentId
                )
            }
            // Only a drafts caller gets a result. The item id falls back to the task id when none
            // was passed.
            if (fromDrafts) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(EXTRA_DRAFT_ITEM_ID, draftItemId ?: taskId)
                        .putExtra(EXTRA_DRAFT_RESULT_ACTION, RESULT_SAVED)
                )
            }
            Toaster.show(R.string.saved_successfully)
            finish()
        } catch (e: Exception) {
            Log.e(TAG, "save draft failed: ${e.message}")
            Toaster.show(R.string.post_draft_save_failed)
        } finally {
            waitingDialog.dismissAllowingStateLoss()
        }
    }

    private fun doPost() {
        if (publishJob?.isActive == true) {
            return
        }
        publishJob = lifecycleScope.launch {
            doPostSuspend()
        }
    }

    /**
     * Same media checks as the draft save. PublishService then receives the note, with taskId
     * possibly null. Ordinary callers are sent to the "index_cate?tab=4" route. Drafts and
     * review-guide callers instead get RESULT_OK with the comment id, the item id (falling back to
     * feedId, which is null for them) and RESULT_PUBLISHED.
     */
    private suspend fun doPostSuspend() {
        val content = getEditorContent()
        if (isImageMode()) {
            val imageList = imagePicker.getMediaList()
            if (imageList.isNullOrEmpty()) {
                Toaster.show(resources.getString(R.string.note_publish_err_empty_cover))
                return
            }
        }
        if (isVideoMode() && selectedMedia.firstOrNull() == null) {
            Toaster.show(resources.getString(R.string.note_publish_err_empty_cover))
            return
        }
        val postAddress = getPostAddress()
        val resultCommentId = viewModel.commentId
        val taskId = intent.getStringExtra(EXTRA_DRAFT_TASK_ID)
        if (isVideoMode()) {
            PublishService.getInstance(applicationContext)
                .publishVideoNote(
                    content,
                    viewModel.coverUri.value,
                    selectedMedia.first(),
                    postAddress,
                    viewModel.feedId,
                    viewModel.templateId,
                    resultCommentId,
                    taskId
                )
        } else {
            PublishService.getInstance(applicationContext)
                .publishImageNote(
                    content,
                    imagePicker.getMediaList(),
                    postAddress,
                    viewModel.feedId,
                    viewModel.templateId,
                    resultCommentId,
                    taskId
                )
        }
        if (!fromDrafts && !fromReviewGuide) {
            RouteRegistry.resolvePath("index_cate?tab=4").navigate(this)
            finish()
            return
        }
        setResult(
            RESULT_OK,
            Intent().putExtra(EXTRA_COMMENT_ID, resultCommentId)
                .putExtra(EXTRA_DRAFT_ITEM_ID, draftItemId ?: viewModel.feedId)
                .putExtra(EXTRA_DRAFT_RESULT_ACTION, RESULT_PUBLISHED)
        )
        finish()
    }

    /**
     * located comes from the manager's current place. attached is chosen in this order: an
     * existing feedAddressId, the hide-location marker, an address detail already present, or else
     * a detail fetched by coordinates. That last case suspends.
     */
    private suspend fun getPostAddress(): PostAddress {
        var located: LocationAddress? = null
        val currentPlace = PlaceManager.currentPlaceInfo
        if (currentPlace != null) {
            located = toLocationAddress(currentPlace, currentPlace.name)
        }
        var attached: LocationAddress? = null
        val placeInfo = viewModel.placeInfo.value
        if (placeInfo != null) {
            if (!placeInfo.feedAddressId.isNullOrEmpty()) {
                attached = LocationAddress(
                    addressLine = placeInfo.name ?: "",
                    feedAddressId = placeInfo.feedAddressId
                )
            } else if (placeInfo.placeId == "FAKE_PLACE_ID_HIDE_LOCATION") {
                attached = LocationAddress(hideLocation = true)
            } else if (placeInfo.googleOriginAddress != null || placeInfo.geoAddress != null) {
                attached = toLocationAddress(placeInfo, placeInfo.name)
            } else {
                // 缺少地址详情时先解析经纬度
                val detail = PlaceManager.fetchPlaceInfoBy(
                    placeInfo.latitude,
                    placeInfo.longitude,
                    placeInfo.placeId,
                    true,
                    false,
                    "note"
                )
                attached = toLocationAddress(detail, placeInfo.name)
            }
        }
        return PostAddress(located, attached)
    }

    /**
     * Google API and Nominatim-Google places serialize googleOriginAddress to JSON, and Android
     * system places serialize geoAddress. Any other source, or a null place, gives null.
     */
    private fun toLocationAddress(detailPlaceInfo: PlaceInfo?, selectAddressLine: String?): LocationAddress? {
        if (detailPlaceInfo == null) {
            return null
        }
        if (detailPlaceInfo.sourceType != SourceType.GOOGLE_API.type
            && detailPlaceInfo.sourceType != SourceType.NOMINATIM_GOOGLE.type
        ) {
            if (detailPlaceInfo.sourceType == SourceType.ANDROID_SYSTEM.type) {
                return LocationAddress(
                    detailPlaceInfo.sourceType,
                    selectAddressLine ?: "",
                    GsonHolder.getGson().toJsonTree(detailPlaceInfo.geoAddress).asJsonObject,
                    null,
                    feedAddressId = null
                )
            }
            return null
        }
        return LocationAddress(
            detailPlaceInfo.sourceType,
            selectAddressLine ?: "",
            GsonHolder.getGson().toJsonTree(detailPlaceInfo.googleOriginAddress).asJsonObject,
            null,
            feedAddressId = null
        )
    }

    /**
     * Runs on the main-thread lifecycleScope. It waits 100 ms, shows the waiting dialog, then
     * either inserts the returned short code and focuses the editor, or toasts the error message.
     */
    fun generateAndInsertShortLink(url: String) {
        lifecycleScope.launch {
            delay(100L)
            waitingDialog.showSafely(supportFragmentManager, "GifWaittingDialog")
            val shortLinkResult = viewModel.generateShortUrl(url)
            if (shortLinkResult.isSuccess()) {
                viewBinding.etContent.insertLink(shortLinkResult.data?.shortCode)
                focusEditorDelayed()
            } else {
                Toaster.show(shortLinkResult.message)
            }
            waitingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Updates only while the progress dialog is attached. The value is animated when above 0, and
     * the label shows it as a percent, for example "45%".
     */
    private fun updateUploadProgress(progress: Int) {
        Log.e(TAG, "progress:$progress")
        if (progressDialog.isAdded) {
            progressDialog.progressIndicator.setProgressCompat(progress, progress > 0)
            progressDialog.progressText.text = "$progress%"
        }
    }

    /**
     * Inflated without a parent, so the layout_ attributes of the item's root are not applied.
     * Both specs are UNSPECIFIED, so the result is the row's natural content height.
     */
    private fun measureTopicItemHeight(): Int {
        val topicItemView = LayoutInflater.from(this).inflate(R.layout.item_search_topic_result, null)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        topicItemView.measure(widthSpec, heightSpec)
        return topicItemView.measuredHeight
    }

    companion object {
        const val TAG = "NotePostActivity"

        /**
         * These values are also what the "mediaType" intent extra carries.
         */
        const val MEDIA_TYPE_IMAGE = 1
        const val MEDIA_TYPE_VIDEO = 2
        const val MEDIA_TYPE_LIVE_PHOTO = 3
        const val REQUEST_CODE_VIDEO_COVER = 101

        //笔记发布页收到的参数
        const val EXTRA_SELECT_RESULT = "selectResult"
        const val EXTRA_FEED_DETAIL = "feedDetail"
        const val EXTRA_URL = "url"
        const val EXTRA_IMAGE_LIST = "imageList"
        const val EXTRA_VIDEO = "video"
        const val EXTRA_CONTENT = "content"
        const val EXTRA_FROM_REVIEW_GUIDE = "from_review_guide"
        const val EXTRA_COMMENT_ID = "commentId"
        const val EXTRA_FROM_DRAFTS = "from_drafts"
        const val EXTRA_DRAFT_TASK_ID = "draft_task_id"
        const val EXTRA_DRAFT_ITEM_ID = "draft_item_id"
        const val EXTRA_PRODUCT_DATA = "KEY_PRODUCT_DATA"
        const val EXTRA_DRAFT_RESULT_ACTION = "draft_result_action"
        /**
         * Values written under EXTRA_DRAFT_RESULT_ACTION in the results set by draft saving and
         * publishing.
         */
        const val RESULT_SAVED = "saved"
        const val RESULT_PUBLISHED = "published"

        fun startPostActivity(
            context: Context,
            feedDetail: FeedDetail,
            fromReviewGuide: Boolean = false,
            commentId: String? = null
        ) {
            context.startActivity(
                createPostIntent(
                    context = context,
                    feedDetail = feedDetail,
                    fromReviewGuide = fromReviewGuide,
                    commentId = commentId
                )
            )
        }

        /**
         * When "from" is not given, review_guide takes precedence over drafts, and both fall back
         * to note_detail. For example, with both flags true the value is "review_guide".
         */
        fun createPostIntent(
            context: Context,
            feedDetail: FeedDetail,
            fromReviewGuide: Boolean = false,
            commentId: String? = null,
            fromDrafts: Boolean = false,
            draftTaskId: String? = null,
            draftItemId: String? = null,
            from: String? = null
        ): Intent {
            return Intent(context, NotePostActivity::class.java).apply {
                putExtra(EXTRA_FEED_DETAIL, feedDetail)
                putExtra(EXTRA_FROM_REVIEW_GUIDE, fromReviewGuide)
                putExtra(EXTRA_COMMENT_ID, commentId)
                putExtra(EXTRA_FROM_DRAFTS, fromDrafts)
                putExtra(EXTRA_DRAFT_TASK_ID, draftTaskId)
                putExtra(EXTRA_DRAFT_ITEM_ID, draftItemId)
                putExtra(
                    "from",
                    from
                        ?: when {
                            fromReviewGuide -> "review_guide"
                            fromDrafts -> "drafts"
                            else -> "note_detail"
                        }
                )
            }
        }

        //通过此方法打开发笔记页面。
        fun startWithMedia(context: Context, result: List<LocalMedia>, extras: Bundle? = null) {
            // Always marked as image mode. The extras are merged afterwards, so a "mediaType" key
            // inside extras overrides it.
            val intent =
                Intent(
                    context,
                    NotePostActivity::class.java
                )
            intent.putParcelableArrayListExtra(
                EXTRA_SELECT_RESULT,
                ArrayList<LocalMedia>(result)
            )
            intent.putExtra(
                "mediaType",
                MEDIA_TYPE_IMAGE
            )
            if (extras != null) {
                intent.putExtras(extras)
            }

            context.startActivity(intent)
        }

        //通过此方法打开发笔记页面。
        fun startWithMediaAuto(context: Context, result: List<LocalMedia>, extras: Bundle? = null) {
            val intent =
                Intent(context, NotePostActivity::class.java)
            intent.putParcelableArrayListExtra(
                EXTRA_SELECT_RESULT,
                ArrayList<LocalMedia>(result)
            )

            // The type follows the first item's MIME type. An empty list sets no mediaType, so
            // onCreate falls back to image.
            result.firstOrNull()?.let {
                if (MediaUtils.isImage(it.mimeType)) {
                    intent.putExtra(
                        "mediaType",
                        MEDIA_TYPE_IMAGE
                    )
                } else {
                    intent.putExtra(
                        "mediaType",
                        MEDIA_TYPE_VIDEO
                    )
                }
            }
            if (extras != null) {
                intent.putExtras(extras)
            }
            context.startActivity(intent)
        }

        //通过此方法打开连链贴打开笔记页面
        fun startWithUrl(context: Context, url: String) {
            val intent =
                Intent(context, NotePostActivity::class.java)
            // The raw URL is URL-decoded once in onCreate. For example, "a%3Fb" arrives as "a?b".
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(
                "mediaType",
                MEDIA_TYPE_IMAGE
            )
            context.startActivity(intent)
        }

        //通过此方法打开发视频笔记页面
        fun startWithVideos(context: Context, result: List<LocalMedia>, extras: Bundle? = null) {
            val intent =
                Intent(context, NotePostActivity::class.java)
            intent.putParcelableArrayListExtra(
                EXTRA_SELECT_RESULT,
                ArrayList<LocalMedia>(result)
            )
            intent.putExtra(
                "mediaType",
                MEDIA_TYPE_VIDEO
            )
            if (extras != null) {
                intent.putExtras(extras)
            }
            context.startActivity(intent)
        }

        //通过此方法打开笔记页面
        fun startWithProduct(context: Context, productData: PostWithProductData) {
            val intent =
                Intent(context, NotePostActivity::class.java)
            // The product's head pictures become the note's images, and its URL becomes a short
            // link in the text.
            intent.putExtra(EXTRA_PRODUCT_DATA, productData)
            intent.putExtra(
                "mediaType",
                MEDIA_TYPE_IMAGE
            )
            intent.putExtra("from", "product")
            context.startActivity(intent)
        }
    }
}

/*
 * Applies look and input behaviour to a chat screen built on a ChatView. configureChatLayout first
 * registers reply-quote views and message holders through MessageBaseHolder.Factory, then takes
 * one of two branches. The full branch sets the avatar from a stored preference, bubble and text
 * styling, and time and tip bubbles, and replaces the "more" input panel with CustomInputFragment.
 * The simple branch hides title-bar views and sends only from the keyboard. CustomInputFragment
 * turns camera, album and location taps into sent messages or navigation, building video messages
 * on the IO dispatcher through a suspending download; InputTextWatcher and EmptyActionModeCallback
 * support the simple branch.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.fd.mod.customservice.AppResources
import com.fd.mod.customservice.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.common.camera.AlbumFile
import com.tencent.qcloud.tuicore.util.FileUtil
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.ImageReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.ReplyReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.VideoReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.BaseInputFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.ImageReplyQuoteView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.VideoReplyQuoteView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import java.io.File
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.BridgeRegistry
import unnamed.ContextColorCompat
import unnamed.CustomItemListCardHolder
import unnamed.CustomOrderCardHolder
import unnamed.DensityUtils2
import unnamed.FileMessageHolder
import unnamed.PaymentSurveyEndHolder
import unnamed.PreferenceStore
import unnamed.ProgressListener2
import unnamed.ReplyContentHolder
import unnamed.RouteRegistry
import unnamed.ShopInfoCardHolder
import unnamed.SignService
import unnamed.SurveyCardHolder
import unnamed.SurveyLoadingMessageHolder
import unnamed.TextMessageHolder
import unnamed.TypingMessageHolder
import unnamed.VideoDownloader
import unnamed.VoiceMessageHolder
import unnamed.ViewUtils3
import unnamed.MediaPickerConfig
import unnamed.dismissWaitingDialog
import unnamed.showWaitingDialog

/**
 * 腾讯云IM聊天界面UI配置
 */
class TxChatLayoutSetting(private val context: Context, private val simpleMode: Boolean = false) {

    /**
     * 配置聊天界面
     */
    fun configureChatLayout(chatLayout: ChatView) {
        // 注册回复消息引用View
        registerReplyQuoteViews()

        // 注册消息Holder
        MessageBaseHolder.Factory.registerViewHolder(0, TextMessageHolder::class.java)
        // Each call maps a message type number to the holder class that draws it. The calls go to
        // the static MessageBaseHolder.Factory rather than to chatLayout, and they run before the
        // simpleMode branch, so both modes get the same mapping.
        MessageBaseHolder.Factory.registerViewHolder(11006, FileMessageHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11301, VoiceMessageHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11302, TypingMessageHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11401, CustomItemListCardHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11402, CustomOrderCardHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11404, SurveyCardHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11403, ShopInfoCardHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11403, ShopInfoCardHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(149, ReplyContentHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11801, SurveyLoadingMessageHolder::class.java)
        MessageBaseHolder.Factory.registerViewHolder(11800, PaymentSurveyEndHolder::class.java)

        // simpleMode is fixed at construction, so one instance always applies the same branch
        // every time configureChatLayout is called.
        if (simpleMode) {
            // 简洁模式：隐藏多余控件，仅保留消息列表与输入框
            configureSimpleLayout(chatLayout)
        } else {
            val messageLayout = chatLayout.messageLayout

            // 配置头像
            val drawableRes = when (PreferenceStore.get("GENDER", 0)) {
                // The stored "GENDER" value, read with a default of 0, picks the avatar: 1 and 2
                // choose the man and woman drawables, and 0 or any other number falls back to
                // ic_avatar_normal.
                1 -> R.drawable.avatar_customer_man

                2 -> R.drawable.avatar_customer_woman

                else -> R.drawable.ic_avatar_normal
            }
            messageLayout.setAvatar(drawableRes)
            // The radius is converted from 20 dp to pixels before it is passed, while the size on
            // the next line is passed as the raw pair 40 by 40.
            messageLayout.setAvatarRadius(ViewUtils3.dpToPx(20))
            messageLayout.setAvatarSize(intArrayOf(40, 40))
            messageLayout.setLeftNameVisibility(View.GONE)

            // 配置气泡样式
            messageLayout.setRightBubble(GradientDrawable().apply {
                // Own messages on the right get a #007AFF fill with 8 dp corners; the left bubble
                // below uses the same radius with the white colour resource.
                setColor(Color.parseColor("#007AFF"))
                cornerRadius = DensityUtils2.dpToPx(8f).toFloat()
            })
            messageLayout.setLeftBubble(GradientDrawable().apply {
                setColor(
                    ContextColorCompat.getColor(context, AppResources.ColorRes.white)
                )
                cornerRadius = DensityUtils2.dpToPx(8f).toFloat()
            })

            // 配置字体大小
            messageLayout.setChatContextFontSize(16)
            messageLayout.setRightChatContentFontColor(
                context.resources.getColor(
                    AppResources.ColorRes.tx_chat_self_text_color
                )
            )
            // The literal 0xFF333333 is larger than Int.MAX_VALUE, so Kotlin types it as a Long;
            // toInt() keeps the same 32 bits as a negative Int, which is the opaque grey ARGB
            // value the setter needs.
            messageLayout.setLeftChatContentFontColor(0xFF333333.toInt())

            // 配置时间消息气泡
            val timeBubble = context.getDrawable(R.drawable.shape_time_header_bg)
            // The single timeBubble drawable is also passed to the tip messages below, so time
            // headers and tips share one background and the same white text at size 13.
            messageLayout.setChatTimeBubble(timeBubble)
            messageLayout.setChatTimeFontSize(13)
            messageLayout.setChatTimeFontColor(Color.WHITE)

            // 配置系统消息气泡
            messageLayout.setTipsMessageBubble(timeBubble)
            messageLayout.setTipsMessageFontSize(13)
            messageLayout.setTipsMessageFontColor(Color.WHITE)

            // 配置输入框布局
            val inputLayout = chatLayout.inputLayout
            inputLayout.background = ColorDrawable(Color.parseColor("#ffffff"))
            inputLayout.disableAudioInput(true)
            inputLayout.disableEmojiInput(true)
            // setChatLayout returns the fragment, so it can be passed inline. The fragment's
            // camera and album handlers read chatLayout and ignore taps while it is null.
            inputLayout.replaceMoreInput(CustomInputFragment().setChatLayout(chatLayout))

            // The send button loses its text and becomes a 30 by 30 dp icon. The !! throws if the
            // input layout has no send_btn view.
            val btn: Button = inputLayout.findViewById(AppResources.Id.send_btn)!!
            btn.text = ""
            btn.layoutParams.run {
                width = DensityUtils2.dpToPx(30f)
                height = DensityUtils2.dpToPx(30f)
            }
            btn.background = context.getDrawable(R.drawable.icon_send)
        }
    }

    /**
     * 简洁模式布局配置：隐藏多余控件，仅保留消息列表与输入框
     */
    private fun configureSimpleLayout(chatLayout: ChatView) {
        // 先统一隐藏不需要的UI元素
        hideUnusedViews(chatLayout)

        // 配置消息列表样式（使用TX默认头像）
        val messageLayout = chatLayout.messageLayout
        messageLayout.setLeftBubble(GradientDrawable().apply {
            setColor(ContextColorCompat.getColor(context, AppResources.ColorRes.white))
            cornerRadius = DensityUtils2.dpToPx(7f).toFloat()
        })
        messageLayout.setRightBubble(GradientDrawable().apply {
            setColor(Color.parseColor("#007AFF"))
            cornerRadius = DensityUtils2.dpToPx(7f).toFloat()
        })
        messageLayout.setChatContextFontSize(15)
        messageLayout.setRightChatContentFontColor(Color.WHITE)
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#222222"))

        chatLayout.hideHotButtonSection()

        // 配置输入区域
        val inputLayout = chatLayout.inputLayout
        inputLayout.background = ColorDrawable(Color.WHITE)
        inputLayout.disableAudioInput(true)
        inputLayout.disableEmojiInput(true)

        // The input field and send button must exist, or the !! throws. The more button is
        // optional, so every later use of it goes through a safe call.
        val inputText: EditText = inputLayout.findViewById(AppResources.Id.chat_message_input)!!
        val sendBtn: Button = inputLayout.findViewById(AppResources.Id.send_btn)!!
        val moreBtn: View? = inputLayout.findViewById(AppResources.Id.more_btn)

        // 输入框设置
        with(inputText) {
            // The field is single-line text with sentence capitalisation. IME_ACTION_SEND gives
            // the keyboard a send action, labelled with the localised send string, instead of a
            // newline key, and IME_FLAG_NO_EXTRACT_UI keeps the full-screen extract editor off.
            inputType = android.text.InputType.TYPE_CLASS_TEXT or
                android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            imeOptions = EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            setImeActionLabel(
                this@TxChatLayoutSetting.context.getString(AppResources.StringRes.send),
                EditorInfo.IME_ACTION_SEND
            )
            // The watcher only reacts to later edits, so the lines after it set the starting
            // state: both buttons hidden and send disabled until text is typed.
            addTextChangedListener(InputTextWatcher(sendBtn, moreBtn))
        }
        sendBtn.visibility = View.GONE
        moreBtn?.visibility = View.GONE
        sendBtn.isEnabled = false

        // 回车发送
        inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendIfNotBlank(inputText, sendBtn)
                true
            } else false
        }
        inputText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                sendIfNotBlank(inputText, sendBtn)
                true
            } else false
        }

        // 禁用长按
        inputText.setLongClickable(false)
        // Together with setLongClickable(false), this listener consumes long presses, so no
        // selection handles or paste menu open from a long press.
        inputText.setOnLongClickListener { true }
        // Both callbacks point at EmptyActionModeCallback, whose onCreateActionMode returns false,
        // so the selection and insertion menus are refused before they appear.
        inputText.customSelectionActionModeCallback = EmptyActionModeCallback
        inputText.customInsertionActionModeCallback = EmptyActionModeCallback
    }

    /**
     * A null text becomes "" and whitespace-only text such as "   " counts as blank, so nothing is
     * sent. Otherwise the hidden send button's click is triggered, and its click listener does the
     * actual sending.
     */
    private fun sendIfNotBlank(inputText: EditText, sendBtn: Button) {
        if (inputText.text?.toString().orEmpty().isNotBlank()) {
            sendBtn.performClick()
        }
    }

    /**
     * Each id is looked up on chatLayout and hidden only if found. Ids missing from a given layout
     * are skipped through the safe call rather than throwing.
     */
    private fun hideUnusedViews(chatLayout: ChatView) {
        val idsToHide = intArrayOf(
            AppResources.Id.user_icon_view,
            AppResources.Id.chat_title_bar,
            AppResources.Id.iv_back,
            AppResources.Id.iv_shop,
            AppResources.Id.iv_chat_setting,
            AppResources.Id.iv_chat_mute,
            AppResources.Id.view_line
        )
        idsToHide.forEach { id ->
            chatLayout.findViewById<View>(id)?.visibility = View.GONE
        }
    }

    /**
     * 注册回复消息引用View
     */
    private fun registerReplyQuoteViews() {
        // Maps each reply-quote bean class to the view that draws the quoted part.
        // ReplyReplyQuoteBean shares TextReplyQuoteView with TextReplyQuoteBean, so both render as
        // text quotes.
        MessageBaseHolder.Factory.addReplyMessage(ImageReplyQuoteBean::class.java, ImageReplyQuoteView::class.java)
        MessageBaseHolder.Factory.addReplyMessage(ReplyReplyQuoteBean::class.java, TextReplyQuoteView::class.java)
        MessageBaseHolder.Factory.addReplyMessage(TextReplyQuoteBean::class.java, TextReplyQuoteView::class.java)
        MessageBaseHolder.Factory.addReplyMessage(VideoReplyQuoteBean::class.java, VideoReplyQuoteView::class.java)
    }

    /**
     * Shown in place of the library's more-input panel once passed to replaceMoreInput. The camera
     * and album handlers need chatLayout, set through setChatLayout, and return early while it is
     * null. The location handler only opens a route and does not use chatLayout.
     */
    class CustomInputFragment : BaseInputFragment() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val view = inflater.inflate(AppResources.LayoutRes.fragment_chat_custom_input_more, container, false)


            view.findViewById<ImageView>(AppResources.Id.iv_camera)?.setOnClickListener {
                if (chatLayout == null) return@setOnClickListener
                // The captured file path is wrapped as a file Uri to build an image message. The
                // soft keyboard is hidden before the message is sent.
                MediaPickerConfig.createCaptureFactory(requireActivity()).image().onResult { file: AlbumFile ->
                    val messageInfo = ChatMessageInfoUtil.buildImageMessage(Uri.fromFile(File(file.path)), true)
                    val inputLayout = chatLayout.inputLayout
                    inputLayout.hideSoftInput()
                    chatLayout.sendMessage(messageInfo, false)
                }.openCamera()
            }


            view.findViewById<ImageView>(AppResources.Id.iv_album)?.setOnClickListener {
                if (chatLayout == null) return@setOnClickListener
                // The picker allows a single choice in a 3-column grid of mixed images and videos.
                // The result is dropped if the fragment is no longer added when the picker
                // returns, or if nothing was chosen. Only result[0] is used.
                MediaPickerConfig.createMediaEditPresenter(requireActivity()).singleChoice().columnCount(3).mediaType(MediaPickerConfig.TYPE_MIXED).onResult { result: ArrayList<AlbumFile> ->
                    if (!isAdded || result.isEmpty()) {
                        return@onResult
                    }
                    val path = result[0].path
                    // 根据本地文件路径获取文件后缀
                    val extension = FileUtil.getFileExtensionFromUrl(path)
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension)
                    if (TextUtils.isEmpty(mimeType)) {
                        TUIChatLog.e(
                            TAG,
                            "mimeType is empty."
                        )
                        return@onResult
                    }
                    if (mimeType!!.startsWith("video")) {
                        // 发送视频
                        val inputLayout = chatLayout.inputLayout
                        inputLayout.hideSoftInput()
                        // launchWhenStarted runs the block only while the fragment is at least
                        // STARTED. Building the message reads metadata, writes a cover and
                        // downloads, so it runs on Dispatchers.IO while the waiting dialog is
                        // shown. The dialog is dismissed before the null check, so a failed build
                        // still closes it and simply sends nothing.
                        lifecycleScope.launchWhenStarted {
                            showWaitingDialog(childFragmentManager)
                            val messageInfo =
                                withContext(Dispatchers.IO) {
                                    buildVideoMessage(path)
                                }
                            dismissWaitingDialog(childFragmentManager)
                            if (messageInfo != null) {
                                Log.d(TAG, "buildVideoMessage")
                                chatLayout.sendMessage(messageInfo, false)
                            }
                        }
                    } else if (mimeType!!.startsWith("image")) {
                        val messageInfo = ChatMessageInfoUtil.buildImageMessage(Uri.fromFile(File(path)), true)
                        chatLayout.sendMessage(messageInfo, false)
                        val inputLayout = chatLayout.inputLayout
                        inputLayout.hideSoftInput()
                    } else {
                        TUIChatLog.e(
                            TAG,
                            "Send photo or video failed , invalid mimeType : $mimeType"
                        )
                    }
                }.start()

            }

            view.findViewById<ImageView>(AppResources.Id.iv_location)?.setOnClickListener {
                // 跳转到位置选择页面
                if (requireActivity() is FordealBaseActivity) {
                    val activity = requireActivity() as FordealBaseActivity
                    activity.addTraceEvent("im_consult_map_clickde")
                }

                RouteRegistry.resolvePath("address/select_location")
                    .withResultCode(123)
                    .open(requireActivity())
            }

            // The privacy-policy TextView must exist, or the !! throws. The SignService instance
            // obtained from BridgeRegistry fills it in for the current context.
            val textView = view.findViewById<TextView>(AppResources.Id.tv_privacy_policy)!!

            val privacy = BridgeRegistry.getInstance(SignService::class.java)
            privacy.setupPrivacyPolicy(requireContext(), textView)

            return view
        }

        /**
         * Bridges the downloader's listener to a suspended coroutine. It completes with videoPath
         * only when progress equals exactly 1f, or fails with the exception from onFailure. Values
         * below that, such as 0.5f, leave the caller suspended.
         */
        class ProgressResumeCallback(
            private val continuation: CancellableContinuation<String>,
            private val videoPath: String
        ) : ProgressListener2 {
            override fun onProgress(progress: Float) {
                if (progress == 1f) {
                    // The continuation resumes when progress is reported as 1f, or with the error
                    // in onFailure. The cancel call runs on a continuation that has already resumed.
                    continuation.resume(videoPath)
                    continuation.cancel()
                }
            }

            override fun onFailure(e: Exception) {
                continuation.resumeWithException(e)
            }
        }

        /**
         * The duration is read from metadata, and the first sync frame at or after time 0 becomes
         * the cover, saved through FileUtil.saveBitmap under "JCamera". A missing duration fails
         * the !! and a non-numeric one fails toLong; both land in the outer catch, which logs and
         * returns null. For example, "12345" becomes 12345L milliseconds. The retriever is
         * released in finally on every path.
         */
        suspend fun buildVideoMessage(mUri: String): MessageInfo? {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(mUri)
                val sDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // 视频第一帧作为封面
                val bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC)
                if (bitmap == null) {
                    TUIChatLog.e(TAG, "buildVideoMessage() bitmap is null")
                    return null
                }
                val imgPath = FileUtil.saveBitmap("JCamera", bitmap)
                val width = bitmap.width
                val height = bitmap.height
                val duration = sDuration!!.toLong()

                TUIChatLog.e(TAG, "compressVideo start")
                val beginTime = System.currentTimeMillis()
                // Download errors, including one passed through onFailure, are caught here. This
                // keeps the outer catch from discarding the cover, size and duration already
                // gathered.
                val mp4Path = try {
                    downloadVideo(mUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // 处理失败或结果为空时使用原视频
                val resultMp4Path = if (mp4Path.isNullOrEmpty()) mUri else mp4Path
                TUIChatLog.e(TAG, "compressVideo finish: take " + (System.currentTimeMillis() - beginTime))
                return ChatMessageInfoUtil.buildVideoMessage(imgPath, resultMp4Path, width, height, duration)
            } catch (e: Exception) {
                TUIChatLog.e(TAG, "MediaMetadataRetriever exception $e")
            } finally {
                mediaMetadataRetriever.release()
            }

            return null
        }

        /**
         * The target is the external cache directory plus everything after the last '/' in mUri,
         * so "/storage/x/clip.mp4" is saved as "clip.mp4" there. The request passes 15 * 60 * 1000
         * = 900000 as timeoutMillis with 25 retries. The coroutine stays suspended until
         * ProgressResumeCallback resumes it.
         */
        suspend fun downloadVideo(mUri: String): String {
            return suspendCancellableCoroutine {
                val filePath = context?.externalCacheDir?.absolutePath + "/" + mUri.substring(
                    mUri.lastIndexOf('/') + 1
                )
                VideoDownloader.with(context)
                    .url(mUri)
                    .target(filePath)
                    .timeoutMillis(15 * 60 * 1000)
                    .retryCount(25)
                    .listener(ProgressResumeCallback(it, filePath))
                    .start()

            }
        }
    }

    /**
     * One stateless object serves both the selection and insertion callbacks. Returning false from
     * onCreateActionMode stops either menu from starting.
     */
    private object EmptyActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    /**
     * 输入框文本监听器：根据输入内容切换发送按钮可用性，并保持“更多”按钮隐藏
     */
    private class InputTextWatcher(
        private val sendBtn: Button,
        private val moreBtn: View?
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Runs after every edit. Typing "hi" enables the send button, and deleting back to " "
         * disables it again. Visibility is reset to GONE on each edit, so both buttons stay hidden
         * even if other code shows them in between.
         */
        override fun afterTextChanged(s: Editable?) {
            val hasInput = s?.toString().orEmpty().isNotBlank()
            // 简洁模式：始终隐藏发送按钮与"更多"按钮
            sendBtn.visibility = View.GONE
            moreBtn?.visibility = View.GONE
            // 发送按钮可用性
            sendBtn.isEnabled = hasInput
        }
    }

    companion object {
        /**
         * Resolves to "TxChatLayoutSetting" and is used as the log tag by the fragment's
         * TUIChatLog and Log calls.
         */
        private val TAG = TxChatLayoutSetting::class.java.simpleName
    }
}

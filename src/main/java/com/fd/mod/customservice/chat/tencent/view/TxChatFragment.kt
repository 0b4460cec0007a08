/*
 * Runs a chat screen on the IM UI kit's ChatView, backed by an activity-scoped TxChatViewModel and
 * a GroupChatPresenter. onCreateView reads and strips the routing arguments into fields, folding
 * unrecognised keys into loginExtra, then initView configures the ChatView with input disabled.
 * onViewCreated creates the presenter, decides whether chatting is possible, observes view-model
 * LiveData to enable input and render rank tips, hot buttons and the title, and registers local
 * broadcasts chosen by survey mode. The start message, text and image go out only after a history
 * load succeeds. Pause, resume and destroy handle read reports, drafts, teardown and a
 * page-duration trace.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.common.R as CommonR
import com.fd.lib.extension.setRichText
import com.fd.mod.customservice.R
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.fd.mod.customservice.chat.tencent.viewmodel.TxChatViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageHandler
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import java.io.File
import java.net.URLDecoder
import unnamed.BaseFragment
import androidx.core.content.ContextCompat
import unnamed.DensityUtils
import unnamed.ImChatUtils
import unnamed.LocalBroadcastHelper
import unnamed.Router
import unnamed.TxViewModelFactory
import unnamed.ViewUtils2

/**
 * 腾讯 IM 聊天页 Fragment
 *
 * 流程：
 *   1. [parseArguments]  在 onCreateView 中读取路由参数
 *   2. [initView]        在 onCreateView 中初始化 ChatView 及消息点击处理
 *   3. onViewCreated     创建 GroupChatPresenter，订阅 ViewModel 数据，注册事件处理与广播
 */
class TxChatFragment : BaseFragment() {

    /**
     * Inflated in onCreateView; initView looks up chat_layout inside it, so it must be set before
     * initView runs.
     */
    var rootView: View? = null

    /**
     * Assigned in initView; most callers use safe calls, so actions arriving before then are
     * dropped.
     */
    var chatView: ChatView? = null
    var chatInfo: ChatInfo? = null
    /**
     * Created in onViewCreated and nulled in onDestroy; calls made outside that window become
     * no-ops through the safe calls.
     */
    var groupPresenter: GroupChatPresenter? = null

    // 启动参数中携带的消息、文本、图片
    var startMessage: JSONObject? = null
    /**
     * Decoded in parseArguments and consumed once by sendPendingInput, which nulls it afterwards.
     */
    var text: String? = null
    /**
     * A local file path, sent later as an image through Uri.fromFile.
     */
    var image: String? = null

    // 启动参数中的 action
    var action: String? = null

    // 页面进入时间（纳秒）
    var startNanos: Long = 0L

    // IM 已登录且会话信息就绪时为 true
    var canChat = false

    /**
     * Set in onPause when the message layout asks to defer the read report or still has pending
     * new messages; if true, onDestroy skips markMessageAsRead. onResume resets it.
     */
    var readReportDeferred = false
    /**
     * Read from PAYMENT_SURVEY_SIMPLE_MODE_KEY; it hides the header, hot buttons and long-press
     * menus, disables jump tips and picks which broadcasts are registered.
     */
    var isSurveyMode = false
    /**
     * The manager's scene key captured at parse time in survey mode; onDestroy writes it back, so
     * the manager ends with the value it had when the page opened.
     */
    var surveySceneKey: String? = null

    var status = 0
    /**
     * A local UI message that the survey broadcasts remove from the list and then clear.
     */
    var pendingSurveyMessage: MessageInfo? = null

    /**
     * Scoped to the host activity, so other fragments of that activity built with the same factory
     * share this TxChatViewModel instance.
     */
    private val viewModelLazy = activityViewModels<TxChatViewModel> { TxViewModelFactory(requireActivity()) }
    private val chatViewModel: TxChatViewModel get() = viewModelLazy.value

    /**
     * Taken from the "from" argument; it drives the push-click traces and is passed to the view
     * model. The key is not removed, so it also ends up in loginExtra.
     */
    var fromSource = ""

    /**
     * Holds one key, "loginExtra", mapped to the leftover arguments; passed to initChat both on
     * first load and on retry.
     */
    var loginExtra = JSONObject()

    /**
     * Registered in onViewCreated with an action set that depends on survey mode and unregistered
     * in onDestroy, so actions outside the registered set never reach this handler.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                "TIM_CHAT_SEND_MESSAGE" -> {
                    (intent.getSerializableExtra("TIM_CHAT_MESSAGE_INFO") as? MessageInfo)?.let {
                        sendMessage2(it)
                    }
                }
                "TIM_CHAT_HISTORY_CLEARED" -> {
                    // Broadcasts for another conversation are ignored; the ID extra must equal the
                    // current conversation id.
                    if (intent.getStringExtra("ID") != chatViewModel.conversationId) return
                    chatView?.messageLayout?.clearNewMessageState()
                    groupPresenter?.reloadAfterHistoryCleared()
                }
                "TIM_CONVERSATION_MUTE_CHANGED" -> {
                    if (intent.getStringExtra("ID") != chatViewModel.conversationId) return
                    // A missing extra is treated as unmuted.
                    val muted = intent.getBooleanExtra("IS_MUTED", false)
                    chatView?.setChatMuteIconVisible(muted)
                }
                "com.fd.mod.customservice.SURVEY_PEER_INCOMING",
                "com.fd.mod.customservice.SURVEY_END" -> {
                    // The survey actions are registered only in survey mode, and this guard
                    // repeats that rule.
                    if (!isSurveyMode) return
                    // Once the peer replies or the survey ends, the pending local survey message
                    // is removed and the list is scrolled to the bottom.
                    pendingSurveyMessage?.let { groupPresenter?.removeLocalUiMessage(it) }
                    pendingSurveyMessage = null
                    forceScrollToEndForSurvey()
                }
            }
        }
    }

    private val conversationProvider = ConversationProvider()

    /**
     * Queries the receive option off the UI path. Group chats first turn the id into a full
     * conversation id and read recvOpt from the conversation; other chats read the C2C option
     * directly. In both branches the mute icon shows only when the value equals 2, and errors
     * leave it unchanged.
     */
    private fun refreshMuteStateAsync() {
        val conversationId = chatViewModel.conversationId
        // With no conversation id yet there is nothing to query.
        if (conversationId.isNullOrEmpty()) return
        if (chatViewModel.chatType == ChatInfo.TYPE_GROUP) {
            val fullConversationId = TUIChatUtils.getConversationIdByUserId(conversationId, true)
            conversationProvider.getConversation(fullConversationId, object : IUIKitCallback<V2TIMConversation> {
                override fun onSuccess(data: V2TIMConversation?) {
                    if (data == null) return
                    // The callback may arrive off the main thread, so the view update is posted;
                    // if the fragment is detached, activity is null and the update is dropped.
                    activity?.runOnUiThread { chatView?.setChatMuteIconVisible(data.recvOpt == 2) }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                }
            })
            // Returning here keeps the C2C query below for non-group chats only.
            return
        }
        conversationProvider.getC2CReceiveMessageOpt(conversationId, object : IUIKitCallback<Int?> {
            override fun onSuccess(data: Int?) {
                activity?.runOnUiThread { chatView?.setChatMuteIconVisible(data == 2) }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }

    /**
     * launchWhenStarted holds the scroll until the fragment is at least STARTED, so a broadcast
     * that arrives while the page is in the background scrolls once the page returns.
     */
    private fun forceScrollToEndForSurvey() {
        if (!isSurveyMode) return
        val chatView = chatView ?: return
        lifecycleScope.launchWhenStarted {
            chatView.messageLayout?.scrollToEnd()
        }
    }

    /**
     * Survey mode hides the title bar and header controls by id. An id missing from the layout is
     * skipped through the safe call. It runs from the chatInfo observer after setChatInfo.
     */
    private fun hideHeaderViewsNow() {
        val chatView = this.chatView ?: return
        intArrayOf(
            R.id.user_icon_view,
            R.id.chat_title_bar,
            R.id.iv_back,
            R.id.iv_shop,
            R.id.iv_chat_setting,
            R.id.iv_chat_mute,
            R.id.view_line
        ).forEach { resId ->
            chatView.findViewById<View>(resId)?.visibility = View.GONE
        }
    }


    /**
     * 参数解析：
     *   - 读取问卷模式、来源、启动扩展参数、action / sceneKey、启动消息、文本、图片、chatInfo；
     *   - 其余参数并入登录扩展参数。
     */
    fun parseArguments() {
        // Without arguments, every field keeps its default.
        val arguments = arguments ?: return
        isSurveyMode = arguments.getBoolean(PAYMENT_SURVEY_SIMPLE_MODE_KEY, false)
        if (isSurveyMode) {
            // Captured before updateSdkAppKey below runs, so the key from before this page is
            // kept.
            surveySceneKey = chatViewModel.chatManager.sceneKey
        }
        // Each consumed key is removed so that the final loop over keySet copies only unrecognised
        // keys into loginExtra.
        arguments.remove(PAYMENT_SURVEY_SIMPLE_MODE_KEY)
        // The two-argument getString returns "" when the key is absent.
        fromSource = arguments.getString("from", "")
        if (!fromSource.isNullOrEmpty()) {
            if ("insidePush" == fromSource) {
                addTraceEvent("im_push_instation_clickde", "")
            } else if ("outsidePush" == fromSource) {
                addTraceEvent("im_push_outstation_clickde", "")
            }
        }

        val imchatExtraMap = JSONObject()
        var sceneKey: String? = ""
        try {
            // 解析启动时扩展信息
            var encodeEX = arguments.getString("imChatStartParams")
            // The parameter is URL-encoded JSON. For {"sceneKey":"a","action":"popMessage","k":1},
            // sceneKey becomes "a", action becomes "popMessage" and k=1 goes into the extra map. A
            // parse failure or a non-string sceneKey or action throws, and the exception is caught
            // below; entries handled before the throw are kept.
            val extra = if (encodeEX != null) JSON.parseObject(URLDecoder.decode(encodeEX, "utf-8")) else null

            // sceneKey / action 单独提取，其余并入登录扩展参数
            extra?.forEach { (key, value) ->
                if ("sceneKey" == key) {
                    sceneKey = value as String?
                } else if ("action" == key) {
                    action = value as String?
                } else {
                    imchatExtraMap[key] = value
                }
            }
        } catch (e: Exception) {
            // A failure is only logged, and the finally block still removes the key.
            e.printStackTrace()
        } finally {
            // 参数清除
            arguments.remove("imChatStartParams")
        }

        // The plain "action" argument is used only when the start params carried none.
        if (action.isNullOrEmpty()) {
            action = arguments.getString("action")
        }
        arguments.remove("action")

        // A non-empty sceneKey from the start params wins over the plain argument; when both are
        // missing the result is "".
        val finalSceneKey = if (sceneKey.isNullOrEmpty()) arguments.getString("sceneKey", "") else sceneKey
        arguments.remove("sceneKey")

        // This runs during onCreateView, before initChat is called in onViewCreated.
        chatViewModel.updateSdkAppKey(finalSceneKey)
        chatViewModel.setFrom(fromSource)
        try {
            // 解析启动时发送消息
            val encodeMsg = arguments.getString("imChatStartMessage")
            if (encodeMsg != null) {
                // Kept as JSON and later turned into a custom message in sendPendingInput.
                startMessage = JSON.parseObject(URLDecoder.decode(encodeMsg, "utf-8"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 参数清除
            arguments.remove("imChatStartMessage")
        }
        try {
            var encodeText = arguments.getString("text")
            if (encodeText != null) {
                text = URLDecoder.decode(encodeText, "utf-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 参数清除
            arguments.remove("text")
        }
        try {
            var encodeImage = arguments.getString("image")
            if (encodeImage != null) {
                image = URLDecoder.decode(encodeImage, "utf-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 参数清除
            arguments.remove("image")
        }

        //会话信息
        chatInfo = arguments.getSerializable("chatInfo") as ChatInfo?
        // 参数清除
        arguments.remove("chatInfo")

        // 剩余参数并入登录扩展参数
        arguments.keySet().forEach { key ->
            imchatExtraMap[key] = arguments.get(key)
        }
        // Example: with arguments {from:"insidePush", sceneKey:"s", foo:"x"}, sceneKey is
        // consumed, so this stores {"loginExtra":{"from":"insidePush","foo":"x"}}.
        loginExtra["loginExtra"] = imchatExtraMap
        // Only a non-null chatInfo overwrites the view model's copy.
        chatInfo?.let {
            chatViewModel.chatInfo = it
        }
    }


    /**
     * 展示"猜你想发"消息弹层
     */
    fun showPopMessage(msg: MessageInfo) {
        // The holder factory builds a view for the message type inside the guess-send container.
        // Only a MessageContentHolder is laid out and inserted at index 0; the close and send
        // listeners and the container are set up in every case. Any exception thrown while
        // building is caught and logged.
        try {
            val holder = MessageBaseHolder.Factory.getInstance(
                chatView?.guessSendMessageContainer,
                null,
                msg.msgType
            )
            if (holder is MessageContentHolder) {
                // 显示内容
                holder.layoutViews(msg, 0)
                // 隐藏[重新编辑]
                holder.hideMessageContentExtraView()

                // -1 is MATCH_PARENT, so the bubble and its frame span the popup's width. The
                // casts expect a RelativeLayout parent and a LinearLayout parent; a different
                // parent throws, and the catch below handles it.
                val lyParams = holder.msgContentLinear.layoutParams as RelativeLayout.LayoutParams
                lyParams.width = -1
                holder.msgContentLinear.layoutParams = lyParams
                val partParams = holder.msgContentFrame.layoutParams as LinearLayout.LayoutParams
                partParams.width = -1
                holder.msgContentFrame.layoutParams = partParams


                // The start padding becomes 0 and the end padding grows by 16dp, keeping the top
                // and bottom padding.
                holder.msgContentFrame.setPaddingRelative(
                    DensityUtils.dp2px(0f),
                    holder.msgContentFrame.paddingTop,
                    holder.msgContentFrame.paddingEnd + DensityUtils.dp2px(16f),
                    holder.msgContentFrame.paddingBottom
                )

                holder.msgContentFrame.background =
                    mActivity.resources.getDrawable(R.drawable.shape_white_corner8)
                holder.msgContentFrame.findViewById<View>(R.id.tv_reselect)
                    ?.let {
                        ViewUtils2.gone(it)
                    }

                // The first child is stretched and given a minimum height of 84dp when it is a
                // ViewGroup. It is made non-clickable in either case.
                holder.msgContentFrame.getChildAt(0)?.let {
                    if (it is ViewGroup) {
                        val childLy = it.layoutParams
                        childLy.width = -1
                        it.minimumHeight = DensityUtils.dp2px(84f)
                    }
                    it.isClickable = false
                }
                // 内容
                chatView?.guessSendMessageContainer?.addView(holder.itemView, 0)
            }

            // 关闭当前[猜你想问]点击事件
            chatView?.guessSendMessageClose?.setOnClickListener {
                chatView?.hideGuessSendMessageContainer()
            }

            // 发送按钮
            chatView?.guessSendMessageSendBtn?.setOnClickListener {
                // The popup is hidden before the message goes out through the normal ChatView send
                // path.
                chatView?.hideGuessSendMessageContainer()
                chatView?.sendMessage(msg, false)

                addTraceEvent(
                    "chat_pop_message_send",
                    String(msg.customElemData, Charsets.UTF_8)
                )
            }

            chatView?.showGuessSendMessageContainer()
            // The show trace uses the message's custom data, decoded as UTF-8 text, as its
            // payload.
            addTraceEvent("chat_pop_message_show", String(msg.customElemData, Charsets.UTF_8))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按 action 处理消息：popMessage 弹出"猜你想发"，其他直接发送
     */
    fun handleMessageAction(msg: MessageInfo, action: String?) {
        // Example: action "popMessage" shows the popup and sends nothing; any other value,
        // including null, sends the message immediately.
        if ("popMessage" == action) {
            showPopMessage(msg)
            return
        }
        chatView?.sendMessage(msg, false)
    }

    /**
     * 解析当前会话对端头像：
     *   1. viewModel 缓存的对端头像
     *   2. 最后一条对端消息的头像
     *   3. chatInfo 头像列表中第一个非空项
     */
    private fun resolveFaceUrl(): String? {
        chatViewModel.faceUrlLiveData.value?.takeIf { it.isNotBlank() }?.let { return it }
        // findLast scans from the end, so the newest peer message that has a non-blank face URL
        // wins.
        groupPresenter?.loadedMessageList?.findLast { it != null && !it.isSelf && !it.faceUrl.isNullOrBlank() }
            ?.faceUrl?.let { return it }
        return chatInfo?.userIconList?.firstOrNull { !it.isNullOrBlank() }
    }

    /**
     * 从输入框取草稿并保存到 presenter
     */
    fun saveDraft() {
        // The draft is saved only when an input layout exists; a null draft is stored as "".
        if (chatView?.inputLayout != null) {
            val draft: String = chatView?.inputLayout?.draft ?: ""
            groupPresenter?.setDraft(draft)
        }
    }

    /**
     * 直接发送消息
     */
    fun sendMessage2(msg: MessageInfo) {
        chatView?.sendMessage(msg, false)
    }

    /**
     * Sends what the page was opened with, in a fixed order: the start message, then the text, then the
     * image, each once (cleared after sending); then the action runs ("openOrderList" opens the order picker).
     */
    private fun sendPendingInput() {
        // Each field is nulled even when empty or absent. Because loadMessagesCallback calls this
        // after every successful load, later loads send nothing again.
        startMessage?.takeIf { it.isNotEmpty() }?.let {
            handleMessageAction(ChatMessageInfoUtil.buildCustomMessageFromContent(it), action)
        }
        startMessage = null
        text?.takeIf { it.isNotEmpty() }?.let {
            handleMessageAction(ChatMessageInfoUtil.buildTextMessage(it), action)
        }
        text = null
        image?.takeIf { it.isNotEmpty() }?.let {
            // The image skips handleMessageAction, so a popMessage action never applies to it.
            sendMessage2(ChatMessageInfoUtil.buildImageMessage(Uri.fromFile(File(it)), true))
        }
        image = null
        // The action is cleared before opening the picker so that later loads don't open it again;
        // other action values are kept.
        if ("openOrderList" == action) {
            action = null
            openOrderList()
        }
    }

    /**
     * 打开订单选择页，并带上指定订单号
     */
    fun openOrderSelect(orderNo: String) {
        val intent = Intent(activity, OrderSelectActivity::class.java)
        intent.putExtra("ORDER_ID", orderNo)
        activity?.startActivity(intent)
    }

    /**
     * 打开订单选择页
     */
    fun openOrderList() {
        val intent = Intent(activity, OrderSelectActivity::class.java)
        activity?.startActivity(intent)
    }

    private fun reportPaymentSurveyFirstReply() {
        addTraceEvent("event_payment_survey_first_reply", JSONObject().apply {
            put("sceneKey", chatViewModel.chatManager.sceneKey)
            put("chatId", chatViewModel.conversationId)
        }.toString())
    }

    /**
     * parseArguments must run first, because this reads chatInfo and isSurveyMode. Input starts
     * disabled and is enabled by the chatInfo observer.
     */
    fun initView() {
        this.chatView = rootView?.findViewById(R.id.chat_layout)
        chatView?.initDefault()
        // 会话名非空时作为标题
        chatInfo?.chatName?.takeIf { it.isNotBlank() }?.let {
            chatView?.setChatTitle(it)
        }

        // 消息内卡片操作处理（发送 / 选择订单）
        chatView?.messageLayout?.setMessageHandler(object : MessageHandler {
            override fun sendMessage(uiMessage: MessageInfo) {
                chatView?.sendMessage(uiMessage, false)
            }

            override fun showItemListDialog(orderNo: String) {
                openOrderSelect(orderNo)
            }

            override fun showOrderListDialog() {
                openOrderList()
            }
        })

        // The layout setting and item listeners are installed only while the fragment is attached
        // to an activity.
        activity?.let { activity ->
            TxChatLayoutSetting(activity, isSurveyMode).configureChatLayout(chatView!!)

            chatView?.messageLayout?.setOnItemClickListener(object : OnItemLongClickListener {
                override fun onMessageLongClick(
                    view: View,
                    position: Int,
                    uiMessage: MessageInfo
                ) {
                    // Survey mode suppresses the long-press menu.
                    if (isSurveyMode) return
                    chatView!!.showItemPopMenu(uiMessage, view, position)
                }

                override fun onStatusIconClick(
                    view: View?,
                    position: Int,
                    uiMessage: MessageInfo?
                ) {
                    // Tapping the status icon resends the message with reSend set to true and no
                    // callback.
                    groupPresenter?.sendMessage(uiMessage, true, null)
                }

                override fun onTextSelected(
                    v: View?,
                    position: Int,
                    msg: MessageInfo
                ) {
                    if (isSurveyMode) return
                    if (v == null) return
                    chatView!!.showItemPopMenu(msg, v, position)
                }

                override fun onUserIconClick(
                    view: View,
                    position: Int,
                    uiMessage: MessageInfo
                ) {
                    // 点击用户头像跳转对应店铺
                    val fromUser = uiMessage.fromUser
                    // Shop URLs are looked up by sender id.
                    val shopUrl = chatViewModel.shopUrls[fromUser]
                    // isSelf in this trace is computed as the sender differing from the
                    // conversation id.
                    addTraceEvent("tx_chat_user_icon_click", JSONObject().apply {
                        put("chatId", fromUser)
                        put("shopUrl", shopUrl ?: "")
                        put("isSelf", fromUser != chatViewModel.conversationId)
                    }.toString())
                    // Navigation happens only when a URL is known for the sender; the trace is
                    // sent either way.
                    if (!shopUrl.isNullOrEmpty()) {
                        Router.build(shopUrl).navigate(activity)
                    }
                }
            })
        }
        // 初始禁用输入：服务器返回会话信息前禁止输入
        setInputEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 记录页面进入时间，用于统计停留时长
        startNanos = System.nanoTime()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.chat_fragment, container, false)

        // Both calls run before onViewCreated, which relies on chatView, chatInfo and isSurveyMode
        // already being set.
        parseArguments()
        initView()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        // The chat is exited first. The read mark is then skipped if onPause deferred it or the
        // layout still has pending new messages.
        chatView?.exitChat()
        val hasPendingNewMessages = chatView?.messageLayout?.hasPendingNewMessages() == true
        if (!readReportDeferred && !hasPendingNewMessages) {
            groupPresenter?.markMessageAsRead(chatInfo)
        }
        groupPresenter?.unregisterListener()
        groupPresenter = null
        // Runs after the presenter is released.
        chatViewModel.syncChatTypeToManager()
        if (isSurveyMode) {
            // Survey mode restores the scene key captured in parseArguments.
            surveySceneKey?.let { chatViewModel.chatManager.sceneKey = it }
        }

        LocalBroadcastHelper.getInstance().unregister(receiver)

        // 页面停留时长埋点，payload 为 {"duration": <秒>}
        addTraceEvent("im_chat_page_duration", JSONObject().apply {
            // Integer division truncates to whole seconds: a stay of 95.9 s reports 95.
            put("duration", (System.nanoTime() - startNanos) / 1_000_000_000)
        }.toString())
    }

    override fun onPause() {
        super.onPause()
        // Deferral holds if the layout asks for it or still has unseen new messages; otherwise the
        // messages are marked read now.
        readReportDeferred = chatView?.messageLayout?.shouldDeferReadReport() == true ||
            chatView?.messageLayout?.hasPendingNewMessages() == true
        if (!readReportDeferred) {
            groupPresenter?.markMessageAsRead(chatInfo)
        }
        chatViewModel.closeChat()
        // The draft is saved and the presenter is told the page is hidden only when chatView
        // exists.
        chatView?.let {
            this.saveDraft()
            groupPresenter?.setChatFragmentShow(false)
        }
    }

    override fun onResume() {
        super.onResume()
        groupPresenter?.setChatFragmentShow(true)
        // Reset so the next pause computes deferral afresh. A read report is requested only when
        // the list is near the bottom.
        readReportDeferred = false
        if (chatView?.messageLayout?.isNearBottom() == true) {
            groupPresenter?.requestReadReport(chatInfo)
        }
    }

    override fun onStart() {
        super.onStart()
        chatViewModel.clearChatSession()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 创建 presenter，订阅 ViewModel 数据，注册 ChatView 事件处理与本地广播
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter is created each time the view is created.
        groupPresenter = GroupChatPresenter()
        chatView?.messageLayout?.setMessageJumpTipsEnabled(!isSurveyMode)
        // The gate lets the presenter ask the message layout whether to defer read reports, and
        // passes incoming and removed messages on to the layout's pending tracking.
        groupPresenter?.setMessageReadReportGate(object : ChatPresenter.MessageReadReportGate {
            override fun shouldDeferReadReport(): Boolean {
                return chatView?.messageLayout?.shouldDeferReadReport() == true
            }

            override fun onIncomingMessageBeforeInsert(messageInfo: MessageInfo?) {
                chatView?.messageLayout?.onIncomingMessageBeforeInsert(messageInfo)
            }

            override fun onMessageIdRemoved(messageId: String?) {
                chatView?.messageLayout?.removePendingMessage(messageId)
            }
        })
        // canChat：IM 已登录、会话信息就绪且登录凭据齐全
        val manager = TxChatManager.getInstance()
        // Example: if the user is logged in and chatInfo exists but userSig is empty, canChat is
        // false and the waiting view shows.
        canChat = chatInfo != null &&
                TUILogin.isUserLogined() &&
                manager.userLoginKey.isNullOrEmpty().not() &&
                manager.userSig.isNullOrEmpty().not()
        if (!canChat) {
            chatView?.showWaitingView()
        }

        chatViewModel.loginResultLiveData.observe(viewLifecycleOwner) {
            // Each true emission opens the order picker.
            if (it) openOrderList()
        }

        // Survey mode passes a no-op suspend hook and other modes pass null; the retry listener
        // reuses the same value, so a retry matches the first attempt.
        val beforeConversationPageInit: (suspend () -> Unit)? = if (isSurveyMode) {
            {}
        } else {
            null
        }

        chatViewModel.visibleLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // 显示错误页，可点击重试
                chatViewModel.needOpenOrderList = true
                chatView?.showErrorView(WaitingClickListener(this, beforeConversationPageInit))
                setInputEnabled(false)
                addTraceEvent("im_chat_show_error")
            }
        }

        // Called after the login and error observers are attached, with the loginExtra built in
        // parseArguments.
        chatViewModel.initChat(requireActivity().application, loginExtra, beforeConversationPageInit)

        // 顶部排队提示文案
        chatViewModel.rankTipLiveData.observe(viewLifecycleOwner) { tips ->
            val shouldScrollToBottom = chatView?.messageLayout?.isNearBottom() == true
            // The near-bottom state is captured before the tips change, so
            // syncBottomAfterChromeChange keeps the list pinned only if it was already at the
            // bottom.
            if (tips.isEmpty()) {
                chatView?.chatRankTipsView?.visibility = View.GONE
            } else {
                chatView?.chatRankTipsView?.visibility = View.VISIBLE
                chatView?.chatRankTipsView?.let {
                    it.setRichText(tips)
                }
            }
            chatView?.syncBottomAfterChromeChange(shouldScrollToBottom)
        }

        // 热键按钮：列表非空时逐个渲染并显示容器
        chatViewModel.hotButtonsLiveData.observe(viewLifecycleOwner) { list ->
            if (isSurveyMode) {
                // Survey mode hides the hot-button section whatever the list holds.
                chatView?.hideHotButtonSection()
                return@observe
            }
            if (list.isNullOrEmpty()) {
                chatView?.hideHotButtonSection()
                return@observe
            }
            // Old buttons are cleared so that repeated emissions don't stack.
            chatView?.hotButtonContainer?.removeAllViews()
            // Example: with three items, the first gets no start margin and the other two get 8dp
            // each.
            list.forEachIndexed { idx, item ->
                val btn = TextView(activity).apply {
                    text = item.itemTitle
                    activity?.let {
                        setTextColor(ContextCompat.getColorStateList(it, CommonR.color.base_slt_secondary_btn_txt_color))
                        background = ContextCompat.getDrawable(it, R.drawable.secondary_btn_hot_btn_bg)
                    }
                    val px12 = DensityUtils.dp2px(12f)
                    val px6 = DensityUtils.dp2px(6f)
                    setPadding(px12, px6, px12, px6)
                }
                btn.setOnClickListener {
                    // An unknown action does nothing, but the click is still traced.
                    when (item.action) {
                        "SEND_TEXT" -> {
                            val msg = ChatMessageInfoUtil.buildTextMessage(item.sendText)
                            chatView?.sendMessage(msg, false)
                        }
                        "GOTO_URL" -> {
                            activity?.let { Router.build(item.gotoUrl).navigate(it) }
                        }
                        "ORDER_LIST" -> {
                            val intent = Intent(activity, OrderSelectActivity::class.java)
                            activity?.startActivity(intent)
                        }
                    }
                    addTraceEvent("chat_hot_button_click", GsonHolder.getGson().toJson(item))
                }
                // 曝光埋点
                addTraceEvent("chat_hot_button_show", GsonHolder.getGson().toJson(item))
                // Buttons wrap their content; the 12dp and 6dp padding set above sizes them.
                val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                if (idx != 0) {
                    lp.marginStart = DensityUtils.dp2px(8f)
                }
                chatView?.hotButtonContainer?.addView(btn, lp)
            }
            chatView?.showHotButtonSection()
        }

        // Each emission updates the presenter, the stored chatInfo and the title, and enables
        // input.
        chatViewModel.chatInfoLiveData.observe(viewLifecycleOwner) { chatInfo ->
            groupPresenter?.setGroupInfo(chatInfo)
            this.chatInfo = chatInfo
            // 标题
            chatView?.setChatInfo(chatInfo)
            // 解除输入禁用：已获取到会话信息
            setInputEnabled(true)
            if (!isSurveyMode) {
                // The setting entry is hidden when ImChatUtils.isImChat reports true for the chat
                // id.
                val hideChatSetting = ImChatUtils.isImChat(chatInfo?.id)
                chatView?.setChatSettingEntryVisibility(
                    if (hideChatSetting) View.GONE else View.VISIBLE
                )
                refreshMuteStateAsync()
            }
            if (isSurveyMode) {
                hideHeaderViewsNow()
            }

            // User infos are fetched again on every chatInfo update.
            chatViewModel.fetchUserInfos()
        }

        chatViewModel.faceUrlLiveData.observe(viewLifecycleOwner) {
            // Survey mode never shows the title avatar.
            if (isSurveyMode) return@observe
            chatView?.showChatTitleFace(it)
        }

        // ChatView 事件处理
        groupPresenter?.setMessageListAdapter(chatView?.messageAdapter)
        chatView?.setEventHandler(object : ChatView.EventHandler {
            // Deletions and revocations first drop the message id from the layout's pending
            // tracking, then let the presenter remove the message.
            override fun deleteMessage(position: Int, messageInfo: MessageInfo?) {
                // 删除消息
                chatView?.messageLayout?.removePendingMessage(messageInfo?.id)
                groupPresenter?.deleteMessage(position, messageInfo)
            }

            override fun deleteMessageInfos(msgIds: MutableList<MessageInfo>) {
                groupPresenter?.deleteMessageInfos(msgIds)
            }

            override fun getConversationLastMessage(id: String) {
                groupPresenter?.getConversationLastMessage(id, null)
            }

            override fun jumpToShop() {
                // Uses the shop URL last posted to the view model; when it is empty, nothing
                // happens and no trace is sent.
                val shopUrl = chatViewModel.shopUrlLiveData.value
                if (!shopUrl.isNullOrEmpty()) {
                    Router.build(shopUrl).navigate(mActivity)
                    addTraceEvent("tx_chat_shop_entry_click", JSONObject().apply {
                        put("chatId", chatViewModel.conversationId)
                        put("shopUrl", shopUrl)
                    }.toString())
                }
            }

            override fun loadMessages(msg: MessageInfo?, nextLoadWay: Int) {
                // The start time goes to the callback, which reports the cost in milliseconds:
                // 250,000,000 ns gives 250.
                val invokeNanos = System.nanoTime()
                addTraceEvent("im_chat_load_history_invo")
                groupPresenter?.loadMessage(nextLoadWay, msg, loadMessagesCallback(invokeNanos))
            }

            override fun openChatSetting() {
                val chatId = chatViewModel.conversationId
                // Without a conversation id the setting page is not opened.
                if (chatId.isNullOrEmpty()) return
                Router.build("customservice/txchatsetting?chatId=$chatId&chatType=${chatViewModel.chatType}")
                    .navigate(mActivity)
                addTraceEvent("tx_chat_setting_entry_click", JSONObject().apply {
                    put("chatId", chatId)
                }.toString())
            }

            override fun requestReadReport() {
                groupPresenter?.requestReadReport(chatInfo)
            }

            override fun revokeMessage(position: Int, messageInfo: MessageInfo?) {
                chatView?.messageLayout?.removePendingMessage(messageInfo?.id)
                groupPresenter?.revokeMessage(position, messageInfo)
            }

            override fun sendMessage(messageInfo: MessageInfo?, reSend: Boolean) {
                groupPresenter?.sendMessage(
                    messageInfo, reSend, sendMessageCallback()
                )
            }

            override fun sendReplyMessage(messageInfo: MessageInfo, reSend: Boolean) {
                groupPresenter?.sendMessage(
                    messageInfo, reSend, sendReplyMessageCallback(messageInfo)
                )
            }
        })
        // Survey mode listens for send and survey events; other modes listen for send,
        // history-cleared and mute changes.
        if (isSurveyMode) {
            LocalBroadcastHelper.getInstance().register(
                receiver,
                "TIM_CHAT_SEND_MESSAGE",
                "com.fd.mod.customservice.SURVEY_PEER_INCOMING",
                "com.fd.mod.customservice.SURVEY_END"
            )
        } else {
            LocalBroadcastHelper.getInstance().register(
                receiver,
                "TIM_CHAT_SEND_MESSAGE",
                "TIM_CHAT_HISTORY_CLEARED",
                "TIM_CONVERSATION_MUTE_CHANGED"
            )
        }
    }

    /**
     * Enabling installs the touch-down listener, and disabling does not remove one set earlier; it
     * only turns off the text field and the more button.
     */
    fun setInputEnabled(enabled: Boolean) {
        chatView?.inputLayout?.apply {
            inputText?.isEnabled = enabled
            moreInputButton?.isEnabled = enabled
            if (enabled) {
                setInputTouchDownListener {
                    // Touching the input clears and reloads the message list and hides the
                    // guess-send popup.
                    groupPresenter?.clearMessageAndReLoad()
                    chatView?.hideGuessSendMessageContainer()
                }
            }
        }
    }

    private fun sendReplyMessageCallback(messageInfo: MessageInfo) = object : IUIKitCallback<MessageInfo> {
        override fun onSuccess(result: MessageInfo?) {
        }
        override fun onError(module: String?, errCode: Int, errMsg: String?) {
        }
    }

    private fun sendMessageCallback() = object : IUIKitCallback<MessageInfo> {
        override fun onSuccess(result: MessageInfo?) {
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
        }
    }

    private fun loadMessagesCallback(invokeNanos: Long) = object : IUIKitCallback<List<MessageInfo>> {
        override fun onSuccess(data: List<MessageInfo>?) {
            // A successful load traces its duration, then sends the pending input; a failed load
            // sends nothing.
            addTraceEvent(
                "im_chat_load_history_succ",
                JSONObject().apply {
                    put("cost", (System.nanoTime() - invokeNanos) / 1_000_000)
                }.toString()
            )
            // Only a loaded history goes on to what the page was opened with.
            sendPendingInput()
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
        }
    }

    /**
     * Holds a strong reference to the fragment. Each click resets hasShowLoading, shows the
     * loading view and reruns initChat with the same loginExtra and hook.
     */
    private class WaitingClickListener(
        private val fragmentRef: TxChatFragment,
        private val beforeConversationPageInit: (suspend () -> Unit)?
    ) : android.view.View.OnClickListener {
        override fun onClick(v: View?) {
            fragmentRef.chatViewModel.hasShowLoading = false
            fragmentRef.chatView?.showLoadingView()
            fragmentRef.chatViewModel.initChat(fragmentRef.requireActivity().application, fragmentRef.loginExtra, beforeConversationPageInit)
        }
    }

    companion object {
        val className: String = TxChatFragment::class.java.simpleName
        /**
         * Argument key that switches the page into survey mode; parseArguments removes it once
         * read.
         */
        const val PAYMENT_SURVEY_SIMPLE_MODE_KEY = "payment_survey_simple_mode"
    }
}

/*
 * Runs the customer-service chat screen. In onCreate it picks the access id, registers broadcast
 * and event-bus listeners, and then does one of two things: it reconnects to a peer given in the
 * link, or it asks the server whether a consultation exists before initializing the chat SDK. For
 * a new consultation, typing is locked until the user taps a question in the message list. That
 * tap may open a product or order dialog, then enqueues the question and connects to the returned
 * peer. Messages arrive in pages from mChatModel.loadMessages: page 1 replaces the list, and
 * higher pages are prepended while scrolling up. Sends, incoming broadcasts and send results all
 * reload page 1.
 */
package com.fd.mod.customservice.activitys

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.util.FdGson
import com.effective.android.panel.view.PanelView
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.ApiResult
import com.fd.mod.customservice.IMInterceptor
import com.fd.mod.customservice.R
import com.fd.mod.customservice.adapter.MessageAdapter
import com.fd.mod.customservice.api.ClientLogServer
import com.fd.mod.customservice.api.LogData
import com.fd.mod.customservice.chat.ChatCallback
import com.fd.mod.customservice.chat.ChatMessageListener
import com.fd.mod.customservice.chat.ChatSdk
import com.fd.mod.customservice.chat.SessionCallback
import com.fd.mod.customservice.chat.model.ChatItem
import com.fd.mod.customservice.chat.model.ChatMessage
import com.fd.mod.customservice.chat.model.ChatMessagePage
import unnamed.AppProvider
import com.fd.mod.customservice.databinding.ActivityImChatBinding
import com.fd.mod.customservice.dialogs.InvestigateDialog
import com.fd.mod.customservice.dialogs.SelectAskInfoDialog
import com.fd.mod.customservice.dialogs.SelectProductDialog
import com.fd.mod.customservice.models.CommentIdInfo
import com.fd.mod.customservice.models.EnqueueResult
import com.fd.mod.customservice.models.HasConsultInfo
import com.fd.mod.customservice.models.Order
import com.fd.mod.customservice.models.QuestionBean
import com.fd.mod.customservice.utils.ChatController
import com.fd.mod.customservice.utils.ChatUtils
import com.fd.mod.customservice.viewmodels.ChatModelFactory
import com.fd.mod.customservice.viewmodels.IMChatModel
import com.fd.mod.customservice.views.MessageInput
import com.fd.mod.customservice.views.MessagesList
import com.brimeto.android.FordealBaseActivity
import unnamed.LocalBroadcaster
import unnamed.Logger4
import com.brimeto.android.di.service.client.util.ServerTimeUtil
import com.brimeto.android.dialog.WaitingDialog
import com.brimeto.android.view.Toaster
import com.brimeto.common.camera.AlbumFile
import com.brimeto.common.camera.CameraKit
import com.brimeto.common.camera.api.Action
import com.brimeto.router.Router
import com.brimeto.router.annotation.Interceptors
import com.brimeto.router.annotation.Route
import com.moor.imkf.IMChat
import com.moor.imkf.IMChatManager
import com.moor.imkf.db.dao.GlobalSetDao
import com.moor.imkf.db.dao.MessageDao
import com.moor.imkf.eventbus.EventBus
import com.moor.imkf.model.entity.FromToMessage
import com.moor.imkf.tcpservice.event.MsgunReadToReadEvent
import com.moor.imkf.utils.NullUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import v0.f.a.a.e

@Route("customservice/chat")
@Interceptors(IMInterceptor::class)
class IMChatActivity : FordealBaseActivity(), MessageInput.InputListener, ChatMessageListener {

    private lateinit var mMsgAdapter: MessageAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * True from the start of a loadMessages call until its onFinish. The scroll listener checks it
     * so that a second history page is not requested while one is in flight.
     */
    private var loading = false

    private var selectedQuestion: QuestionBean? = null
    private var questionMessage: ChatMessage? = null
    /**
     * The survey message the user last tapped. When it is set, a submitted rating rewrites that
     * message instead of inserting a new survey-result message.
     */
    private var investigateMessage: ChatMessage? = null
    private var sessionRequested = false
    /**
     * Guards checkLeaveMessage so the offline-message screen is started at most once for this
     * activity.
     */
    private var leaveMsgShown = false
    private lateinit var mTitleName: String

    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Stays null until the first onStart builds it. Later onStart calls reuse the same instance.
     */
    private var panelManager: e? = null

    private var viewCache: HashMap<Int, View>? = null
    private lateinit var mBinding: ActivityImChatBinding
    private lateinit var mWaiting: WaitingDialog

    /**
     * Always "official" here. It is passed both to mChatModel.setFrom and to loadProblemTypes.
     */
    private lateinit var mFrom: String

    /**
     * Assigned from mChatModel in onCreate, so the activity and the view model share one SDK
     * instance. It must be assigned before anything that touches it runs.
     */
    private lateinit var mChatSDK: ChatSdk<ChatMessage>

    fun getTag(): String = tag
    fun getCommentIdKey(): String = commentIdKey

    override fun getCurrentUrl(): String {
        return "${AppProvider.environment.getScheme()}://customservice/chat/"
    }

    override fun initStatusBar() {
        com.githang.statusbar.e.h(this, Color.WHITE)
    }

    override fun getPageName(): String {
        return "chat"
    }

    private val tag = "IMChatActivity"
    /**
     * The page most recently requested by loadMessages, starting at 1. The scroll listener asks
     * for pageIndex + 1 when the list nears its top.
     */
    private var pageIndex = 1
    /**
     * Copied from each loaded page. While it is false, scrolling up requests no older pages, until
     * a later load sets it true again.
     */
    private var hasMore = true

    /**
     * Collects product, order and cart messages that are built after a successful enqueue and
     * before the session connects.
     */
    private var messageHelper: ChatController = ChatController()

    /**
     * Stops any fling, then posts the jump so it runs after pending layout. The item count is read
     * inside the runnable because the adapter may change between posting and running.
     */
    private fun scrollToLatest() {
        mBinding.messagesList.stopScroll()
        mBinding.messagesList.postDelayed({
            if (mMsgAdapter.itemCount <= 0) {
                return@postDelayed
            }
            // An offset of -1000 puts the last item's top 1000 px above the list's top edge.
            // Layout clamps at the end, so a tall last item shows its bottom.
            mLayoutManager.scrollToPositionWithOffset(mMsgAdapter.itemCount - 1, -1000)
        }, 0)
    }

    /**
     * Turns off both IMChat switches, logs the SDK out and finishes. Both the back path and the
     * closed-session alert end here.
     */
    private fun closeSession() {
        IMChat.getInstance().setLianXiangOn(false)
        IMChat.getInstance().setBotsatisfaOn(false)
        mChatSDK.logout()
        finish()
    }

    /**
     * Loads the user's orders first. With at least one order, the dialog opens and the user's pick
     * drives the enqueue. With none, the question is enqueued with no carts and no order, and the
     * session connects directly.
     */
    private fun showAskInfoDialog(questionBean: QuestionBean) {
        val askInfoDialog = SelectAskInfoDialog.newInstance(questionBean)

        mChatModel.loadOrders(object : ApiCallback<List<Order>>(this) {
            override fun onStart() {
                showWaitingDialog()
            }

            override fun onSuccess(data: List<Order>) {
                // An empty order list skips the dialog entirely.
                if (data.isNotEmpty()) {
                    askInfoDialog.showSafely(supportFragmentManager, "")
                } else {
                    mChatModel.enqueue(questionBean.code.toString(),
                        null,
                        null, object : ApiCallback<EnqueueResult>(this@IMChatActivity) {
                            override fun onError(e: ApiResult<EnqueueResult>) {
                                Toaster.show(e.message)
                            }

                            override fun onSuccess(data: EnqueueResult) {
                                connectSession(data.peerId)
                            }
                        })
                }
            }

            override fun onFinish() {
                dismissWaitingDialog()
            }
        })

        // The picked order may be null. The question is then enqueued without an order id, and no
        // order message is added.
        askInfoDialog.setOnOrderSelected { order, _ ->
            askInfoDialog.dismissAllowingStateLoss()
            mChatModel.enqueue(questionBean.code.toString(),
                null,
                order?.id, object : ApiCallback<EnqueueResult>(this@IMChatActivity) {
                    override fun onError(e: ApiResult<EnqueueResult>) {
                        Toaster.show(e.message)
                    }

                    override fun onSuccess(data: EnqueueResult) {
                        order?.let {
                            val orderMessage = ChatUtils.createOrderMessage(this@IMChatActivity, it)
                            messageHelper.addMessage(orderMessage)
                        }
                        connectSession(data.peerId)
                    }
                })
        }

        // Cart ids are sent as strings, but only the first cart becomes a chat message, so
        // carts[0] requires at least one cart.
        askInfoDialog.setOnCartsSelected { carts, order, _ ->
            askInfoDialog.dismissAllowingStateLoss()
            mChatModel.enqueue(questionBean.code.toString(),
                carts.map { "${it.id}" },
                order.id, object : ApiCallback<EnqueueResult>(this@IMChatActivity) {
                    override fun onSuccess(data: EnqueueResult) {
                        val cartMessage = ChatUtils.createCartMessage(carts[0])
                        messageHelper.addMessage(cartMessage)
                        connectSession(data.peerId)
                    }
                })
        }
    }

    private lateinit var mMsgReceiver: BroadcastReceiver

    /**
     * Wraps the intent as message 0 on the main-looper handler. handler is declared further down,
     * but property initializers run at construction, before onCreate registers this receiver.
     */
    private val mStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // status changes are handled on the main thread
            handler.obtainMessage(0, intent).sendToTarget()
        }
    }

    private val commentIdKey = "commentId"

    /**
     * Bound to the main looper through the handler field. onDestroy removes all of its pending
     * messages.
     */
    private inner class StatusHandler(looper: Looper) : Handler(looper)

    /**
     * Added once to the message list in initView.
     */
    private inner class ItemSpacingDecoration : RecyclerView.ItemDecoration()

    /**
     * Checks run in this order. A blank session id ignores the tap. An expired survey shows a
     * toast. A session already evaluated shows the duplicate toast. Otherwise the dialog opens
     * with from = 0. The tapped message is stored in investigateMessage before any check, even
     * when the tap is then rejected.
     */
    private fun initInvestigateMessageEvent() {
        mMsgAdapter.setOnInvestigateClickListener { msg ->
            investigateMessage = msg

            if (msg is ChatItem) {
                if (msg.fromToMessage.sessionId.isNullOrBlank())
                    return@setOnInvestigateClickListener

                val now = ServerTimeUtil.getCurrentTime()
                val validMinutes = mChatModel.getInvestigateValidMinutes()
                if (mChatModel.isInvestigateExpireEnabled() && validMinutes > 0 &&
                    now - msg.fromToMessage.`when` > validMinutes * 60 * 1000) {
                    Toaster.show(resources.getString(R.string.im_investigate_expire))
                    return@setOnInvestigateClickListener
                }

                if (mChatModel.hasEvaluated(msg.fromToMessage.sessionId))
                    Toaster.show(resources.getString(R.string.im_duplicate_evaluate_tips))
                else {
                    val commentId = getCommentIdFromExtra(msg.fromToMessage)
                    showInvestigateDialog(msg.fromToMessage.sessionId,
                        commentId, 0)
                }
            }
        }
    }

    /**
     * Success and failure both reload page 1, so the list reflects the SDK's stored state either
     * way. Progress updates are ignored.
     */
    private val sendCallback = object : ChatCallback {
        override fun onSuccess() {
            loadMessages(1)
        }

        override fun onFailed() {
            loadMessages(1)
        }

        override fun onProgress(progress: Int) {
        }
    }

    /**
     * Used when the survey was not opened from a message. Inserts a new survey-result message into
     * the current session, with the rating as its text and the current user's id as both sender
     * and notify target.
     */
    private fun sendInvestigateMessage(rate: Int) {
        val message = FromToMessage()
        message.msgType = "investigate_success"
        message.message = rate.toString()
        message.userType = "1"
        message.`when` = System.currentTimeMillis()
        message.sessionId = IMChat.getInstance().sessionId
        message.tonotify = IMChat.getInstance().get_id()
        message.type = "User"
        message.from = IMChat.getInstance().get_id()
        mChatSDK.insertMessage(ChatItem(message))
    }

    /**
     * Returns silently when the SDK has no survey options. Logs a show trace carrying the from
     * value. With logoutOnCancel, a second cancel listener is set after showSafely and replaces
     * the trace listener, so cancelling then closes the session instead of logging.
     */
    private fun showInvestigateDialog(sessionId: String, commentId: String, from: Int, logoutOnCancel: Boolean = false) {
        if (IMChatManager.getInstance().investigate.size <= 0)
            return

        val jsonObject = JSONObject()
        jsonObject.put("from", from)
        addTraceEvent("custom_service_show_investigate", jsonObject.toJSONString())

        val dialog = InvestigateDialog.newInstance()
        dialog.setSessionId(sessionId)
        dialog.setCommentId(commentId)
        dialog.setChatModel(mChatModel)

        dialog.setOnSubmitListener { rate ->
            val message = investigateMessage
            if (message != null) {
                onInvestigateSubmitted(message, rate)
            } else {
                sendInvestigateMessage(rate)
            }
        }

        dialog.setCancelListener {
            addTraceEvent("custom_service_cancel_investigate", jsonObject.toJSONString())
        }

        dialog.showSafely(supportFragmentManager, "")
        if (logoutOnCancel) {
            dialog.setCancelListener {
                closeSession()
            }
        }
    }

    /**
     * Reads the SDK's global settings, and does nothing when they are null. When leave-message is
     * "1", it starts the offline-message screen once with the peer id and both tips, then
     * finishes. Otherwise it shows the session-closed alert.
     */
    private fun checkLeaveMessage() {
        val set = GlobalSetDao.getInstance().globalSet
        set?.let {
            if ("1" == NullUtil.checkNull(it.isLeaveMsg)) {
                if (leaveMsgShown) {
                    return
                }
                leaveMsgShown = true

                OfflineMessageActivity.start(this,
                    mChatModel.getPeerId(),
                    NullUtil.checkNull(it.leavemsgTip),
                    NullUtil.checkNull(it.inviteLeavemsgTip))
                finish()

            } else {
                // 当前已经不再维持会话
                showSessionClosedAlert()
            }
        }
    }

    /**
     * The isShowing check keeps repeated calls from stacking. The lifecycle checks skip an
     * activity whose window can no longer show a dialog.
     */
    private fun showWaitingDialog() {
        if (!mWaiting.isShowing && !isFinishing && !isDestroyed) {
            mWaiting.show()
        }
    }

    private fun dismissWaitingDialog() {
        if (!isFinishing && !isDestroyed) {
            mWaiting.dismiss()
        }
    }

    /**
     * queueNum must parse as an integer; parseInt sits outside the try, so other text throws to
     * the caller. Example: with template "Queue: {num} ahead" and queueNum "3", startIndex is 7
     * and endIndex is 12. "{num}" becomes "3", and the character at 7 is colored. With "12", only
     * the "1" is colored. A template without braces throws in substring, which the catch absorbs.
     */
    private fun updateQueueNumber(queueNum: String) {
        if (Integer.parseInt(queueNum) > 0) {
            mBinding.queueContent.visibility = View.VISIBLE

            try {
                val queueNumText = GlobalSetDao.getInstance().globalSet.queueNumText
                val startIndex = queueNumText.indexOf("{")
                val endIndex = queueNumText.indexOf("}") + 1
                val removeStr = queueNumText.substring(startIndex, endIndex)
                val replace = queueNumText.replace(removeStr, queueNum)
                val builder = SpannableString(replace)
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#FAA316")),
                    startIndex,
                    startIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mBinding.queueContent.text = builder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            mBinding.queueContent.visibility = View.GONE
        }
    }

    /**
     * Lazy, so it is built by ChatModelFactory on first use in onCreate.
     */
    private val mChatModel by viewModels<IMChatModel> { ChatModelFactory(this) }

    private val handler: StatusHandler = StatusHandler(Looper.getMainLooper())

    /**
     * Shows the waiting dialog, then connects. The default listener is the enqueue variant.
     * Resuming passes getSessionListener(false) instead.
     */
    private fun connectSession(peerId: String, listener: SessionCallback = getSessionListener()) {
        showWaitingDialog()
        mChatModel.connectPeer(peerId, listener)
    }

    /**
     * The picked product may be null. Enqueue then sends no item ids and adds no item message.
     * Otherwise only the product's itemId is sent, as a one-element list.
     */
    private fun showRecentViews(questionBean: QuestionBean) {
        val selectProductDialog = SelectProductDialog.newInstance(questionBean.code.toString())

        selectProductDialog.setOnItemSelected { product, type ->
            selectProductDialog.dismissAllowingStateLoss()

            mChatModel.enqueue(questionBean.code.toString(),
                product?.itemId?.let { arrayListOf(it) },
                null,
                object : ApiCallback<EnqueueResult>(this@IMChatActivity) {
                    override fun onStart() {
                        showWaitingDialog()
                    }

                    override fun onError(e: ApiResult<EnqueueResult>) {
                        super.onError(e)
                        Toaster.show(e.message)
                        dismissWaitingDialog()
                    }

                    override fun onSuccess(data: EnqueueResult) {
                        product?.let {
                            val itemMessage = ChatUtils.createItemMessage(it)
                            messageHelper.addMessage(itemMessage)
                        }
                        connectSession(data.peerId)
                    }
                })
        }

        selectProductDialog.showSafely(supportFragmentManager, "")
    }

    /**
     * On error, falls back to starting a fresh consultation. On success, resumes the last peer
     * when hasConsult is true. onFinish is empty, so the waiting dialog stays up until
     * initChatSdk's callbacks dismiss it.
     */
    private fun checkConsultStatus() {
        mChatModel.checkHasConsult(object : ApiCallback<HasConsultInfo>(this) {
            override fun onStart() {
                showWaitingDialog()
            }

            override fun onError(e: ApiResult<HasConsultInfo>) {
                Toaster.show(e.message)
                initChatSdk(false)
            }

            override fun onFinish() {

            }

            override fun onSuccess(data: HasConsultInfo) {
                initChatSdk(data.hasConsult, data.lastPeerId)
            }
        })
    }

    /**
     * The message listener is set before init starts. Both outcomes log im_chat_init_sdk with the
     * elapsed milliseconds and errCode 0 or -1, and failure also finishes the activity. On
     * success, onInitSuccess runs before branching to resume a session or start a new
     * consultation.
     */
    private fun initChatSdk(hasConsulted: Boolean, lastPeerId: String? = "") {
        mChatSDK.setMessageListener(this)
        val startTime = System.currentTimeMillis()
        mChatModel.initSdk(application, object : ApiCallback<Any>(this) {
            override fun onError(e: ApiResult<Any>) {
                Toaster.show(e.message)
                dismissWaitingDialog()
                val jsonObject = JSONObject()
                jsonObject.put("duration", System.currentTimeMillis() - startTime)
                jsonObject.put("errCode", -1)
                addTraceEvent("im_chat_init_sdk", jsonObject.toJSONString())
                finish()
            }

            override fun onStart() {
                showWaitingDialog()
            }

            override fun onSuccess(data: Any) {
                Log.e(tag, "sdk init success!")
                dismissWaitingDialog()
                val jsonObject = JSONObject()
                jsonObject.put("duration", System.currentTimeMillis() - startTime)
                jsonObject.put("errCode", 0)
                addTraceEvent("im_chat_init_sdk", jsonObject.toJSONString())
                mChatSDK.onInitSuccess()
                if (hasConsulted) {
                    onConsultSession(lastPeerId)
                } else {
                    startConsult()
                }
            }
        })
    }

    /**
     * Locks text input with the select-question hint, records the start time in ChatUtils, then
     * loads problem types for mFrom.
     */
    private fun startConsult() {
        setInputForbidden(true)
        ChatUtils.setStartTime(System.currentTimeMillis())
        getProblemType()
    }

    /**
     * Not cancelable, so the only way out is confirm, which closes the session. Any exception
     * while building or showing the dialog is printed and swallowed.
     */
    private fun showSessionClosedAlert() {
        try {
            val alertMsg = getString(R.string.im_session_closed_alert)
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.warm_prompt))
                .setMessage(alertMsg)
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    onExitRequested()
                }
                .setCancelable(false)
                .create()
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var hasConsult: Boolean? = false
    private val viewTypeLeft = 0x1200
    private val viewTypeRight = 0x1300

    /**
     * exten holds a JSON object. A blank exten or a missing key gives "". For example, exten
     * {"commentId":"c1"} yields "c1".
     */
    private fun getCommentIdFromExtra(fromToMessage: FromToMessage): String {
        return if (fromToMessage.exten.isNullOrBlank()) "" else JSON.parseObject(fromToMessage.exten)
            .getString(commentIdKey) ?: ""
    }

    private fun getProblemType() {
        mChatModel.loadProblemTypes(mFrom, object : ApiCallback<Any>(this) {
            override fun onSuccess(data: Any) {

            }
        })
    }

    /**
     * isFromEnqueue is true after an enqueue and false when resuming through onConsultSession.
     */
    private fun getSessionListener(isFromEnqueue: Boolean = true): SessionCallback {
        val startTime = System.currentTimeMillis()
        return object : SessionCallback {
            override fun onSuccess() {

            }
        }
    }

    /**
     * Mutates the tapped message's origin in place, turning it into a survey result with the
     * rating and the current time, then persists it through updateMessage. The origin must be a
     * FromToMessage or the cast throws.
     */
    private fun onInvestigateSubmitted(msg: ChatMessage, rate: Int) {
        val message = msg.getOrigin() as FromToMessage
        message.message = rate.toString()
        message.msgType = "investigate_success"
        message.`when` = System.currentTimeMillis()
        mChatSDK.updateMessage(msg)
    }

    /**
     * A null lastPeerId is stored as "". The connection uses the resume listener.
     */
    private fun onConsultSession(lastPeerId: String?) {
        sessionRequested = true

        mChatModel.setPeerId(lastPeerId ?: "")
        connectSession(mChatModel.getPeerId(), getSessionListener(false))
    }

    private fun setInputForbidden(forbid: Boolean) {
        mBinding.input.setForbidden(forbid, getString(R.string.select_question_type))
    }

    /**
     * Null or whitespace-only input is refused with a toast and false. Otherwise the original,
     * untrimmed text is sent and true is returned.
     */
    override fun onSubmit(input: CharSequence?): Boolean {
        if (input?.trim().isNullOrEmpty()) {
            Toaster.show(getString(R.string.im_sendtext_cannot_nil))
            return false
        }
        mChatSDK.sendText(input.toString(), sendCallback)
        return true
    }

    /**
     * Reloads page 1. Then, on an IO coroutine, commits action log 107 with the session id and the
     * sent message serialized as JSON.
     */
    override fun onMessageSend(iMessage: ChatMessage) {
        loadMessages(1)
        CoroutineScope(Dispatchers.IO).launch {
            val server = ClientLogServer.resolve()
            val data = LogData().apply {
                operationValue = 107
                thirdSid = mChatSDK.getSessionId()
                logContent = (iMessage.getOrigin() as FromToMessage).let {
                    FdGson.get().toJson(it)
                }
            }
            server.commitActionLog(data)
        }
    }

    private fun onExitRequested() {
        closeSession()
    }

    /**
     * A true result from panelManager ends the press here and the session stays open. Before
     * onStart builds panelManager, the null-safe call yields null and the press falls through to
     * exit.
     */
    override fun onBackPressed() {
        if (panelManager?.w() == true)
            return

        onExitRequested()
    }

    /**
     * Order matters here. mChatSDK must be assigned before the receivers are registered, because
     * mMsgReceiver uses it. initView must run before loadMessages, because the load callback
     * touches mMsgAdapter and mLayoutManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_im_chat)

        mFrom = "official"
        mTitleName = resources.getString(R.string.custom_service)
        // An accessId in the deep link wins over the one the SDK already holds.
        mChatModel.setAccessId(intent.data?.getQueryParameter("accessId")
            ?: mChatModel.getChatSdk().getAccessId())
        mChatModel.setFrom(mFrom)

        mChatSDK = mChatModel.getChatSdk()

        mMsgReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.e(tag, "onReceive")
                mChatSDK.syncMessages()
                loadMessages(1)
            }
        }

        LocalBroadcaster.getInstance().register(mMsgReceiver, "com.brimeto.android.action.msgreceiver")
        LocalBroadcaster.getInstance().register(mStatusReceiver, "action_im_chat")

        initView()

        // A link with hasConsult=true skips the server check and resumes with the link's peerId,
        // which may be "".
        if (intent?.data?.getQueryParameter("hasConsult") == "true") {
            mChatModel.setPeerId(intent?.data?.getQueryParameter("peerId") ?: "")
            initChatSdk(true, mChatModel.getPeerId())
        } else {
            checkConsultStatus()
        }

        Logger4.log("peerId:" + mChatModel.getPeerId() + ",accessId:" + mChatModel.getAccessId())
        // Page 1 is requested right after init starts, without waiting for the SDK callback.
        loadMessages(1)

        // Lets the SDK's bus deliver read events to onEventMainThread. It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this)
        sharedPrefs = getSharedPreferences("moordata", Context.MODE_PRIVATE)
    }

    /**
     * Undoes every registration made in onCreate and drops pending handler messages. It then
     * commits action log 110 with the session id on an IO coroutine.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcaster.getInstance().unregister(mMsgReceiver)
        LocalBroadcaster.getInstance().unregister(mStatusReceiver)
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        CoroutineScope(Dispatchers.IO).launch {
            val server = ClientLogServer.resolve()
            val data = LogData().apply {
                operationValue = 110
                thirdSid = mChatSDK.getSessionId()
            }
            server.commitActionLog(data)
        }
    }

    /**
     * Marks all stored unread messages as read in the SDK database, mirrors that on each
     * ChatMessage in the adapter, then redraws the whole list.
     */
    fun onEventMainThread(event: MsgunReadToReadEvent?) {
        Log.e(tag, "消息已读通知")
        MessageDao.getInstance().updateUnReadToRead()
        mMsgAdapter.items.forEach {
            if (it.data is ChatMessage)
                (it.data as ChatMessage).markRead()
        }

        mMsgAdapter.notifyDataSetChanged()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e(tag, "onNewIntent")
    }

    /**
     * Built only on the first onStart. Of the callbacks shown, a scrolls to the newest message
     * only when visible is true, b and f always scroll, and d and e do nothing.
     */
    override fun onStart() {
        super.onStart()
        if (panelManager == null) {
            panelManager = e.e_2(this)
                .g(R.id.panel_switch_layout)
                .f(R.id.panel_container)
                .e(R.id.content_view)
                .b(object : v0.f.a.a.g.c.b {
                    override fun a(visible: Boolean) {
                        if (visible) {
                            scrollToLatest()
                        }
                    }
                })
                .c(object : v0.f.a.a.g.c.c {
                    override fun b(view: PanelView) {
                        scrollToLatest()
                    }

                    override fun f() {
                        scrollToLatest()
                    }

                    override fun d(panelView: PanelView, portrait: Boolean, oldWidth: Int, oldHeight: Int,
                                   width: Int, height: Int) {
                    }

                    override fun e() {
                    }
                })
                .j(true)
                .h()
        }
    }

    /**
     * The back button goes through onBackPressed, so the panel check also applies to it. An album
     * pick is single choice, and only its first file is sent, with sendCallback. A camera photo
     * goes through sendPhoto with no callback.
     */
    private fun initView() {
        mWaiting = WaitingDialog(this)
        mBinding.input.setInputListener(this)
        mBinding.back.setOnClickListener { onBackPressed() }
        mBinding.panelAddition.findViewById<ImageView>(R.id.iv_album).setOnClickListener {
            CameraKit.album(this@IMChatActivity)
                .singleChoice()
                .columnCount(3)
                .onResult(object :
                    Action<ArrayList<AlbumFile>> {
                    override fun onAction(result: ArrayList<AlbumFile>) {
                        result.firstOrNull()?.apply {
                            mChatSDK.sendImage(File(path), sendCallback)
                        }
                    }
                }).start()
        }

        mBinding.panelAddition.findViewById<ImageView>(R.id.iv_camera).setOnClickListener {
            CameraKit.camera(this@IMChatActivity).image().onResult(object :
                Action<AlbumFile> {
                override fun onAction(result: AlbumFile) {
                    mChatSDK.sendPhoto(File(result.path))
                }
            }).start()
        }

        val layoutManager = LinearLayoutManager(this)
        mBinding.messagesList.layoutManager = layoutManager
        mLayoutManager = layoutManager
        mMsgAdapter = MessageAdapter(this)
        // Recent views are checked first, so they win when a question also asks for an order or
        // items. A question with none of these flags is enqueued at once, without carts or order.
        mMsgAdapter.setOnQuestionClickListener { question, msg ->
            selectedQuestion = question
            questionMessage = msg

            if (question.shouldSelectRecentViews()) {
                showRecentViews(question)
            } else if (question.shouldSelectOrder() || question.shouldSelectItems()) {
                showAskInfoDialog(question)
            } else {
                mChatModel.enqueue(question.code.toString(),
                    null,
                    null,
                    object : ApiCallback<EnqueueResult>(this@IMChatActivity) {
                        override fun onStart() {
                            showWaitingDialog()
                        }

                        override fun onError(e: ApiResult<EnqueueResult>) {
                            Toaster.show(e.message)
                            dismissWaitingDialog()
                        }

                        override fun onSuccess(data: EnqueueResult) {
                            connectSession(data.peerId)
                        }
                    })
            }
        }

        mBinding.messagesList.adapter = mMsgAdapter
        // Loads the next older page when the user scrolls upward with the first visible item among
        // the top five, more pages exist, and no load is running. For example, first visible 3
        // with dy -12 requests pageIndex + 1.
        mBinding.messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pos = layoutManager.findFirstVisibleItemPosition()
                if (hasMore && pos < 5 && dy < 0 && !loading) {
                    loadMessages(pageIndex + 1)
                }
            }
        })

        (findViewCached(R.id.messagesList) as MessagesList).addItemDecoration(
            ItemSpacingDecoration())

        initInvestigateMessageEvent()
        initImageMessageEvent()
    }

    /**
     * pageIndex and loading are set before the request. On success, the adapter's last item
     * becomes the SDK's last message. Then each "csr" message in the page whose exten lacks a
     * commentId gets one fetched.
     */
    private fun loadMessages(p: Int) {
        loading = true
        pageIndex = p
        mChatModel.loadMessages(p, object : ApiCallback<ChatMessagePage>(this) {
            override fun onSuccess(messagePageData: ChatMessagePage) {
                hasMore = messagePageData.hasMore
                val list = messagePageData.messages

                if (p > 1) {
                    mMsgAdapter.addHistory(list)
                } else {
                    // Clearing the list directly bypasses adapter notifications, so
                    // notifyDataSetChanged follows before the new page is added.
                    mMsgAdapter.items.clear()
                    mMsgAdapter.notifyDataSetChanged()
                    mMsgAdapter.addMessages(list)
                    scrollToLatest()
                }

                val lastItem = mMsgAdapter.items.lastOrNull()
                if (lastItem?.data is ChatMessage) {
                    mChatSDK.setLastMessage(lastItem.data as ChatMessage)
                }
                for (msg in list) {
                    val chatMessage = msg.getOrigin() as FromToMessage
                    if ("csr" == chatMessage.msgType) {
                        if (chatMessage.exten.isNullOrBlank()) {
                            fetchCommentId(msg)
                            continue
                        }
                        val obj = JSON.parseObject(chatMessage.exten)
                        // A blank exten, an empty JSON object or a blank commentId all lead to a
                        // fetch.
                        if (obj.isNullOrEmpty() || obj.getString(commentIdKey).isNullOrBlank())
                            fetchCommentId(msg)
                    }
                }
            }

            override fun onFinish() {
                loading = false
            }
        })
    }

    /**
     * Asks the server for a comment id by session, time and peedId. A non-blank result replaces
     * exten with a new object holding only commentId, so any other keys in exten are dropped. The
     * message is then persisted. Errors are ignored.
     */
    private fun fetchCommentId(message: ChatMessage) {
        val fromToMessage = message.getOrigin() as FromToMessage
        mChatModel.fetchCommentId(fromToMessage.sessionId, fromToMessage.`when`, fromToMessage.peedId,
            object : ApiCallback<CommentIdInfo>(this) {
                override fun onStart() {

                }

                override fun onError(e: ApiResult<CommentIdInfo>) {
                }

                override fun onSuccess(data: CommentIdInfo) {
                    if (!data.commentId.isNullOrBlank()) {
                        Log.d(tag, "fetch commentId success:${data.commentId}")
                        val obj = JSONObject()
                        obj[commentIdKey] = data.commentId
                        fromToMessage.exten = obj.toJSONString()
                        mChatSDK.updateMessage(message)
                    }
                }

                override fun onFinish() {

                }
            })
    }

    /**
     * Opens the common image viewer route with the tapped message's image path.
     */
    private fun initImageMessageEvent() {
        mMsgAdapter.setOnImageClickListener { msg ->
            Router.build("common/viewImage")
                .with(Bundle().apply {
                    putString("path", msg.image)
                })
                .start(this@IMChatActivity)
        }
    }

    /**
     * Runs on IO. Deletes every message on SDK page 1 whose view type is 101, not only the last
     * one.
     */
    suspend fun removeLastInvestigateMessage() {
        withContext(Dispatchers.IO) {
            mChatSDK.loadPage(1).messages?.forEach {
                if (it.getViewType() == 101) {
                    mChatSDK.deleteMessage(it)
                }
            }
        }
    }

    /**
     * Runs on IO. Deletes only the last message on SDK page 1 with view type 100, if there is one.
     */
    suspend fun removeLastSelectQuestionMessage() {
        withContext(Dispatchers.IO) {
            mChatSDK.loadPage(1).messages.lastOrNull { it.getViewType() == 100 }?.let {
                mChatSDK.deleteMessage(it)
            }
        }
    }

    /**
     * Creates the cache on first use. A null lookup is stored, but reading it back gives null
     * again, so such ids are looked up anew on each call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    /**
     * After clearing, every id is looked up again through findViewById.
     */
    fun clearViewCache() {
        if (viewCache != null) viewCache!!.clear()
    }
}

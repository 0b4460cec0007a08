/*
 * Adapts the Moor customer-service IM library to the app's ChatSdk interface. MessageConverter
 * turns FromToMessage entities into ChatMessage objects, and every outgoing message, whatever its
 * kind, goes through sendMessage2. initSdk must run before the rest: it picks the request
 * endpoints for the build environment, loads the chat cache and starts the library's init on the
 * IO dispatcher. A broadcast receiver registered at construction relays the library's status
 * actions. Flags set by session checks, sends and global settings drive a main-thread break-tip
 * timer and decide what canInvestigate returns.
 */
package com.fd.mod.customservice.chat.moor

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.fd.lib.user.UserProvider
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.customservice.chat.ChatCallback
import com.fd.mod.customservice.chat.ChatMessageListener
import com.fd.mod.customservice.chat.ChatSdk
import com.fd.mod.customservice.chat.SessionCallback
import com.fd.mod.customservice.chat.model.ChatMessage
import com.fd.mod.customservice.chat.model.ChatMessagePage
import com.fd.mod.customservice.chat.model.StatusInfo
import com.fd.mod.customservice.models.Cart
import com.fd.mod.customservice.models.CsItemInfo
import com.fd.mod.customservice.models.Order
import com.fd.mod.customservice.utils.ChatCacheManager
import com.fd.mod.customservice.utils.ChatUtils
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.util.EnvType
import com.brimeto.android.util.LocaleFormatter
import com.brimeto.android.util.LocaleProvider
import com.brimeto.android.view.Toaster
import com.moor.imkf.ChatListener
import com.moor.imkf.IMChat
import com.moor.imkf.IMChatManager
import com.moor.imkf.IMMessage
import com.moor.imkf.InitListener
import com.moor.imkf.db.dao.GlobalSetDao
import com.moor.imkf.db.dao.InfoDao
import com.moor.imkf.db.dao.MessageDao
import com.moor.imkf.http.HttpManager
import com.moor.imkf.http.HttpResponseListener
import com.moor.imkf.model.entity.FromToMessage
import com.moor.imkf.requesturl.RequestUrl
import com.moor.imkf.utils.MoorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Each instance registers a receiver in init, so every instance needs exactly one matching
 * onDestroy call.
 */
class MoorChatSDK(val context: Context) :
    ChatSdk<ChatMessage> {
    val tag: String = "MoorChatSDK"
    private var chatConnected = false
    private var listener: ChatMessageListener? = null
    /**
     * Set only from outside through setSessionOver; while true, canInvestigate returns false.
     */
    private var sessionOver: Boolean = false
    /**
     * Set by checkChatSession from replyMsgCount. It gates startBreakTime, onUserMessageSent and
     * canInvestigate, and it stops checkChatSession from querying again once true.
     */
    private var breakTipsShow: Boolean = false
    /**
     * Becomes true after the first successful send and stays true; canInvestigate requires it.
     */
    private var sendMeg: Boolean = false
    private var enableInvestigate: Boolean = false
    private val messageConverter = MessageConverter()
    private val statusReceiver =
        MoorStatusReceiver()
    private val moorSettings =
        MoorSettings()

    init {
        val filter = IntentFilter()
        filter.addAction("action_robot")
        filter.addAction("action_online")
        filter.addAction("action_offline")
        filter.addAction("action_cliam")
        filter.addAction("action_investigate")
        filter.addAction("action_queuenum")
        filter.addAction("action_leavemsg")
        filter.addAction("action_finish")
        filter.addAction("action_userinfo")
        filter.addAction("vipAssignFail")
        filter.addAction("cancelRobotAccess")
        filter.addAction("action_withdraw")
        filter.addAction("action_writing")
        filter.addAction("robotSwitchAction")
        filter.addAction("action_tcp")
        filter.addAction("action_zxmsg")
        // Registers statusReceiver for the library's status actions. BreakHandle also uses the
        // same receiver to push StatusInfo(100) to listeners.
        context.registerReceiver(statusReceiver, filter)
    }

    /**
     * Overwritten by the isInvestigate value from checkIsAppraised or by setSendEnabled;
     * canInvestigate requires it to be true.
     */
    private var sendEnabled: Boolean = true
    /**
     * True when getChatSession returns no "data" object, which is treated as no open session.
     */
    private var sessionEnd: Boolean = false
    private val BREAK_TIPS_WHAT = 0X1400
    private val QUEUE_TIPS_WHAT = 0X1500

    /**
     * A single Runnable instance, so removeCallbacks in startBreakTime and cancelBreakTime can
     * find and drop the pending post.
     */
    private val mBreakTimeRun: Runnable = Runnable {
        breakTipsHandle.sendEmptyMessage(
            BREAK_TIPS_WHAT
        )
    }
    /**
     * Full break length in milliseconds, computed in loadGlobalSettings. The default of 1 only
     * matters if break_len cannot be parsed.
     */
    private var breakTime: Long = 1
    /**
     * Delay before the break tip is shown, in milliseconds. It defaults to one minute until
     * loadGlobalSettings replaces it.
     */
    private var breakTipsTime: Long = 60 * 1000
    private var breakTipsText: String = ""
    private val breakTipsHandle =
        BreakHandle()

    private inner class BreakHandle :
        Handler(Looper.getMainLooper()) {
        // Runs on the main looper. When the tip text is empty, the timer firing does nothing.
        override fun handleMessage(msg: Message?) {
            when (msg?.what) {
                BREAK_TIPS_WHAT -> {
                    if (breakTipsText.isNotEmpty()) {
                        Log.d(tag, "createBreakTipMsg")
                        IMChat.getInstance().createBreakTipMsg(breakTipsText)
                        statusReceiver.sendStatus(StatusInfo(100))
                    }
                }
            }
        }
    }

    /**
     * Restarts the countdown from zero: any pending post is removed first, so at most one tip is
     * ever queued.
     */
    private fun startBreakTime() {
        if (!breakTipsShow) {
            return
        }
        breakTipsHandle.removeCallbacks(mBreakTimeRun)
        breakTipsHandle.postDelayed(
            mBreakTimeRun,
            breakTipsTime
        )
        Log.d("BreakTimer", "resetBreakTimer===重置断开提示定时器")
    }

    /**
     * Called before every send in sendMessage2, so a message going out stops any pending tip.
     */
    private fun cancelBreakTime() {
        if (breakTipsHandle.hasCallbacks(mBreakTimeRun)) {
            breakTipsHandle.removeCallbacks(mBreakTimeRun)

            Log.d("BreakTimer", "stopBreakTimer===停止断开提示定时器")
        }
    }


    private var cacheInited: Boolean = false

    /**
     * Loads the cache only when it holds no items. cacheInited is set only in that branch, so
     * loadMessages keeps calling this until a load has happened here.
     */
    private fun initCache(context: Context) {
        if (ChatCacheManager.getInstance().items.isNullOrEmpty()) {
            cacheInited = true
            ChatCacheManager.getInstance().load(context)
        }
    }

    override fun sendItemInfo(
        item: CsItemInfo,
        callback: ChatCallback?
    ): ChatMessage {
        val message = ChatUtils.createItemMessage(item)
        sendMessage2(message, callback)
        return message
    }

    override fun sendText(
        text: String,
        callback: ChatCallback?
    ): ChatMessage {
        val msg: FromToMessage = IMMessage.createTxtMessage(text)
        val message = messageConverter.convert(msg)
        sendMessage2(message, callback)
        return message
    }

    override fun quitSdk() {
        IMChatManager.getInstance().quitSDk()
    }

    override fun sendCartCard(
        item: Cart,
        callback: ChatCallback?
    ): ChatMessage {
        val message = ChatUtils.createCartMessage(item)
        sendMessage2(message, callback)
        return message
    }

    override fun getListener(): ChatMessageListener? {
        return listener
    }

    override fun setListener(l: ChatMessageListener?) {
        listener = l
    }

    override fun quitOnline() {
        IMChatManager.getInstance().onLineQuitSDK()
    }

    override fun getSessionId(): String? {
        return IMChat.getInstance().sessionId
    }

    override fun getRequestUrl(): String {
        return moorSettings.getRequestUrl()
    }

    /**
     * Stores the peer in InfoDao and copies its user id into IMChatManager before opening the
     * session, so the request uses the updated identity. chatConnected follows the outcome of the
     * request.
     */
    override fun startNewSession(
        peerId: String,
        callback: SessionCallback?
    ) {
        InfoDao.getInstance().updataPeedID(peerId)
        IMChatManager.userId = InfoDao.getInstance().userId
        HttpManager.beginNewChatSession(
            InfoDao.getInstance().connectionId,
            IMChatManager.getInstance().isNewVisitor,
            peerId,
            "",
            object : HttpResponseListener {
                override fun onSuccess(data: String?) {
                    chatConnected = true
                    callback?.onSuccess(data)
                }

                override fun onFailed() {
                    chatConnected = false
                    callback?.onFailed()
                }
            })
    }

    /**
     * Two chained requests. The first sets sessionEnd and breakTipsShow and may start the timer.
     * The second, keyed by the session "_id", sets sendEnabled. If "_id" is missing, getString
     * throws, and the outer catch skips the second request.
     */
    override fun checkChatSession() {
        if (breakTipsShow) {
            return
        }
        HttpManager.getChatSession(object : HttpResponseListener {
            override fun onSuccess(responseStr: String?) {
                try {
                    val jsonObject = JSONObject(responseStr)
                    val data = jsonObject.optJSONObject("data")
                    if (data != null) {
                        sessionEnd = false
                        val sessionId = data.getString("_id")
                        if (data.has("replyMsgCount")) {
                            //是否提示断开
                            val replyMsgCount = data.getInt("replyMsgCount")
                            // For example, replyMsgCount 3 sets the flag true and starts the
                            // timer; 0 sets it false, and startBreakTime then returns at once.
                            breakTipsShow = replyMsgCount > 0
                            startBreakTime()
                        } else {
                            breakTipsShow = false
                        }
                        HttpManager.checkIsAppraised(
                            sessionId,
                            object : HttpResponseListener {
                                override fun onSuccess(responseStr: String?) {
                                    try {
                                        val result = JSONObject(responseStr)
                                        sendEnabled = result.getBoolean("isInvestigate")
                                    } catch (e: JSONException) {
                                        Toaster.show(e.toString())
                                        Log.e(
                                            tag,
                                            e.toString()
                                        )
                                    }
                                }

                                override fun onFailed() {
                                }
                            })
                    } else {
                        sessionEnd = true
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed() {}
        })
    }

    override fun updateMessage(msg: ChatMessage) {
        // The cast requires the ChatMessage to wrap a FromToMessage; the same holds for
        // deleteMessage and saveSentMessage.
        val entity = msg.getRawMessage() as FromToMessage
        MessageDao.getInstance().updateMsgToDao(entity)
    }

    /**
     * The argument is used both as the fetch size and as a multiplier of MESSAGE_PAGE_SIZE for
     * trimming the result. With an argument of 1, the whole reversed list is kept. With an
     * argument of 2 and 30 fetched messages, the end index is 30 - 15 = 15, so the first 15
     * reversed entries are kept.
     */
    override fun loadMessages(pageSize: Int): ChatMessagePage {
        if (!cacheInited) {
            initCache(context)
        }
        val messages = IMChatManager.getInstance().getMessages(pageSize)
        // Checked on the untrimmed size, before reversal and sublisting.
        val reachEndMessage =
            IMChatManager.getInstance().isReachEndMessage(messages.size)

        messages.reverse()

        val sublist = messages.subList(
            0,
            messages.size - (pageSize - 1) * MESSAGE_PAGE_SIZE
        )

        val messageList: MutableList<ChatMessage> =
            ArrayList(sublist.size)
        for (msg in sublist) {
            messageList.add(messageConverter.convert(msg))
        }
        return ChatMessagePage(
            messageList,
            reachEndMessage
        )
    }

    override fun setSendEnabled(enabled: Boolean) {
       sendEnabled = enabled
    }

    override fun sendOrderInfo(
        order: Order,
        callback: ChatCallback?
    ): ChatMessage {
        val message = ChatUtils.createOrderMessage(context, order)
        sendMessage2(message, callback)
        return message
    }

    override fun getUploadUrl(): String {
        return moorSettings.getUploadUrl()
    }

    override fun onDestroy() {
        context.unregisterReceiver(statusReceiver)
        // Passing null removes every pending break-tip post and message on this handler.
        breakTipsHandle.removeCallbacksAndMessages(null)
        setListener(null)
    }

    override fun sendMessage2(
        m: ChatMessage,
        callback: ChatCallback?
    ) {
        val entity = m.getRawMessage() as FromToMessage
        // The send time is stamped here so both callbacks can report duration as the time elapsed
        // since this moment.
        entity.`when` = System.currentTimeMillis()
        cancelBreakTime()
        IMChat.getInstance().sendMessage(
            entity,
            object : ChatListener {
                override fun onProgress(progress: Int) {
                    callback?.onProgress(progress)
                    Log.e("chat", "sendTxtMsg onProgress")
                }

                override fun onFailed(errMsg: String?) {
                    if (context is FordealBaseActivity) {
                        // Failure events carry errCode -1 and the error text; success events carry
                        // errCode 0. Both log only when the context is a FordealBaseActivity.
                        val jsonObj = com.alibaba.fastjson.JSONObject()
                        jsonObj["errCode"] = -1
                        jsonObj["type"] = entity.msgType
                        jsonObj["errMsg"] = errMsg ?: ""
                        jsonObj["duration"] = System.currentTimeMillis() - entity.`when`
                        // Size is added only for messages with a file path, such as images from
                        // sendImage. A failing length lookup is printed and the event is still
                        // logged.
                        if (!entity.filePath.isNullOrBlank()) {
                            try {
                                jsonObj["size"] = File(entity.filePath).length()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        (context as FordealBaseActivity).logEvent(
                            "im_chat_send_message",
                            jsonObj.toJSONString()
                        )
                    }
                    callback?.onFailed()
                    Log.e("chat", "sendTxtMsg onFailed")
                }

                override fun onSuccess(result: String?) {
                    sendMeg = true
                    if (context is FordealBaseActivity) {
                        val jsonObj = com.alibaba.fastjson.JSONObject()
                        jsonObj["errCode"] = 0
                        jsonObj["type"] = entity.msgType
                        jsonObj["duration"] = System.currentTimeMillis() - entity.`when`
                        if (!entity.filePath.isNullOrBlank()) {
                            try {
                                jsonObj["size"] = File(entity.filePath).length()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        (context as FordealBaseActivity).logEvent(
                            "im_chat_send_message",
                            jsonObj.toJSONString()
                        )
                    }
                    callback?.onSuccess()
                    Log.e("chat", "sendTxtMsg onSuccess")
                }
            })
        // The listener is told right after the hand-off to IMChat, whatever the send's outcome
        // turns out to be.
        getListener()?.onSendMessage(m)
    }

    override fun sendImage(
        imgFile: File,
        callback: ChatCallback?
    ): ChatMessage {
        val entity = IMMessage.createImageMessage(imgFile.path)
        val message = messageConverter.convert(entity)
        sendMessage2(message, callback)
        return message
    }

    override fun canInvestigate(): Boolean {
        // Every condition must hold: investigate enabled in the library, a non-empty investigate
        // list, session not ended or over, at least one successful send, break tips active,
        // sending enabled, and enableInvestigate set.
        if (!IMChatManager.getInstance().isInvestigateOn() || sessionEnd || !sendMeg || !breakTipsShow ||
            !sendEnabled || IMChatManager.getInstance().investigate.size <= 0 || sessionOver || !enableInvestigate) {
            return false
        }
        return true
    }

    override fun saveSentMessage(msg: ChatMessage) {
        val entity = msg.getRawMessage() as FromToMessage
        MessageDao.getInstance().insertSendMsgsToDao(entity)
    }

    override fun initSdk(
        application: Application,
        accessId: String,
        lifeScopeCallback: ApiCallback<Any?>
    ) {
        MoorUtils.init(application)
        // Only EnvType.GW_PRODUCT gets the production endpoints; every other environment uses the
        // test set.
        when (ServiceProvider.getEnvType()) {
            EnvType.GW_PRODUCT -> RequestUrl.setRequestUrl(
                PRODUCTION_PORT,
                PRODUCTION_HOST,
                PRODUCTION_CHAT_URL,
                PRODUCTION_CHAT_URL_BACKUP
            )
            else -> RequestUrl.setRequestUrl(
                TEST_PORT,
                TEST_HOST,
                TEST_CHAT_URL,
                TEST_CHAT_URL_BACKUP
            )
        }
        LifeScopeTask(lifeScopeCallback).launch {
            // The listener is set before init starts, so the init result reaches success or fail
            // on the lifecycle task.
            IMChatManager.getInstance().setOnInitListener(object : InitListener {
                override fun onInitFailed() {
                    fail(msg = "init failed")
                }

                override fun oninitSuccess() {
                    success("")
                }
            })

            withContext(Dispatchers.IO) {
                HttpManager.setSdk_lang(LocaleFormatter.format(LocaleProvider.getLocale()))
                initCache(application)
                // The app user id is passed for both of the two user-related parameters.
                IMChatManager.getInstance()
                    .init(
                        application,
                        NEW_MSG_ACTION,
                        accessId,
                        UserProvider.getInstance().getUserId(),
                        UserProvider.getInstance().getUserId()
                    )
            }
        }
    }

    override fun setSessionOver(isOver: Boolean) {
        sessionOver = isOver
    }

    /**
     * Restarts the timer only for entities with userType "1" whose user is non-empty and neither
     * "system" nor "robot". Other messages leave the pending timer as it is.
     */
    override fun onUserMessageSent(msg: ChatMessage) {
        if (!breakTipsShow) {
            return
        }
        val entity = msg.getRawMessage() as FromToMessage
        if ("1" == entity.userType && "system" != entity.user && "robot" != entity.user && !TextUtils.isEmpty(
                entity.user
            )
        ) {
            startBreakTime()
        }
    }

    override fun deleteMessage(msg: ChatMessage) {
        val entity = msg.getRawMessage() as FromToMessage
        MessageDao.getInstance().deleteMsg(entity)
    }

    override fun loadGlobalSettings() {
        val globalSet = GlobalSetDao.getInstance().globalSet
        if (globalSet != null) {
            // break_len and break_tips_len are strings in minutes. If either fails to parse, the
            // matching field keeps its previous value.
            val breakTime = globalSet.break_len
            val breakTipsTime = globalSet.break_tips_len
            breakTipsText = globalSet.break_tips
            try {
                this.breakTime = (breakTime.toInt() * 60).toLong() * 1000
                Log.d("BreakTimer", "breakTime===$breakTime")
            } catch (e: Exception) {

            }

            try {
                // The tip fires this long before the break. For example, break_len "10" gives
                // 600000 ms and break_tips_len "2" subtracts 120000, so the tip comes after 480000
                // ms. The log prints the raw strings, not these milliseconds.
                this.breakTipsTime = this.breakTime - breakTipsTime.toInt() * 60 * 1000
                Log.d("BreakTimer", "breakTipTime===$breakTipsTime")
            } catch (e: Exception) {

            }
        }
    }

    companion object {
        const val TEST_PORT = 9939
        const val TEST_HOST = "im-test.example"
        const val TEST_CHAT_URL =
            "http://chat-test.example:8000/sdkChat"
        const val TEST_CHAT_URL_BACKUP =
            "http://chat-test.example:8000/sdkChat"
        const val PRODUCTION_PORT = 9939
        const val PRODUCTION_HOST = "im.example"
        const val PRODUCTION_CHAT_URL =
            "https://chat.example/sdkChat"
        const val PRODUCTION_CHAT_URL_BACKUP =
            "https://chat.example/sdkChat"
        /**
         * The trim step in loadMessages multiplies its argument by this value.
         */
        private const val MESSAGE_PAGE_SIZE = 15

        /**
         * Passed to IMChatManager.init as the broadcast action for new messages.
         */
        const val NEW_MSG_ACTION = "com.m7.imkf.KEFU_NEW_MSG"
    }
}

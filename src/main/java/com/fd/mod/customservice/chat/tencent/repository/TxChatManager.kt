package com.fd.mod.customservice.chat.tencent.repository

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.brimeto.uuid.sign.SignUtils
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.customservice.chat.tencent.network.ChatService
import com.fd.mod.customservice.chat.tencent.network.ConsultRankTipResponse
import com.fd.mod.customservice.chat.tencent.network.HotButtonList
import com.fd.mod.orders.models.OrderSkuItem
import com.google.gson.reflect.TypeToken
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.LocalBroadcaster
import unnamed.OrderRepository
import unnamed.PreferenceStore
import unnamed.Resource

/**
 * The app side of the Tencent IM chat: asks the app's chat server for the IM login and for the
 * conversation a chat page opens, logs the user in to the IM SDK, and keeps the chat's state (scene,
 * source, whether a chat page is showing, unread badge) and the conversation lists cached on this
 * device.
 */
class TxChatManager private constructor() {

    companion object {
        private const val TAG = "TxChatManager"
        private const val PREFS = "tx_chat_manager"
        private const val KEY_CONVERSATIONS = "conversations"
        private const val KEY_STRANGERS = "stranger_conversations"
        const val DEFAULT_SCENE_KEY = "Zenvolia_IM_TCloud"

        @Volatile
        private var instance: TxChatManager? = null

        @JvmStatic
        fun getInstance(): TxChatManager =
            instance ?: synchronized(this) { instance ?: TxChatManager().also { instance = it } }
    }

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    var sceneKey: String = DEFAULT_SCENE_KEY
    var fromSource: String = ""
    var from: String = ""
    var userLoginKey: String? = null
        private set
    var accountKey: String? = null
        private set
    var userSig: String? = null
        private set

    /** True while a chat page is on screen and the app is in the foreground. */
    val isChatInForeground: Boolean
        get() = chatPageShowing && !appInBackground

    /** Whether the chat entry shows its "new message" badge. */
    val badgeState = MutableLiveData(false)

    private var chatPageShowing = false
    private var appInBackground = false
    private var conversationListShowing = false
    private var notificationTypes: List<Int> = emptyList()
    private var unreadMessageCount = 0

    private fun api(): ChatService.DoraChatService = ChatService.DoraChatService.resolve()

    private fun sdkAppId(): Int = PreferenceStore.get("TIM_SKD_APP_ID", 0)

    /** A chat page came on screen. */
    fun startSurvey() {
        chatPageShowing = true
        badgeState.postValue(false)
    }

    /** The chat page left the screen. */
    fun endSurvey() {
        chatPageShowing = false
    }

    /** Set when the whole app goes to the background, cleared when it comes back. */
    fun setSurveyFlag(inBackground: Boolean) {
        appInBackground = inBackground
    }

    fun enterChatPage() {
        conversationListShowing = true
    }

    fun leaveChatPage() {
        conversationListShowing = false
    }

    fun getUnreadMessageCount(): Int = unreadMessageCount

    fun updateNotificationTypes(types: List<Int>?) {
        notificationTypes = types ?: emptyList()
    }

    /** Tells the chat server whether the user is in the app ("Online") or away ("PushOnline"). */
    fun notifyStatusChange(status: String) {
        if (!TUILogin.isUserLogined()) return
        scope.launch {
            runCatching { api().dorachatStatusChange(status) }
                .onFailure { Log.e(TAG, "statusChange failed", it) }
        }
    }

    /** Asks the chat server whether this user must log in to IM, and logs in when so. */
    fun checkNeedLoginByServer() {
        scope.launch {
            val result = runCatching { api().tcloudneedlogin() }.getOrNull() ?: return@launch
            if (result.isStatusSuccess && result.data == true && !TUILogin.isUserLogined()) {
                login(AppContext.getApplication(), JSONObject())
            }
        }
    }

    /** Logs in again when the app comes back while a login is known but the IM SDK lost it. */
    fun checkLoginOnFront(application: Application) {
        if (userSig.isNullOrEmpty() || TUILogin.isUserLogined()) return
        scope.launch { login(application, JSONObject()) }
    }

    fun requestNeedLogin(): Resource<Boolean> = api().tcloudneedlogin()

    /** Logs in for the conversation list unless already logged in; returns whether the user is logged in. */
    suspend fun loginIfNeed(sceneKey: String): Boolean {
        this.sceneKey = sceneKey
        if (TUILogin.isUserLogined()) return true
        return login(AppContext.getApplication(), JSONObject())
    }

    /**
     * Gets the IM login from the chat server (tcloudsdkInit) and logs the IM SDK in with it. Returns
     * whether the user ends up logged in.
     */
    private suspend fun login(application: Application, loginParams: JSONObject): Boolean {
        awaitDeviceToken()
        val loginExtra = loginParams.getJSONObject("loginExtra") ?: JSONObject()
        val init = runCatching {
            api().tcloudsdkInit(sceneKey, fromSource, "0", loginExtra, sdkAppId().toString())
        }.getOrElse {
            Log.e(TAG, "tcloudsdkInit failed", it)
            return false
        }
        val data = init.data
        if (!init.isStatusSuccess || data == null || data.userLoginKey.isEmpty() || data.usersig.isEmpty()) {
            Log.e(TAG, "tcloudsdkInit: ${init.code} ${init.message}")
            return false
        }
        userLoginKey = data.userLoginKey
        accountKey = data.accountKey
        userSig = data.usersig
        val logined = suspendCancellableCoroutine { continuation ->
            TUILogin.login(application, sdkAppId(), data.userLoginKey, data.usersig, object : IUIKitCallback<Void> {
                override fun onSuccess(result: Void?) {
                    continuation.resume(true)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    Log.e(TAG, "IM login failed: $errCode $errMsg")
                    continuation.resume(false)
                }
            })
        }
        LocalBroadcaster.getInstance().sendBroadcast(Intent("key_tim_im_login_state_change"))
        return logined
    }

    /**
     * The chat server knows the device and its user by the device's token, which the start asks for once the
     * process starts: a chat opened from a link at a cold start waits for it (ten seconds at most).
     */
    private suspend fun awaitDeviceToken() {
        repeat(100) {
            if (!SignUtils.getToken().isNullOrEmpty()) return
            delay(100)
        }
    }

    /**
     * Logs in when needed, runs the hook, then asks the chat server which conversation this scene
     * opens. Returns null when either step fails.
     */
    suspend fun initChat(
        application: Application,
        isLogin: Boolean,
        loginParams: JSONObject,
        beforeConversationPageInit: (suspend () -> Unit)?
    ): ChatInfo? {
        if (!isLogin && !login(application, loginParams)) {
            return null
        }
        beforeConversationPageInit?.invoke()
        val page = runCatching {
            api().conversationPageInit(sceneKey, accountKey ?: "", null, null, loginParams, sdkAppId().toString())
        }.getOrElse {
            Log.e(TAG, "conversationPageInit failed", it)
            return null
        }
        val data = page.data
        if (!page.isStatusSuccess || data == null || data.chatId.isNullOrEmpty()) {
            return null
        }
        return ChatInfo().apply {
            id = data.chatId
            type = data.chatType?.toIntOrNull() ?: ChatInfo.TYPE_C2C
            chatName = data.chatName
        }
    }

    /** Tells the chat server that the user left this conversation. */
    fun leaveConversation(chatId: String, chatType: String) {
        val key = accountKey ?: return
        scope.launch {
            runCatching { api().conversationLeave(key, chatId, chatType, sdkAppId().toString()) }
                .onFailure { Log.e(TAG, "conversationLeave failed", it) }
        }
    }

    suspend fun requestHotButtonList(sceneKey: String, chatId: String, chatType: String): HotButtonList? =
        withContext(Dispatchers.IO) {
            runCatching { api().dorachatHotButton(sceneKey, chatId, chatType) }.getOrNull()
                ?.takeIf { it.isStatusSuccess }?.data
        }

    fun requestConsultRankTips(): Resource<ConsultRankTipResponse> = api().dorachatConsultRankTip()

    suspend fun requestCheckNeedOpenOrderList(sceneKey: String): Boolean = withContext(Dispatchers.IO) {
        runCatching { api().dorachatNeedOpenOrderList(sceneKey) }.getOrNull()?.data == true
    }

    fun requestOrderItems(orderNo: String): List<OrderSkuItem>? = OrderRepository.getOrderItems(orderNo)

    /** Drops a conversation's messages kept on this device. */
    fun clearUserChatHistory(conversationId: String) {
        deleteLocalConversation(conversationId)
    }

    suspend fun deleteConversationAndClearHistory(conversationId: String) = withContext(Dispatchers.IO) {
        deleteLocalConversation(conversationId)
    }

    private fun deleteLocalConversation(conversationId: String) {
        val kept = readConversations(KEY_CONVERSATIONS).filter { it.id != conversationId }
        writeConversations(KEY_CONVERSATIONS, kept)
        val intent = Intent("TIM_CHAT_HISTORY_CLEARED").putExtra("ID", conversationId)
        LocalBroadcaster.getInstance().sendBroadcast(intent)
    }

    suspend fun loadConversationFromLocal(): List<ConversationInfo> =
        withContext(Dispatchers.IO) { readConversations(KEY_CONVERSATIONS) }

    suspend fun loadStrangerConversationFromLocal(): List<ConversationInfo> =
        withContext(Dispatchers.IO) { readConversations(KEY_STRANGERS) }

    suspend fun isLocalConversationExist(): Boolean = loadConversationFromLocal().isNotEmpty()

    suspend fun isLocalStrangerConversationExist(): Boolean = loadStrangerConversationFromLocal().isNotEmpty()

    suspend fun saveConversationToLocal(list: List<ConversationInfo?>) =
        withContext(Dispatchers.IO) { writeConversations(KEY_CONVERSATIONS, list.filterNotNull()) }

    suspend fun saveStrangerConversationToLocal(list: List<ConversationInfo?>) =
        withContext(Dispatchers.IO) { writeConversations(KEY_STRANGERS, list.filterNotNull()) }

    private fun prefs() = AppContext.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun readConversations(key: String): List<ConversationInfo> {
        val json = prefs().getString(key, null) ?: return emptyList()
        return runCatching {
            GsonHolder.getGson().fromJson<List<ConversationInfo>>(json, object : TypeToken<List<ConversationInfo>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    private fun writeConversations(key: String, list: List<ConversationInfo>) {
        prefs().edit().putString(key, GsonHolder.getGson().toJson(list)).apply()
    }
}

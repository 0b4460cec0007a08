/*
 * Holds the state of one chat page and connects it to the shared TxChatManager singleton and the
 * Tencent IM SDK, handing results to the UI through LiveData fields. initChat first takes the
 * conversation id and type from the caller's chatInfo or from the info the manager returns. It
 * then publishes chatInfoLiveData and starts rank-tip polling and the hot-button request, both of
 * which read conversationId and chatType. fetchUserInfos looks up profiles for the conversation
 * and the manager's fromSource, builds shop links and the avatar URL, and logs a timed event.
 * sdkAppKey is copied into chatManager.sceneKey so that later manager calls use the same key.
 */
package com.fd.mod.customservice.chat.tencent.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.customservice.chat.tencent.network.ConsultRankTipResponse
import com.fd.mod.customservice.chat.tencent.network.HotButtonList
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.fd.mod.orders.models.OrderSkuItem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class TxChatViewModel(context: Context) : ViewModel() {

    val logTag = "TxChatViewModel"

    // 当前会话信息
    var chatInfo: ChatInfo? = null
    var chatType = 0
    /**
     * Only type 2 counts as a service chat; syncChatTypeToManager treats 0 as not yet set.
     */
    val isServiceChat: Boolean get() = chatType == 2

    var needOpenOrderList = false

    // Cleared when the error view retries the chat init.
    var hasShowLoading = false

    /**
     * Starts empty and is overwritten by initChat; requestHotButtons uses it with !!, so a null
     * here throws there.
     */
    var conversationId: String? = ""

    // 内部集成的appKey
    var sdkAppKey: String = "Zenvolia_IM_TCloud"
        private set

    // 设置内部集成的appKey，为空时使用默认值
    fun updateSdkAppKey(key: String?) {
        // A null or empty key falls back to the default, so sdkAppKey is never empty.
        sdkAppKey = if (!key.isNullOrEmpty()) {
            key
        } else {
            "Zenvolia_IM_TCloud"
        }
        // Keeps the manager's sceneKey the same as sdkAppKey.
        chatManager.sceneKey = sdkAppKey
    }

    // Sale Rank提示相关
    var consultRankEnabled = false
    /**
     * An empty string means no tip; it is posted when the rank is off or polling stops.
     */
    var rankTipLiveData = MutableLiveData<String>("")

    // hotButtons相关
    var hotButtonsLiveData = MutableLiveData<HotButtonList>()

    // 会话信息及可见状态
    var chatInfoLiveData = MutableLiveData<ChatInfo>()
    var visibleLiveData = MutableLiveData<Boolean>()

    // 是否需要打开订单列表的检查结果
    var loginResultLiveData = MutableLiveData<Boolean>()

    val chatManager = TxChatManager.getInstance()

    // shop链接相关
    val customInfoKey = "appClink"

    // shop链接及头像
    var shopUrlLiveData = MutableLiveData<String>()
    var faceUrlLiveData = MutableLiveData<String>()

    /**
     * Maps userID to shop link; it is cleared only when a fetch returns at least one profile.
     */
    var shopUrls = mutableMapOf<String, String>()


    private suspend fun updateRankTips(text: String) {
        // Callers may run on any dispatcher; the text is posted from the main one.
        withContext(Dispatchers.Main) {
            rankTipLiveData.postValue(text)
        }
    }

    /**
     * 检查当前是否需要打开订单列表。
     * 该方法会启动一个协程，延迟1秒后调用聊天管理器的相关方法获取结果，
     * 并将结果更新到 loginResultLiveData 中。
     */
    fun checkNeedOpenOrderList() {
        viewModelScope.launch {
            // Waits one second before asking the manager. Because viewModelScope runs on the main
            // thread, setting .value directly is allowed, and the job is cancelled with the
            // ViewModel.
            delay(1000)
            loginResultLiveData.value = chatManager.requestCheckNeedOpenOrderList(sdkAppKey)
        }
    }

    // 调研关闭
    fun closeChat() {
        chatManager.endSurvey()
    }

    fun clearChatSession() {
        chatManager.startSurvey()
    }

    fun setFrom(from: String) {
        chatManager.from = from
    }

    /**
     * Runs the request on the IO dispatcher; the result may be null.
     */
    suspend fun getOrderItems(orderNo: String): List<OrderSkuItem>? = withContext(Dispatchers.IO) {
        TxChatManager.getInstance().requestOrderItems(orderNo)
    }

    // 轮询排队提示
    private fun checkConsultRank(conversationKey: String) {
        // Running in viewModelScope means the polling loop stops when the ViewModel is cleared.
        viewModelScope.launch {
            loopCheckRankTips(conversationKey)
        }
    }

    // 循环检测RankTips
    private suspend fun loopCheckRankTips(conversationKey: String) {
        Log.d(logTag, "loopCheckRankTips")
        val res = withContext(Dispatchers.IO) {
            TxChatManager.getInstance().requestConsultRankTips()
        }
        // Only a successful response with code 1001 continues; any other response ends the loop
        // and leaves the last tip as it was.
        if (res.isStatusSuccess && 1001 == res.code) {
            val data: ConsultRankTipResponse = res.data ?: return
            // A nextCycle of zero or less clears the tip and ends the polling.
            if (data.nextCycle <= 0) {
                updateRankTips("")
                return
            }
            // A tip is shown only when rank is true and the text is non-empty; otherwise the tip
            // is cleared.
            if (data.rank && !data.rankTip.isNullOrEmpty()) {
                updateRankTips(data.rankTip)
            } else {
                updateRankTips("")
            }
            // nextCycle is in seconds; for example, 5 waits 5000 ms and then repeats the request.
            delay(data.nextCycle * 1000)
            loopCheckRankTips(conversationKey)
        }
    }

    // 请求hotButtons
    fun requestHotButtons() {
        viewModelScope.launch {
            // Assigned on the main thread; conversationId must be non-null by this point.
            hotButtonsLiveData.value = chatManager.requestHotButtonList(
                sdkAppKey,
                conversationId!!,
                chatType.toString()
            )
        }
    }

    // 退出会话
    fun syncChatTypeToManager() {
        // Leaves only when a conversation id exists and the chat type has been set.
        if (!conversationId.isNullOrEmpty() && chatType != 0) {
            chatManager.leaveConversation(conversationId!!, chatType.toString())
        }
    }

    fun fetchUserInfos() {

        val conversationIds = mutableListOf<String>()
        conversationId?.let {
            conversationIds.add(it)
        }
        // fromSource is added after the peer id, so profiles are requested for both.
        conversationIds.add(chatManager.fromSource)

        val startTime = System.nanoTime()
        V2TIMManager.getInstance().getUsersInfo(conversationIds,
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(v2TIMUserFullInfo: List<V2TIMUserFullInfo>?) {
                    // A null or empty result leaves shopUrls unchanged, but the success event is
                    // still logged.
                    if (!v2TIMUserFullInfo.isNullOrEmpty()) {
                        shopUrls.clear()
                        v2TIMUserFullInfo.forEach {
                            it.customInfo[customInfoKey]?.let { v ->
                                if (v.isNotEmpty()) {
                                    val url = "exampleshop://" + String(v, Charsets.UTF_8)
                                    shopUrls[it.userID] = url
                                    if (it.userID == conversationId) {
                                        shopUrlLiveData.value = url
                                    }
                                }
                            }
                            // The face URL is published only when it changes, so observers are not
                            // notified for the same value.
                            if (it.userID == conversationId && !faceUrlLiveData.value.equals(it.faceUrl)) {
                                faceUrlLiveData.value = it.faceUrl
                            }
                        }
                    }
                    val endTime = System.nanoTime()
                    val map = JSONObject().apply {
                        put("errCode", 0)
                        put("errMsg", "")
                        put("chatIds", conversationIds)
                        put("shopUrls", shopUrls)
                        // The nanosecond difference is turned into milliseconds; for example,
                        // 250,000,000 ns becomes 250.
                        put("duration", (endTime - startTime) / 1000000)
                    }
                    EventCenter.getInstance()
                        .logEvent(null, "tx_chat_get_user_info", map.toString())
                }

                // Error events carry the SDK code and message but no chatIds or shopUrls.
                override fun onError(i: Int, s: String?) {
                    val endTime = System.nanoTime()
                    val map = JSONObject().apply {
                        put("errCode", i)
                        put("errMsg", s ?: "")
                        put("duration", (endTime - startTime) / 1000000)
                    }
                    EventCenter.getInstance()
                        .logEvent(null, "tx_chat_get_user_info", map.toString())
                }
            })

    }

    // 初始化会话
    fun initChat(
        application: Application,
        loginParams: JSONObject,
        beforeConversationPageInit: (suspend () -> Unit)? = null
    ) {
        var unknownChatInfo: ChatInfo? = null
        viewModelScope.launch {
            // The caller's chatInfo, if given, sets the id and type before login.
            chatInfo?.let {
                conversationId = it.id
                chatType = it.type
            }
            // Login counts as done only when the SDK reports a logged-in user and the manager
            // holds both fromSource and userSig.
            val doLogin = TUILogin.isUserLogined()
                    && !chatManager.fromSource.isNullOrEmpty() && !chatManager.userSig.isNullOrEmpty()
            // The manager's initChat runs on the IO dispatcher and returns the backend's chat
            // info, which may be null.
            withContext(Dispatchers.IO) {
                unknownChatInfo = chatManager.initChat(
                    application,
                    doLogin,
                    loginParams,
                    beforeConversationPageInit
                )
            }

            // With caller info and an existing login, the caller's info is kept. Its name is
            // filled from the backend only when the caller's name is blank and the backend's is
            // not, and only then is chatInfoLiveData updated.
            if (chatInfo != null && doLogin) { // 已登录，直接进行UI层的初始化
                unknownChatInfo?.let {
                    chatInfo?.let { tmp ->
                        if (tmp.chatName == null || tmp.chatName.isBlank()) {
                            it.chatName?.let { name ->
                                if (name.isNotBlank()) {
                                    tmp.chatName = it.chatName
                                    chatInfoLiveData.value = tmp
                                }
                            }
                        }
                    }
                }

                // 检查rank及hotButton
                checkConsultRank(conversationId!!)
                requestHotButtons()
            } else { // 使用后台返回的会话信息初始化会话页面
                // Otherwise a new ChatInfo is built from the backend id and type; if the backend
                // returned null, nothing is published or requested.
                unknownChatInfo?.let {
                    ChatInfo().apply {
                        id = it.id
                        type = it.type
                        // A non-blank caller name wins; for example, caller "" and backend
                        // "Support" gives "Support".
                        chatName = chatInfo?.let { callerChatInfo ->
                            if (!callerChatInfo.chatName.isNullOrBlank()) {
                                callerChatInfo.chatName
                            } else {
                                it.chatName
                            }
                        } ?: it.chatName
                    }.let { newChatInfo ->
                        this@TxChatViewModel.conversationId = newChatInfo.id
                        this@TxChatViewModel.chatType = newChatInfo.type

                        chatInfoLiveData.value = newChatInfo
                    }
                    // 检查rank及hotButton
                    checkConsultRank(it.id!!)
                    requestHotButtons()
                }
            }
        }

    }
}

/*
 * Backs a conversation-list screen with the shared TxChatManager singleton and publishes results
 * through LiveData. A dataFrom flag decides whether local data may still reach the screen. While
 * it reads local, the login-state and new-message broadcasts restart the server login and local
 * loads may assign conversationList. markDataFromServer cancels any pending local load and makes
 * later broadcasts and finished loads no-ops. Saves copy the caller's list first, and the receiver
 * registered in init is removed in onCleared.
 */
package com.fd.mod.customservice.chat.tencent.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.LocalBroadcaster
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TxConversationViewModel(context: Context) : ViewModel() {
    val chatManager: TxChatManager = TxChatManager.getInstance()

    /**
     * Used both as the manager's sceneKey and as the key passed to loginIfNeed.
     */
    var sdkName: String = "Zenvolia_IM_TCloud"

    /**
     * Receives the result of loginIfNeed, posted from the IO dispatcher.
     */
    var needLogin: MutableLiveData<Boolean> = MutableLiveData()
    val conversationList: MutableLiveData<List<ConversationInfo>> = MutableLiveData()
    var conversationUpdate: MutableLiveData<ConversationInfo> = MutableLiveData()
    var conversationSelect: MutableLiveData<ConversationInfo> = MutableLiveData()
    var conversationClick: MutableLiveData<ConversationInfo> = MutableLiveData()
    val conversationDetail: MutableLiveData<ConversationInfo> = MutableLiveData()

    val strangerConversationList: MutableLiveData<List<ConversationInfo>> = MutableLiveData()
    val tag = "TxConversationViewModel"
    private var saveJob: Job? = null
    private var loadJob: Job? = null
    private var registeredReceiver: BroadcastReceiver? = null
    val dataFromServer = "server"
    val dataFromLocal = "local"
    /**
     * Starts as local, so broadcasts and local loads take effect until markDataFromServer runs.
     */
    var dataFrom = dataFromLocal
    init {
        val localMsgReceiver: BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val s: String? = intent.getAction()
                    if (TextUtils.isEmpty(s)) {
                        return
                    }
                    // Only these two actions restart the server init; any other action is ignored.
                    if (s == "RECEIVE_MSG" || s == "key_tim_im_login_state_change") {
                        if (dataFrom != dataFromLocal) {
                            return
                        }
                        Log.e(tag, "onReceive broadcast to init")
                        initConversationFromServer(AppContext.getApplication())
                    }
                }
            }
        // Registered for the ViewModel's whole lifetime; onCleared removes it through
        // registeredReceiver.
        LocalBroadcaster.getInstance().registerReceiver(localMsgReceiver, "RECEIVE_MSG", "key_tim_im_login_state_change")
        registeredReceiver = localMsgReceiver
    }

    fun initConversationFromServer(application: Application) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Both fields are set on the shared manager before the login call in the same
                // block.
                chatManager.fromSource = "conversation"
                chatManager.sceneKey = sdkName
                val needLogin = chatManager.loginIfNeed(sdkName)
                this@TxConversationViewModel.needLogin.postValue(needLogin)
            }
        }
    }

    suspend fun checkNeedToLogin(): Boolean {
        val result = withContext(Dispatchers.IO) {
            chatManager.requestNeedLogin()
        }
        // A failed request and a successful one with null data both give false.
        return if (result.isSuccess) {
            result.data ?: false
        } else {
            false
        }
    }

    fun leaveChatPage() {
        chatManager.leaveChatPage()
    }

    fun enterChatPage() {
        chatManager.enterChatPage()
    }

    fun loadConversationFromLocal() {
        // Cancelling the previous load means only the latest call can assign conversationList.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val localList = chatManager.loadConversationFromLocal()
            // Re-checked after the load finishes, since markDataFromServer may have run meanwhile;
            // without this, older local data would overwrite the server list. Set at once (this runs on
            // the main thread): a posted value would land after a server list shown in between.
            if (dataFrom != dataFromLocal) {
                Log.e(tag, "drop stale local conversation load, dataFrom=$dataFrom")
                return@launch
            }
            conversationList.value = localList
        }

    }

    fun markDataFromLocal() {
        dataFrom = dataFromLocal
        Log.e(tag, "markConversationDataFromLocal")
    }

    fun markDataFromServer() {
        dataFrom = dataFromServer
        // Cancelling here stops a pending local load. The dataFrom check inside the load covers
        // one that has already returned.
        loadJob?.cancel()
        loadJob = null
        Log.e(tag, "markConversationDataFromServer")
    }

    fun loadStrangerConversationFromLocal() {
        viewModelScope.launch {
            // Posted with no dataFrom check, unlike the main conversation load.
            val localList = chatManager.loadStrangerConversationFromLocal()
            strangerConversationList.postValue(localList)
        }
    }

    suspend fun hasLocalConversation(): Boolean {
        return chatManager.isLocalConversationExist()
    }

    suspend fun hasLocalStrangerConversation(): Boolean {
        return chatManager.isLocalStrangerConversationExist()
    }

    fun saveConversationToLocal(list: ArrayList<ConversationInfo?>?) {
        if (list == null) {
            return
        }
        // The copy keeps later changes to the caller's list out of the delayed save.
        val snapshot = ArrayList(list)
        // Debounce: a newer save cancels the one still waiting
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delay(DELAY_MILLIS)
            chatManager.saveConversationToLocal(snapshot)
        }

    }

    fun saveStrangerConversationToLocal(list: ArrayList<ConversationInfo?>?) {
        if (list == null) {
            return
        }
        val snapshot = ArrayList(list)
        // No debounce here, so each call starts its own save.
        viewModelScope.launch {
            chatManager.saveStrangerConversationToLocal(snapshot)
        }
    }

    override fun onCleared() {
        registeredReceiver?.let { LocalBroadcaster.getInstance().unregisterReceiver(it) }
        registeredReceiver = null
        super.onCleared()
    }

    private companion object {
        /**
         * Debounce window in milliseconds for saveConversationToLocal.
         */
        const val DELAY_MILLIS = 150L
    }
}

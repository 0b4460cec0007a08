/*
 * Initialises the chat SDK when needed, publishes the chat info if the SDK is ready and the user
 * is logged in, starts the survey, then stores the chat entry from the chat manager in the
 * reference the caller shares.
 */
package com.fd.mod.customservice.chat.tencent.viewmodel

import android.app.Application

import com.alibaba.fastjson.JSONObject
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

import kotlin.jvm.internal.Ref

private suspend fun TxChatViewModel.initChatStep(
    application: Application,
    isLogin: Boolean,
    unknownChatInfo: Ref.ObjectRef<ChatInfo?>,
    loginParams: JSONObject,
    beforeConversationPageInit: suspend () -> Unit
) {
    // Rank enabling reflects whether the SDK was already initialised before this call's own init
    // attempt.
    setConsultRankEnabled(chatManager.isSdkInitialized())
    // 1. 初始化 SDK
    val ready = chatManager.initSdkIfNeeded(application)
    if (ready && chatInfo != null && isLogin) {
        chatInfoLiveData.postValue(chatInfo)
    }
    chatManager.startSurvey()
    //get chat/custom  entrance start
    unknownChatInfo.element = chatManager.startChatItem(
        sdkAppKeyAccess,
        conversationId,
        chatType.toString(),
        loginParams,
        beforeConversationPageInit
    )
    // No chat entry came back, so make the view visible.
    if (unknownChatInfo.element == null) {
        visibleLiveData.postValue(true)
    }
    //get chat/custom end
}

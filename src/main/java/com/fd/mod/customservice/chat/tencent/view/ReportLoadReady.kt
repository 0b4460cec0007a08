/*
 * Records how long the chat took to become ready, then sends input that was queued on the fragment
 * before the chat could be used. The start message, text and image are each sent only when
 * non-empty, and each is cleared afterwards so a later call will not send it again. The action
 * then either opens order selection or lets the view model decide. The waiting view is hidden
 * last.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.net.Uri
import com.alibaba.fastjson.JSONObject
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TxChatFragment.reportLoadReady() {
    addTraceEvent(
        "im_chat_ready_send_duration",
        JSONObject().apply {
            put("didSDKInit", viewModel.isConsultRankEnabled)
            put("skipWaiting", canChat)
            put("fromLocal", groupPresenter?.firstPageFromLocal == true)
            put("duration", (System.nanoTime() - startNanos) / 1000000)
            put("sceneKey", viewModel.sdkAppKey)
            put("from", viewModel.chatUserId)
        }.toString()
    )
    // Sending messages and hiding the waiting view change the UI, so this step switches to the
    // main dispatcher.
    withContext(Dispatchers.Main) {
        sendPendingInput()
    }
}

private fun TxChatFragment.sendPendingInput() {
    viewModel.needOpenOrderList = true
    val message = startMessage
    if (! message.isNullOrEmpty()) {
        handleMessageAction(
            ChatMessageInfoUtil.buildCustomMessageFromContent(startMessage),
            action
        )
        startMessage = null
    }
    if (! text.isNullOrEmpty()) {
        handleMessageAction(ChatMessageInfoUtil.buildTextMessage(text), action)
        text = null
    }
    if (! image.isNullOrEmpty()) {
        sendMessage(
            ChatMessageInfoUtil.buildImageMessage(
                Uri.fromFile(
                    image?.toString()?.let { File(it) }
                ),
                true
            )
        )
        image = null
    }
    // Any other action value, null included, opens nothing.
    when (action) {
        "openOrderList" ->
            openOrderSelect()

        "dynOrderList" ->
            viewModel.checkNeedOpenOrderList()
    }
    chatView?.hideWaitingView()
}

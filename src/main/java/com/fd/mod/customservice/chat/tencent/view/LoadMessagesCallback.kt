/*
 * Records the result of loading chat history as a trace event, with the time elapsed since the
 * start time held in ref. On success it then runs reportLoadReady once the fragment's lifecycle is
 * active. On failure it makes the chat visible through the view model instead.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.alibaba.fastjson.JSONObject
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import kotlin.jvm.internal.Ref
import unnamed.lifecycleScope

internal class LoadMessagesCallback(
    private val fragment: TxChatFragment,
    private val ref: Ref.LongRef
) : IUIKitCallback<Boolean> {

    override fun onSuccess(data: Boolean?) {
        fragment.addTraceEvent(
            "im_chat_load_history_succ",
            JSONObject().apply {
                // Dividing the nanoTime difference by 1,000,000 gives milliseconds, so 250,000,000
                // ns becomes 250.
                put("duration", (System.nanoTime() - ref.element) / 1000000)
                put("sceneKey", fragment.viewModel.sdkAppKey)
                put("from", fragment.viewModel.chatUserId)
            }.toString(),
        )
        fragment.lifecycleScope.launchWhenActive {
            fragment.reportLoadReady()
        }
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        fragment.addTraceEvent(
            "im_chat_load_history_fail",
            JSONObject().apply {
                put("duration", (System.nanoTime() - ref.element) / 1000000)
                put("errCode", errCode)
                put("errMsg", errMsg ?: "")
                put("sceneKey", fragment.viewModel.sdkAppKey)
                put("from", fragment.viewModel.chatUserId)
            }.toString()
        )
        fragment.viewModel.visibleLiveData.value = true
    }
}

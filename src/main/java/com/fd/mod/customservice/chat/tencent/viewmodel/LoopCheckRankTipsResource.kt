/*
 * Requests the consult rank tip once from the chat service and returns it wrapped in a Resource.
 */
package com.fd.mod.customservice.chat.tencent.viewmodel

import com.fd.mod.customservice.chat.tencent.network.ChatService
import com.fd.mod.customservice.chat.tencent.network.ConsultRankTipResponse

import unnamed.Resource

suspend fun loopCheckRankTipsResource(): Resource<ConsultRankTipResponse> {
    return ChatService.DoraChatService.locator.dorachatConsultRankTip()
}

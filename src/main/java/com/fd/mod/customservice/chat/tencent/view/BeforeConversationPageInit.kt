/*
 * Deletes the conversation with one fixed ID and clears its history through the TxChatManager
 * singleton.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.fd.mod.customservice.chat.tencent.repository.TxChatManager

class BeforeConversationPageInit() {
    suspend operator fun invoke() {
        val convId = "Hacoo_IM_Checkout_Service"

        TxChatManager.getInstance().deleteConversationAndClearHistory(convId)
    }
}

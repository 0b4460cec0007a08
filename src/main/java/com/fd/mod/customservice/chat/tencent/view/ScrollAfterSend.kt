/*
 * Scrolls the fragment's chat view to its end on the main thread, and does nothing when there is
 * no chat view.
 */
package com.fd.mod.customservice.chat.tencent.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TxChatFragment.scrollAfterSend() {
    withContext(Dispatchers.Main) {
        chatView?.scrollToEnd()
    }
}

/*
 * Waits 150 ms on the main thread, scrolls the chat view to its end, then waits another 150 ms and
 * scrolls to the end again.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ChatView.scrollToEndForSurvey() {
    withContext(Dispatchers.Main) {
        delay(150L)
        scrollToEnd()
        delay(150L)
        scrollToEnd()
    }
}

/*
 * Reports a click on a hot-search word to the user trace service in the background. A failed
 * result's message is logged and any thrown error is printed, so nothing reaches the caller.
 */
package com.brimeto.android.task

import com.fd.lib.eventcenter.v1.UserTraceHub
import unnamed.Logger4 as Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun logHotSearchClickEvent(word: String) {
    // Each call makes a new scope that is tied to no lifecycle, so the function returns at once
    // and the caller cannot cancel the work.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val param = linkedMapOf(
                    "action" to "click",
                    "target_type" to "search_hot",
                    "target_item" to word
            )
            val res = UserTraceHub.service().logEvent(param)
            if (!res.isSuccess) {
                Logger.log(res.message)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

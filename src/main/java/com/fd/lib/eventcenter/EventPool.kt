/*
 * Hands events to an EventReporter off the caller's thread and triggers uploads according to the
 * reporter's upload config. Each submitEvent launches on the IO dispatcher in GlobalScope, so the
 * caller never waits and the send is not tied to any caller's lifecycle.
 */
package com.fd.lib.eventcenter

import android.content.Context
import com.fd.lib.eventcenter.model.Event
import com.fd.lib.eventcenter.model.EventData
import com.fd.lib.eventcenter.model.ExtraContext
import com.fd.lib.eventcenter.model.UploadConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EventPool(context: Context) {

    private val reporter = EventReporter(context)

    // Lets every registered handler fill in the shared extra context before it is attached to an event.
    private fun notifyListeners(): ExtraContext {
        val handlers = EventCenter.getInstance().handlers
        val extraContext = EventCenter.getInstance().config.contextHolder.getContext()
        handlers.forEach { it.onExtraContext(extraContext) }
        return extraContext
    }

    /**
     * Each event is paired with a fresh pass over the handlers, so every handler sees each event's
     * context before it is stored.
     */
    fun submitEvent(event: Event) {
        GlobalScope.launch(Dispatchers.IO) {
            EventData(notifyListeners(), event).also { data -> reporter.sendEvent(data) }
            // Only events typed "page" schedule an upload, 1000 ms later, and only when uploads on
            // page change are enabled.
            if (event.type == "page" && reporter.uploadConfig.uploadWhenPageChange) {
                reporter.scheduleUpload(1000L)
            }
        }
    }

    fun flushOnDestroy() {
        // Uses a zero delay, unlike the 1000 ms used for page events.
        if (reporter.uploadConfig.uploadIfDestroy) {
            reporter.scheduleUpload(0L)
        }
    }

    fun updateUploadConfig(uploadConfig: UploadConfig?) {
        reporter.updateUploadConfig(uploadConfig)
    }
}

/*
 * Hands a task's created feed id to every listener's onFeedCreated. A listener's exception is
 * logged instead of propagating to the caller.
 */
package com.brimeto.android.postnote.service

import android.util.Log

import unnamed.PublishListener

private fun notifyTaskSuccess(listeners: List<PublishListener>, task: PublishTask, feedId: String) {
    listeners.forEach { listener ->
        try {
            listener.onFeedCreated(task, feedId)
        } catch (e: Exception) {
            Log.e("PublishTaskManager", "Listener onTaskSucceeded failed for task: ${task.id}", e)
        }
    }
}

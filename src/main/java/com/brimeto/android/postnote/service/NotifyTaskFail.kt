/*
 * Passes a task's error message to each listener's onError. Any listener exception is caught and
 * logged, so later listeners still run.
 */
package com.brimeto.android.postnote.service

import android.util.Log

import unnamed.PublishListener

private fun notifyTaskFail(listeners: List<PublishListener>, task: PublishTask, errorMessage: String) {
    listeners.forEach { listener ->
        try {
            listener.onError(task, errorMessage)
        } catch (e: Exception) {
            Log.e("PublishTaskManager", "Listener onTaskFailed failed for task: ${task.id}", e)
        }
    }
}

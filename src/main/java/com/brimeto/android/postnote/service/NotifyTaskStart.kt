/*
 * Tells each listener through onStart that a task has started. A listener that throws is logged,
 * and the loop moves on.
 */
package com.brimeto.android.postnote.service

import android.util.Log

import unnamed.PublishListener

private fun notifyTaskStart(listeners: List<PublishListener>, task: PublishTask) {
    listeners.forEach { listener ->
        try {
            listener.onStart(task)
        } catch (e: Exception) {
            Log.e("PublishTaskManager", "Listener onTaskStarted failed for task: ${task.id}", e)
        }
    }
}

/*
 * Reports a task's finish and its success flag to every listener through onFinished. A listener
 * that throws is logged, and the remaining listeners are still called.
 */
package com.brimeto.android.postnote.service

import android.util.Log

import unnamed.PublishListener

private fun notifyTaskComplete(listeners: List<PublishListener>, task: PublishTask, isSuccess: Boolean) {
    listeners.forEach { listener ->
        try {
            listener.onFinished(task, isSuccess)
        } catch (e: Exception) {
            Log.e("PublishTaskManager", "Listener onTaskCompleted failed for task: ${task.id}", e)
        }
    }
}

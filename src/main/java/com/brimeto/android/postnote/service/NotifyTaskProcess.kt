/*
 * Sends a task's progress value and current step label to every listener through onProgress. An
 * exception from one listener is logged and does not stop the rest.
 */
package com.brimeto.android.postnote.service

import android.util.Log

import unnamed.PublishListener

private fun notifyTaskProcess(listeners: List<PublishListener>, task: PublishTask, progress: Float, currentStep: String) {
    listeners.forEach { listener ->
        try {
            listener.onProgress(task, progress, currentStep)
        } catch (e: Exception) {
            Log.e("PublishTaskManager", "Listener onTaskProgress failed for task: ${task.id}", e)
        }
    }
}

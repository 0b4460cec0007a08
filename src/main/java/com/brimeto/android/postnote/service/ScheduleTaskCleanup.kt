/*
 * Cleans up a task and persists the list, first waiting five seconds unless immediately is true.
 */
package com.brimeto.android.postnote.service

import kotlinx.coroutines.delay

private suspend fun PublishTaskManager.scheduleTaskCleanup(immediately: Boolean, taskId: String) {
    if (!immediately)
        delay(5000)
    cleanupTask(taskId)
    persistTasks()
}

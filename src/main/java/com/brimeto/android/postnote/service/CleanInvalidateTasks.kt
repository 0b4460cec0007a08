/*
 * Cleans up every task in the list by id, then persists once.
 */
package com.brimeto.android.postnote.service

private suspend fun PublishTaskManager.cleanInvalidateTasks(invalidateTasks: List<PublishTask>) {
    invalidateTasks.forEach {
        cleanupTask(it.id)
    }
    persistTasks()
}

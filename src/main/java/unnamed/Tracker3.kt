/*
 * Interface for suspend access to current and total counts, a change-notification Flow, and two
 * ways to run blocks.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface Tracker3 {
    /**
     * 获取当前进度
     */
    suspend fun getCurrentCount(): Int?

    /**
     * 获取总进度
     */
    suspend fun getTotalCount(): Int?

    suspend fun <T> runTracked(block: suspend (successful: Boolean) -> T): T?

    /**
     * 这里进度变化时会通知更新
     */
    fun getUpdates(): Flow<Unit>

    suspend fun <T> runGuarded(block: suspend () -> T): T?
}

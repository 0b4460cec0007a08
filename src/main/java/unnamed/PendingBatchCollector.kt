/*
 * Buffers distinct ctm ids and reports them in one AnalyticsService call, emptying the buffer on
 * pause or once the batch exceeds twenty.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

/**
 * 待曝光队列：
 * 1. 收集 ctm，在 onPause 时批量上报并清空。
 * 2. 超过阈值自动上报。
 */
internal class PendingBatchCollector : CtmExposer, ActivityObserver {
    /**
     * Because this is a set, an id added twice within a batch is reported once.
     */
    private val pendingItems = mutableSetOf<String>()

    override fun flush() {
        if (pendingItems.isEmpty()) return

        val ctmIds = pendingItems.toTypedArray()
        pendingItems.clear()

        getInstance(AnalyticsService::class.java).reportCtms(ctmIds)
    }

    override fun add(ctm: String?) {
        if (ctm.isNullOrEmpty()) {
            return
        }

        pendingItems.add(ctm)
        // The check is strictly greater, so the 21st distinct id triggers the flush.
        if (pendingItems.size > MAX_BATCH_SIZE) {
            flush()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        flush()
    }

    companion object {
        private const val MAX_BATCH_SIZE = 20
    }
}

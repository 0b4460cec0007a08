/*
 * Marks per thread that a cursor-advancing block runs, so code inside can query isAdvancing.
 */
package com.fd.lib.net.failover

/**
 * 轮询推进上下文标记（当前线程是否正在推进游标）
 */
object DomainRollDispatch {
    private val advancing: ThreadLocal<Boolean?> = ThreadLocal()

    fun isAdvancing(): Boolean = advancing.get() == true

    fun advanceCursor(block: () -> Unit) {
        advancing.set(true)
        try {
            block()
        } finally {
            // Cleared in finally so the flag survives neither a throwing block nor reuse of a
            // pooled thread.
            advancing.remove()
        }
    }
}

/*
 * Collects ctm strings in a pool and sends them in batches through ServiceHolder2's trackCtms.
 * exposuredCtmPool remembers every string already sent, so addCtms drops repeats. addCtms filters
 * the strings, pools them and sends once at least 20 are waiting; forceFlush sends whatever is
 * pooled. Both sets belong to the caller and are changed in place.
 */
package unnamed

class CtmReporter(
    val exposuredCtmPool: MutableSet<String>,
    val ctmPool: MutableSet<String>,
) : ViewModelBase() {
    /**
     * Copies the pool before clearing it, so the returned list and the sent list hold the drained
     * values. When forced, an empty pool still sends an empty list. Without a drain, an empty list
     * is returned.
     */
    fun drainPool(
        ctmPool: MutableSet<String>,
        force: Boolean,
        url: String?,
        customer_trace: String?,
        ctTime: Long?,
    ): List<String> {
        val drainedCtms = mutableListOf<String>()
        // Report only once at least 20 ctms are pooled, unless forced
        val needDrain = force || ctmPool.size >= 20
        if (needDrain) {
            drainedCtms.addAll(ctmPool)
            ctmPool.clear()
            ServiceHolder2.getOrCreate().trackCtms(
                drainedCtms,
                url,
                customer_trace,
                ctTime ?: System.currentTimeMillis(),
            )
        }
        return drainedCtms
    }

    fun forceFlush(
        pageUrl: String?,
        customerTrace: String?,
        ctTime: Long?,
    ) {
        val drained = drainPool(
            ctmPool,
            force = true,
            pageUrl,
            customerTrace,
            ctTime,
        )
        exposuredCtmPool.addAll(drained)
    }

    fun addCtms(
        pageUrl: String?,
        customerTrace: String?,
        ctTime: Long?,
        vararg ctms: String?,
    ) {
        // Null, blank and already sent strings are dropped; for ("a", null, " "), only "a"
        // remains. If nothing remains, the pool is left alone and no drain is tried.
        val newCtms = ctms.mapNotNull { ctm ->
            ctm?.takeUnless { ctm.isBlank() || ctm in exposuredCtmPool }
        }.takeIf(Collection<*>::isNotEmpty)
        if (newCtms != null) {
            ctmPool.addAll(newCtms)
            // For example, 19 pooled plus 1 new gives 20, so all 20 are sent and marked as sent.
            val drained = drainPool(
                ctmPool,
                force = false,
                pageUrl,
                customerTrace,
                ctTime,
            )
            exposuredCtmPool.addAll(drained)
        }
    }

    companion object {
        const val TAG = "CtmReporter"
    }
}

package unnamed

import com.drabebex.android.base.netclient.stat.StatType

interface ApiEventReporter {
    /**
     * Callers that omit force pass false.
     */
    fun reportApiEvent(data: StatType, force: Boolean = false)
}

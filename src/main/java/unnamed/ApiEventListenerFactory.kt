package unnamed

import okhttp3.Call
import okhttp3.EventListener

/** Gives each call its own MetricsEventListener, since that listener keeps its call's start times. */
class ApiEventListenerFactory(
    private val reporter: ApiEventReporter,
    private val successCodes: List<Int>,
) : EventListener.Factory {
    override fun create(call: Call): EventListener = MetricsEventListener(reporter, successCodes)
}

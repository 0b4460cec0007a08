/*
 * Declares a single hook for reporting API events, with `force` defaulting to false.
 */
package unnamed

interface ApiEventReporter {
    fun reportApiEvent(data: StatTypeProvider, force: Boolean = false)
}

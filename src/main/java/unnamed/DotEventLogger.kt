/*
 * Contract for logging a dot event by aid, with an optional apar.
 */
package unnamed

interface DotEventLogger {

    fun logDotEvent(aid: String, apar: String? = null)

}

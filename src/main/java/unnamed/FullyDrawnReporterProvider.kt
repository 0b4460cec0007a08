/*
 * Exposes one read-only DrawnStateReporter to whoever implements this interface.
 */
package unnamed

interface FullyDrawnReporterProvider {

    val fullyDrawnReporter: DrawnStateReporter

}

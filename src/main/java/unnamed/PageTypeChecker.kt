/*
 * Treats any ActivityAware object as a page, and as a loggable page unless its logPageEventSelf
 * returns true.
 */
package unnamed

object PageTypeChecker {

    fun isPage(page: Any): Boolean = page is ActivityAware

    fun isLoggablePage(page: Any): Boolean = page is ActivityAware && !logsPageEventSelf(page)

    fun logsPageEventSelf(page: ActivityAware): Boolean = page.logPageEventSelf()
}

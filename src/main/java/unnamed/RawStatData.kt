/*
 * Bundles an optional RequestStatReport, a TimeStatData that defaults to a new instance, and an
 * optional page_url and page_name.
 */
package unnamed

data class RawStatData(
    var apiEvent: RequestStatReport? = null,
    val timeStatData: TimeStatData = TimeStatData(),
    var page_url: String? = null,
    var page_name: String? = null,
)

package unnamed

/** A list item whose exposure is reported under its ctm (the search sort entries and categories). */
interface ReportableItem {
    val ctmForReport: String?
}

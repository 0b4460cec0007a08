package unnamed

/** Something on screen whose exposure is reported by its ctm (tracking code); null reports nothing. */
interface CtmReportable {
    val ctmForReport: String?
        get() = null
}

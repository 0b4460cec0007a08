package unnamed

interface ApiEventReporter {
    /**
     * Callers that omit force pass false.
     */
    fun reportApiEvent(data: StatType, force: Boolean = false)
}

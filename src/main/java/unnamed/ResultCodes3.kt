package unnamed

object ResultCodes3 : FrequencyCapSource {

    const val SUCCESS_CODE = 1001

    const val FAILURE_CODE = -1000

    const val NETWORK_ERROR_CODE = -1001

    const val TIMEOUT_CODE = -1002

    const val CANCEL_CODE = -1003

    const val UNKNOWN_CODE = -1004

    /**
     * These overrides return the constants above as fixed values, e.g. getCount gives 1001 and
     * getMaxCount gives -1003.
     */
    override fun getCounterKey(): Int = NETWORK_ERROR_CODE

    override fun getMaxCount(): Int = CANCEL_CODE

    override fun getWindow(): Int = UNKNOWN_CODE

    override fun getCount(): Int = SUCCESS_CODE

    override fun getState(): Int = FAILURE_CODE

    override fun exception(): Int = TIMEOUT_CODE
}

package unnamed

object ResultCodes3 : FrequencyCapSource {

    const val SUCCESS_CODE = 1001

    const val FAILURE_CODE = -1000

    const val NETWORK_ERROR_CODE = -1001

    const val TIMEOUT_CODE = -1002

    const val CANCEL_CODE = -1003

    const val UNKNOWN_CODE = -1004

    /**
     * These overrides return the constants above as fixed values, e.g. count gives 1001 and
     * maxCount gives -1003.
     */
    override val counterKey: Int = NETWORK_ERROR_CODE

    override val maxCount: Int = CANCEL_CODE

    override val window: Int = UNKNOWN_CODE

    override val count: Int = SUCCESS_CODE

    override val state: Int = FAILURE_CODE

    override fun exception(): Int = TIMEOUT_CODE
}

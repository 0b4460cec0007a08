package unnamed

/** The outcome of a payment page shown in a web view (third channel, 3DS): the url or message it ended with. */
interface TaxPayListener {
    fun onSuccess(extra: String?)

    fun onFail(errMsg: String?)
}

package unnamed

/**
 * Typed error whose type string is the fixed opt-out constant below.
 */
class OptOutException :
    TypedValue2(TYPE_OPT_OUT_ERROR) {

    companion object {
        const val TYPE_OPT_OUT_ERROR = "androidx.credentials.TYPE_OPT_OUT_ERROR"
    }
}

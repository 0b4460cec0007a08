package unnamed

/**
 * The error is identified only by TYPE_NAME, which is passed to the base constructor.
 */
class QuotaExceededError : TypedValue2(TYPE_NAME) {
    companion object {
        /**
         * The type value for quota exceeded failure.
         */
        const val TYPE_NAME: String = "androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"
    }
}

// Stand-in for the crash reporting service (Firebase Crashlytics), which is not rebuilt here: it
// keeps the user id, the custom keys and the recorded exceptions in memory and logs them.
package unnamed

import android.util.Log

class CrashlyticsHolder private constructor() {
    companion object {
        private val instance = CrashlyticsHolder()

        @JvmStatic
        fun getInstance(): CrashlyticsHolder = instance
    }

    var enabled = false
        private set
    var userId: String? = null
        private set
    val customKeys = LinkedHashMap<String, Any?>()
    val exceptions = mutableListOf<Throwable>()

    fun setCollectionEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setEnabled(enabled: Boolean) = setCollectionEnabled(enabled)

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setCustomKey(key: String, value: String?) {
        customKeys[key] = value
    }

    fun setCustomKeyBool(key: String, value: Boolean) {
        customKeys[key] = value
    }

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
        Log.w("Crashlytics", "recorded", throwable)
    }
}

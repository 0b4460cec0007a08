package unnamed

import android.content.SharedPreferences

/**
 * Small counters kept across launches, in the app's default preferences.
 */
class SessionState private constructor(private val preferences: SharedPreferences) {

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance() = SessionState(PreferenceStore.getPreferences())
    }
}

package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Small settings kept across runs in the app's key-value file (tokens, host settings, rates);
 * SampleRateConfig keeps the sampling and failover switches in a file of their own.
 */
object KeyValueStore : KeyValueFile("net_file") {
    object SampleRateConfig : KeyValueFile("sample_rate_config")
}

/** One SharedPreferences file, read and written by key. */
open class KeyValueFile(private val fileName: String) {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    @JvmOverloads
    fun getBoolean(context: Context, key: String, defValue: Boolean = false): Boolean =
        prefs(context).getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean, context: Context) =
        prefs(context).edit().putBoolean(key, value).apply()

    fun getString(key: String, defValue: String, context: Context): String =
        prefs(context).getString(key, defValue) ?: defValue

    fun putString(key: String, value: String?, context: Context) =
        prefs(context).edit().putString(key, value).apply()

    fun getFloat(context: Context, key: String, defValue: Float): Float = prefs(context).getFloat(key, defValue)

    fun putFloat(context: Context, key: String, value: Float) = prefs(context).edit().putFloat(key, value).apply()

    fun remove(key: String, context: Context) = prefs(context).edit().remove(key).apply()

    /** Puts key back to unset (the callers clear the token before fetching a new one). */
    fun put(key: String, context: Context) = remove(key, context)
}

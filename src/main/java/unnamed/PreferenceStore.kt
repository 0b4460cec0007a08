/*
 * Every read and write opens a SharedPreferences file by name through getPreferences. That call
 * uses the context set by init, or AppContext's before init runs. Most entry points are aliases:
 * the key-only forms go to the default file, and every typed or untyped put passes through write.
 * write picks the putter from the value's runtime type. Changes are saved with Editor.apply, which
 * writes to disk in the background. get reads a value back by the type of its default, so a value
 * must be read with the same type it was stored as.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Pair

/**
 * The app's key-value settings: the default preferences file, or a named one. A value is read back
 * by the type of its default.
 */
object PreferenceStore {

    private const val DEFAULT_FILE = "app_preferences"

    /**
     * Holds the application context when that is non-null, so an activity passed to init is not
     * kept.
     */
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getPreferences(name: String): SharedPreferences =
        (context ?: AppContext.getContext()).getSharedPreferences(name, Context.MODE_PRIVATE)

    @get:JvmName("preferencesValue")
    val preferences: SharedPreferences
        get() = getPreferences(DEFAULT_FILE)

    @get:JvmName("sharedPreferencesValue")
    val sharedPreferences: SharedPreferences
        get() = preferences

    @JvmStatic
    fun getPreferences(): SharedPreferences = preferences

    @JvmStatic
    fun getDefault(): SharedPreferences = preferences

    @JvmStatic
    fun sharedPreferences(): SharedPreferences = preferences

    @JvmStatic
    fun put(key: String, value: Any?) = put(DEFAULT_FILE, key, value)

    @JvmStatic
    fun put(name: String, key: String, value: Any?) {
        // Each put opens its own editor and applies it. To save several keys in one apply, use
        // putAll.
        getPreferences(name).edit().also { write(it, key, value) }.apply()
    }

    @JvmStatic
    fun putValue(key: String, value: Any?) = put(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun putString(name: String, key: String, value: String?) = put(name, key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun putAll(name: String, vararg values: Pair<String, Any?>) {
        val editor = getPreferences(name).edit()
        // Pairs are written in order, so a key given twice keeps its last value, and a null value
        // removes the key.
        for (pair in values) write(editor, pair.first, pair.second)
        editor.apply()
    }

    @JvmStatic
    operator fun <T> get(key: String, defValue: T): T = get(DEFAULT_FILE, key, defValue)

    /** The value under key in the file name, read as the type of defValue; defValue when absent. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(name: String, key: String, defValue: T): T {
        val prefs = getPreferences(name)
        // An absent key returns defValue itself. With a null default, a stored key goes to the
        // else branch and returns its raw stored value.
        if (!prefs.contains(key)) return defValue
        // The runtime type of the default picks the getter: get("n", 0) reads an Int. A key stored
        // as a Long but read with an Int default makes SharedPreferences throw a
        // ClassCastException.
        return when (defValue) {
            is String -> prefs.getString(key, defValue)
            is Int -> prefs.getInt(key, defValue)
            is Boolean -> prefs.getBoolean(key, defValue)
            is Long -> prefs.getLong(key, defValue)
            is Float -> prefs.getFloat(key, defValue)
            else -> prefs.all[key]
        } as T
    }

    @JvmStatic
    fun <T> getValue(key: String, defValue: T): T = get(key, defValue)

    @JvmStatic
    fun <T> read(name: String, key: String, defValue: T): T = get(name, key, defValue)

    /**
     * Unlike get, this reads straight from the default file, with no contains check. It throws a
     * ClassCastException if the key holds a value that is not a string.
     */
    @JvmStatic
    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    @JvmStatic
    fun getString(name: String, key: String, defValue: String?): String? =
        getPreferences(name).getString(key, defValue)

    @JvmStatic
    fun remove(key: String) {
        // Acts on the default file only; use clear for a whole named file.
        preferences.edit().remove(key).apply()
    }

    @JvmStatic
    fun clear(name: String) {
        getPreferences(name).edit().clear().apply()
    }

    private fun write(editor: SharedPreferences.Editor, key: String, value: Any?) {
        // A Set is stored as a string set, each element by its toString. Any other type is stored
        // as its toString, so it reads back as a String.
        when (value) {
            // Null removes the key instead of storing null, so a later get returns the default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, value.toString())
        }
    }
}

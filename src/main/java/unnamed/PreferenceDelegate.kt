/*
 * Property delegate that stores one value under a fixed key in a named SharedPreferences file.
 * getValue and setValue route through readValue and writeValue, which dispatch on the runtime type
 * of the default or written value. The preferences file is opened lazily, in private mode, from
 * the application context on first access.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * 通用preference代理类
 */
class PreferenceDelegate<T>(
    val spName: String = "public_file",
    val key: String,
    val defaultValue: T
) {

    val preferences: SharedPreferences by lazy {
        createPreferences()
    }

    @Suppress("UNCHECKED_CAST")
    fun readValue(name: String, defaultValue: T): T {
        return with(preferences) {
            // The branch is chosen from defaultValue, so supported types are String, Int, Float,
            // Long and Boolean; any other type, including a null default, reaches
            // Preconditions7.fail and then casts null to T.
            val res: Any? = when (defaultValue) {
                is String -> getString(name, defaultValue) ?: defaultValue
                is Int -> getInt(name, defaultValue)
                is Float -> getFloat(name, defaultValue)
                is Long -> getLong(name, defaultValue)
                is Boolean -> getBoolean(name, defaultValue)
                else -> {
                    Preconditions7.fail("SharedPreference can't be get this type")
                    null
                }
            }
            res as T  //不用泛型可以直接outdata，转型跟拆箱装箱有关系，泛型的话会自动装箱
        }
    }

    fun writeValue(name: String, value: T) {
        with(preferences.edit()) {
            // An unsupported value type returns before apply, so nothing is written.
            when (value) {
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Float -> putFloat(name, value)
                is Long -> putLong(name, value)
                is Boolean -> putBoolean(name, value)
                else -> {
                    Preconditions7.fail("SharedPreference can't be save this type")
                    return
                }
            }
        }.apply()
    }

    private fun createPreferences() = with(AppContext.getApplication()) {
        getSharedPreferences(
            spName,
            Context.MODE_PRIVATE
        )
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = readValue(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        writeValue(key, value)
}

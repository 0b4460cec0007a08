/*
 * Wraps PersistableBundle creation and writes a value of any type by dispatching on its runtime
 * type to the matching typed put method. Booleans and boolean arrays go through
 * PersistableBundleBooleanWriter. Unsupported types are logged and not stored.
 */
package unnamed

import android.os.Build
import android.os.PersistableBundle
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object PersistableBundleHelper {
    @JvmStatic
    @Suppress("NewApi")
    fun newBundle(capacity: Int): PersistableBundle {
        // The capacity is only an initial size hint, not a limit.
        return PersistableBundle(capacity)
    }

    @JvmStatic
    @Suppress("NewApi")
    fun putValue(persistableBundle: PersistableBundle, key: String?, value: Any?) {
        when (value) {
            // A null value is stored as a null String under the key.
            null -> persistableBundle.putString(key, null)
            is Boolean -> PersistableBundleBooleanWriter.putBoolean(persistableBundle, key, value)
            is Double -> persistableBundle.putDouble(key, value)
            is Int -> persistableBundle.putInt(key, value)
            is Long -> persistableBundle.putLong(key, value)
            is String -> persistableBundle.putString(key, value)
            is PersistableBundle -> persistableBundle.putPersistableBundle(key, value)

            is BooleanArray -> PersistableBundleBooleanWriter.putBooleanArray(persistableBundle, key, value)
            is DoubleArray -> persistableBundle.putDoubleArray(key, value)
            is IntArray -> persistableBundle.putIntArray(key, value)
            is LongArray -> persistableBundle.putLongArray(key, value)
            is Array<*> -> {
                // componentType is non-null here because value is known to be an array.
                val componentType: Class<*> = value::class.java.componentType!!
                // Of all object arrays only String arrays can be stored
                if (String::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    persistableBundle.putStringArray(key, value as Array<String?>)
                } else {
                    // For example, an Array<Int> logs java.lang.Integer and stores nothing.
                    ErrorLogger2.log("Unsupported value array type ", componentType.canonicalName, " for key \"", key, '"')
                }
            }
            else -> ErrorLogger2.log("Unsupported value type ", value::class.java.canonicalName, " for key \"", key, '"')
        }
    }
}

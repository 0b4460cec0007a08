/*
 * Builds a Bundle from key/value pairs by picking the typed put call that matches each value's
 * runtime type. Unlike a throwing builder, it reports an unsupported type through
 * BundleValueErrors and returns null. The order of the when branches matters, because narrower
 * types must match before broader ones such as Serializable.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * A capacity of 0 sizes the backing map for no entries.
 */
fun emptyBundle(): Bundle = Bundle(0)

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle? {

    // The Bundle is presized to the pair count, and a repeated key overwrites the earlier value.
    return Bundle(pairs.size).apply {
        for ((key, value) in pairs) {
            when (value) {
                null -> putString(key, null) // Any nullable type will suffice.

                // Scalars
                is Boolean -> putBoolean(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Short -> putShort(key, value)

                // References
                is Bundle -> putBundle(key, value)

                is CharSequence -> putCharSequence(key, value)
                is Parcelable -> putParcelable(key, value)

                // Scalar arrays
                is BooleanArray -> putBooleanArray(key, value)
                is ByteArray -> putByteArray(key, value)
                is CharArray -> putCharArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is ShortArray -> putShortArray(key, value)

                // Reference arrays
                is Array<*> -> {
                    // The array's declared component type decides the put call, not its elements.
                    // For example, arrayOf<Any>("a") has component type Object, which matches none
                    // of the checks, so it falls to the else branch even though it holds a String.
                    val componentType = value::class.java.componentType

                    @Suppress("UNCHECKED_CAST") // Checked by reflection.
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            putParcelableArray(key, value as Array<Parcelable>)
                        }
                        // String is tested before CharSequence, so a String array is stored as a
                        // string array rather than a CharSequence array.
                        String::class.java.isAssignableFrom(componentType) -> {
                            putStringArray(key, value as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            putCharSequenceArray(key, value as Array<CharSequence>)
                        }
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            putSerializable(key, value)
                        }
                        else -> {
                            // After reporting the type and key, the early return inside apply
                            // makes bundleOf itself return null. Any pairs already put are
                            // discarded.
                            BundleValueErrors.report("Illegal value array type ", componentType.canonicalName, " for key \"", key, 34)
                            return null
                        }
                    }
                }

                 // Last resort. Also we must check this after Array<*> as all arrays are serializable.
                is Serializable -> putSerializable(key, value)

                is IBinder -> putBinder(key, value)

                is Size -> SizeSimple.putSize(this, key, value)

                is SizeF -> SizeSimple.putSizeF(this, key, value)

                else -> {
                    // Any other type aborts the same way. A null value never reaches this branch
                    // because the first branch matched it.
                    BundleValueErrors.report("Illegal value type ", value.javaClass.canonicalName, " for key \"", key, 34)
                    return null
                }
            }
        }
    }
}

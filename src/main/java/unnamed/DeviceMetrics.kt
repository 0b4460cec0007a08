/*
 * Value type for a device's manufacturer, model and rear display metrics. Equality, hashing and
 * the text form all use the same three fields, so instances behave consistently as map keys and in
 * sets.
 */
package unnamed

import android.os.Build
import android.util.DisplayMetrics

/**
 * Metrics of a physical device.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class DeviceMetrics(val manufacturer: String, val model: String, val rearDisplayMetrics: DisplayMetrics) {
    override fun equals(other: Any?): Boolean {
        if (other is DeviceMetrics) {
            return manufacturer == other.manufacturer
                    && model == other.model
                    && rearDisplayMetrics == other.rearDisplayMetrics
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // A standard fold with multiplier 31: hash = (31 * h(manufacturer) + h(model)) * 31 +
        // h(metrics), which keeps the hash in step with equals.
        var result: Int = manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + rearDisplayMetrics.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceMetrics{ " +
                "Manufacturer: " +
                manufacturer +
                ", model: " +
                model +
                ", Rear display metrics: " +
                rearDisplayMetrics +
                " }"
    }
}

/*
 * Wraps one Bundle that callers fill through typed put methods and read with getBundle; the same
 * instance is returned each time, so later puts still change it.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

class BundleBuilder() {
    private val bundle = Bundle()

    fun getBundle(): Bundle {
        return bundle
    }

    fun putDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun putBundle(key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun putBundleArray(key: String, value: Array<Bundle>) {
        return bundle.putParcelableArray(key, value as Array<Parcelable>)
    }
}

package unnamed

import android.os.Bundle
import android.util.Log
import android.util.Size
import android.util.SizeF

/** bundleOf's report of a value a Bundle cannot hold (the message ends with the closing quote char). */
object BundleValueErrors {
    fun report(prefix: String, type: String?, middle: String, key: String, closing: Int) {
        Log.w("bundleOf", prefix + type + middle + key + closing.toChar())
    }
}

/** bundleOf's Size/SizeF puts. */
object SizeSimple {
    fun putSize(bundle: Bundle, key: String, value: Size) = bundle.putSize(key, value)

    fun putSizeF(bundle: Bundle, key: String, value: SizeF) = bundle.putSizeF(key, value)
}

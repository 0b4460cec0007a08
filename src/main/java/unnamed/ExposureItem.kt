package unnamed

import android.view.View

/** One item that became visible in a tracked list: its exposure data, view and adapter position. */
class ExposureItem(@JvmField val data: ExposureData?, @JvmField val view: View, @JvmField val position: Int) {

    /** The exposure data under the name that the checkout page reads; only items with data are reported. */
    val exposureInfo: ExposureData
        get() = data!!
}

package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The rule an ExposureTracker follows: which positions of a list count as shown, what exposure
 * data a view carries (null: none), and how a shown item is reported.
 */
interface ExposureListener<T> : KeyGenerator {
    fun getExposureRange(listView: RecyclerView?, startPosition: Int, endPosition: Int): IntArray

    fun getExposureData(view: View): T?

    fun reportExposure(page: ActivityAware?, exposureData: T)
}

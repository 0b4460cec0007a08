/*
 * Singleton exposure listener that reads the ExposureData stored in a view's auto-exposure tag and
 * logs it through EventCenter as that data's action and payload. It reports the visible range
 * unchanged.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.eventcenter.EventCenter

/**
 * 自动曝光埋点追踪器
 */
class AutoExposureTracker : HashKeyGenerator(), ExposureListener<ExposureData> {

    companion object {
        private val instance = AutoExposureTracker()

        @JvmStatic
        fun getInstance(): AutoExposureTracker = instance
    }

    override fun getExposureRange(listView: RecyclerView?, startPosition: Int, endPosition: Int): IntArray {
        return intArrayOf(startPosition, endPosition)
    }

    override fun getExposureData(view: View): ExposureData? {
        // Views without that tag, or with a tag of another type, yield null.
        return view.getTag(R.id.tag_auto_exposure) as? ExposureData
    }

    override fun reportExposure(page: ActivityAware?, exposureData: ExposureData) {
        EventCenter.getInstance().logEvent(page, exposureData.action, exposureData.data)
    }
}

/*
 * Binds a metadata list to a fragment activity, inflating views with the activity's inflater and
 * sending tracked events to a tracker built on first use.
 */
package unnamed

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity

class ActivityMetaDataAdapter(
    val activity: FragmentActivity,
    metaDataList: List<MetaData<*, *>>
) : MetaDataAdapter(metaDataList) {

    private val delegate by lazy {
        CtmTracker2(activity)
    }

    override fun trackEvents(vararg ctm: String?) {
        delegate.reportCtms(*ctm)
    }

    override fun getInflater(): LayoutInflater {
        return activity.layoutInflater
    }
}

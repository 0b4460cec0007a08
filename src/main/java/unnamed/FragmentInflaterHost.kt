/*
 * MetaDataAdapter tied to a Fragment that creates its inflater and its CtmTracker2 lazily, on
 * first use. The inflater comes from the fragment's activity, or from AppContextHolder2's context
 * if the fragment has no activity at that moment; the lazy value is then kept even after the
 * fragment attaches. trackEvents forwards all ctm values to the tracker in one call.
 */
package unnamed

import android.view.LayoutInflater
import androidx.fragment.app.Fragment

open class FragmentInflaterHost(
    val fragment: Fragment, metaDataList: List<MetaData<*, *>>,
) : MetaDataAdapter(metaDataList) {
    private val presenter: CtmTracker2 by lazy { createPresenter(this) }
    val layoutInflater: LayoutInflater by lazy { createInflater(this) }

    override fun getInflater(): LayoutInflater {
        return layoutInflater
    }

    override fun trackEvents(vararg ctm: String?) {
        presenter.reportCtms(*ctm)
    }

    companion object {
        private fun createInflater(host: FragmentInflaterHost): LayoutInflater {
            return host.fragment.activity?.layoutInflater ?: LayoutInflater.from(AppContextHolder2.instance.context)
        }

        private fun createPresenter(host: FragmentInflaterHost): CtmTracker2 {
            return CtmTracker2(host.fragment)
        }
    }
}

package unnamed

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/**
 * A page's exposure (ctm) tracker: CtmTracker2 pools the ctms of the page's fragment or activity and reports them in
 * batches; the companion reports one finished batch. The analytics upload itself is not rebuilt: a batch is logged.
 */
class CtmTracker private constructor(private val tracker: CtmTracker2) {

    constructor(fragment: Fragment) : this(CtmTracker2(fragment))

    constructor(activity: ComponentActivity) : this(CtmTracker2(activity))

    fun reportCtms(vararg ctms: String?) = tracker.reportCtms(*ctms)

    fun onCtmReceived(ctm: String?) = tracker.onCtmReceived(ctm)

    fun sweepCtm() = tracker.sweepCtm()

    companion object {
        private const val TAG = "ctm"

        /** Reports the exposure of [ctms] on the page [url] (its customer trace and open time). */
        @JvmStatic
        fun track(ctms: Collection<String>, url: String?, customerTrace: String?, ctime: Long) {
            if (ctms.isNotEmpty()) {
                Logger4.d(TAG, "exposed $ctms on $url trace=$customerTrace ctime=$ctime")
            }
        }

        @JvmStatic
        fun reportCtms(ctms: Collection<String>, url: String?, customerTrace: String?, ctime: Long) =
            track(ctms, url, customerTrace, ctime)

        @JvmStatic
        fun report(ctms: Collection<String>, url: String?, customerTrace: String?, ctime: Long) =
            track(ctms, url, customerTrace, ctime)
    }
}

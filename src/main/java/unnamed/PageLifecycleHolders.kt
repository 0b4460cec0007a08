package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.brimeto.android.FordealBaseActivity

/** A fragment page's lifecycle and the trace values that CtmTracker2 reports its ctms with. */
class FragmentLifecycleHolder(private val fragment: BaseFragment) : LifecycleHolder2, LifecycleOwner {
    override val lifecycle: Lifecycle get() = fragment.lifecycle
    override val customerTrace: String? get() = fragment.customerTrace
    override val pageUrl: String? get() = fragment.pageUrl
    override val ctime: Long? get() = fragment.ctime
}

/** The same for an activity page. */
class ActivityLifecycleHolder(private val activity: FordealBaseActivity) : LifecycleHolder2, LifecycleOwner {
    override val lifecycle: Lifecycle get() = activity.lifecycle
    override val customerTrace: String? get() = activity.customerTrace
    override val pageUrl: String? get() = activity.pageUrl
    override val ctime: Long? get() = activity.ctime
}

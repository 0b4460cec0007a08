/*
 * Gathers ctm strings for a page and hands them to a ViewModel-scoped CtmReporter, tagged with the
 * page URL, customer trace and ctime that a lifecycle delegate gives at each call. The delegate's
 * lifecycle drives it: ON_PAUSE forces a flush and ON_DESTROY unregisters the tracker. If the
 * owner is neither a Fragment nor a ComponentActivity, there is no reporter and every call does
 * nothing.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.brimeto.android.FordealBaseActivity
import java.util.LinkedHashSet

class CtmTracker2 constructor(
    internal val lifecycleOwner: LifecycleHolder,
    internal val exposuredCtmPool: MutableSet<String> = LinkedHashSet(),
    internal val ctmPool: MutableSet<String> = LinkedHashSet(),
) : ActivityObserver, CtmExposer {

    internal val ctmViewModel: CtmReporter? by lazy {
        val owner = lifecycleOwner
        val storeOwner: ViewModelStoreOwner2 = (owner as? Fragment)
            ?: (owner as? ComponentActivity)
            ?: return@lazy null

        // ViewModelProvider uses the factory only when no CtmReporter exists yet for this owner,
        // so pools passed to a later tracker on the same owner are not used.
        ViewModelProvider(
            storeOwner,
            CtmPoolViewModelFactory(exposuredCtmPool, ctmPool)
        ).get(CtmReporter::class.java)
    }
    internal val lifecycleDelegate: LifecycleHolder2?

    constructor(
        baseActivity: ComponentActivity,
    ) : this(baseActivity, LinkedHashSet(), LinkedHashSet())

    constructor(
        baseFragment: Fragment,
    ) : this(baseFragment, LinkedHashSet(), LinkedHashSet())

    init {
        // Only BaseFragment and FordealBaseActivity owners get a delegate; any other owner reports
        // with null page data and gets no automatic pause flush.
        lifecycleDelegate = when {
            lifecycleOwner is BaseFragment -> FragmentLifecycleHolder(lifecycleOwner)
            lifecycleOwner is FordealBaseActivity -> ActivityLifecycleHolder(lifecycleOwner)
            else -> null
        }
        lifecycleDelegate?.lifecycle?.addObserver(this)
    }


    /**
     * The ON_PAUSE event already calls sweepCtm, so a host that also calls this flushes twice.
     */
    fun onPause() {
        sweepCtm()
    }

    fun onCtmReceived(ctm: String?) {
        reportCtms(ctm)
    }

    override fun track(name: String?) = onCtmReceived(name)

    override fun flush() = onPause()

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (lifecycleDelegate as? LifecycleHolder)?.lifecycle?.removeObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun sweepCtm() {
        ctmViewModel?.forceFlush(
            lifecycleDelegate?.pageUrl,
            lifecycleDelegate?.customerTrace,
            lifecycleDelegate?.ctime
        )
    }

    /** Forgets every ctm pooled or reported, so a reloaded list reports its items again. */
    override fun reset() {
        ctmViewModel?.exposuredCtmPool?.clear()
        ctmViewModel?.ctmPool?.clear()
    }

    fun reportCtms(vararg ctms: String?) {
        ctmViewModel?.addCtms(
            lifecycleDelegate?.pageUrl,
            lifecycleDelegate?.customerTrace,
            lifecycleDelegate?.ctime,
            *ctms
        )
    }


}

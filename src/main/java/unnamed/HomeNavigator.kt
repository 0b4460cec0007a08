package unnamed

import android.app.Activity
import com.fd.api.search.SearchEntry

/** The NavigationService that MainLifeCycle registers. */
class HomeNavigator : NavigationService {
    /** Builds the route table now, after the start, rather than on the first link. */
    override fun warmUp() {
        RouteRegistry.resolvePath(null)
    }

    override fun openSearch(activity: Activity, entry: SearchEntry) {
        BridgeRegistry.getInstance(DiscoverTabFeature::class.java).openSearchEntry(activity, entry)
    }
}

package unnamed

import android.app.Activity
import com.fd.api.search.SearchEntry

/** The main module's navigation bridge: readies the route table and opens search. */
interface NavigationService : DefaultPageActions {
    fun warmUp()

    fun openSearch(activity: Activity, entry: SearchEntry)
}

package unnamed

import android.app.Activity
import com.brimeto.android.model.SearchExtraInfo

/**
 * The search module's page bridge that the result tabs ask BridgeRegistry for: the user card above
 * the results opens the page of the user that the search's extra info names.
 */
interface SearchPageService : DefaultPageActions {
    /** fromCoupon: the card's coupon button was tapped rather than the card itself. */
    fun openExtraPage(activity: Activity?, info: SearchExtraInfo?, fromCoupon: Boolean)
}

package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics.Event
import com.google.firebase.analytics.FirebaseAnalytics.Param

/** The e-commerce search event (AnalyticsService.logEvent): the keyword and the ids of the first results shown. */
class SearchReport(keyword: String, itemIds: List<String?>) : AnalyticsEvent(
    Event.VIEW_SEARCH_RESULTS,
    Bundle().apply {
        putString(Param.SEARCH_TERM, keyword)
        putParcelableArray(Param.ITEMS, itemIds.map { id -> Bundle().apply { putString(Param.ITEM_ID, id) } }.toTypedArray())
    }
)

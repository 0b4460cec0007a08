/*
 * Search feature for the discover tab. It builds routes into the search, category and client URL
 * pages, and reads the current keyword from an open SearchActivity. refreshHotAndPlaceHolder,
 * started from onCreate, fetches hints on a global coroutine, saves them to SearchBox and
 * preferences, and posts the docs to a MutableLiveData that getPlaceHolderData exposes read-only.
 * A search tip card click is tracked when it comes from SearchActivity, then passes to
 * openClientUrl, which keeps search URLs inside the current search page.
 */
package com.fd.mod.search.service

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.fd.api.search.SearchEntry
import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CategoryInfo
import com.brimeto.android.model.search.SearchBox
import com.brimeto.android.model.search.SearchPlaceHolder
import com.brimeto.android.ui.category.SearchActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AnalyticsService2
import unnamed.BaseHooks
import unnamed.BridgeRegistry
import unnamed.DeviceIdProvider
import unnamed.DiscoverTabFeature
import unnamed.PreferenceStore
import unnamed.RouteRegistry
import unnamed.SearchTracker
import unnamed.isSearchUrl

class SearchApiService : DiscoverTabFeature, BaseHooks {

    private val placeHolders = MutableLiveData<List<SearchPlaceHolder>>()

    /**
     * map { it } mirrors every posted list into a plain LiveData, so outside code can observe but
     * not post.
     */
    private val placeHolderData: LiveData<List<SearchPlaceHolder>> = placeHolders.map { it }


    override fun openSearch(context: Context, key: String?) {
        RouteRegistry.resolveUri(Uri.Builder().path("search").apply {
            // A null or empty key leaves the entrance parameter off, so search opens on the bare
            // path.
            if (key != null && key.isNotEmpty()) {
                appendQueryParameter("searchEntrance", key)
            }
        }.build()).open(context)
    }

    override fun openCategoryUrlSf6(context: Context, categoryInfo: CategoryInfo?) {
        categoryInfo?.let { info ->
            try {
                // Uses the category's own sf if it is non-empty, otherwise 6; e.g. client_url
                // "list?x=1" with an empty sf becomes "list?x=1&sf=6". Any exception while parsing
                // or opening is swallowed, so a bad URL opens nothing.
                val uri = Uri.parse(info.client_url).buildUpon()
                    .appendQueryParameter(
                        "sf",
                        if (TextUtils.isEmpty(info.sf)) {
                            "6"
                        } else {
                            info.sf
                        }
                    ).build()
                RouteRegistry.resolveUri(uri).open(context)
            } catch (e: Exception) {
            }
        }
    }

    override fun openCategoryUrlSf7(context: Context, categoryInfo: CategoryInfo?) {
        categoryInfo?.let { info ->
            try {
                // Same steps as openCategoryUrlSf6, but the fallback sf is 7.
                val uri = Uri.parse(info.client_url).buildUpon()
                    .appendQueryParameter(
                        "sf",
                        if (TextUtils.isEmpty(info.sf)) {
                            "7"
                        } else {
                            info.sf
                        }
                    ).build()
                RouteRegistry.resolveUri(uri).open(context)
            } catch (e: Exception) {
            }
        }

    }

    override fun openCategoryById(context: Context, categoryInfo: CategoryInfo?) {
        RouteRegistry.resolvePath("category/${categoryInfo?.cat_id}").open(context)
    }

    override fun getSearchKeyword(): String {
        val activities = com.blankj.utilcode.util.ActivityUtils.getActivityList() ?: return ""
        // Walks the activity list from its end backwards, so the last SearchActivity in the list
        // supplies the keyword; having no SearchActivity, or a null keyword, gives an empty
        // string.
        for (i in activities.size - 1 downTo 0) {
            val act = activities[i]

            if (act is SearchActivity) {
                return act.resultViewModel.keywordFromQuery ?: ""
            }
        }
        return ""
    }

    override fun refreshHotAndPlaceHolder() {
        GlobalScope.launch {
            val searchHintResponse = ServiceProvider.createService(SearchNetApi::class.java)
                .searchHint()
            // On a failed status nothing is saved or posted, so observers keep the previous
            // placeholders.
            if (!searchHintResponse.isStatusSuccess) {
                return@launch
            } else {
                val docs = searchHintResponse.data?.docs
                // Only the SearchBox update depends on docs; the tip and the post below still run,
                // so null docs posts null to observers and stores an empty tip.
                if (docs != null) {
                    SearchBox.addOrReplacePlaceHolder(
                        BridgeRegistry.getInstance(AnalyticsService2::class.java).getContext(),
                        DeviceIdProvider.getRawDeviceId(),
                        docs
                    )
                }
                PreferenceStore.putString("home_search_tip", searchHintResponse.data?.tip ?: "")
                // postValue is needed because the coroutine runs on a background dispatcher, not
                // the main thread.
                placeHolders.postValue(docs)
            }
        }
    }

    override fun openSearchEntry(context: Context, entry: SearchEntry) {
        // Unlike openSearch, the entrance key is always appended, whatever its value.
        RouteRegistry.resolveUri(Uri.Builder().path("search").appendQueryParameter("searchEntrance", entry.key).build()).open(context)
    }

    override fun onSearchTipsCardClick(context: Context, clientUrl: String?, searchWord: String?) {
        // Tracking needs the search page's keyword and session id, so it only happens for clicks
        // from a SearchActivity; navigation below runs in every case.
        if (context is SearchActivity) {
            val kw = context.resultViewModel.keywordFromQuery
            SearchTracker.track(
                "search_tips_card_click", mapOf<String, String>(
                    "url" to (clientUrl ?: ""),
                    "search_word" to (searchWord ?: ""),
                    "keyword" to (kw ?: ""),
                    "session_id" to context.resultViewModel.getOrFetchSessionId()
                )
            )

        }
        openClientUrl(context, clientUrl)
    }

    override fun getPlaceHolderData(): LiveData<List<SearchPlaceHolder>> {
        return placeHolderData
    }

    override fun openClientUrl(context: Context, clientUrl: String?) {
        // A search URL clicked inside the search page reruns the search in place, with the URL as
        // the last argument, and refreshes the search event instead of opening a new page; any
        // other URL or context is routed by path.
        if (context is SearchActivity && clientUrl.isSearchUrl()) {
            context.resultViewModel.onSearchRequested("", "","",clientUrl)
            context.resultViewModel.searchEvent.refresh()
        } else {
            RouteRegistry.resolvePath(clientUrl).open(context)
        }
    }

    override fun openSearchWithPlaceholder(
        context: Context,
        entry: SearchEntry,
        placeHolder: SearchPlaceHolder?
    ) {
        RouteRegistry.resolveUri(Uri.Builder().path("search").appendQueryParameter("searchEntrance", entry.key).apply {
            // The placeholder parameter is only added when the placeholder text is non-empty.
            if (placeHolder?.placeholder?.isNotEmpty() == true) {
                appendQueryParameter("placeholder", placeHolder?.placeholder)
            }
        }.build()).open(context)
    }

    /** The service is made once, at the home tab's start: the search box's placeholders are fetched then. */
    override fun onCreate() = refreshHotAndPlaceHolder()

    override fun onServiceInit() {
        // The qualifier picks DiscoverTabFeature's implementation, which Kotlin requires whenever
        // more than one supertype provides one.
        super<DiscoverTabFeature>.onServiceInit()
    }

    /**
     * Reports the feature as disabled whatever the state.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}

/*
 * Search screen that shows history when opened without a keyword. When the launching URI carries a
 * keyword, it goes straight to results. It shares state with its fragments through an
 * activity-scoped view model. Back presses pop fragments until one entry remains and then close
 * the activity.
 */
package com.brimeto.android.ui.category

import android.os.Bundle
import androidx.activity.viewModels
import com.fd.mod.search.SearchViewModelYep
import com.brimeto.android.FordealBaseActivity
import unnamed.AnalyticsService2
import unnamed.BackPressCallback
import unnamed.BridgeRegistry
import unnamed.Route
import unnamed.LiveValue

@Route("yep_s")
class SearchActivityYep : FordealBaseActivity() {
    private val viewModel: SearchViewModelYep by viewModels()
    fun getSearchViewModel(): SearchViewModelYep {
        return viewModel
    }

    private val backPressedCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            // With one or zero back-stack entries there is nothing beneath to return to. The
            // activity finishes instead of leaving an empty container.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        setContentView(com.fd.mod.search.R.layout.activity_search_yep)
        val data = intentData
        if (data == null) {
            SearchHistoryFragmentYep.show(this)
        } else {
            val keyword = data.getQueryParameter("keyword")
            // Both a missing URI and a null or empty keyword fall back to the history fragment.
            if (keyword.isNullOrEmpty()) {
                SearchHistoryFragmentYep.show(this)
            } else {
                // The full URI and the keyword are written to the view model before the results
                // fragment is shown, so the fragment can read them.
                getSearchViewModel().url = data.toString()
                (getSearchViewModel().keywordData as LiveValue<String>).setValue(keyword)
                SearchResultFragmentYep.showIn(this)
            }
        }
    }

    override fun needMonitor(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "search"
    }

    override fun getPageUrl(): String {
        return intentData?.toString() ?: pageStaticUrl.replace("/$".toRegex(), "")
    }

    override fun getPageStaticUrl(): String {
        return BridgeRegistry.getInstance(AnalyticsService2::class.java).getScheme() + "://search"
    }
}

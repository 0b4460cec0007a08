/*
 * Resolves the route search?keyword=dress from a plain host activity and checks that it starts
 * SearchActivity. It then builds that activity from the started intent and idles the main looper.
 * The tagged result fragment must be visible and hold a SearchResultFragment among its children.
 * The result view model must read dress as the query's keyword.
 */
package com.brimeto.android.ui.category

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.RouteRegistry

/** A search link opens the search screen on its keyword: the result tabs show, and the all tab searches that keyword. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchActivityTest {

    @Test
    fun aKeywordLinkOpensTheResultTabs() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(RouteRegistry.resolvePath("search?keyword=dress").open(host))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Idling runs the posted fragment work, so the result fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()

        val results = activity.supportFragmentManager.findFragmentByTag("SearchResultCombineFragment")!!
        assertTrue(results.isVisible)
        assertTrue(results.childFragmentManager.fragments.any { it is SearchResultFragment })
        assertEquals("dress", activity.resultViewModel.keywordFromQuery)
    }
}

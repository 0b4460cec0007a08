/*
 * Builds a nav filter row in which two filters share the paramName "color", then selects filters
 * and reads the query map after each step. It then calls setNavFilterLoading(false) and replaces
 * the row. The view model keeps both the row's selected flags and queryMap, and the assertions
 * check that the two agree.
 */
package com.brimeto.android.viewmodel.search

import android.app.Application
import com.brimeto.android.model.category.NavFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContext

/** The result page's nav filter row: a tapped filter narrows the next search; a failed search puts the row and query back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultNavFilterTest {

    @Test
    fun aTappedNavFilterGoesIntoTheQueryAndAFailedSearchPutsItBack() {
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        val vm = SearchResultViewModel()
        val free = NavFilter(name = "Free shipping", paramName = "shipping", paramValue = "free")
        val red = NavFilter(name = "Red", paramName = "color", paramValue = "red")
        val blue = NavFilter(name = "Blue", paramName = "color", paramValue = "blue")
        vm.setNavFilters(false, listOf(free, red, blue))

        vm.selectNavFilter(false, red)
        // Blue is taken from the row as the view model now holds it, and the selected flag is read
        // from that same list on the next lines.
        vm.selectNavFilter(false, vm.navFilters.value!![2])
        // Two selected filters with the same paramName share one key, with their values joined by
        // commas in order of selection: red,blue.
        assertEquals("red,blue", vm.updateQueryMap("tag_nav_filter")["color"])
        assertTrue(vm.navFilters.value!![1].selected)

        vm.selectNavFilter(false, vm.navFilters.value!![0])
        // A selection writes into queryMap at once, before any search runs.
        assertEquals("free", vm.queryMap["shipping"])
        // After this call only the latest selection is undone. Free is unselected and shipping
        // leaves the query, while color stays red,blue.
        vm.setNavFilterLoading(false)
        assertFalse(vm.navFilters.value!![0].selected)
        assertFalse(vm.updateQueryMap("tag_nav_filter").containsKey("shipping"))
        assertEquals("red,blue", vm.queryMap["color"])

        // A new row with no color filter drops the color key from queryMap.
        vm.setNavFilters(false, listOf(free))
        assertFalse(vm.queryMap.containsKey("color"))
    }
}

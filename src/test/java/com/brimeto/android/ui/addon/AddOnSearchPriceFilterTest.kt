/*
 * Tests AddOnSearchViewModel2 directly and through its sort bar binding. The first test types a
 * minimum above the maximum and confirms. It checks that the inputs and the selected price are
 * swapped, exactly one search fires through applyFilterTag, and the filter panel closes. The
 * second test inflates the sort bar, binds the view model, clicks the sort type, and checks that
 * the sort panel opens while the filter stays closed.
 */
package com.brimeto.android.ui.addon

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fd.mod.search.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AddOnSearchFilterBinding

/** The add-on search's price panel: a range typed the wrong way round is swapped, applied and searched for once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddOnSearchPriceFilterTest {

    @Test
    fun confirmedPriceRangeIsSwappedAppliedAndSearched() {
        val vm = AddOnSearchViewModel2(listOf("7"), mapOf("activityId" to "3"))
        var searches = 0
        // Counts each value applyFilterTag emits, so the assertion below can require exactly one
        // search per confirm.
        vm.applyFilterTag.observeForever { searches++ }
        // Observers with no action keep these live values active while the test reads them.
        vm.priceOptions.observeForever { }
        vm.selectedPriceLive.observeForever { }
        vm.filterExpanded.value = true

        vm.minPriceInput.value = "50"
        vm.maxPriceInput.value = "20"
        // Example: min 50 and max 20 come back as 20 and 50, and the selected price holds the same
        // swapped pair.
        vm.confirmPriceInput(View(RuntimeEnvironment.getApplication()))

        assertEquals("20", vm.minPriceInput.value)
        assertEquals("50", vm.maxPriceInput.value)
        assertEquals("20", vm.selectedPriceLive.value?.minPrice)
        assertEquals("50", vm.selectedPriceLive.value?.maxPrice)
        assertEquals(1, searches)
        assertFalse(vm.filterExpanded.value!!)
    }

    @Test
    fun tappingTheSortTypeOpensTheSortPanel() {
        val app = RuntimeEnvironment.getApplication()
        val vm = AddOnSearchViewModel2(listOf("7"), mapOf("activityId" to "3"))
        val bar = DataBindingUtil.inflate<AddOnSearchFilterBinding>(LayoutInflater.from(app), R.layout.add_on_search_head_sort_menu, null, false)
        bar.setViewModel(vm)
        // Applies the bindings at once, so the click below already reaches the view model.
        bar.executePendingBindings()

        bar.sortTypeLayout.performClick()

        assertTrue(vm.sortPanelOpenLive.value == true)
        assertFalse(vm.filterExpanded.value!!)
    }
}

/*
 * Posts two filter props, marks values in both, picks a category and turns on the service toggle.
 * It then applies the filter twice, counting emissions of applyFilterTag. Finally it reads the
 * query map built for a filter-apply tag and for a keyword tag.
 */
package com.brimeto.android.viewmodel.search

import android.app.Application
import com.brimeto.android.model.category.FilterCat
import com.brimeto.android.model.category.FilterProp
import com.brimeto.android.model.category.PropsValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search filter panel: applied filters go into the next search's query, once per change; a keyword search drops them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseSearchViewModelTest {

    @Test
    fun appliedFiltersGoIntoTheQueryAndAKeywordSearchDropsThem() {
        val vm = BaseSearchViewModel()
        var searches = 0
        vm.applyFilterTag.observeForever { searches++ }
        val props = listOf(
            FilterProp("color", propsValue = listOf(PropsValue("1"), PropsValue("2"), PropsValue("3"))),
            FilterProp("size", propsValue = listOf(PropsValue("7")))
        )
        vm.filterPropLiveData.value = props
        // The selections change objects already inside the posted list, so nothing is posted
        // again. The assertions show that the view model reads selection from these objects when
        // the query is built.
        props[0].propsValue[0].selected = true
        props[0].propsValue[1].selected = true
        props[1].propsValue[0].selected = true
        vm.selectedCat.value = FilterCat("55")
        vm.serviceToggle.value = true

        vm.applyFilter()
        // Nothing changed between the two applies, and searches stays 1. A second apply of the
        // same filters does not emit.
        vm.applyFilter()

        assertEquals(1, searches)
        // The key/value pair after the tag goes into the query along with the filter keys.
        val query = vm.updateQueryMap("tag_apply_filter", "keyword", "shoes")
        assertEquals("55", query["postCatId"])
        // Selected ids within a prop are joined by commas and props are joined by "_". Color gives
        // 1,2 (3 is unselected) and size gives 7, so the result is 1,2_7.
        assertEquals("1,2_7", query["selectProps"])
        // The service toggle being true is written as "1".
        assertEquals("1", query["serviceButton"])
        assertEquals("shoes", query["keyword"])

        val keywordQuery = vm.updateQueryMap("tag_keyword")
        assertFalse(keywordQuery.containsKey("postCatId"))
        assertFalse(keywordQuery.containsKey("selectProps"))
        assertFalse(keywordQuery.containsKey("serviceButton"))
    }
}

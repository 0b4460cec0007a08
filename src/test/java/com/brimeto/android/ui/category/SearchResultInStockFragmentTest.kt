package com.brimeto.android.ui.category

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.category.FilterCat
import com.brimeto.android.model.category.FilterCatProp
import com.brimeto.android.model.category.FilterProp
import com.brimeto.android.model.category.PropsValue
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.survey.SurveyImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContext
import unnamed.BridgeRegistry
import unnamed.Resource

/** The in-stock result tab: the search's filter data fills its filter drawer with a cell per category and per prop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the wall reads the remote config from ObjectBox, whose native library loads into one class loader: the start's sandbox
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchResultInStockFragmentTest {

    @Test
    fun filterDataFillsTheDrawer() {
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        BridgeRegistry.register(SurveyImpl::class.java) // as CustomServiceLifecycle does at the start
        val activity = Robolectric.buildActivity(FordealBaseActivity::class.java).setup().get()
        val fragment = SearchResultInStockFragment.newInstance("dress", false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val filters = FilterCatProp(
            cats = listOf(FilterCat("1", listOf(FilterCat("11", name = "Dresses")), "Women"), FilterCat("2", name = "Empty")),
            props = listOf(FilterProp("color", "Color", propsValue = listOf(PropsValue("1", "Red"))))
        )
        ViewModelProvider(activity)[SearchResultViewModel::class.java].filterCatPropFlow.value =
            Resource(Status.SUCCESS, "", null, filters, null, 0, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, fragment.binding.filterMenuBinding.catContainer.childCount)
        assertEquals(1, fragment.binding.filterMenuBinding.propContainer.childCount)
    }
}

/*
 * Checks the filter drawer's bindings by driving real views rather than by calling adapters
 * directly. The test starts an activity, commits a headless fragment and inflates the menu binding
 * with no parent. It then binds categories and props to one BaseSearchViewModel and lays the menu
 * out. Only after that does it tap RecyclerView rows and read the picks back from the view model
 * and from the FilterProp values. The order matters: the application context is set before any
 * view exists, the fragment is added before the binds receive it, and layout happens before any
 * view holder is looked up.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.category.FilterCat
import com.brimeto.android.model.category.FilterProp
import com.brimeto.android.model.category.PropsValue
import com.brimeto.android.viewmodel.search.BaseSearchViewModel
import com.fd.mod.search.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The search filter drawer: a category cell shows two children while folded and a tap picks one; a prop's values
 * are picked up to its limit, and the cell shows the picked names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFilterUiTest {

    @Test
    fun categoryAndPropPicksFollowTheCellsAndTheLimit() {
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow adds the fragment synchronously, so it is attached before the bind calls
        // receive it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "filter").commitNow()
        // A null parent with attachToRoot false leaves the menu detached from any window.
        val menu = DataBindingUtil.inflate<SearchFilterMenuBinding>(activity.layoutInflater, R.layout.search_filter_menu, null, false)
        val vm = BaseSearchViewModel()
        val children = listOf(FilterCat("11", name = "Dresses"), FilterCat("12", name = "Skirts"), FilterCat("13", name = "Tops"))
        val prop = FilterProp("color", "Color", propsLimit = 1, propsValue = listOf(PropsValue("1", "Red"), PropsValue("2", "Blue")))

        // Only "Women" has children, so the single cell asserted below shows that a category with
        // no children gets no cell.
        menu.bindFilterCats(fragment, vm, listOf(FilterCat("1", children, "Women"), FilterCat("2", name = "Empty")))
        // "Size" has no values, and the count of 1 below expects it to get no cell.
        menu.bindFilterProps(fragment, vm, listOf(prop, FilterProp("size", "Size")))
        // Without measure and layout the RecyclerViews create no rows, and
        // findViewHolderForAdapterPosition returns null.
        layOut(menu.root)

        assertEquals(1, menu.catContainer.childCount)
        val catList = DataBindingUtil.getBinding<SearchCatFilterCellBinding>(menu.catContainer.getChildAt(0))!!.valueList
        // Three children are bound but two are expected, because the cell starts folded.
        assertEquals(2, catList.adapter!!.itemCount)
        catList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSame(children[1], vm.selectedCat.value)

        assertEquals(1, menu.propContainer.childCount)
        val propCell = DataBindingUtil.getBinding<SearchPropFilterCellBinding>(menu.propContainer.getChildAt(0))!!
        propCell.propValues.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        propCell.propValues.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The limit is 1, so the tap on Blue is refused rather than replacing Red, and Red stays
        // picked.
        assertEquals(listOf(true, false), prop.propsValue.map { it.selected })
        assertEquals("Red", propCell.tvTip.text.toString())
    }

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920) // left detached, so the menu's own view model bindings don't run
    }
}

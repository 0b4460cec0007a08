package unnamed

import androidx.fragment.app.Fragment
import com.brimeto.android.ui.category.CategoryFragment

/** Makes the fragments that whole pages show. */
object PageFragments {

    /**
     * The category page. CategoryFragment reads no arguments, so [fromActivity] (true where an
     * activity of its own hosts it) changes nothing.
     */
    @JvmStatic
    fun newCategoryFragment(fromActivity: Boolean): Fragment = CategoryFragment()
}

package unnamed

import androidx.fragment.app.Fragment
import com.brimeto.android.ui.discover.ShopDiscoverFragment

/**
 * The page of MainActivity's tab two, the shops tab.
 */
object TabTwoFragments {

    @JvmStatic
    fun create(): Fragment = ShopDiscoverFragment()
}

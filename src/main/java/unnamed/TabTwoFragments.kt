package unnamed

import android.net.Uri
import androidx.fragment.app.Fragment
import com.brimeto.android.ui.discover.ShopDiscoverFragment
import com.brimeto.android.util.bottomtab.ShopTabHelper

/**
 * The page of MainActivity's tab two, the shops tab: the brand shops where the navigation's shop tab links
 * to them (brand_index), else the discover page.
 */
object TabTwoFragments {

    @JvmStatic
    fun create(): Fragment {
        val link = ShopTabHelper.getShopTab()
        return if (link != null && Uri.parse(link).host == "brand_index") ShopBrandFragment() else ShopDiscoverFragment()
    }
}

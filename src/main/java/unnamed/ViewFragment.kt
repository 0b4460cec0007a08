/*
 * Finds the Fragment that owns this view, cast unchecked to the caller's type F.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 查找此View所属的Fragment
 */
@Suppress("UNCHECKED_CAST")
internal fun <F : Fragment> View.findFragment(): F {
    return FragmentManager.findFragment<F>(this)
}

/*
 * Supplies one ReverseListFragment per reverse type to a pager, each built from the type's name
 * and the shared order number. Only the visible page's fragment is resumed.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fd.mod.refund.list.ReverseType

@SuppressLint("WrongConstant")
class ReverseTypePagerAdapter constructor(
    val fragmentManager: FragmentManager,
    val reverseTypes: ArrayList<ReverseType>,
    val orderSn: String
) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getCount(): Int {
        return reverseTypes.size
    }

    override fun getItem(position: Int): Fragment {
        // Builds a new fragment each time the state adapter has to create this page.
        return ReverseListFragment.newInstance(reverseTypes[position].name, orderSn)
    }

}

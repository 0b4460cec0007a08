/*
 * Feeds ViewPager2 fragments for a list of page arguments. The count and stable ids come from the
 * list, but position 0 always gets the map fragment and any later position gets the recipient
 * fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fd.mod.address.model.AddressGuidePagerArgs
import com.fd.mod.address.type5.map.AddressType5MapFragment
import com.fd.mod.address.type5.recipient.AddressType5RecipientFragment

internal class AddressGuidePagerAdapter(
    fragment: Fragment,
    val pages: ArrayList<AddressGuidePagerArgs>
) : FragmentStateAdapter(fragment) {

    override fun getItemId(position: Int) = pages[position].itemId

    /**
     * Linear scan, paired with getItemId so that retained fragments match the current pages.
     */
    override fun containsItem(itemId: Long): Boolean {
        return pages.any { it.itemId == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            AddressType5MapFragment.newInstance()
        } else {
            AddressType5RecipientFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}

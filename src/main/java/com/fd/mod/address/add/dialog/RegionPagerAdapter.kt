/*
 * Feeds ViewPager2 one AddressRegionFragment per entry of regions, with each entry's itemId as its
 * stable id. getItemId and containsItem together let FragmentStateAdapter keep or drop fragments
 * by itemId when regions changes.
 */
package com.fd.mod.address.add.dialog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RegionPagerAdapter(
    fragment: Fragment,
    val regions: ArrayList<AddressRegionFragmentArgs>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = regions.size

    override fun createFragment(position: Int) = AddressRegionFragment.newInstance(regions[position])

    override fun getItemId(position: Int) = regions[position].itemId

    override fun containsItem(itemId: Long) = regions.any {
        it.itemId == itemId
    }
}

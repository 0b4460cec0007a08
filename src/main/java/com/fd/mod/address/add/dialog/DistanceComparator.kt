/*
 * Orders RegionItem rows by descending distance so the highest-scoring search matches come first.
 */
package com.fd.mod.address.add.dialog

import unnamed.RegionItem
import unnamed.ViewTypeItem

class DistanceComparator : Comparator<ViewTypeItem> {
    override fun compare(o1: ViewTypeItem, o2: ViewTypeItem): Int {
        // Both arguments must be RegionItem, or the cast throws.
        val o1d = o1 as RegionItem
        val o2d = o2 as RegionItem
        return o2d.distance.compareTo(o1d.distance)
    }

}

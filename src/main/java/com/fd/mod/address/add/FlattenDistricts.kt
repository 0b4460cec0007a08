/*
 * Merges grouped districts into one flat list.
 */
package com.fd.mod.address.add

import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.ui.trade.model.address.DistrictGroup

/**
 * Keeps group order and then each group's own order, keeps duplicates, and returns an empty list
 * for empty input.
 */
fun flattenDistricts(districtGroups: List<DistrictGroup>): ArrayList<District> {
    val districts = ArrayList<District>()
    districtGroups.forEach { districtGroup ->
        districtGroup.data.forEach { district ->
            districts.add(district)
        }
    }
    return districts
}

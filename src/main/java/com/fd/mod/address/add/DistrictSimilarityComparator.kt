/*
 * Orders districts by descending similarity, so the closest match comes first when a list is
 * sorted.
 */
package com.fd.mod.address.add

import com.brimeto.android.ui.trade.model.address.District
import java.util.Comparator

    class DistrictSimilarityComparator : Comparator<District> {
        override fun compare(o1: District, o2: District): Int {
            return compareValues(o2.similarity, o1.similarity)
        }
    }

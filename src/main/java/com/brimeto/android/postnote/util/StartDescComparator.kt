package com.brimeto.android.postnote.util

import java.util.Comparator

// Orders ops by start offset, highest first.
class StartDescComparator : Comparator<StyleOp> {
    override fun compare(o1: StyleOp, o2: StyleOp): Int {
        // Swapped operands reverse the order; equal starts compare as zero.
        return o2.start.compareTo(o1.start)
    }
}

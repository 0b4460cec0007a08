package com.brimeto.android.postnote.util

import java.util.Comparator

class KindComparator : Comparator<NoteRichStyler.StyleSpan> {

    /**
     * compareValues orders by kind's natural order, with null values sorting first.
     */
    override fun compare(left: NoteRichStyler.StyleSpan, right: NoteRichStyler.StyleSpan) =
        compareValues(left.kind, right.kind)
}

/*
 * Sorts NoteRichStyler.Op values in ascending order of their kind field, using compareValues.
 */
package com.brimeto.android.postnote.util

import java.util.Comparator

class KindComparator : Comparator<NoteRichStyler.Op> {

    override fun compare(left: NoteRichStyler.Op, right: NoteRichStyler.Op) =
        compareValues(left.kind, right.kind)
}

/*
 * Holds helpers for styling note text: two comparators that order items by an int key, and an Op
 * that pairs a start offset and paragraph kind with a regex match.
 */
package com.brimeto.android.postnote.util

class NoteRichStyler {

    /** By the start offset, descending. */
    class StartDescComparator<T>(private val getStart: (T) -> Int) : Comparator<T> {
        /**
         * The arguments are swapped so larger starts come first, e.g. starts 3 and 10 sort as 10,
         * 3.
         */
        override fun compare(a: T, b: T): Int = compareValues(getStart(b), getStart(a))
    }

    /** Ascending by the selected key. */
    class SegmentComparator<T>(private val f: (T) -> Int) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int = compareValues(f(o1), f(o2))
    }

    data class Op(
        val start: Int,
        val kind: Para,
        val match: MatchResult
    )

    enum class Para {
        PLAIN,
        HEADING1,
        HEADING2,
        BLOCKQUOTE,
        UL,
        OL,
        CODE_BLOCK
    }
}

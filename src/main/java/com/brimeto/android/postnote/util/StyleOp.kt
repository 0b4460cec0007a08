/*
 * Bundles a start offset, a NoteRichStyler.Para kind and a regex MatchResult; toString prints all
 * three.
 */
package com.brimeto.android.postnote.util

data class StyleOp(val start: Int, val kind: NoteRichStyler.Para, val match: MatchResult) {
    override fun toString(): String = "Op(start=$start, kind=$kind, match=$match)"
}

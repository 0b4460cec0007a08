/*
 * A two-argument function on nullable Void values that returns false for any pair.
 */
package com.brimeto.android.note.ui

internal object AlwaysFalseComparator : Function2<Void?, Void?, Boolean> {
    override fun invoke(p1: Void?, p2: Void?): Boolean {
        return false
    }
}

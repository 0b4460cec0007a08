package com.brimeto.android.view.nestedrv

/**
 * The adapter of a parent list whose last row holds child lists: it tells which child list is the
 * one showing now.
 */
interface INestedParentAdapter {
    fun getCurrentChildRecyclerView(): ChildRecyclerView?
}

package com.brimeto.android.view.nestedrv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The outer list of a page whose last row holds child lists: a fling that reaches the end of this
 * list goes on in the child list that the adapter reports as current.
 */
class ParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val handled = super.fling(velocityX, velocityY)
        if (velocityY > 0 && !canScrollVertically(1)) {
            (adapter as? INestedParentAdapter)?.getCurrentChildRecyclerView()?.fling(0, velocityY)
        }
        return handled
    }
}

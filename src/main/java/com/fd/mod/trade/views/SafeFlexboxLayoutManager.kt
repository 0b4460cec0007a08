/*
 * A FlexboxLayoutManager whose constructors pass their arguments straight to the parent.
 */
package com.fd.mod.trade.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager : FlexboxLayoutManager {

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }


    /**
     * Wraps any incoming ViewGroup.LayoutParams in flexbox LayoutParams, so RecyclerView always
     * receives the flexbox type.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(lp)
    }

    constructor(
        context: Context,
        flexDirection: Int,
    ) : super(context, flexDirection) {

    }

    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(
        context,
        flexDirection,
        flexWrap
    ) {
    }

    constructor(context: Context) : super(context) {}
}

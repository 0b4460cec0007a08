/*
 * A FrameLayout whose clicks run the listener given to setOnClickListener and then the extra
 * mOnclickListener callback.
 */
package com.fd.mod.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ClickableWrap : FrameLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    constructor(context: Context) : super(context, null)

    var mOnclickListener: ((View) -> Unit)? = null

    override fun setOnClickListener(l: OnClickListener?) {
        // A wrapper is set even for a null listener, so mOnclickListener fires only after some
        // setOnClickListener call, always after l.
        super.setOnClickListener { v ->
            l?.onClick(v)
            mOnclickListener?.invoke(v)
        }
    }


}

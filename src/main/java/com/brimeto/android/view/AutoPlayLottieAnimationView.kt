/*
 * A Lottie view whose playback follows attachment and visibility: it plays when attached while
 * VISIBLE or when made VISIBLE, and cancels when detached or set to INVISIBLE or GONE.
 */
package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import unnamed.ApiEntry

class AutoPlayLottieAnimationView : LottieAnimationView {

    /**
     * All three constructors chain to the three-argument one, which defaults to null attrs and
     * style 0.
     */
    @ApiEntry
    constructor(context: Context) : this(context, null)

    @ApiEntry
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @ApiEntry
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this.visibility == View.VISIBLE) {
            playAnimation()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            playAnimation()
        } else {
            cancelAnimation()
        }
    }
}

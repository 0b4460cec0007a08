package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Fills this layout with [count] views from [create] (index 0 first), placed by a wrapping Flow of
 * the given orientation and height, [horizontalGapDp]/[verticalGapDp] apart. Earlier views are
 * removed first, so a recycled row does not pile them up.
 */
fun ConstraintLayout.layoutImages(
    context: Context,
    orientation: Int,
    height: Int,
    horizontalGapDp: Float,
    verticalGapDp: Float,
    count: Int,
    create: (Int) -> View
) {
    removeAllViews()
    val ids = IntArray(count) { index ->
        val view = create(index)
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        addView(view)
        view.id
    }
    val flow = Flow(context).apply {
        id = View.generateViewId()
        setOrientation(orientation)
        setWrapMode(Flow.WRAP_CHAIN)
        setHorizontalStyle(Flow.CHAIN_PACKED)
        setHorizontalBias(0f)
        setHorizontalGap(horizontalGapDp.dpToPx())
        setVerticalGap(verticalGapDp.dpToPx())
        referencedIds = ids
    }
    addView(flow, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    })
}

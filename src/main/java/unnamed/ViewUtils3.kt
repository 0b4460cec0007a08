package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.fd.lib.eventcenter.EventCenter

/** Visibility, inflater, dp and text helpers for views. */
object ViewUtils3 {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun visibleView(view: View?) = show(view)

    /** Restores a view that recycleView hid while a copy of it is shown elsewhere. */
    @JvmStatic
    fun restoreView(view: View?) = show(view)

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /** Hides a view that a copy stands in for, keeping its place in the layout. */
    @JvmStatic
    fun recycleView(view: View?) = invisible(view)

    @JvmStatic
    fun dp(dp: Int): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun getDp(dp: Int): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun inflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    @JvmStatic
    fun layoutInflater(parent: ViewGroup): LayoutInflater = inflater(parent)

    @JvmStatic
    fun getLayoutInflater(parent: ViewGroup): LayoutInflater = inflater(parent)

    @JvmStatic
    fun layoutInflaterOf(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            hide(view)
        } else {
            view.text = text
            show(view)
        }
    }

    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) = setTextOrGone(view, text)

    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) = setTextOrGone(view, text)

    /** Logs an event for the page that shows the view. */
    @JvmStatic
    fun addTraceEvent(view: View, aid: String, apar: String?) {
        EventCenter.getInstance().logEvent(view.context as? ActivityAware, aid, apar)
    }

    /**
     * Adds the views that create makes for the indices startIndex until count to parent, each
     * itemWidth wide and spacingDp apart, as one packed horizontal chain placed by bias.
     */
    @JvmStatic
    fun addChainViews(
        parent: ConstraintLayout,
        context: Context,
        startIndex: Int,
        itemWidth: Int,
        spacingDp: Float,
        bias: Float,
        count: Int,
        create: (Int) -> View
    ) {
        val ids = (startIndex until count).map { i ->
            val view = create(i)
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            parent.addView(view)
            view.id
        }.toIntArray()
        if (ids.isEmpty()) return
        val spacing = (spacingDp * context.resources.displayMetrics.density + 0.5f).toInt()
        ConstraintSet().apply {
            clone(parent)
            ids.forEach { id ->
                constrainWidth(id, itemWidth)
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            if (ids.size == 1) {
                connect(ids[0], ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(ids[0], ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            } else {
                createHorizontalChainRtl(
                    ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END,
                    ids, null, ConstraintSet.CHAIN_PACKED
                )
                ids.forEachIndexed { index, id ->
                    if (index > 0) setMargin(id, ConstraintSet.START, spacing)
                }
            }
            setHorizontalBias(ids[0], bias)
        }.applyTo(parent)
    }
}

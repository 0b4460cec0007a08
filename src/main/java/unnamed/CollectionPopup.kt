package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimeto.android.R

/**
 * A bar shown just above [anchorId] in [root] after a note was saved to a collection: "Saved to collections · name".
 * A tap runs the click callback; the bar goes away by itself after [SHOW_MILLIS].
 */
class CollectionPopup(private val root: ConstraintLayout, private val anchorId: Int) {

    fun show(collectionName: String, onClick: () -> Unit) {
        val context = root.context
        val bar = TextView(context).apply {
            id = View.generateViewId()
            text = context.getString(R.string.saved_to_collections) + " · " + collectionName
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC222222"))
            gravity = Gravity.CENTER_VERTICAL
            val padding = 12.dpToPx()
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                root.removeView(this)
                onClick()
            }
        }
        showAbove(root, anchorId, bar)
    }

    companion object {
        const val SHOW_MILLIS = 3000L

        /** Adds [view] across [root] right above [anchorId] and removes it after [SHOW_MILLIS]. */
        internal fun showAbove(root: ConstraintLayout, anchorId: Int, view: View) {
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            if (root.findViewById<View>(anchorId) != null) {
                params.bottomToTop = anchorId
            } else {
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            root.addView(view, params)
            view.postDelayed({ root.removeView(view) }, SHOW_MILLIS)
        }
    }
}

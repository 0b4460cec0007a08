package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide

/**
 * The tip shown above [anchorId] in [root] right after a note was collected: its cover and a text (add to collection).
 * A tap runs the click callback; the tip goes away by itself like [CollectionPopup].
 */
class AddToCollectionTip(private val root: ConstraintLayout, private val anchorId: Int) {

    fun show(imageUrl: String, text: String, onClick: () -> Unit) {
        val context = root.context
        val size = 36.dpToPx()
        val tip = LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#CC222222"))
            val padding = 8.dpToPx()
            setPadding(padding, padding, padding, padding)
            val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            addView(cover, LinearLayout.LayoutParams(size, size))
            Glide.with(cover).load(imageUrl).into(cover)
            addView(TextView(context).apply {
                this.text = text
                setTextColor(Color.WHITE)
                setPadding(padding, 0, 0, 0)
            })
            setOnClickListener {
                root.removeView(this)
                onClick()
            }
        }
        CollectionPopup.showAbove(root, anchorId, tip)
    }
}

package unnamed

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView

/** Rounded corners and clicks of buttons, images and lists. Radii are in dp. */
object ButtonStyler {

    /** Clips [view] to a rectangle with corners of [radius] dp. */
    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) {
        val px = DensityUtils2.dpToPxFloat(radius)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, px)
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun setCorner(view: View, radius: Float) = setCornerRadius(view, radius)

    @JvmStatic
    fun applyRadius(view: View, radius: Float) = setCornerRadius(view, radius)

    @JvmStatic
    fun roundCorners(view: View, radius: Float) = setCornerRadius(view, radius)

    /** A filled background of [color] with the buttons' 4 dp corners. */
    @JvmStatic
    fun applyCornerBackground(view: View, color: Int) {
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = DensityUtils2.dpToPxFloat(4f)
        }
    }

    /** A tap anywhere on the list (its rows included) runs [onClick] with the list, as a click on the row does. */
    @JvmStatic
    fun bindClick(recyclerView: RecyclerView, onClick: (View) -> Unit) {
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (detector.onTouchEvent(e)) {
                    onClick(rv)
                }
                return false
            }
        })
    }
}

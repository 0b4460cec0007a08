package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch helpers for views. */
object ViewTouchUtils {

    /** Runs onTouchDown when a touch starts on the view; the view still handles the touch itself. */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnTouchDownListener(view: View, onTouchDown: () -> Unit) {
        view.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) onTouchDown()
            false
        }
    }
}

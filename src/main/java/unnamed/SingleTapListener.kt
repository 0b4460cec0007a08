package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

/** A gesture listener that runs [onTap] on each single tap (BankInfoFormLayout's click on the whole form). */
class SingleTapListener(private val onTap: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onTap()
        return true
    }
}

package unnamed

import android.view.View
import androidx.core.view.doOnLayout

/** Runs work once a view has its size: now when it is laid out already, else after its next layout. */
object OnLayoutRunner {

    @JvmStatic
    fun runOnLayout(view: View, runnable: Runnable) {
        view.doOnLayout { runnable.run() }
    }

    @JvmStatic
    fun add(view: View, runnable: Runnable) = runOnLayout(view, runnable)

    @JvmStatic
    fun run(view: View, runnable: Runnable) = runOnLayout(view, runnable)

    @JvmStatic
    fun runAfterLayout(view: View, runnable: Runnable) = runOnLayout(view, runnable)

    @JvmStatic
    fun runWhenLaidOut(view: View, runnable: Runnable) = runOnLayout(view, runnable)
}

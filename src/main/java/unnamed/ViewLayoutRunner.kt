package unnamed

import android.view.View
import androidx.core.view.doOnLayout

/** Runs [action] once the view has its size: at once when it is laid out, else after its next layout. */
fun View.onLayoutRunner(action: () -> Unit) = doOnLayout { action() }

/** The same for callers that name it OnLayoutRunnerKt.runOnLayout(view, runnable). */
object OnLayoutRunnerKt {
    @JvmStatic
    fun runOnLayout(view: View, action: Runnable) = view.doOnLayout { action.run() }
}

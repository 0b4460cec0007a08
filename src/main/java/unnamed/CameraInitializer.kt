/*
 * Declares how a component is started with a context, an executor and a WindowLayoutInfo2
 * callback, and how it is shut down.
 */
package unnamed

import android.content.Context
import androidx.annotation.RestrictTo
import java.util.concurrent.Executor

interface CameraInitializer {
    fun initialize(context: Context, executor: Executor, callback: ValueConsumer<WindowLayoutInfo2>)

    fun shutdown(callback: ValueConsumer<WindowLayoutInfo2>)

    /**
     * Defaults to false unless an implementation overrides it.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun isEnabled(): Boolean {
        return false
    }
}

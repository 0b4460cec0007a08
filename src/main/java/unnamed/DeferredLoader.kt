/*
 * Implements CameraInitializer by sending the callback a WindowLayoutInfo2 built from an empty
 * list; shutdown does nothing.
 */
package unnamed

import android.content.Context
import java.util.concurrent.Executor

class DeferredLoader : CameraInitializer {

    override fun initialize(context: Context, executor: Executor, callback: ValueConsumer2<WindowLayoutInfo2>) {
        // The callback runs on the executor's thread rather than the caller's.
        executor.execute {
            dispatchResult(callback)
        }
    }

    override fun shutdown(callback: ValueConsumer2<WindowLayoutInfo2>) {
    }

    private companion object {
        private fun dispatchResult(callback: ValueConsumer2<WindowLayoutInfo2>) {
            val layoutInfo = WindowLayoutInfo2(emptyList())
            callback.accept(layoutInfo)
        }
    }
}

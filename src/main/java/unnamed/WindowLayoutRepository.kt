/*
 * Shares one WindowLayoutTracker per Context among callbacks. The first callback for a context
 * creates the tracker and registers it with the WindowLayoutComponent, and later callbacks join
 * that tracker. The tracker is unregistered when its last callback is removed. Both maps are
 * changed only while the lock is held.
 */
package unnamed

import android.content.Context
import androidx.window.extensions.layout.WindowLayoutComponent
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Keeps one [WindowLayoutTracker] per [Context] registered with the
 * [WindowLayoutComponent] and maps each callback to its context.
 */
class WindowLayoutRepository(
    private val component: WindowLayoutComponent
) : CameraInitializer {

    private val lock = ReentrantLock()

    @GuardedByLock("lock")
    private val callbackToContext: MutableMap<ValueConsumer2<WindowLayoutInfo2>, Context> =
        mutableMapOf()

    @GuardedByLock("lock")
    private val contextToTrackers: MutableMap<Context, WindowLayoutTracker> = mutableMapOf()

    @SpanType
    override fun isEnabled() = callbackToContext.isNotEmpty() || contextToTrackers.isNotEmpty()

    override fun initialize(
        context: Context,
        executor: Executor,
        callback: ValueConsumer2<WindowLayoutInfo2>
    ) {
        lock.withLock {
            val listener = contextToTrackers[context]
            // Reusing the existing tracker avoids registering the same context with the component
            // a second time.
            if (listener != null) {
                listener.addListener(callback)
                callbackToContext[callback] = context
            } else {
                WindowLayoutTracker(context = context).apply {
                    contextToTrackers[context] = this
                    callbackToContext[callback] = context
                    addListener(callback)
                    component.addWindowLayoutInfoListener(
                        context,
                        this
                    )
                }
            }
        }
    }

    override fun shutdown(callback: ValueConsumer2<WindowLayoutInfo2>) {
        lock.withLock {
            // A callback that was never registered, or whose context has no tracker, returns
            // without changing anything.
            val context = callbackToContext[callback] ?: return
            val tracker = contextToTrackers[context] ?: return
            tracker.removeListener(callback)
            callbackToContext.remove(callback)

            // Only removing the last callback drops the tracker and unregisters it. The context
            // key is removed as well, so the next initialize for that context builds a new
            // tracker.
            if (tracker.isEmpty()) {
                contextToTrackers.remove(context)
                component.removeWindowLayoutInfoListener(tracker)
            }
        }
    }
}

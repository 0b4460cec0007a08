package unnamed

import android.content.Context
import androidx.annotation.GuardedBy
import androidx.window.extensions.core.util.function.Consumer
import androidx.window.extensions.layout.WindowLayoutInfo
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Receives layout info from the window extensions, translates it and passes it on to all
 * registered listeners.
 */
class WindowLayoutTracker(val context: Context) :
    ValueConsumer2<WindowLayoutInfo>, Consumer<WindowLayoutInfo> {

    val lock = ReentrantLock()
    @GuardedBy("lock")
    val listeners: MutableSet<ValueConsumer2<WindowLayoutInfo2>> = LinkedHashSet()
    @GuardedBy("lock")
    var layoutInfo: WindowLayoutInfo2? = null

    override fun accept(layoutInfo: WindowLayoutInfo) {
        lock.withLock {
            // The translated info is cached so that listeners added later get the latest state at
            // once.
            this.layoutInfo = FoldingFeatureMapper.getWindowDisplayFeatures(context, layoutInfo)
            for (consumer in listeners) {
                consumer.accept(this.layoutInfo)
            }
        }
    }

    /**
     * Adds a listener that is notified when [WindowLayoutInfo] changes.
     */
    fun addListener(
        listener: ValueConsumer2<WindowLayoutInfo2>
    ) {
        lock.withLock {
            val layoutInfo = this.layoutInfo
            if (layoutInfo != null) {
                // Under the lock, a new listener gets the cached state before any later update, so
                // it misses none.
                listener.accept(layoutInfo)
            }
            listeners.add(listener)
        }
    }

    fun isEmpty(): Boolean = listeners.isEmpty()

    /**
     * Removes the listener from being notified of any updates to [WindowLayoutInfo].
     */
    fun removeListener(
        listener: ValueConsumer2<WindowLayoutInfo2>
    ) {
        lock.withLock {
            listeners.remove(listener)
        }
    }
}

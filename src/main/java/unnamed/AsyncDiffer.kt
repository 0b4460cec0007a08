/*
 * Keeps a BaseQuickAdapter's data in step with edits and new lists, reporting changed positions
 * through QuickAdapterNotifier, then calling each ListUpdateListener and any commit callback.
 * Single-item edits change adapter.data in place. submitList bumps a generation counter and
 * handles the same-list, null and empty-adapter cases at once; otherwise it diffs on the
 * background executor. DiffResultRunnable calls latchList on the main-thread executor only if the
 * generation is unchanged, so a stale diff that finishes late is dropped.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncDiffer<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    internal val config: AsyncDifferConfig<T>
) : ListChangeRegistry<T>
{
    private val updateCallback = QuickAdapterNotifier(adapter)
    private val defaultMainThreadExecutor = MainThreadExecutor()

    /**
     * Uses the config's executor if set, otherwise posts to the main Looper.
     */
    internal var mainThreadExecutor: Executor = config.mainThreadExecutor ?: defaultMainThreadExecutor
    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch.
     */
    private val listeners: MutableList<ListUpdateListener<T>> =
        CopyOnWriteArrayList<ListUpdateListener<T>>()

    internal var generation = 0

    /**
     * Adds a listener for when the current list changes.
     */
    override fun addListener(listener: ListUpdateListener<T>) {
        listeners.add(listener)
    }

    internal fun add(index: Int, data: T) {
        val preList = adapter.data
        adapter.data.add(index, data)
        updateCallback.onInserted(index, 1)
        dispatchListeners(preList, null)
    }

    internal fun add(data: T) {
        val preList = adapter.data
        adapter.data.add(data)
        // Taken after the append: 3 items become 4, so the new item is reported at index 3.
        val size = preList.size - 1
        updateCallback.onInserted(size, 1)
        dispatchListeners(preList, null)
    }

    internal fun addAll(newData: List<T>?) {
        if (newData == null) return
        val cache = adapter.data
        adapter.data.addAll(newData)
        // The start position is the size after the append minus the added count: 5 items plus 2
        // new gives 7 - 2 = 5.
        updateCallback.onInserted(cache.size - newData.size, newData.size)
        dispatchListeners(cache, null)
    }

    internal operator fun set(index: Int, data: T, payload: T?) {
        val preList = adapter.data
        adapter.data[index] = data
        updateCallback.onChanged(index, 1, payload)
        dispatchListeners(preList, null)
    }

    internal fun clearListeners() {
        listeners.clear()
    }

    /**
     * Only safe to call from main thread, and only when generation incremented.
     */
    internal fun latchList(
        newList: MutableList<T>, diffResult: DiffUtil.DiffResult,
        commitCallback: Runnable?
    ) {
        val previousList = adapter.data
        adapter.data = newList
        // notify last, after list is updated
        diffResult.dispatchUpdatesTo(updateCallback)
        dispatchListeners(previousList, commitCallback)
    }

    private fun dispatchListeners(prevList: List<T>, commitCallback: Runnable?) {
        for (listener in listeners) {
            listener.onCurrentListChanged(prevList, adapter.data)
        }
        commitCallback?.run()
    }

    internal fun remove(next: T) {
        val prevList = adapter.data
        val index = adapter.data.indexOf(next)
        // An item not in the list leaves it unchanged, with no notification and no listener call.
        if (index == -1) return
        adapter.data.removeAt(index)
        updateCallback.onRemoved(index, 1)
        dispatchListeners(prevList, null)
    }

    internal fun removeAt(index: Int) {
        val prevList = adapter.data
        adapter.data.removeAt(index)
        updateCallback.onRemoved(index, 1)
        dispatchListeners(prevList, null)
    }

    /**
     * Remove a previously registered ListListener.
     *
     * @see addListener
     */
    fun removeListener(listener: ListUpdateListener<T>) {
        listeners.remove(listener)
    }

    @ApiEntry
    @JvmOverloads
    internal fun submitList(newData: MutableList<T>?, commitCallback: Runnable? = null) {
        // incrementing generation means any currently-running diffs are discarded when they finish
        val runGeneration = ++generation
        if (newData === adapter.data) {
            // nothing to do (Note - still had to inc generation, since may have ongoing work)
            commitCallback?.run()
            return
        }
        val previousList = adapter.data
        // Null clears the adapter with a fresh empty list and reports every old position removed.
        if (newData == null) {
            val countRemoved: Int = adapter.data.size
            adapter.data = ArrayList()
            updateCallback.onRemoved(0, countRemoved)
            dispatchListeners(previousList, commitCallback)
            return
        }
        // With nothing shown there is nothing to diff, so the new list is taken as is and every
        // position is reported inserted.
        if(adapter.data.isEmpty()) {
            adapter.data = newData
            updateCallback.onInserted(0, newData.size)
            dispatchListeners(previousList, commitCallback)
            return
        }
        // commitCallback runs only after latchList applies this diff, and never if a later
        // submitList supersedes it.
        config.backgroundThreadExecutor.execute(
            DiffRunnable(this, previousList, newData, runGeneration, commitCallback)
        )
    }

    private class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}

/*
 * Computes the diff of the old and new list off the main thread, then posts a DiffResultRunnable
 * with the result to the differ's main-thread executor.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

internal class DiffRunnable<T>(
    internal val differ: AsyncDiffer<T>,
    internal val oldList: List<T>,
    internal val newList: MutableList<T>,
    internal val runGeneration: Int,
    internal val commitCallback: Runnable?
) : Runnable {
    override fun run() {
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this))
        differ.mainThreadExecutor.execute(DiffResultRunnable(this, diffResult))
    }
}

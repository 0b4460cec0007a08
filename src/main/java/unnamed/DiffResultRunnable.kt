/*
 * Runs on the main-thread executor after a background diff and applies it only if no newer
 * submitList call has changed the differ's generation.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

internal class DiffResultRunnable<T>(
    private val diffRunnable: DiffRunnable<T>,
    private val diffResult: DiffUtil.DiffResult
) : Runnable {
    override fun run() {
        val generation = diffRunnable.differ.generation
        if (generation == diffRunnable.runGeneration) {
            diffRunnable.differ.latchList(diffRunnable.newList,
                diffResult,
                diffRunnable.commitCallback
            )
        }
    }
}

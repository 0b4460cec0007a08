/*
 * Preloads images by URL index through Glide, with at most MAX_CONCURRENT loads in flight at once.
 * The pending deque sets the order of loads, active holds the indices now loading, and finished
 * holds the indices that succeeded or failed. requests keeps each Glide target so that cancel and
 * reset can clear it. setData resets all state, builds the order and starts loading. Each Glide
 * listener calls markFinished, which frees a slot and refills it. updateWindow stops loads more
 * than two pages away and moves the pages near the current one to the front.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import kotlin.math.abs

class ImagePreloader(private val activity: ComponentActivity) {

    companion object {
        private const val MAX_CONCURRENT = 3
    }

    private var urls: List<String> = emptyList()
    private var width: Int = 0
    private var height: Int = 0
    private var dontTransformFirst: Boolean = true

    /**
     * Indices can appear in pending more than once. fillQueue skips any index that is already
     * active or finished.
     */
    private val pending = ArrayDeque<Int>()
    private val finished = mutableSetOf<Int>()
    private val active = mutableSetOf<Int>()
    private val requests = mutableMapOf<Int, Target2<Drawable>>()

    /**
     * Index 1 always comes first. With size 4, the result is [1, 0, 2, 3], or [1, 2, 3] when
     * skipFirst is true. When size is 1 and skipFirst is true, the result is empty.
     */
    fun buildIndices(size: Int, skipFirst: Boolean): List<Int> {
        if (size == 0) return emptyList()
        if (size == 1) return if (skipFirst) emptyList() else listOf(0)

        return mutableListOf<Int>().apply {
            add(1)
            if (!skipFirst) add(0)
            for (i in 2 until size) add(i)
        }
    }

    fun setData(
        urls: List<String>,
        skipFirst: Boolean = false,
        width: Int = 0,
        height: Int = 0,
        dontTransformFirst: Boolean = true
    ) {
        reset()

        // The list is copied, so later changes to the caller's list cannot shift the indices.
        this.urls = urls.toList()
        this.width = width
        this.height = height
        this.dontTransformFirst = dontTransformFirst

        if (urls.isEmpty()) return

        pending.apply {
            clear()
            addAll(buildIndices(urls.size, skipFirst))
        }

        fillQueue()
    }

    /**
     * Clears every held Glide target and ignores any exception from clearing. Then it restores the
     * same defaults that setData parameters use.
     */
    fun reset() {
        for ((_, target) in requests) {
            try {
                Glide.with(activity).clear(target)
            } catch (e: Exception) {
            }
        }

        requests.clear()
        active.clear()
        finished.clear()
        pending.clear()

        urls = emptyList()
        width = 0
        height = 0
        dontTransformFirst = true
    }

    /**
     * Each index is removed from the deque before it is checked. An index out of range or with a
     * blank URL is dropped for good and is never marked finished.
     */
    private fun fillQueue() {
        while (active.size < MAX_CONCURRENT && pending.isNotEmpty()) {
            val idx = pending.removeFirst()
            val url = urls.getOrNull(idx)

            if (url.isNullOrBlank()) continue
            if (idx in finished || idx in active) continue

            startLoad(idx, url)
        }
    }

    private fun startLoad(position: Int, url: String) {
        // The index joins active before the priority is chosen, so it counts toward progress. The
        // first load sees progress 1 and gets HIGH, and the second sees 2 and gets NORMAL.
        active.add(position)

        val priority = choosePriority(position)

        try {
            var req = Glide.with(activity)
                .load(url)
                .priority(priority)

            if (width > 0 && height > 0) {
                req = req.override(width, height)
            }

            // Position 0 loads untransformed when dontTransformFirst is true, and with Glide's
            // default otherwise. Every other position is centre-cropped.
            req = when {
                position == 0 && dontTransformFirst -> req.dontTransform()
                position != 0 -> req.centerCrop()
                else -> req
            }

            val listener =
                object : RequestListener2<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target2<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failure also counts as finished, so that index is not tried again and
                        // the next pending load can start.
                        markFinished(position)
                        // Returning false lets Glide continue its normal handling of the result.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target2<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        markFinished(position)
                        return false
                    }
                }

            val target = req.listener(listener).preload()
            requests[position] = target
        } catch (e: Exception) {
            // On an exception, the index leaves active without going back into pending or into
            // finished.
            active.remove(position)
        }
    }

    private fun markFinished(position: Int) {
        active.remove(position)
        requests.remove(position)
        finished.add(position)
        fillQueue()
    }

    fun updateWindow(currentPage: Int) {
        if (urls.isEmpty()) return

        // Example: with currentPage 5 and active {1, 4, 8}, indices 1 and 8 are cancelled. Any
        // that are unfinished go back to the end of the queue.
        val inactive = active.filter { abs(it - currentPage) > 2 }

        for (pos in inactive) {
            cancel(pos)
            if (pos !in finished) {
                pending.addLast(pos)
            }
        }

        // For page 5, [4, 6, 5] is filtered and reversed. Each entry is then pushed to the front,
        // so the queue starts 4, 6, 5.
        val prioritized =
            listOf(currentPage - 1, currentPage + 1, currentPage)
                .filter { idx ->
                    idx in urls.indices &&
                        idx !in finished &&
                        idx !in active
                }
                .reversed()

        for (idx in prioritized) {
            // Removing the index first keeps it from sitting twice in the queue after addFirst.
            pending.remove(idx)
            pending.addFirst(idx)
        }

        fillQueue()
    }

    /**
     * progress counts both finished and active loads: below 2 gives HIGH, 2 or 3 gives NORMAL, and
     * 4 or more gives LOW.
     */
    fun choosePriority(position: Int): Priority {
        val progress = finished.size + active.size

        return when {
            progress < 2 -> Priority.HIGH
            progress < 4 -> Priority.NORMAL
            else -> Priority.LOW
        }
    }

    /**
     * Leaves pending and finished unchanged. The caller decides whether to queue the index again.
     */
    fun cancel(position: Int) {
        requests[position]?.let {
            try {
                Glide.with(activity).clear(it)
            } catch (e: Exception) {
            }
        }

        requests.remove(position)
        active.remove(position)
    }
}

/*
 * Provides three executors: one for disk work, one for network work and one for the main thread.
 * The no-argument constructor builds the defaults, and getInstance shares a single lazily created
 * instance.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class TaskExecutors(
        val diskIO: Executor,
        val networkIO: Executor,
        val mainThread: Executor
) {

    /**
     * The disk executor is single-threaded, so disk tasks run one at a time in submission order;
     * network tasks share three threads.
     */
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        MainThreadExecutor()
    )

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls still create one
        // instance.
        private val instanceLazy = lazy { TaskExecutors() }

        @JvmStatic
        fun getInstance() = instanceLazy.value
    }

    // Posts every command to the main looper.
    class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

}

package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * A request that runs on an executor: [execute] does the work and ends with [onSuccess] or
 * [onFailure], which reach the listener set with [callback] on the main thread, followed by its
 * onFinish. An exception thrown by [execute] is a failure with the exception's message.
 */
abstract class ApiCallback<T> {
    private var listener: LifecycleTaskCallback<T>? = null

    @kotlin.Throws(Exception::class)
    abstract fun execute()

    fun callback(listener: LifecycleTaskCallback<T>): ApiCallback<T> = apply { this.listener = listener }

    fun execute(executor: Executor) {
        executor.execute {
            try {
                execute()
            } catch (e: Exception) {
                onFailure(e.message)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onSuccess(data: T?) = deliver { it.onSuccess(data as T) }

    fun onFailure(message: String?) = deliver { it.onFailure(FAILURE, message) }

    private fun deliver(call: (LifecycleTaskCallback<T>) -> Unit) {
        val target = listener ?: return
        mainHandler.post {
            if (!target.isActive) return@post
            call(target)
            target.onFinish()
        }
    }

    companion object {
        /** The code a failure reaches the listener with. */
        const val FAILURE = -1

        private val mainHandler = Handler(Looper.getMainLooper())
    }
}

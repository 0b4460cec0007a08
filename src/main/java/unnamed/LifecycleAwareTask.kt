/*
 * Runs a supplied action at background thread priority and delivers its results to callbacks
 * through TaskExecutor's main handler until the attached lifecycle is destroyed. attach registers
 * the callbacks and an observer, and the action reports through postValue or postError. run always
 * ends by posting detach to the same handler, so results posted during the action arrive first and
 * later ones find no callback.
 */
package unnamed


import android.os.Binder
import android.os.Handler
import android.os.Process
import androidx.lifecycle.Lifecycle

class LifecycleAwareTask<Data>(val action: (LifecycleAwareTask<Data>) -> Unit) : Runnable {

    private var lifecycle: Lifecycle? = null
    private var callback: RequestCallbacks<Data>? = null

    private val lifecycleObserver: LifecycleObserverImpl = LifecycleObserverImpl()
    private val handler: Handler = TaskExecutor.mainHandler()

    private inner class LifecycleObserverImpl : LifecycleCallbacks {

        override fun onCreate(owner: LifecycleHolder) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleHolder) {
            super.onStart(owner)
        }

        override fun onResume(owner: LifecycleHolder) {
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleHolder) {
            super.onPause(owner)
        }

        override fun onStop(owner: LifecycleHolder) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleHolder) {
            detach()
        }
    }

    private fun clearFrom() {
        detach()
    }

    /**
     * Calls onFinish then onError. postValue lands here, and with it any exception from the
     * action.
     */
    private fun deliverValue(e: Any?) {
        callback?.onFinish?.invoke()
        callback?.onError?.invoke(e)
    }

    /**
     * Calls onFinish then onSuccess with the data posted by postError.
     */
    private fun deliverError(data: Data) {
        callback?.onFinish?.invoke()
        callback?.onSuccess?.invoke(data)
    }

    fun detach() {
        lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycle = null
        this.callback = null
    }

    fun postValue(e: Any? = null) {
        handler.post { deliverValue(e) }
    }

    fun postError(data: Data) {
        handler.post { deliverError(data) }
    }

    fun attach(lifecycle: Lifecycle, callback: RequestCallbacks<Data>) {
        this.lifecycle = lifecycle
        this.callback = callback

        lifecycle.addObserver(lifecycleObserver)
    }

    override fun run() {
        @Suppress("TooGenericExceptionCaught")
        try {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)

                action(this)
                Binder.flushPendingCommands()
            } catch (e: Exception) {
                e.printStackTrace()
                postValue(e)
            }
        } finally {
            handler.post(::clearFrom)
        }
    }
}

package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A task that a WeakListenerRegistry runs on its executor: doTask() does the work and posts its
 * result, an error or an exception to the registry (a ValueHolder2 with the value or the source).
 */
abstract class ResultTask<T> : Runnable {

    private var registry: MutableLiveData<ValueHolder2<T>>? = null

    fun attach(registry: MutableLiveData<ValueHolder2<T>>) {
        this.registry = registry
    }

    abstract fun doTask()

    override fun run() {
        try {
            doTask()
        } catch (e: Exception) {
            e.printStackTrace()
            postException(e)
        }
    }

    /** The registry tells its tasks that it is done with them; a task may act on it. */
    open fun notifyDone() {
    }

    fun postResult(value: T) {
        registry?.postValue(ValueHolder2(value))
    }

    fun postError(code: Int, message: String?) {
        registry?.postValue(ValueHolder2<T>(ApiResponse2(code, message)))
    }

    fun postException(e: Throwable) {
        registry?.postValue(ValueHolder2<T>(ApiResponse2(e)))
    }
}

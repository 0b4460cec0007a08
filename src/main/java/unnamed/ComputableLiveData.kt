package unnamed

import androidx.annotation.RestrictTo
import androidx.lifecycle.q
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A class that can be extended to create a LiveData whose value is computed on the given executor.
 *
 * The value is computed when the LiveData becomes active, and computed again after
 * [registerInvalidation] is called while it has active observers.
 *
 * This is not an instance of LiveData; access the LiveData through [liveData].
 *
 * @param T The type of the live data.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
abstract class ComputableLiveData<T> @Exported constructor(
    /**
     * The executor which will be used to trigger the computation.
     */
    val executor: Executor = AppTaskExecutor.ioExecutor()
) {
    private val _liveData: q<T?> = object : q<T?>() {
        override fun m() {
            executor.execute(refreshRunnable)
        }
    }

    /**
     * The LiveData managed by this class.
     */
    open val liveData: q<T?> = _liveData

    // true while the current value needs to be computed again
    val invalid = AtomicBoolean(true)
    val computing = AtomicBoolean(false)

    @JvmField
    val refreshRunnable = Runnable {
        var computed: Boolean
        do {
            computed = false
            // Only one thread computes at a time. A run that loses this compareAndSet exits and
            // relies on the running one's loop.
            if (computing.compareAndSet(false, true)) {
                var value: T? = null
                try {
                    // Recomputes while invalidations keep arriving during compute, and posts only
                    // the last value.
                    while (invalid.compareAndSet(true, false)) {
                        value = compute()
                        computed = true
                    }
                    if (computed) {
                        liveData.o(value)
                    }
                } finally {
                    // Released in finally, so a throwing compute does not block every later
                    // refresh.
                    computing.set(false)
                }
            }
        } while (computed && invalid.get())
    }

    @JvmField
    val invalidationRunnable = Runnable {
        val isActive = liveData.h()
        // The flag is set even when inactive, so the value is recomputed once isActive holds
        // again. A refresh is scheduled right away only while active.
        if (invalid.compareAndSet(false, true) && isActive) {
            executor.execute(refreshRunnable)
        }
    }

    /**
     * Invalidates the LiveData.
     *
     * When there are active observers, this will trigger a call to [compute].
     */
    open fun registerInvalidation() {
        AppTaskExecutor.instance().postToMainThread(invalidationRunnable)
    }

    /**
     * Computes the LiveData value.
     */
    @BackgroundThread
    abstract fun compute(): T
}

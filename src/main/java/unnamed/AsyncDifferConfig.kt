package unnamed

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Holds the executors and [DiffUtil.ItemCallback] used to diff lists.
 *
 * @param <T> Type of the list items.
 */
class AsyncDifferConfig<T> internal constructor(
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        val mainThreadExecutor: Executor?,
        val backgroundThreadExecutor: Executor,
        val diffCallback: DiffUtil.ItemCallback<T>
) {
    /**
     * Builder class for [AsyncDifferConfig].
     *
     * @param <T> Type of the list items.
     */
    class Builder<T>
    /**
     * Create a AsyncDifferConfig.Builder using the given
     * [DiffUtil.ItemCallback].
     */
    (private val diffCallback: DiffUtil.ItemCallback<T>) {

        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        /**
         * If provided, defines the background executor used to calculate the diff between
         * old and new item list.
         *
         * Optional, defaults to a fixed thread pool of size 2.
         */
        fun setBackgroundThreadExecutor(
                backgroundThreadExecutor: Executor?
        ): Builder<T> {
            this.backgroundThreadExecutor = backgroundThreadExecutor
            return this
        }

        /**
         * If provided, defines the main thread executor.
         *
         * Optional, by default it's <emphasis>not</emphasis> defined.
         */
        fun setMainThreadExecutor(
                mainThreadExecutor: Executor?
        ): Builder<T> {
            this.mainThreadExecutor = mainThreadExecutor
            return this
        }

        /**
         * Creates a [AsyncDifferConfig] with the given parameters.
         *
         * @return A new AsyncDifferConfig.
         */
        fun build(): AsyncDifferConfig<T> {
            // Builders without a background executor share one lazily created 2-thread pool. The
            // lock makes concurrent builds create only one pool.
            var executor = this.backgroundThreadExecutor
            if (executor == null) {
                synchronized(sExecutorLock) {
                    if (sDiffExecutor == null) {
                        sDiffExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                executor = sDiffExecutor
                // Stored back so later build() calls on this builder reuse the same executor.
                backgroundThreadExecutor = executor
            }
            // executor is non-null here because either the builder value or the shared pool was
            // assigned. mainThreadExecutor may stay null.
            return AsyncDifferConfig<T>(
                    mainThreadExecutor,
                    executor!!, diffCallback)
        }

        companion object {
            private val sExecutorLock = Any()
            /**
             * Created once and never shut down here.
             */
            private var sDiffExecutor: Executor? = null
        }
    }
}

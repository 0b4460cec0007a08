/*
 * Base builder for profiling requests that gathers an optional tag and cancellation signal and
 * combines them with the subclass's request type and extras into ProfilingParams. The self-typed T
 * lets the chained setters return the concrete subclass. A tag or signal that was never set
 * reaches build() as null.
 */
package unnamed

import android.os.Bundle
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo

@RequiresApi(api = 35)
abstract class BaseRequestBuilder<T : BaseRequestBuilder<T>> protected constructor() {
    private var cancellationSignal: CancellationSignal? = null
    private var tag: String? = null

    /** Creates a [ProfilingParams] from the request type, extras, tag and cancellation signal. */
    fun build(): ProfilingParams {
        return ProfilingParams(requestType, createExtras(), tag, cancellationSignal)
    }

    fun setCancellationSignal(cancellationSignal: CancellationSignal): T {
        this.cancellationSignal = cancellationSignal
        return self()
    }

    fun setTag(tag: String): T {
        this.tag = tag
        return self()
    }

    /**
     * Must return this cast to T, because both setters return its result for chaining.
     */
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected abstract fun self(): T

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected abstract val requestType: Int

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected abstract fun createExtras(): Bundle
}

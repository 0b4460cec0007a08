/*
 * Exposes two Void futures, primary and secondary, that callers can wait on.
 */
package unnamed

import androidx.annotation.RestrictTo
import com.google.common.util.concurrent.ListenableFuture

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface PendingTaskPair {
    val primary: ListenableFuture<Void>
    val secondary: ListenableFuture<Void>
}

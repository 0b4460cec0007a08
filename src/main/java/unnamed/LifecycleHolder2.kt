/*
 * Exposes a nullable lifecycle along with tracing fields for a page.
 */
package unnamed

import androidx.lifecycle.Lifecycle

interface LifecycleHolder2 {
    val lifecycle: Lifecycle?
    val customerTrace: String?
    val pageUrl: String?
    val ctime: Long?
}

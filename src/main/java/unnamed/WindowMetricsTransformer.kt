/*
 * Single-method hook that receives a WindowMetricsCalculator and returns the one to use instead,
 * restricted to the library group.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.window.layout.WindowMetricsCalculator

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun interface WindowMetricsTransformer {
    public fun transform(calculator: WindowMetricsCalculator): WindowMetricsCalculator
}

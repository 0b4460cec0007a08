package unnamed

import androidx.annotation.RestrictTo
import androidx.window.layout.WindowInfoTracker

/**
 * Decorator for [WindowInfoTracker]
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface WindowInfoTrackerDecorator {

    /**
     * Decorates the given [WindowInfoTracker]
     * @param tracker to decorate
     * @return decorated [WindowInfoTracker]
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun decorate(tracker: WindowInfoTracker): WindowInfoTracker
}

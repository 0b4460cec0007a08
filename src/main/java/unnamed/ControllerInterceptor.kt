package unnamed

import androidx.annotation.RestrictTo

/**
 * Intercepts a window area controller and returns the one to use instead.
 */
@ExperimentalApi7
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ControllerInterceptor {
    /**
     * Return the controller to use; returning the argument keeps it unchanged.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public fun intercept(controller: owk): owk
}

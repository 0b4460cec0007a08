/*
 * A callback with a single no-argument onLoadComplete notification, marked with CallbackMethod.
 */
package unnamed

interface Callback3 {

    @CallbackMethod
    fun onLoadComplete()
}

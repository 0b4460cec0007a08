/*
 * Pairs a back-press callback with an optional owner, which is null when none is given.
 */
package unnamed

data class OnBackPressedCallbackInfo(
    val callback: BackPressCallback,
    val owner: LifecycleHolder? = null
) : Sentinel()

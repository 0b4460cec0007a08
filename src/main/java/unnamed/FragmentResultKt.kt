package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Clears any listener set through [setFragmentResultListener].
 *
 * @param requestKey The key passed to [setFragmentResultListener]
 */
public fun Fragment.clearFragmentResultListener(requestKey: String) {
    parentFragmentManager.clearFragmentResultListener(requestKey)
}

/**
 * Clears any result stored at the provided key.
 *
 * @param requestKey The key that is associated with the fragment result
 */
public fun Fragment.clearFragmentResult(requestKey: String) {
    parentFragmentManager.clearFragmentResult(requestKey)
}
/**
 * The result is posted to parentFragmentManager under requestKey. Listeners registered there with
 * the same key receive it.
 */
public fun Fragment.setFragmentResult(
    requestKey: String,
    
    result: Bundle
) {
    parentFragmentManager.setFragmentResult(requestKey, result)
}

/**
 * Listen for a result posted with the request key.
 *
 * @param requestKey The key to listen for results on
 * @param listener the listener to run when results are received
 */
public fun Fragment.setFragmentResultListener(
    requestKey: String,
    listener: (requestKey: String, bundle: Bundle) -> Unit
) {
    // This fragment is passed as the lifecycle owner. The key and bundle are forwarded unchanged.
    parentFragmentManager.setFragmentResultListener(
        requestKey,
        this
    ) { key, bundle -> listener(key, bundle) }
}

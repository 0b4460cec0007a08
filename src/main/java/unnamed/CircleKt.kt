/*
 * Builds CircleOptions by running the caller's lambda on a fresh instance, then adds the resulting
 * circle to this collection.
 */
package unnamed

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions

inline fun CircleManager.Collection.addCircle(crossinline optionsActions: CircleOptions.() -> Unit): Circle {
    val options = CircleOptions().apply(optionsActions)
    return addCircle(options)
}

package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

/**
 * Inflates a layout off the main thread and hands the view to the callback on the main thread.
 */
class ViewFactoryRegistry(context: Context) {
    private val inflater = AsyncLayoutInflater(context)

    fun register(viewId: Int, fallback: ViewGroup?, callback: (view: View, resId: Int, parent: ViewGroup?) -> Unit) {
        inflater.inflate(viewId, fallback) { view, resId, parent -> callback(view, resId, parent) }
    }
}

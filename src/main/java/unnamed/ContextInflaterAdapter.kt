/*
 * Base RecyclerView adapter that keeps the Context it was built with and creates a LayoutInflater
 * from it once, at construction, for subclasses.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class ContextInflaterAdapter<VH : RecyclerView.ViewHolder> constructor(
    val context: Context,
) : RecyclerView.Adapter<VH>() {
    val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }
}

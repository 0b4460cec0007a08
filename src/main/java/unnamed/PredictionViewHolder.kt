/*
 * Inflates the suggestion row in the parent's context without attaching it, as RecyclerView needs,
 * and finds the two text views once. bind then fills them for each suggestion, so a recycled
 * holder only swaps its text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R
import com.google.android.libraries.places.api.model.AutocompletePrediction

/** A place suggestion of the location search: its name over the rest of its address. */
class PredictionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_search_location_prediction, parent, false)
) {
    /**
     * The !! throws at construction if the row lacks tv_primary or tv_secondary, rather than at
     * the first bind.
     */
    private val primaryText: TextView = itemView.findViewById(R.id.tv_primary)!!
    private val secondaryText: TextView = itemView.findViewById(R.id.tv_secondary)!!

    fun bind(prediction: AutocompletePrediction) {
        // Passing null as the style gives the plain text, with no style on the part that matched
        // the query.
        primaryText.text = prediction.getPrimaryText(null)
        secondaryText.text = prediction.getSecondaryText(null)
    }
}

/*
 * Lists autocomplete predictions and passes a tapped row's prediction to onItemClick. Callers fill
 * predictions directly and must notify the adapter for RecyclerView to show the change.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PredictionAdapter : RecyclerView.Adapter<PredictionViewHolder>() {

    val predictions: ArrayList<AutocompletePrediction> = ArrayList()
    var onItemClick: ((AutocompletePrediction) -> Unit) ?= null

    private fun dispatchClick(prediction: AutocompletePrediction, v: View) {
        onItemClick?.invoke(prediction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        return PredictionViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        val item = predictions[position]
        holder.bind(item)
        // Each bind replaces the listener, so a recycled row reports the item it now shows; 1000L
        // is passed with the listener.
        holder.itemView.setOnThrottledClickListener(1000L) {
            dispatchClick(item, it)
        }
    }

    override fun getItemCount(): Int {
        return predictions.size
    }
}

/*
 * Supplies a custom Google Maps info window that shows the current pickup point's distance text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.fd.mod.trade.R
import com.brimeto.android.model.address.PickupPoint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class PickupInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    var pickupPoint: PickupPoint? = null

    override fun getInfoContents(marker: Marker): View? {
        // The map consults this only when getInfoWindow returns null, and that method never does.
        return null
    }

    override fun getInfoWindow(marker: Marker): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_pickup_point_info_window, null)
        // Uses the marker title when there is no pickup point or distance display.
        view.findViewById<TextView>(R.id.tv_distance)!!.text = pickupPoint?.distance?.display ?: marker.title
        return view
    }
}

/*
 * Two factories build a GeoJsonMapLayer for a GoogleMap. One reads a raw resource id through the
 * given Context, and the other takes a JSONObject that is already parsed. Both pass the optional
 * managers through unchanged, and each manager defaults to null.
 */
package unnamed

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/** Raw resource -> GeoJsonMapLayer */
@kotlin.jvm.Throws(IOException::class, JSONException::class)
fun fromResource(
    map: GoogleMap,
    resourceId: Int,
    context: Context,
    markerManager: MapMarkerManager? = null,
    polygonManager: MapPolygonManager? = null,
    polylineManager: MapBuilderHolder? = null,
    groundOverlayManager: MapGroundOverlayManager? = null
): GeoJsonMapLayer {
    // The function only calls the GeoJsonMapLayer constructor, so the IOException or JSONException
    // it declares can only come from there.
    return GeoJsonMapLayer(
        map,
        resourceId,
        context,
        markerManager,
        polygonManager,
        polylineManager,
        groundOverlayManager
    )
}

/** JSONObject -> GeoJsonMapLayer */
fun fromJson(
    map: GoogleMap,
    geoJsonFile: JSONObject,
    markerManager: MapMarkerManager? = null,
    polygonManager: MapPolygonManager? = null,
    polylineManager: MapBuilderHolder? = null,
    groundOverlayManager: MapGroundOverlayManager? = null
): GeoJsonMapLayer {
    return GeoJsonMapLayer(
        map,
        geoJsonFile,
        markerManager,
        polygonManager,
        polylineManager,
        groundOverlayManager
    )
}

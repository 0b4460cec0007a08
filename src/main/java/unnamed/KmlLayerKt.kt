package unnamed

import android.content.Context

import com.google.android.gms.maps.GoogleMap

import java.io.IOException
import java.io.InputStream

import org.xmlpull.v1.XmlPullParserException

/**
 * Creates a [KmlLayer] from a KML file given by its resource ID.
 *
 * @param map                  google map
 * @param resourceId           the KML file's resource ID
 * @param context              current context of app
 * @param markerManager        marker manager
 * @param polygonManager       polygon manager
 * @param polylineManager      polyline manager
 * @param groundOverlayManager ground overlay manager
 * @param imagesCache          cache for images (optional, can be null)
 */
@Throws(IOException::class, XmlPullParserException::class)
fun createKmlLayer(
    map: GoogleMap,
    @lkf resourceId: Int,
    context: Context,
    markerManager: MarkerManager = MarkerManager(map),
    polygonManager: PolygonManager = PolygonManager(map),
    polylineManager: MapBuilderHolder = MapBuilderHolder(map),
    groundOverlayManager: GroundOverlayManager = GroundOverlayManager(map),
    imagesCache: Renderer.ImagesCache? = null
): KmlLayer {
    // Each defaulted manager is a new instance built on map; pass existing managers to reuse them.
    // IOException and XmlPullParserException come from the KmlLayer construction.
    return KmlLayer(
        map,
        resourceId,
        context,
        markerManager,
        polygonManager,
        polylineManager,
        groundOverlayManager,
        imagesCache
    )
}

/**
 * Creates a [KmlLayer] from an input stream of KML.
 *
 * @param map                  google map
 * @param stream               the input stream of KML
 * @param context              current context of app
 * @param markerManager        marker manager
 * @param polygonManager       polygon manager
 * @param polylineManager      polyline manager
 * @param groundOverlayManager ground overlay manager
 * @param imagesCache          cache for images (optional, can be null)
 */
@Throws(IOException::class, XmlPullParserException::class)
fun createKmlLayerFromStream(
    map: GoogleMap,
    stream: InputStream,
    context: Context,
    markerManager: MarkerManager = MarkerManager(map),
    polygonManager: PolygonManager = PolygonManager(map),
    polylineManager: MapBuilderHolder = MapBuilderHolder(map),
    groundOverlayManager: GroundOverlayManager = GroundOverlayManager(map),
    imagesCache: Renderer.ImagesCache? = null
): KmlLayer {
    // The defaults behave as in createKmlLayer; only the KML source differs.
    return KmlLayer(
        map,
        stream,
        context,
        markerManager,
        polygonManager,
        polylineManager,
        groundOverlayManager,
        imagesCache
    )
}

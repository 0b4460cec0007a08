package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point geometry.
 */
public class MapPoint implements GeoGeometry {

    /**
     * The type of the geometry.
     */
    public static final String pointType = "Point";

    /**
     * Coordinates of points.
     */
    public final LatLng coordinates;

    /**
     * Use the coordinates point of the Point object
     *
     * @param coordinates the position of the coordinates
     */
    public MapPoint(LatLng coordinates) {
        // Null is rejected. If fail ever returns, throw null still raises NullPointerException, so
        // an instance never holds null coordinates.
        if (coordinates == null) {
            ArgumentChecks.fail("Coordinates cannot be null");
            throw null;
        } else {
            this.coordinates = coordinates;
        }
    }

    @Override
    public String getGeometryType() {
        // Always "Point", whatever the coordinates.
        return pointType;
    }

    /**
     * @return The coordinates of this point.
     */
    @Override
    public LatLng getGeometryObject() {
        return coordinates;
    }

    @Override
    public String toString() {
        // The output spans several lines, e.g. "Point{\n coordinates=…\n}\n".
        return "Point" + "{\n " + "coordinates=" + coordinates + "\n}\n";
    }

}

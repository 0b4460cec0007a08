/*
 * Holds an ordered list of coordinates as a geometry whose type is always "LineString". The
 * constructor rejects a null list by calling Preconditions7.fail, and throw null raises a
 * NullPointerException if that call returns. The list is stored by reference, not copied.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class LineStringGeometry implements GeoGeometry<List<LatLng>> {

    public static final String TYPE = "LineString";

    public final List<LatLng> coordinates;

    public LineStringGeometry(List<LatLng> coordinates) {
        if (coordinates == null) {
            Preconditions7.fail("Coordinates cannot be null");
            throw null;
        }
        this.coordinates = coordinates;
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public List<LatLng> getCoordinates() {
        return coordinates;
    }

    @Override
    public String toString() {
        return "LineString{" +
                "\n coordinates=" + coordinates +
                "\n}" + "\n";
    }

}

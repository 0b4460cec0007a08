/*
 * Geometry2 holding polygons and tagged with the type "MultiPolygon". getPolygons copies the
 * stored geometries into a new list, casting each back to Polygon2. getType returns the stored
 * type string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MultiPolygon extends Geometry2 {
    public MultiPolygon(List<Polygon2> polygons) {
        super(polygons);
        setGeometryType("MultiPolygon");
    }

    public List<Polygon2> getPolygons() {
        List<GeoGeometry> polygons = getGeometries();
        List<Polygon2> result = new ArrayList<>();
        for(GeoGeometry polygon : polygons) {
            result.add((Polygon2)polygon);
        }
        return result;
    }

    public String getType() {
        return getGeometryType();
    }
}

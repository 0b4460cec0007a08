package unnamed;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Map;

public
class Placemark extends BaseFeature {
    public final String styleId;
    public final InlineStyle inlineStyle;

    public Placemark(GeoGeometry geometry, String styleId, InlineStyle inlineStyle,
                     Map<String,String> otherData) {
        // styleId goes to the base class and is also kept in this class's own field.
        super(geometry, styleId, otherData);
        this.styleId = styleId;
        this.inlineStyle = inlineStyle;
    }

    /**
     * get the inline style of this Placemark
     * @return inline style element of this Placemark
     */
    public InlineStyle getInlineStyle() {
        return this.inlineStyle;
    }

    /**
     * Convert the inline style of this Placemark to {@link MarkerOptions}
     * @see com.google.android.gms.maps.model.MarkerOptions
     * @return MarkerOptions corresponding to inline style of this Placemark
     */
    public MarkerOptions toMarkerOptions() {
        // Each to*Options method returns null when there is no inline style, so callers must
        // handle null.
        if(inlineStyle == null) {
            return null;
        } else {
            return inlineStyle.toMarkerOptions();
        }
    }

    /**
     * Convert the inline style of this Placemark to {@link PolygonOptions}
     * @see com.google.android.gms.maps.model.PolygonOptions
     * @return PolygonOptions corresponding to inline style of this Placemark
     */
    public PolygonOptions toPolygonOptions() {
        if(inlineStyle == null) {
            return null;
        } else {
            return inlineStyle.toPolygonOptions();
        }
    }

    /**
     * Convert the inline style of this Placemark to {@link PolylineOptions}
     * @see com.google.android.gms.maps.model.PolylineOptions
     * @return PolylineOptions corresponding to inline style of this Placemark
     */
    public PolylineOptions toPolylineOptions() {
        if(inlineStyle == null) {
            return null;
        } else {
            return inlineStyle.toPolylineOptions();
        }
    }

    public String getId() {
        // The id is whatever the base getName returns, not styleId.
        return super.getName();
    }

    @Override
    public String toString() {
        // Multi-line output. A missing inline style prints as "null".
        return "Placemark{\n"
                + " style id=" + styleId + ",\n"
                + " inline style=" + inlineStyle + "\n"
                + '}' + "\n";
    }
}

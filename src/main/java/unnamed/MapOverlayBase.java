/*
 * Holds the Google Maps marker, polyline and polygon options for one overlay. The setters write
 * straight into these option objects, which callers can read through the public fields.
 */
package unnamed;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Observable;

public abstract class MapOverlayBase extends Observable
{
    public MarkerOptions markerOptions = new MarkerOptions();
    public PolylineOptions polylineOptions;
    public PolygonOptions polygonOptions;
    public MapOverlayBase(){
        super();
        polylineOptions = new PolylineOptions();
        // The polyline and polygon are made clickable at construction, so their map click events
        // fire without further setup.
        polylineOptions.clickable(true);
        polygonOptions = new PolygonOptions();
        polygonOptions.clickable(true);
    }

    public float getRotation()
    {
        return markerOptions.getRotation();
    }

    public  void setPolylineWidth(float width)
    {
        polylineOptions.width(width);
    }

    public void setAnchor(float x, float y, String xType, String yType)
    {
        // A type other than "fraction" discards the given coordinate for a default anchor: x 0.5
        // and y 1.0, the bottom center. A null type throws NullPointerException.
        if(!xType .equals( "fraction"))
        {
            x = 0.5f;
        }
        if(!yType.equals( "fraction"))
        {
            y = 1.0f;
        }
        markerOptions.anchor(x, y);
    }

    public void setRotation(float rotation)
    {
        markerOptions.rotation(rotation);
    }

    public void setFillColor( int color)
    {
        polygonOptions.fillColor(color);
    }

    public void setStrokeWidth(float strokeWidth)
    {
        polygonOptions.strokeWidth(strokeWidth);
    }
}

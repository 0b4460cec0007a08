/*
 * Maps the zoom-in and zoom-out attributes of ZoomControls to their click-listener setters; the
 * class has no members, and the annotations alone carry the mapping.
 */
package unnamed;


import androidx.databinding.BindingMethods;
import androidx.databinding.BindingMethod;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
        @BindingMethod(attribute = "android:onZoomIn", method = "setOnZoomInClickListener", type = android.widget.ZoomControls.class),
        @BindingMethod(attribute = "android:onZoomOut", method = "setOnZoomOutClickListener", type = android.widget.ZoomControls.class)
})
public class ZoomControlBindingAdapters {
}

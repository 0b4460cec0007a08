package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Maps onZoomIn and onZoomOut straight to the ZoomControls setters, so no adapter methods are
 * needed.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethodSet({
        @BindingMethodEntry(attribute = "android:onZoomIn", method = "setOnZoomInClickListener", type = android.widget.ZoomControls.class),
        @BindingMethodEntry(attribute = "android:onZoomOut", method = "setOnZoomOutClickListener", type = android.widget.ZoomControls.class)
})
public class ZoomControlBindingAdapters {
}

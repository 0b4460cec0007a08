package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Helper methods for saving alpha layers on a {@link Canvas}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasLayers {

    /**
     * Draws onto a given canvas.
     */
    public interface CanvasDrawer {
        void onDraw(@NonNull Canvas canvas);
    }
 
    /**
     * Returns the save count from saveLayerAlpha; pass it to restoreToCount to pop this layer.
     */
    public static int saveLayerAlphaBounds(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
 
    /**
     * bounds is nullable here and is passed straight through to Canvas; alpha is 0 to 255.
     */
    public static int saveLayerAlphaRect(@NonNull Canvas canvas, @Nullable2 RectF bounds, int alpha) {
        return canvas.saveLayerAlpha(bounds, alpha);
    }
}

package unnamed;

import android.graphics.Rect;

/**
 * Provides a framing rectangle.
 */
public interface FramingRectProvider {

    Rect getFramingRect();
}

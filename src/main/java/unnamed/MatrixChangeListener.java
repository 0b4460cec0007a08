package unnamed;

import android.graphics.RectF;

/**
 * Interface definition for a callback to be invoked when the internal Matrix has changed for
 * a View.
 *
 */
public interface MatrixChangeListener {
    /**
     * Callback for when the Matrix has changed.
     *
     * @param rect - Rectangle displaying the updated bounds
     */
    public void onMatrixChanged(RectF rect);
}

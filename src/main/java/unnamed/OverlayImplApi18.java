/*
 * Forwards drawable and view add and remove requests to the ViewGroupOverlay of the group given at
 * construction; ViewGroup provides that overlay from API level 18.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;

@m0g(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class OverlayImplApi18 implements ViewActionListener {
    public final ViewGroupOverlay overlay;

    public OverlayImplApi18(@NonNull ViewGroup order) {
        // The overlay is fetched once here and used by every later call.
        overlay = order.getOverlay();
    }

    @Override
    public void removeDrawable(@NonNull Drawable d) {
        overlay.remove(d);
    }

    @Override
    public void addDrawable(@NonNull Drawable d) {
        overlay.add(d);
    }

    /**
     * onViewClick adds the view to the overlay and onViewLongClick removes it, matching
     * addDrawable and removeDrawable for views.
     */
    @Override
    public void onViewClick(@NonNull View v) {
        overlay.add(v);
    }

    @Override
    public void onViewLongClick(@NonNull View v) {
        overlay.remove(v);
    }
}

/*
 * Keeps a view in place on screen while the soft keyboard animates, then eases it to its new
 * layout position. onPrepare records the view's screen Y before the inset change. onStart measures
 * it again after layout and offsets the view by the difference so it appears unmoved. onProgress
 * shrinks that offset to zero as the keyboard animation advances, and onEnd clears it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public class ViewInsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public int startY;
    public int lastY;
    public final int[] locationBuffer = new int[2];

    public ViewInsetsAnimationCallback(View view) {
        // 0 is the compat dispatch mode that stops the callback from being passed on to child
        // views.
        super(0);
        this.view = view;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0);
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        view.getLocationOnScreen(locationBuffer);
        startY = locationBuffer[1];
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // The offset shrinks linearly with the interpolated fraction. For example, startY
                // 800 and a new Y of 500 give lastY 300, so the translation is 150 halfway
                // through. Only the first animation that includes the IME type is used.
                float translationY = MathUtils2.lerp(lastY, 0, animation.getInterpolatedFraction());
                view.setTranslationY(translationY);
                break;
            }
        }
        return insets;
    }

    @NonNull
    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(@NonNull WindowInsetsAnimationCompat animation, @NonNull WindowInsetsAnimationCompat.BoundsCompat bounds) {
        view.getLocationOnScreen(locationBuffer);
        int y = locationBuffer[1];
        // Positive when the layout moved the view up, so translating by this amount puts it back
        // where onPrepare saw it.
        lastY = startY - y;
        view.setTranslationY(lastY);
        return bounds;
    }
}

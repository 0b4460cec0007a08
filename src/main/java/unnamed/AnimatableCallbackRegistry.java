/*
 * Animatable extended with registration of callbacks wrapped in CallbackHolder, an abstract class
 * that lazily builds one Animatable2.AnimationCallback and forwards its start and end events to
 * overridable hooks that do nothing by default.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

public interface AnimatableCallbackRegistry extends Animatable {

    abstract class CallbackHolder {
        public Animatable2.AnimationCallback callback;

        @m0g(Build.VERSION_CODES.M)
        public Animatable2.AnimationCallback getAnimationCallback()
        {
            // The callback is built on the first call and cached in the public field, so later
            // calls on the same holder return the same instance; Animatable2 itself exists only
            // from API level 23 (M).
            if (callback == null)
            {
                callback = new Animatable2.AnimationCallback()
                {
                    @Override
                    public void onAnimationStart(Drawable drawable)
                    {
                        // Both events are relayed with the same drawable to the holder's hooks,
                        // which subclasses override to react.
                        onAnimationStart2(drawable);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable)
                    {
                        onAnimationEnd2(drawable);
                    }
                };
            }
            return callback;
        }

        public void onAnimationStart2(Drawable drawable){}

        public void onAnimationEnd2(Drawable drawable){}
    }
    /**
     * Registration works on the holder rather than the raw callback; unregisterCallback reports
     * its outcome as a boolean.
     */
    void registerCallback(@NonNull CallbackHolder callback);
    boolean unregisterCallback(@NonNull CallbackHolder callback);

    void clearAnimationCallbacks();
}

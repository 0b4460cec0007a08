/*
 * Picks an ImageView target by the requested resource class. Exactly Bitmap gets a BitmapTarget,
 * and Drawable or any subclass gets a BaseImageTarget. Any other class goes to ErrorHelper.fail,
 * and null is returned if that call returns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageTargetFactory {

    @NonNull
    public <Z> Target3<ImageView, Z> createTarget(@NonNull ImageView view, @NonNull Class<Z> clazz) {
        if (Bitmap.class.equals(clazz)) {
            return (Target3<ImageView, Z>) new BitmapTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return (Target3<ImageView, Z>) new BaseImageTarget(view);
        } else {
            ErrorHelper.fail("Unhandled class: ", clazz, ", try .as*(Class).transcode(ResourceTranscoder)");
            return null;
        }
    }
}

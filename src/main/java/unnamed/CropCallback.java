/*
 * Reports the outcome of a crop: the cropped bitmap, its result and URIs, or the failure
 * exception.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface CropCallback {

    void onBitmapCropped(@NonNull Bitmap bitmap, @NonNull CropResult cropResult, @NonNull Uri uri, @Nullable2 Uri uri2);

    void onFailure(@NonNull Exception e);
}

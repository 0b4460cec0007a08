package unnamed;

import android.widget.ImageView;

/**
 * Interface definition for a callback to be invoked when the user taps on the photo outside of it's bounds
 * (i.e. on the background).
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive a tap outside of the photo.
     *
     * @param view The ImageView the user tapped and is in the background.
     */
    void onOutsidePhotoTap(ImageView view);

}

package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.RestrictTo;
import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

/**
 * An ImageProxy that keeps its own crop rect, size and image info.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CroppedImageProxy extends ForwardingImageProxy {

    /**
     * Guards only mCropRect. Width, height and image info are final.
     */
    public final Object mLock = new Object();

    @GuardedBy("mLock")
    public Rect mCropRect;

    public final int mWidth;
    public final int mHeight;
    public final ImageInfo2 mImageInfo;

    /**
     * Creates an image proxy which supports cropping without cropping the buffer data.
     *
     * @param image           the output of the camera.
     * @param targetResolution the preferred image size to be returned from
     *                        {@link #getWidth()} and {@link #getHeight()}.
     */
    public CroppedImageProxy(ImageProxy image,
            Size targetResolution, ImageInfo2 imageInfo) {
        super(image);

        // Without a target resolution, the size comes from the wrapped image. Otherwise the
        // reported size may differ from the buffer.
        if (targetResolution == null) {
            mWidth = super.getWidth();
            mHeight = super.getHeight();
        } else {
            mWidth = targetResolution.getWidth();
            mHeight = targetResolution.getHeight();
        }

        mImageInfo = imageInfo;
    }

    /**
     * Creates an image proxy which supports cropping without cropping the buffer data.
     *
     * @param image           the output of the camera.
     */
    public CroppedImageProxy(ImageProxy image, ImageInfo2 imageInfo) {
        this(image, null, imageInfo);
    }

    @Override
    public void setCropRect(Rect rect) {
        // A null rect is stored as is, so s1 then returns the full-frame rect.
        if (rect != null) {
            // Limit the crop rect to the buffer size.
            Rect croppedRect = new Rect(rect);
            // The copy keeps the caller's rect untouched by intersect. Bounds use the reported
            // size: (-10,-10,50,50) on a 100x80 image becomes (0,0,50,50).
            boolean notEmpty = croppedRect.intersect(0, 0, getWidth(), getHeight());

            if (!notEmpty) {
                // Set to an empty rect if crop rect is out of buffer size.
                croppedRect.setEmpty();
            }

            rect = croppedRect;
        }
        synchronized (mLock) {
            this.mCropRect = rect;
        }
    }

    @Override
    public Rect s1() {
        synchronized (mLock) {
            // If cropping is not called, return the default max crop rect, which is the full buffer
            // rect.
            return mCropRect != null ? new Rect(mCropRect) : new Rect(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public ImageInfo2 v0() {
        // Returns the image info given at construction, not the wrapped image's.
        return mImageInfo;
    }
}

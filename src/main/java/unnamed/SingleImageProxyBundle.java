/*
 * Pairs one m with a capture id as an ImageBundle. The id is either given directly or read, under
 * a tag, from the tag bundle of the m's ProxyImageInfo. A lookup by any other id fails instead of
 * returning the m.
 */
package unnamed;

import androidx.camera.core.m;

import java.util.Collections;
import java.util.List;

/**
 * {@link ImageBundle} that only holds one {@link m}.
 */
public final class SingleImageProxyBundle implements ImageBundle {
    public final m mImageProxy;
    public final int mCaptureId;

    public SingleImageProxyBundle(m imageProxy, int captureId) {
        mCaptureId = captureId;
        mImageProxy = imageProxy;
    }

    public SingleImageProxyBundle(m imageProxy, String tag) {
        final ProxyImageInfo imageInfo = imageProxy.v0();
        if (imageInfo == null) {
            CheckFailures.illegalState("ImageProxy has no associated ImageInfo");
            throw null;
        }
        // The tag value must be an Integer; a value of any other type makes this cast throw
        // ClassCastException.
        final Integer captureId = (Integer) imageInfo.getTagBundle().getTag(tag);
        if (captureId == null) {
            CheckFailures.illegalState("ImageProxy has no associated tag");
            throw null;
        }
        mCaptureId = captureId.intValue();
        mImageProxy = imageProxy;
    }

    @Override
    public List<Integer> getCaptureIds() {
        return Collections.singletonList(mCaptureId);
    }

    @Override
    public FutureValue<m> getImageProxy(int captureId) {
        // For a bundle with capture id 7, asking for 7 yields a completed future and asking for 8
        // yields a failed one.
        if (captureId != mCaptureId) {
            return FutureResults.failed(new IllegalArgumentException(
                    "Capture id does not exist in the bundle"));
        }
        return FutureResults.completed(mImageProxy);
    }

    /**
     * Closes the {@link m} that this bundle is holding onto.
     */
    public void close() {
        mImageProxy.close();
    }
}

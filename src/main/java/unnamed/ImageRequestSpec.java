/*
 * Describes one image request as a capture stage with an id, size, tag key, nested stages, target
 * size, template and capture type. Both factories build ImageRequestSpecImpl, and createWithSize
 * fills in a null tag key and an empty stage list.
 */
package unnamed;

import android.util.Size;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class ImageRequestSpec implements CaptureStage {

    public static ImageRequestSpec create(
            int captureId,
            int size,
            String tagBundleKey,
            List<CaptureStage> captureStages,
            Size targetSize,
            int templateType,
            int captureType) {
        return new ImageRequestSpecImpl(
                captureId,
                size,
                tagBundleKey,
                captureStages,
                targetSize,
                templateType,
                captureType);
    }

    public static ImageRequestSpec createWithSize(
            int size,
            Size targetSize,
            int templateType,
            int captureType) {
        // No capture id is given, so -1 stands for it.
        return create(
                -1,
                size,
                /*tagBundleKey=*/ null,
                Collections.emptyList(),
                targetSize,
                templateType,
                captureType);
    }

    /**
     * Width and height are abstract and not among create's arguments, so their values come from
     * the subclass.
     */
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Size getTargetSize();
}

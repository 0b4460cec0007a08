/*
 * Wraps the camera2 MultiResolutionStreamInfo constructor, passing width, height and physical
 * camera id through unchanged.
 */
package unnamed;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

/**
 * Creates {@link MultiResolutionStreamInfo} objects.
 */
public final class StreamInfoFactory {

    public static MultiResolutionStreamInfo create(int width, int height, String physicalId) {
        return new MultiResolutionStreamInfo(width, height, physicalId);
    }
}

/*
 * Builds the image analysis config from the camera's supported sizes, listing them under format 35
 * as the only supported resolutions.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class YuvSizesConfigProvider implements ConfigProvider<androidx.camera.core.impl.q> {
    public final CameraInfoInternal2 sizeSource;

    public YuvSizesConfigProvider(CameraInfoInternal2 sizeSource) {
        this.sizeSource = sizeSource;
    }

    @Override
    public androidx.camera.core.impl.q getConfig() {

        AnalysisConfig.Builder configBuilder = new AnalysisConfig.Builder();

        Size[] sizes = sizeSource.getSupportedSizes();
        List<Pair<Integer, Size[]>> formatResolutions = new ArrayList<>();
        // 35 is ImageFormat.YUV_420_888
        if (sizes != null && sizes.length > 0) formatResolutions.add(new Pair<>(35, sizes));

        // An empty list is set when getSupportedSizes returns null or no sizes, so the config then
        // lists no resolutions.
        configBuilder.setSupportedResolutions(formatResolutions);

        return configBuilder.build();
    }
}

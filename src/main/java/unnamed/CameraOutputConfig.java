/*
 * Adapts a platform OutputConfiguration for the base class by wrapping it in a ConfigHolder, which
 * also carries a stream use case value. Stream use case reads and writes go to the holder field.
 * Physical camera id, surface removal and shared surface count go through getOutputConfiguration
 * to the wrapped platform object. The base constructor stores the holder as config, and the
 * methods here that touch it cast config back to ConfigHolder.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

import java.util.Objects;

@RequiresApiLevel(Build.VERSION_CODES.P)
public class CameraOutputConfig extends OutputConfigBase {
    /**
     * Accepts any object, but the methods below cast it to ConfigHolder, so passing anything else
     * fails at the first such call.
     */
    public CameraOutputConfig(Object object) {
        super(object);
    }

    public CameraOutputConfig(int surfaceGroupId, Surface surface) {
        this(new ConfigHolder(new OutputConfiguration(surfaceGroupId, surface)));
    }

    public CameraOutputConfig(Surface surface) {
        this(new ConfigHolder(new OutputConfiguration(surface)));
    }

    @RequiresApiLevel(Build.VERSION_CODES.P)
    public static CameraOutputConfig fromConfiguration(OutputConfiguration outputConfiguration) {
        return new CameraOutputConfig(new ConfigHolder(outputConfiguration));
    }

    @Override
    public long getStreamUseCase() {
        return ((ConfigHolder) config).streamUseCase;
    }

    @Override
    public void setStreamUseCase(long streamUseCase) {
        ((ConfigHolder) config).streamUseCase = streamUseCase;
    }

    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((OutputConfiguration) getOutputConfiguration()).setPhysicalCameraId(physicalCameraId);
    }

    @Override
    public int getMaxSharedSurfaceCount() {
        return ((OutputConfiguration) getOutputConfiguration()).getMaxSharedSurfaceCount();
    }

    @Override
    public Object getOutputConfiguration() {
        Preconditions.checkArgument(config instanceof ConfigHolder);
        return ((ConfigHolder) config).configuration;
    }

    @Override
    public String getPhysicalCameraId() {
        return null;
    }

    @Override
    public void removeSurface(Surface surface) {
        ((OutputConfiguration) getOutputConfiguration()).removeSurface(surface);
    }

    public static final class ConfigHolder {
        public final OutputConfiguration configuration;
        /**
         * Starts at 1 for every new holder. equals and hashCode both include it, so two holders
         * around the same configuration stop being equal once one of them changes it.
         */
        public long streamUseCase = 1L;

        public ConfigHolder(OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ConfigHolder)) {
                return false;
            }
            ConfigHolder that = (ConfigHolder) o;
            return Objects.equals(this.configuration, that.configuration)
                    && this.streamUseCase == that.streamUseCase;
        }

        @Override
        public int hashCode() {
            // (result << 5) - result equals result * 31. With a configuration hash of 0 and the
            // default use case 1, result is 31 ^ 0 = 31, then 31 * 31 = 961, and 1 ^ 961 gives
            // 960.
            int result = 31 ^ this.configuration.hashCode();
            return Long.hashCode(this.streamUseCase) ^ ((result << 5) - result);
        }
    }
}

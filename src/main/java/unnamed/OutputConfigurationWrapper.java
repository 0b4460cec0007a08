/*
 * Wraps a camera output configuration behind OutputConfigurationImpl so callers use one API on
 * every SDK level. The constructors and wrap choose the implementation from Build.VERSION.SDK_INT:
 * 33 and up, 28 and up, 26 and up, otherwise the legacy one. Every instance method forwards to
 * that impl. Equality and hashing also come from impl, so two wrappers compare equal exactly when
 * their implementations do.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Helper for accessing features in {@link OutputConfiguration} in a backwards compatible
 * fashion.
 */

public final class OutputConfigurationWrapper {

    /**
     * Sentinel of -1 meaning the output belongs to no surface group.
     */
    public static final int INVALID_GROUP_ID = -1;
    /**
     * Sentinel of -1 for an unset stream use case.
     */
    public static final int INVALID_STREAM_USE_CASE = -1;

    /**
     * The only instance state; every method delegates to it.
     */
    public final OutputConfigurationImpl impl;

    /**
     * Contract each SDK-specific implementation fulfils; the wrapper adds no logic of its own
     * around these calls.
     */
    public interface OutputConfigurationImpl {
        void addSurface(Surface surface);

        void removeSurface(Surface surface);

        void setPhysicalCameraId(String physicalCameraId);

        Surface getSurface();

        List<Surface> getSurfaces();

        int getMaxSharedSurfaceCount();

        String getPhysicalCameraId();

        int getSurfaceGroupId();

        void setSurfaceGroupId(int surfaceGroupId);

        long getDynamicRangeProfile();

        void setDynamicRangeProfile(long profile);

        void setStreamUseCase(long streamUseCase);

        long getStreamUseCase();

        Object getUserTag();

        int getSurfaceCount();

        void release();
    }

    public OutputConfigurationWrapper(Surface surface) {
        this(INVALID_GROUP_ID, surface);
    }

    /**
     * Create a new {@link OutputConfigurationWrapper} instance with the given {@link Surface},
     * associated with the given surface group ID, picking the implementation by SDK level.
     */
    public OutputConfigurationWrapper(int surfaceGroupId, Surface surface) {
        // Checks run newest first, e.g. on SDK 30 the 33 check fails and CameraOutputConfig is
        // chosen.
        if (Build.VERSION.SDK_INT >= 33) {
            impl = new Api33OutputConfig(surfaceGroupId, surface);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new CameraOutputConfig(surfaceGroupId, surface);
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new OutputConfigBase(surfaceGroupId, surface);
        } else {
            impl = new LegacyOutputConfig(surfaceGroupId, surface);
        }
    }

    /**
     * Create a new {@link OutputConfigurationWrapper} instance, with the given size and
     * class.
     */
    @ApiLevel(26)
    public <T> OutputConfigurationWrapper(Size surfaceSize, Class<T> klass) {
        // The factory builds the platform configuration first, and an implementation then adopts
        // it. Below 28 the base implementation is used, since this constructor is marked for SDK
        // 26.
        OutputConfiguration outputConfiguration = CameraApi.outputConfigFactory.create(surfaceSize,
                klass);
        if (Build.VERSION.SDK_INT >= 33) {
            impl = Api33OutputConfig.fromConfiguration(outputConfiguration);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = CameraOutputConfig.fromConfiguration(outputConfiguration);
        } else {
            impl = OutputConfigBase.fromConfiguration(outputConfiguration);
        }
    }

    public OutputConfigurationWrapper(OutputConfigurationImpl impl) {
        this.impl = impl;
    }

    /**
     * Create an OutputConfigurationWrapper to wrap a platform OutputConfiguration.
     */
    @ApiLevel(33)
    public OutputConfigurationWrapper(OutputConfiguration config) {
        // Marked for SDK 33, so the config is always adopted by the SDK 33 implementation.
        impl = Api33OutputConfig.fromConfiguration(config);
    }

    public static OutputConfigurationWrapper wrap(Object object) {
        // A null input yields null rather than a wrapper.
        if (object == null) {
            return null;
        }
        LegacyOutputConfig impl;
        if (Build.VERSION.SDK_INT >= 33) {
            // The object must be an OutputConfiguration, otherwise the cast throws
            // ClassCastException.
            impl = Api33OutputConfig.fromConfiguration((OutputConfiguration) object);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = CameraOutputConfig.fromConfiguration((OutputConfiguration) object);
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = OutputConfigBase.fromConfiguration((OutputConfiguration) object);
        } else {
            impl = LegacyOutputConfig.fromConfiguration((OutputConfiguration) object);
        }
        // A null from the chosen fromConfiguration also yields null.
        if (impl == null) {
            return null;
        }

        return new OutputConfigurationWrapper(impl);
    }

    public int getMaxSharedSurfaceCount() {
        return impl.getMaxSharedSurfaceCount();
    }

    public Surface getSurface() {
        return impl.getSurface();
    }

    public void addSurface(Surface surface) {
        impl.addSurface(surface);
    }

    public void removeSurface(Surface surface) {
        impl.removeSurface(surface);
    }

    public void setPhysicalCameraId(String physicalCameraId) {
        impl.setPhysicalCameraId(physicalCameraId);
    }

    public void setDynamicRangeProfile(long profile) {
        impl.setDynamicRangeProfile(profile);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public String getPhysicalCameraId() {
        return impl.getPhysicalCameraId();
    }

    public List<Surface> getSurfaces() {
        return impl.getSurfaces();
    }

    public int getSurfaceGroupId() {
        return impl.getSurfaceGroupId();
    }

    public void setSurfaceGroupId(int surfaceSetId) {
        impl.setSurfaceGroupId(surfaceSetId);
    }

    public long getDynamicRangeProfile() {
        return impl.getDynamicRangeProfile();
    }

    public void setStreamUseCase(long streamUseCase) {
        impl.setStreamUseCase(streamUseCase);
    }

    public long getStreamUseCase() {
        return impl.getStreamUseCase();
    }

    public Object getUserTag() {
        return impl.getUserTag();
    }

    public int getSurfaceCount() {
        return impl.getSurfaceCount();
    }

    public void release() {
        impl.release();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OutputConfigurationWrapper)) {
            return false;
        }
        // Only impl is compared, so wrappers around equal implementations are equal regardless of
        // identity; a non-wrapper or null gives false.
        return impl.equals(((OutputConfigurationWrapper) o).impl);
    }

    @Override
    public int hashCode() {
        // Hashes the same impl that equals compares, keeping the two consistent.
        return impl.hashCode();
    }
}

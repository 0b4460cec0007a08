/*
 * Filters a list of camera infos down to those whose id and characteristics map satisfy a
 * CameraInfoInternal2 filter. It keeps input order and returns a new list. Every entry is checked
 * with Checks2.checkArgument as a CameraInfo2 before it is cast.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the cameras whose id and characteristics pass the given filter.
 */
public final class CameraIdFilter implements ListTransformer {
    public final ValueHolder cameraId;
    public final CameraInfoInternal2 filter;

    public CameraIdFilter(String cameraId, CameraInfoInternal2 filter) {
        // The id is wrapped once here, and getHolder returns that same holder on every call.
        this.cameraId = ValueHolder.of(cameraId);
        this.filter = filter;
    }

    @Override
    public ValueHolder getHolder() {
        return this.cameraId;
    }

    @Override
    public List<CameraInfo> transform(List<CameraInfo> cameraInfos) {
        List<CameraInfo> infos = new ArrayList<>();

        for (CameraInfo cameraInfo : cameraInfos) {
            Checks2.checkArgument(cameraInfo instanceof CameraInfo2,
                    "The camera info doesn't contain internal implementation.");

            CameraInfo2 internalCameraInfo = (CameraInfo2) cameraInfo;
            String cameraId = internalCameraInfo.getCameraId();
            // The characteristics are looked up again for each camera on every transform call;
            // nothing is cached.
            Map<String, CameraCharacteristics> infoMap = CharacteristicsLookup.forCamera(internalCameraInfo);

            if (this.filter.matches(cameraId, infoMap)) {
                infos.add(cameraInfo);
            }
        }

        return infos;
    }
}

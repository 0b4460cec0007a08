/*
 * Answers dynamic range queries for a camera that reports only SDR. The supported set is a single
 * SDR entry and no platform profiles object is given. INSTANCE wraps one provider in
 * DynamicRangeCompat for shared use.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public class UnsupportedDynamicRangeProvider implements DynamicRangeCompat.Callbacks {

    public static final DynamicRangeCompat INSTANCE =
            new DynamicRangeCompat(new UnsupportedDynamicRangeProvider());

    public static final Set<DynamicRange> SUPPORTED_RANGES = Collections.singleton(DynamicRange.SDR);

    @Override
    public DynamicRangeProfiles getDynamicRangeProfiles() {
        return null;
    }

    @Override
    public Set<DynamicRange> getSupportedDynamicRanges() {
        return SUPPORTED_RANGES;
    }

    @Override
    public boolean isDynamicRangeSupported(DynamicRange dynamicRange) {
        // Only SDR is reported as supported.
        return SUPPORTED_RANGES.contains(dynamicRange);
    }

    @Override
    public Set<DynamicRange> getSupportedProfiles(DynamicRange dynamicRange) {
        // Any range other than SDR fails checkArgument, whose message includes the rejected range.
        Checks2.checkArgument(DynamicRange.SDR.equals(dynamicRange), "DynamicRange is not supported: "
                + dynamicRange);
        return SUPPORTED_RANGES;
    }

}

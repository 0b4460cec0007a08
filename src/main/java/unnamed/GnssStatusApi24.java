/*
 * Wraps a platform GnssStatus and passes each per-satellite query through to it by satellite
 * index. Carrier frequency and baseband C/N0 are read only when the running SDK is new enough:
 * below that level the has* checks report false and the get* reads go to
 * ThrowingUtils.throwUnsupported. The calls to the API 26 and API 30 methods sit in the nested
 * holder classes, which are reached only after the version check. Equality and hash code come from
 * the wrapped status alone.
 */
package unnamed;

import android.location.GnssStatus;
import android.os.Build;

import androidx.annotation.RestrictTo;

/**
 * Implementation of {@link GnssStatusBase} to wrap {@link GnssStatus}.
 */
@MinApi(24)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GnssStatusApi24 extends GnssStatusBase {
    public final GnssStatus gnssStatus;

    public GnssStatusApi24(Object gnssStatus) {
        // The cast runs before the check, so an argument that is not a GnssStatus fails with
        // ClassCastException, while null passes the cast and reaches Checks.checkNotNull.
        this.gnssStatus = Checks.checkNotNull((GnssStatus) gnssStatus);
    }

    @Override
    public int getSatelliteCount() {
        return gnssStatus.getSatelliteCount();
    }

    @Override
    public boolean hasEphemerisData(int satIndex) {
        return gnssStatus.hasEphemerisData(satIndex);
    }

    @Override
    public boolean hasAlmanacData(int satIndex) {
        return gnssStatus.hasAlmanacData(satIndex);
    }

    @Override
    public boolean usedInFix(int satIndex) {
        return gnssStatus.usedInFix(satIndex);
    }

    @Override
    public int getSvid(int satIndex) {
        return gnssStatus.getSvid(satIndex);
    }

    @Override
    public float getCn0DbHz(int satIndex) {
        return gnssStatus.getCn0DbHz(satIndex);
    }

    @Override
    public float getAzimuthDegrees(int satIndex) {
        return gnssStatus.getAzimuthDegrees(satIndex);
    }

    @Override
    public float getElevationDegrees(int satIndex) {
        return gnssStatus.getElevationDegrees(satIndex);
    }

    @Override
    public boolean hasCarrierFrequencyHz(int satIndex) {
        // Returning false below API 26 lets callers test for the value before calling
        // getCarrierFrequencyHz, which has no value to return on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Api26Impl.hasCarrierFrequencyHz(gnssStatus, satIndex);
        }
        return false;
    }

    @Override
    public float getCarrierFrequencyHz(int satIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Api26Impl.getCarrierFrequencyHz(gnssStatus, satIndex);
        }

        // Below API 26 there is no frequency to read, so callers should first get true from
        // hasCarrierFrequencyHz, which is false on those versions.
        ThrowingUtils.throwUnsupported();
        return 0f;
    }

    @Override
    public boolean hasBasebandCn0DbHz(int satIndex) {
        // Baseband C/N0 needs API 30 (R), a higher level than the carrier frequency pair above; on
        // older versions false is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Api30Impl.hasBasebandCn0DbHz(gnssStatus, satIndex);
        }
        return false;
    }

    @Override
    public float getBasebandCn0DbHz(int satIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Api30Impl.getBasebandCn0DbHz(gnssStatus, satIndex);
        }

        ThrowingUtils.throwUnsupported();
        return 0f;
    }

    @Override
    public int getConstellationType(int satIndex) {
        return gnssStatus.getConstellationType(satIndex);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of instanceof, a subclass instance wrapping an equal GnssStatus also compares
        // equal.
        if (!(o instanceof GnssStatusApi24)) {
            return false;
        }
        GnssStatusApi24 that = (GnssStatusApi24) o;
        return this.gnssStatus.equals(that.gnssStatus);
    }

    @Override
    public int hashCode() {
        return this.gnssStatus.hashCode();
    }

    /**
     * Holds only the API 26 calls, so it is used only behind the SDK_INT check in the outer class.
     */
    @MinApi(26)
    public static class Api26Impl {
        public static boolean hasCarrierFrequencyHz(GnssStatus gnssStatus, int index) {
            return gnssStatus.hasCarrierFrequencyHz(index);
        }

        public static float getCarrierFrequencyHz(GnssStatus gnssStatus, int index) {
            return gnssStatus.getCarrierFrequencyHz(index);
        }
    }

    @MinApi(30)
    public static class Api30Impl {
        public static boolean hasBasebandCn0DbHz(GnssStatus gnssStatus, int index) {
            return gnssStatus.hasBasebandCn0DbHz(index);
        }

        public static float getBasebandCn0DbHz(GnssStatus gnssStatus, int index) {
            return gnssStatus.getBasebandCn0DbHz(index);
        }
    }
}

/*
 * Immutable value object holding a device's manufacturer, model and SDK level behind the
 * DeviceInfo getters. The constructor rejects null strings, so equals and hashCode can dereference
 * them without checks. Equality is by value against any DeviceInfo, read through its getters. The
 * hash mixes the three fields by repeated multiply-by-1000003 and XOR.
 */
package unnamed;

public final class DeviceProperties extends DeviceInfo {

    public final String mManufacturer;
    public final String mModel;
    public final int mSdkVersion;

    public DeviceProperties(String manufacturer, String model, int sdkVersion) {
        if (manufacturer == null) {
            NullChecks.throwNullPointer("Null manufacturer");
            // If throwNullPointer returns, throw null still raises a NullPointerException, so a
            // null never reaches the field.
            throw null;
        }
        this.mManufacturer = manufacturer;
        if (model == null) {
            NullChecks.throwNullPointer("Null model");
            throw null;
        }
        this.mModel = model;
        this.mSdkVersion = sdkVersion;
    }

    @Override
    public String getManufacturer() {
        return mManufacturer;
    }

    @Override
    public String getModel() {
        return mModel;
    }

    @Override
    public int getSdkVersion() {
        return mSdkVersion;
    }

    @Override
    public String toString() {
        return "DeviceProperties{"
                + "manufacturer=" + mManufacturer
                + ", "
                + "model=" + mModel
                + ", "
                + "sdkVersion=" + mSdkVersion
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DeviceInfo can compare equal, not only this class, as long as its three getters
        // match.
        if (o instanceof DeviceInfo) {
            DeviceInfo that = (DeviceInfo) o;
            return (this.mManufacturer.equals(that.getManufacturer()))
                    && (this.mModel.equals(that.getModel()))
                    && (this.mSdkVersion == that.getSdkVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= mManufacturer.hashCode();
        h *= 1000003;
        h ^= mModel.hashCode();
        h *= 1000003;
        h ^= mSdkVersion;
        return h;
    }
}

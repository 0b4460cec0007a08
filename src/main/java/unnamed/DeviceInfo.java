package unnamed;

import android.content.Context;

/** The device info helpers under the name that most of their callers use (the same class as DeviceInfo2). */
public final class DeviceInfo extends DeviceInfo2 {
    private DeviceInfo(Context context) {
        super(context);
    }
}

/*
 * For a fixed camera id, both methods look up the device's ExcludedSupportedSizesQuirk and return
 * its excluded sizes for either a format or an output class. When no such quirk exists, they
 * return a new empty list.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;

import java.util.ArrayList;
import java.util.List;

public class SupportedSizesProvider {
   public final String mCameraId;

   public SupportedSizesProvider(String cameraId) {
      this.mCameraId = cameraId;
   }

   public List<Size> getSupportedSizes(int format) {
      ExcludedSupportedSizesQuirk quirk = DeviceQuirkLookup.get(ExcludedSupportedSizesQuirk.class);
      return quirk != null ? quirk.getExcludedSizes(this.mCameraId, format) : new ArrayList<>();
   }

   public List<Size> getSupportedSizesForClass(Class<?> cls) {
      ExcludedSupportedSizesQuirk quirk = DeviceQuirkLookup.get(ExcludedSupportedSizesQuirk.class);
      return quirk != null ? quirk.getExcludedSizes(this.mCameraId, cls) : new ArrayList<>();
   }
}

/*
 * Static wrappers for looking up a service's ServiceInfo with ComponentInfoFlags and for building
 * those flags from a long. ComponentInfoFlags exists from API level 33.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

@ApiLevel(33)
public class ServiceInfoCompat {
    public static ServiceInfo getServiceInfo(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getServiceInfo(componentName,flags);
    }
    public static PackageManager.ComponentInfoFlags componentInfoFlagsOf(long flags){
       return  PackageManager.ComponentInfoFlags.of(flags);
    }
}

/*
 * Builds a new SurfaceSyncGroup with the caller's name on each call, keeping no reference to it.
 */
package unnamed;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncGroups {
    /**
     * 创建 android.window.SurfaceSyncGroup
     *
     * @return SurfaceSyncGroup 对象
     */
    public static SurfaceSyncGroup create(String name) {
        return new SurfaceSyncGroup(name);
    }
}

/*
 * Registers one route, "common/viewImage", mapped to LargeImageActivity with an empty list;
 * Map.put replaces any mapping already stored under that key.
 */
package unnamed;

import com.brimeto.android.component.LargeImageActivity;
import com.brimeto.router.model.Mapping;

import java.util.ArrayList;
import java.util.Map;

public final class ViewImageRouteRegistrar implements RouteRegistrar {
    @Override
    public void register(Map<String, Mapping> target) {
        target.put("common/viewImage", Mapping.of("common/viewImage", LargeImageActivity.class, new ArrayList<>()));
    }
}

/*
 * Registers order routes into the shared map; "order" and "order/{id}" both open the detail
 * screen, and put replaces any earlier mapping under the same key.
 */
package unnamed;

import com.fd.mod.orders.OrderActivity;
import com.fd.mod.orders.OrderDetailActivity;
import com.brimeto.router.model.Mapping;

import java.util.ArrayList;
import java.util.Map;

/**
 * 订单模块路由
 */
public final class OrderRoutes implements RouteRegistrar {
    @Override
    public void register(Map<String, Mapping> routes) {
        routes.put("order_list", Mapping.of("order_list", OrderActivity.class, new ArrayList<>()));
        routes.put("order", Mapping.of("order", OrderDetailActivity.class, new ArrayList<>()));
        routes.put("order/{id}", Mapping.of("order/{id}", OrderDetailActivity.class, new ArrayList<>()));
    }
}

package unnamed;

import com.brimeto.router.model.Mapping;

import java.util.Map;

/** A module's part of the route table: it puts its routes, each with its mapping, into out. */
public interface RouteRegistrar {
    void register(Map<String, Mapping> out);
}

/*
 * Fills the given map with route names mapped to activity classes. Each entry is a Mapping built
 * from the same route string and its own empty list. fill_in_address, address_guide and
 * addressedit all lead to CreateAddressActivity. A key that is already in out is replaced by the
 * mapping put here.
 */
package unnamed;

import com.fd.mod.address.additional.AdditionalInfoActivity;
import com.fd.mod.address.create.CreateAddressActivity;
import com.fd.mod.address.location.SelectLocationMapActivity;
import com.fd.mod.address.supple.SuppleInfoActivity;
import com.brimeto.android.ui.account.AddressActivity;
import com.brimeto.router.model.Mapping;

import java.util.ArrayList;
import java.util.Map;

public final class RouteMappings implements RouteRegistrar {
    @Override
    public void register(Map<String, Mapping> out) {
        // The map key and the name inside Mapping are the same string, so both must be changed
        // together.
        out.put("addresslist", Mapping.of("addresslist", AddressActivity.class, new ArrayList<>()));
        out.put("address_supple", Mapping.of("address_supple", SuppleInfoActivity.class, new ArrayList<>()));
        out.put("address_additional", Mapping.of("address_additional", AdditionalInfoActivity.class, new ArrayList<>()));
        out.put("fill_in_address", Mapping.of("fill_in_address", CreateAddressActivity.class, new ArrayList<>()));
        // This is a second route name for CreateAddressActivity, registered as a separate key.
        out.put("address_guide", Mapping.of("address_guide", CreateAddressActivity.class, new ArrayList<>()));
        out.put("addressedit", Mapping.of("addressedit", CreateAddressActivity.class, new ArrayList<>()));
        // This key contains a slash, unlike the other route names.
        out.put("address/select_location", Mapping.of("address/select_location", SelectLocationMapActivity.class, new ArrayList<>()));
    }
}

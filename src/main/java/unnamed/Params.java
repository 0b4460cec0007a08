/*
 * Narrows GenericData's clone and set return types to Params, so calls can chain without casts.
 */
package unnamed;

import com.google.api.client.util.GenericData;

public final class Params extends GenericData {

    @Override
    public Params clone() {
        return (Params) super.clone();
    }

    @Override
    public Params set(String name, Object value) {
        return (Params) super.set(name, value);
    }
}

/*
 * An immutable name and value pair that round-trips through an Android Bundle. toBundle writes
 * both fields under the two static keys, and fromBundle reads them back under the same keys.
 */
package unnamed;

import android.os.Bundle;

@Immutable3
public final class BundleableItem implements uoa {

    /**
     * Both keys come from Assertions2.fieldKey by index, so writer and reader must use these same
     * constants for a round trip to work.
     */
    public static final String NAME_KEY = Assertions2.fieldKey(0);
    public static final String VALUE_KEY = Assertions2.fieldKey(1);

    public final String name;
    public final int value;

    public  BundleableItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public static BundleableItem fromBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when the value key is absent, so a bundle without it yields
        // value 0.
        return new BundleableItem(
                Assertions.E(bundle.getString(NAME_KEY)), bundle.getInt(VALUE_KEY));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(NAME_KEY, name);
        bundle.putInt(VALUE_KEY, value);
        return bundle;
    }
}

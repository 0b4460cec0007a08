/*
 * Keeps string values keyed by Z2; setFlag stores booleans as true or false text, getFlag reads
 * them back and getInt parses the same values.
 */
package unnamed;

import com.aldabex.mobile.fortersdk.Z2;

import java.util.HashMap;

public final class FlagStore {


    public HashMap values = new HashMap();

    public FlagStore() {
    }

    public FlagStore(final FlagStore copy) {
        // This is a separate map, so later puts on either store don't affect the other.
        values = new HashMap(copy.values);
    }

    public final void setFlag(final Z2 flag, boolean on) {
        values.put(flag, (on?"true":"false"));
    }

    public final boolean getFlag(final Z2 flag) {
        final String val = (String) values.get(flag);
        return (val != null && (val.equalsIgnoreCase("true") || val.equalsIgnoreCase("false")) && Boolean.parseBoolean(val));
    }

    public final int getInt(final Z2 flag) {
        final String v = (String) values.get(flag);
        if (v != null) {
            return Integer.valueOf(v);
        }
        return -1;
    }
}

/*
 * Wraps raw XMP bytes as a metadata entry whose equality and hash follow the array contents. The
 * caller's array is stored by reference, not copied.
 */
package unnamed;

import java.util.Arrays;

@Immutable3
public final class XmpData implements androidx.media3.common.i.a {
    public final byte[] data;

    public XmpData(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, and two instances with null arrays count as equal.
        return o != null && XmpData.class == o.getClass() && Arrays.equals(data, ((XmpData) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "XMP: " + Assertions2.bytesToString(data);
    }
}

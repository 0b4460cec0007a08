/*
 * Pairs a byte array with a separately stored int size; both fields are final.
 */
package unnamed;

@Immutable3
public final class SizedBytes {

    public final byte[] data;
    public final int size;

    public SizedBytes(final byte[] data, final int size) {
        this.data = data;
        this.size = size;
    }
}

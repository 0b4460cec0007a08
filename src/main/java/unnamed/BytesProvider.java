/*
 * Supplies binary data as a byte array through a single getter.
 */
package unnamed;

public interface BytesProvider {
    /**
     * 获取二进制数据。
     */
    byte[] getValue();
}

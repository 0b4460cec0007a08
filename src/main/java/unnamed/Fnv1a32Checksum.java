/*
 * Computes the 32-bit FNV-1a hash as a Checksum. Each byte, taken unsigned, is XORed into hash and
 * then multiplied by FNV_PRIME; int overflow yields the result mod 2^32. reset restores
 * OFFSET_BASIS.
 */
package unnamed;

import java.util.zip.Checksum;

public class Fnv1a32Checksum implements Checksum {

    public static final int OFFSET_BASIS = 0x811c9dc5;
    public static final int FNV_PRIME = 0x01000193;

    public int hash = OFFSET_BASIS;

    @Override
    public long getValue() {
        return (hash & 0xFFFFFFFFL); //0xFFFFFFFFL = 2^32-1
    }

    @Override
    public void reset() {
        hash = OFFSET_BASIS;
    }

    @Override
    public void update(byte[] buf, int off, int len) {
        for (int i = off, end = off + len; i < end; i++) {
            hash = (hash ^ (buf[i] & 0xFF)) * FNV_PRIME;
        }
    }

    @Override
    public void update(int b) {
        hash = ((b & 0xFF) ^ hash) * FNV_PRIME;
    }
}

/*
 * Encodes bytes as Base64 text with a custom 64-symbol alphabet built in the static initializer,
 * optionally breaking the output into 76-symbol lines. The two-argument encode sizes the result
 * array first and turns each full 3-byte group into four symbols. It then pads any one or two
 * leftover bytes and, when wrapping, closes a partial last line with a separator.
 */
package com.telriren.android.bugly.base64;

public class Base64Encoder {

    private static byte[] encodeTable = new byte[64];
    private static byte[] decodeTable = new byte[256];

    // custom alphabet: lowercase letters first, then uppercase and digits, with a few swapped pairs
    static {
        int i;
        for (i = 0; i < 255; i++) {
            decodeTable[i] = -1;
        }

        for (i = 'z'; i >= 97; --i) {
            decodeTable[i] = (byte) (i - 97);
        }

        // Swaps two adjacent lowercase entries; encodeTable gets the mirror swap below, so both
        // tables stay inverse to each other. The uppercase swap works the same way.
        decodeTable[112] = 16;
        decodeTable[113] = 15;

        for (i = 'Z'; i >= 65; --i) {
            decodeTable[i] = (byte) (i - 65 + 26);
        }

        decodeTable[73] = 35;
        decodeTable[74] = 34;

        for (i = '9'; i >= 48; --i) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        for (i = 0; i <= 25; ++i) {
            encodeTable[i] = (byte) (97 + i);
        }

        encodeTable[15] = 113;
        encodeTable[16] = 112;
        i = 0;

        int j;
        for (j = 26; i <= 25; ++j) {
            encodeTable[j] = (byte) (65 + i);
            ++i;
        }

        encodeTable[34] = 74;
        encodeTable[35] = 73;
        i = 0;

        for (j = 52; i <= 9; ++j) {
            encodeTable[j] = (byte) (48 + i);
            ++i;
        }

        encodeTable[62] = 43;
        encodeTable[63] = 47;
    }

    public static byte[] encode(byte[] data, boolean isNeedRN) {
        int bits = data.length * 8;
        // Leftover bits after whole 24-bit groups: 0, or 8 for one extra byte, or 16 for two.
        int yushu = bits % 24;

        // E.g. 5 bytes give 40 bits, one full group plus a remainder, so (1+1)*4 = 8 symbols.
        int endIndex = (yushu == 0) ? (bits / 24 * 4) : ((bits / 24 + 1) * 4);
        int maxLines = 0;
        if (isNeedRN) {
            byte[] LINE_SEPARATOR = getLineSeparator();
            // One separator per started 76-symbol line: 8 symbols need one line, so a one-byte
            // separator makes the array 9 bytes.
            maxLines = LINE_SEPARATOR.length == 0 ? 0 : (int) Math.ceil((float) endIndex / 76.0F);
            endIndex += LINE_SEPARATOR.length * maxLines;
        }

        int lines = 0;
        int nextLineIndex = 76;
        byte[] result = new byte[endIndex];

        int outIndex = 0;
        int byteIndex;
        for (byteIndex = 0; byteIndex < bits / 24; ++byteIndex) {
            int offset = byteIndex * 3;
            byte first = data[offset];
            byte second = data[offset + 1];
            byte third = data[offset + 2];
            // Masking with 0xff keeps negative bytes from sign-extending into the shifts that cut
            // the 24 bits into four 6-bit indexes.
            result[outIndex] = encodeTable[(first & 0xff) >> 2];
            result[outIndex + 1] = encodeTable[(first & 3) << 4 | (second & 0xff) >> 4];
            result[outIndex + 2] = encodeTable[(second & 15) << 2 | (third & 0xff) >> 6];
            result[outIndex + 3] = encodeTable[third & 63];
            outIndex += 4;
            if (isNeedRN && outIndex == nextLineIndex) {
                byte[] separator = getLineSeparator();
                System.arraycopy(separator, 0, result, outIndex, separator.length);
                lines++;
                // The next break counts the separators already written: with a one-byte separator
                // the second break falls at 2*76+1 = 153.
                nextLineIndex = (lines + 1) * 76 + separator.length * lines;
                outIndex += separator.length;
            }
        }

        int offset = byteIndex * 3;
        if (yushu == 8) {
            byte first = data[offset];
            result[outIndex] = encodeTable[(first & 0xff) >> 2];
            result[outIndex + 1] = encodeTable[(first & 3) << 4];
            result[outIndex + 2] = 61;
            result[outIndex + 3] = 61;
        } else if (yushu == 16) {
            byte first = data[offset];
            byte second = data[offset + 1];
            result[outIndex] = encodeTable[(first & 0xff) >> 2];
            result[outIndex + 1] = encodeTable[(second & 0xff) >> 4 | (first & 3) << 4];
            result[outIndex + 2] = encodeTable[(second & 15) << 2];
            result[outIndex + 3] = 61;
        }

        // Only a partial last line still lacks a separator, which goes into the reserved final
        // bytes. For example, 57 bytes give exactly 76 symbols, already followed by a separator
        // inside the loop, so lines equals maxLines and nothing more is written.
        if (isNeedRN && maxLines > lines) {
            byte[] separator = getLineSeparator();
            System.arraycopy(separator, 0, result, endIndex - separator.length, separator.length);
        }

        return result;
    }

    public static byte[] encode(byte[] data) {
        return encode(data, false);
    }

    private static byte[] getLineSeparator() {
        try {
            return "\n".getBytes("utf-8");
        } catch (Throwable t) {
            return null;
        }
    }
}

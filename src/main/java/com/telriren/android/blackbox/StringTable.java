/*
 * A HashMap that fills itself at construction with ten key/value pairs, each key and value
 * produced by this class's own decode with its own key number. It keeps its owning SdkInitializer
 * in a field that nothing in this class reads.
 */
package com.telriren.android.blackbox;

import java.util.HashMap;

class StringTable extends HashMap {
    final SdkInitializer owner;

    public StringTable(SdkInitializer owner) {
        this.owner = owner;
        // Entries go in this order, so if two keys came out equal the later value would replace
        // the earlier one.
        put(decode("", 36), decode("", 26));
        put(decode("", 106), decode("", 60));
        put(decode("", 120), decode("", 77));
        put(decode("", 87), decode("", 33));
        put(decode("", 102), decode("", 87));
        put(decode("", 39), decode("", 113));
        put(decode("", 97), decode("", 102));
        put(decode("", 82), decode("", 22));
        put(decode("", 17), decode("", 25));
        put(decode("", 22), decode("", 104));
    }

    // Decodes an obfuscated hex string with a rolling XOR.
    private static String decode(String str, int key) {
        String importedString;
        try {
            int count = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[count];
            for (int i = 0; i < count; i++) {
                bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
            }
            // Only the two constants differ from the other decode helpers, so the same input gives
            // different text here than in those classes.
            byte k = (byte) (key ^ 113);
            byte v = (byte) (bytes[0] ^ 83);
            bytes[0] = v;
            for (int i2 = 1; i2 < count; i2++) {
                v = (byte) ((v ^ bytes[i2]) ^ k);
                bytes[i2] = v;
            }
            importedString = new String(bytes, "");
            return importedString;
        } catch (Exception e) {
            e.printStackTrace();
            importedString = "";
            return importedString;
        }
    }
}

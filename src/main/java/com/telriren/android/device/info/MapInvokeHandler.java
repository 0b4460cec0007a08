/*
 * On invoke, copies the string array it was built with into a list and passes it to
 * FileUtil2.buildMap, together with two strings produced by the private decode routine. The Map
 * that buildMap returns becomes the invoke result.
 */
package com.telriren.android.device.info;

import com.telriren.android.blackbox.config.FileUtil2;
import com.telriren.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

class MapInvokeHandler implements InvokeHandler {
    final String[] values;

    public MapInvokeHandler(String[] strArr) {
        this.values = strArr;
    }

    // Parses the hex pairs, then undoes a chained XOR keyed by the seed.
    private static String decode(String encoded, int seed) {
        try {
            // Two input characters make one byte, so an odd trailing character is ignored. For
            // example, a 9-character input yields 4 bytes.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                // Each character's position in the lookup string gives a nibble. The high nibble
                // is shifted left by four and ORed with the low one.
                int high = "".indexOf(chars[offset]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x3f);
            // Byte 0 has no predecessor, so it gets a fixed mask instead of the chain. An input
            // shorter than two characters leaves no byte 0, and the resulting exception is caught
            // below.
            byte previous = (byte) (bytes[0] ^ 0x6e);
            bytes[0] = previous;
            // Each step XORs with the already decoded previous byte, so the loop must run strictly
            // in order from index 1 upward.
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ key);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public Map createMap() {
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, this.values);
        String decode = decode("", 101);
        String decode2 = decode("", 89);
        return FileUtil2.buildMap(decode, arrayList, decode2);
    }

    @Override
    public Object invoke() {
        return createMap();
    }
}

package com.telriren.android.network.reflect;

import android.net.wifi.WifiInfo;

import com.telriren.android.core.config.ConfigHolder;

public class WifiConnectionReflector extends ReflectiveProxy  {

    public static final String LOOKUP_KEY = decode("", 19);

    public String getWifiProperty(WifiInfo wifix, String key) {
        String result = (String) this.invokeMethod(decode("", 96), new Object[]{wifix, key, ConfigHolder.getSettings().refreshable});
        return result;
    }

    private static String decode(String source, int trap) {
        try {
            int len = source.length() / 2;
            final char[] chars = source.toCharArray();

            final byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int b1 = i * 2;
                byte b2 = (byte) "".indexOf(chars[b1]);
                byte b3 = (byte) (b2 << 4);
                byte b4 = (byte) "".indexOf(chars[b1 + 1]);
                byte b5 = (byte) (b3 | b4);
                result[i] = b5;
            }

            final byte trapByte = (byte) (trap ^ 'u');

            byte last0 = result[0];
            byte last1 = (byte) (last0 ^ ']');
            result[0] = last1;

            byte last3 = last1;
            for (int i = 1; i < len; i++) {

                byte current1 = result[i];
                byte current2 = (byte) (last3 ^ current1);

                byte current3 = (byte) (current2 ^ trapByte);

                result[i] = current3;
                last3 = current3;
            }


            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public WifiConnectionReflector(Class wifix) {
        super(wifix);
        this.typeName = decode("", 63);
        this.methodName = decode("", 33);
    }
}

package com.telriren.android.network.reflect;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public class TelephonyReflector extends ReflectiveProxy {

    public static final String LOOKUP_KEY = decode("", 110);

    public String getDeviceId(Context context) {
        String result = (String) this.invokeMethod(decode("", 32), new Object[0]);
        return result;
    }

    public Map getCellInfo(Context context, TelephonyManager telephonyManager) {
        Map result = (Map) this.invokeMethod(decode("", 49), new Object[]{context, this.getCellExtras(), telephonyManager});
        return result;
    }

    public HashMap getCellExtras() {
        return null;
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

            final byte trapByte = (byte) (trap ^ '9');

            byte last0 = result[0];
            byte last1 = (byte) (last0 ^ 's');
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

    public TelephonyReflector(Class telephonyManager) {
        super(telephonyManager);
        this.typeName = decode("", 106);
        this.methodName = decode("", 64);
    }
}

package com.telriren.android.network.reflect;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ActivityReflector extends ReflectiveProxy {

    public static final String LOOKUP_KEY = decode("", 37);

    public String getProcessName(Context context) {
        String result = (String) this.invokeDeclaredMethod(decode("", 33), new Class[0], new Object[0]);
        return result;
    }

    public String getRunningProcessName(Context context, ActivityManager m) {
        String result = (String) this.invokeDeclaredMethod(decode("", 90), new Class[0], new Object[0]);
        return result;
    }

    public String getAppName() {
        String result = (String) this.invokeMethod(decode("", 4), new Object[0]);
        return result;
    }

    public PackageInfo getPackageInfo(PackageManager packageManager, String pkgName) {
        PackageInfo result = (PackageInfo) this.invokeDeclaredMethod(decode("", 122), new Class[0], new Object[0]);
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

            final byte trapByte = (byte) (trap ^ 2);

            byte last0 = result[0];
            byte last1 = (byte) (last0 ^ '4');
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

    public ActivityReflector(Class activity) {
        super(activity);
        this.typeName = decode("", 121);
        this.methodName = decode("", 12);
    }
}

/*
 * Reads Android system properties by reflection on the android.os.SystemProperties class, with one
 * method each for boolean, int, long and String values. Each call looks up the class and method
 * again, invokes the static getter with the key and default, and keeps the result only if it has
 * the expected type. Any exception or error during reflection, such as a missing class or method,
 * is swallowed. In that case, or on a wrong-typed result, the caller's default is returned.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertyReader {

    public static Boolean getBoolean(String key, boolean def) {
        Boolean result=null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method BooleanMethod = systemProperties.getMethod("getBoolean", String.class,boolean.class);
            // The getter is static, so the receiver argument is ignored. The default is passed
            // through, so the property layer can return it too.
            Object response = BooleanMethod.invoke(systemProperties,key,def);
            if (response instanceof Boolean) {
                result=(Boolean)response;
            }
        } catch (Throwable e) {
        }
        if(result==null){
            // The boolean, int and long methods return a boxed default here, so they never return
            // null.
            return def;
        }
        return result;
    }

    public static Integer getInt(String key, int def) {
        Integer result=null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method IntMethod = systemProperties.getMethod("getInt", String.class,int.class);
            Object response = IntMethod.invoke(systemProperties,key,def);
            if (response instanceof Integer) {
                result=(Integer)response;
            }
        } catch (Throwable e) {
        }
        if(result==null){
            return def;
        }
        return result;
    }

    public static Long getLong(String key, long def) {
        Long result=null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method LongMethod = systemProperties.getMethod("getLong", String.class,long.class);
            Object response = LongMethod.invoke(systemProperties,key,def);
            if (response instanceof Long) {
                result=(Long)response;
            }
        } catch (Throwable e) {
        }
        if(result==null){
            return def;
        }
        return result;
    }

    public static String getString(String key, String def) {
        String result=null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // The String getter is named get. It is the only one with a different name.
            Method StringMethod = systemProperties.getMethod("get", String.class,String.class);
            Object response = StringMethod.invoke(systemProperties,key,def);
            if (response instanceof String) {
                result=(String)response;
            }
        } catch (Throwable e) {
        }
        if(result==null){
            // def is returned as given, so this method returns null when def is null and the read
            // fails.
            return def;
        }
        return result;
    }


}

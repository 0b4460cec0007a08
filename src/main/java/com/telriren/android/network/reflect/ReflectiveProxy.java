package com.telriren.android.network.reflect;

import java.lang.reflect.Method;

import unnamed.Preconditions3;

public abstract class ReflectiveProxy implements Refreshable {

    protected Class targetClass;

    protected String typeName;

    protected String methodName;

    protected Method[] cachedMethods;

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

            final byte trapByte = (byte) (trap ^ 'p');

            byte last0 = result[0];
            byte last1 = (byte) (last0 ^ 'y');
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

    public ReflectiveProxy(Class clazz) {
        if (clazz == null) {
            Preconditions3.throwNullArgument(decode("", 99));
            throw null;
        }
        this.targetClass = clazz;
        this.cachedMethods = clazz.getDeclaredMethods();
    }

    /**
     * 按名称反射调用已声明的方法
     */
    public Object invokeMethod(String name, Object... params) {
        try {
            Method method = findMethod(name);
            method.setAccessible(true);
            return method.invoke(targetClass, params);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * 按名称和参数类型反射调用已声明的方法
     */
    public Object invokeDeclaredMethod(String name, Class[] paramTypes, Object... params) {
        try {
            Method declaredMethod = targetClass.getDeclaredMethod(name, paramTypes);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(targetClass, params);
        } catch (Throwable ignored) {
        }
        return null;
    }

    private Method findMethod(String name) {
        Method[] methods = cachedMethods;
        if (methods == null) {
            methods = targetClass.getDeclaredMethods();
            cachedMethods = methods;
        }
        for (Method method : methods) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        invokeMethod(decode("", 39));
    }
}

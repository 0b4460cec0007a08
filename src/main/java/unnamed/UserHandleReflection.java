/*
 * Gives reflective access to hidden UserHandle members and keeps each method and constructor in a
 * static field after its first lookup. When a member is absent, the getters throw
 * NoSuchMethodException and leave the field null, so a later call tries again. userHandleForUid
 * goes through the API 24 helper.
 */
package unnamed;


import androidx.annotation.RequiresApi;
import android.os.UserHandle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class UserHandleReflection {

    // Lazily resolved handles to hidden UserHandle members
    public static Method getUserIdMethodCache;
    public static Constructor<UserHandle> userHandleConstructorCache;

    public static Method getUserIdMethod() throws NoSuchMethodException {
        if (getUserIdMethodCache == null) {
            getUserIdMethodCache = UserHandle.class.getDeclaredMethod("getUserId", int.class);
            getUserIdMethodCache.setAccessible(true);
        }
        return getUserIdMethodCache;
    }

    public static Constructor<UserHandle> getUserHandleConstructor() throws NoSuchMethodException {
        if (userHandleConstructorCache == null) {
            userHandleConstructorCache = UserHandle.class.getDeclaredConstructor(int.class);
            userHandleConstructorCache.setAccessible(true);
        }
        return userHandleConstructorCache;
    }

    public static UserHandle userHandleForUid(int uid) {
        // Calls the API 24 helper without a version check of its own, so callers must run on API
        // 24 or later.
        return UserHandleReflection.Api24Impl.fromUid(uid);
    }

    @RequiresApi(24)
    public static class Api24Impl {
        private Api24Impl() {
        }

        public static UserHandle fromUid(int uid) {
            return UserHandle.getUserHandleForUid(uid);
        }
    }
}

package unnamed;

import android.annotation.SuppressLint;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Compatibility functions to simplify working with Permission definition attributes.
 */
public final class PermissionCompat {

    /**
     * Values of protection level.
     */
    @SuppressLint("UniqueConstants")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtectionLevel {}

    /**
     * Flags for protection level.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtectionFlags {}

    /**
     * Return the protection level defined for the given permission, without any
     * protection flags. Before {@link Build.VERSION_CODES#P}, the lower 4 bits of the
     * protection level field are returned.
     */
    @ProtectionLevel
    @SuppressLint("WrongConstant")
    public static int getProtectionLevel(PermissionInfo permission) {
        // On API 28 and later the platform getters are used, so the lower-4-bit split below only
        // applies to older releases.
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getProtection(permission);
        }
        // For example, a protectionLevel of 0x12 gives 0x2 here and 0x10 from getProtectionFlags.
        return permission.protectionLevel & 0xf;
    }

    /**
     * Return the protection flags defined for the given permission. Before
     * {@link Build.VERSION_CODES#P}, the protection level field without its lower 4 bits
     * is returned.
     */
    @ProtectionFlags
    @SuppressLint("WrongConstant")
    public static int getProtectionFlags(PermissionInfo permission) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getProtectionFlags(permission);
        }
        // This is the complement of the mask in getProtectionLevel, so level and flags together
        // rebuild the whole field.
        return permission.protectionLevel & ~0xf;
    }

    /**
     * Calls to methods added in API 28 are kept in this class, which is only reached when SDK_INT
     * is at least 28.
     */
    @RequiresApi(28)
    public static class Api28Impl {
        public static int getProtection(PermissionInfo permission) {
            return permission.getProtection();
        }

        public static int getProtectionFlags(PermissionInfo permission) {
            return permission.getProtectionFlags();
        }
    }
}

/*
 * Gives static access to a CompoundButton's button tint list, tint mode and button drawable. Each
 * public method forwards straight to one of two nested holders, one marked for API 21 and one for
 * API 23. The holder calls the matching CompoundButton method on the given button. No
 * platform-level check happens here, so each call needs a platform level that has the forwarded
 * method.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class CompoundButtonCompat {

    public static final String TAG = "CompoundButtonCompat";

    public static Field sButtonDrawableField;
    public static boolean sButtonDrawableFieldFetched;

    /**
     * The tint list and tint mode setters and getters all route through Api21Impl. A null button
     * throws NullPointerException at the forwarded call.
     */
    public static void setButtonTintList(
            CompoundButton button, ColorStateList tint) {
        Api21Impl.setButtonTintList(button, tint);
    }

    public static ColorStateList getButtonTintList(CompoundButton button) {
        return Api21Impl.getButtonTintList(button);
    }

    public static void setButtonTintMode(
            CompoundButton button, PorterDuff.Mode tintMode) {
        Api21Impl.setButtonTintMode(button, tintMode);
    }

    public static PorterDuff.Mode getButtonTintMode(CompoundButton button) {
        return Api21Impl.getButtonTintMode(button);
    }

    /**
     * Routes through Api23Impl, so this one needs API 23 rather than 21.
     */
    public static Drawable getButtonDrawable(CompoundButton button) {
        return Api23Impl.getButtonDrawable(button);
    }

    @RequiresApi(21)
    public static class Api21Impl {
        public static void setButtonTintList(CompoundButton obj, ColorStateList tintList) {
            obj.setButtonTintList(tintList);
        }

        public static ColorStateList getButtonTintList(CompoundButton obj) {
            return obj.getButtonTintList();
        }

        public static void setButtonTintMode(CompoundButton obj, PorterDuff.Mode tintMode) {
            obj.setButtonTintMode(tintMode);
        }

        public static PorterDuff.Mode getButtonTintMode(CompoundButton obj) {
            return obj.getButtonTintMode();
        }
    }

    @RequiresApi(23)
    public static class Api23Impl {
        public static Drawable getButtonDrawable(CompoundButton obj) {
            return obj.getButtonDrawable();
        }
    }
}

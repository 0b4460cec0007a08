/*
 * AppGlideModule base that leaves the GlideBuilder's options unchanged and returns true from
 * isEnabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideRegistrarBase extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
    }

    public boolean isEnabled() {
        return true;
    }
}

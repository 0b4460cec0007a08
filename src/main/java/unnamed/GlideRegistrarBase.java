package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideRegistrarBase extends EmptyGlideModule implements GlideComponentRegistrar {

    /**
     * Registers no components by default. Subclasses add their own.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.b builder) {
    }

    /**
     * Enabled unless a subclass overrides this.
     */
    public boolean isEnabled() {
        return true;
    }
}

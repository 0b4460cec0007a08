/*
 * Combines the puf and ro0 interfaces into one module contract. b receives the context, the Glide
 * instance and its Registry. a receives the context and a GlideBuilder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule extends puf, ro0 {
    @Override
    void b(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);

    @Override
    void a(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);
}

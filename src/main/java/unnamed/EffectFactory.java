/*
 * Each createEffect call builds a new effect from the caller's context plus the GlManager and
 * Options fixed at construction, so every created effect shares those two objects.
 */
package unnamed;

import android.content.Context;

/**
 * Creates {@link androidx.media3.effect.i} instances from the held provider and options.
 */
@Immutable3
public final class EffectFactory implements EffectProvider {

  public final GlManager glProvider;
  public final Options options;

  public EffectFactory(GlManager glProvider, Options options) {
    this.glProvider = glProvider;
    this.options = options;
  }

  @Override
  public androidx.media3.effect.q createEffect(Context context, boolean mipmap) {
    return new androidx.media3.effect.i(context, glProvider, options);
  }
}

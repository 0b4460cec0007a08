package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/** A module whose component registration does nothing. */
public abstract class EmptyGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

  /**
   * Subclasses override only when they register components. Otherwise registration is a no-op.
   */
  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // Default empty impl.
  }
}

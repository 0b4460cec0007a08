package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of layout activity_recently_viewed (the usersettings mapper builds its Impl,
 * UserSettingsItemBinding): the views of its 4 id slots under the names that RecentlyViewedActivity reads.
 */
public abstract class ActivityRecentlyViewedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  public ActivityRecentlyViewedBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      FrameLayout flContainer, ImageView btnBack, TextView tvEdit, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.flContainer = flContainer;
    this.btnBack = btnBack;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }
}

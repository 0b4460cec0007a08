package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Provides utility methods for retrieving {@link ViewModelStore}s.
 */
@Deprecated
public class ViewModelStoreUtils {

  /**
   * Retrieves the associated {@code ViewModelStore} from the given fragment.
   */
  @Deprecated
  @NonNull
  @DeprecatedAnnotation2
  public static ViewModelStore getFragmentViewModelStore(@NonNull Fragment fragment) {
    // Plain delegation, so calling fragment.getViewModelStore() directly gives the same store.
    return fragment.getViewModelStore();
  }

  /**
   * Retrieves the associated {@code ViewModelStore} from the given activity.
   */
  @Deprecated
  @NonNull
  @DeprecatedAnnotation2
  public static ViewModelStore getActivityViewModelStore(@NonNull FragmentActivity activity) {
    // Plain delegation, so calling activity.getViewModelStore() directly gives the same store.
    return activity.getViewModelStore();
  }
}

/*
 * Data binding class for the full-screen player layout, holding typed references to its root,
 * player view, player container, cover image and close image. The static bind and inflate
 * overloads all resolve through ViewDataBinding against layout_fd_full_screen_player_view. When
 * the caller omits a component, they fill it in from DataBindingDefaults, and each casts the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.fd.mod.itemdetail.R;

public abstract class FullScreenPlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * The view arguments are stored as final fields, so each reference is fixed for the life of the
   * binding; _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
   */
  public FullScreenPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, PlayerView playerView, ImageView coverImage,
      ImageView closeImage, FrameLayout playerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.coverImage = coverImage;
    this.closeImage = closeImage;
    this.playerContainer = playerContainer;
  }

  public static FullScreenPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static FullScreenPlayerBinding bind(@NonNull View view, @MaybeNull Object component) {
    // The cast assumes the view is the root of the full-screen player layout.
    return (FullScreenPlayerBinding) ViewDataBinding.bind(component, view, R.layout.layout_fd_full_screen_player_view);
  }

  @NonNull
  public static FullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static FullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
    return (FullScreenPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_fd_full_screen_player_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @MaybeNull Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root comes back detached and
    // gets no layout params from a parent.
    return (FullScreenPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_fd_full_screen_player_view, null, false, component);
  }
}

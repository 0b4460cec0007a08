/*
 * Holds the views of the web view screen layout: a content frame, toolbar and bottom bar layouts
 * with their image buttons, title and subtitle text, a progress bar, a status bar view, a divider
 * and an empty-state view. It is created by inflating that layout or by binding an existing view.
 * The overloads without a component argument fetch the default component from BindingDefaults and
 * pass it to the deprecated overloads. Those overloads name the layout resource and call
 * ViewDataBinding's internal inflate or bind. Every field is final, so the same view objects serve
 * the binding for its whole life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.view.EmptyView;
import com.brimeto.hy.R;
import com.githang.statusbar.StatusBarView;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView cartButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A view from the status bar library included in the layout, held like the other views.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A concrete subclass finds and passes all sixteen views. _localFieldCount goes to
   * ViewDataBinding unchanged. Arguments must be given in this parameter order, because several
   * neighbouring parameters share a type, such as the seven ImageViews, and the compiler cannot
   * catch a swap between them.
   */
  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, View divider, EmptyView emptyView, ImageView backButton,
      ImageView shareButton, ImageView closeButton, ImageView moreButton, ImageView refreshButton,
      ImageView favoriteButton, ImageView cartButton, ConstraintLayout toolbarLayout,
      ProgressBar progressBar, StatusBarView statusBar, ConstraintLayout bottomBar,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.emptyView = emptyView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.refreshButton = refreshButton;
    this.favoriteButton = favoriteButton;
    this.cartButton = cartButton;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.statusBar = statusBar;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and stays
    // detached.
    return inflate(inflater, BindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @MayBeNull ViewGroup parent,
      boolean attachToParent) {
    // Keeps the caller's parent and attach flag and supplies only the default component.
    return inflate(inflater, parent, attachToParent, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @MayBeNull ViewGroup parent,
      boolean attachToParent, @MayBeNull Object component) {
    // With attachToParent false, the parent only provides layout params and the root is returned
    // detached. With true, the root is added to the parent.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @MayBeNull Object component) {
    // Inflates with a null parent and a false attach flag, so the caller must add the root view to
    // a hierarchy.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static WebViewBinding bind(@NonNull View view) {
    // Uses the default component from BindingDefaults for a view that is already inflated.
    return bind(view, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding bind(@NonNull View view, @MayBeNull Object component) {
    // The base bind returns a general binding for this layout id, which is cast to this type.
    return (WebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}

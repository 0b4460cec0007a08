package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding for the dialog_share_new layout. Every view field is fixed at construction.
 */
public abstract class DialogShareNewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout topButtonsLayout;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final ImageView shareIconFirst;

  @NonNull
  public final ImageView shareIconSecond;

  @NonNull
  public final View dividerView;

  @NonNull
  public final HorizontalScrollView firstScroll;

  @NonNull
  public final HorizontalScrollView secondScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  public DialogShareNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout topButtonsLayout, LinearLayout bottomButtonsLayout,
      ImageView shareIconFirst, ImageView shareIconSecond, View dividerView,
      HorizontalScrollView firstScroll, HorizontalScrollView secondScroll, TextView titleText,
      TextView messageText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topButtonsLayout = topButtonsLayout;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.shareIconFirst = shareIconFirst;
    this.shareIconSecond = shareIconSecond;
    this.dividerView = dividerView;
    this.firstScroll = firstScroll;
    this.secondScroll = secondScroll;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  public static DialogShareNewBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareNewBinding bind(@NonNull View view, @Nullable2 Object component) {
    // The cast succeeds only for a view inflated from dialog_share_new.
    return (DialogShareNewBinding)ViewDataBinding.bind(component, view, R.layout.dialog_share_new);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    // The layout id is fixed, so every overload inflates the same layout.
    return (DialogShareNewBinding)ViewDataBinding.inflate(inflater, R.layout.dialog_share_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates with a null parent and without attaching. The caller must add the returned root to
    // a parent.
    return (DialogShareNewBinding)ViewDataBinding.inflate(inflater, R.layout.dialog_share_new, null, false, component);
  }
}

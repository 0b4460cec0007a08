/*
 * Abstract data binding type for the confirm-title dialog layout, holding its two plain views and
 * three text views. The static inflate and bind overloads create the concrete binding or attach it
 * to an existing view through ViewDataBinding. Overloads without a component argument substitute
 * DataBindingUtil's default component and delegate to the deprecated Object-typed versions, which
 * do the work.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;

public abstract class DialogConfirmTitleBinding extends ViewDataBinding {
  @NonNull
  public final View primaryView;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView confirmView;

  public DialogConfirmTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View primaryView, View secondaryView, TextView titleView, TextView messageView,
      TextView confirmView) {
    // The local field count tells the base class how many observable fields a concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.confirmView = confirmView;
  }

  @NonNull
  public static DialogConfirmTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the caller gets the same result as the component overload
    // called with that default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogConfirmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<DialogConfirmTitleBinding>inflateInternal(inflater, R.layout.dialog_confirm_title, null, false, component);
  }

  @NonNull
  public static DialogConfirmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogConfirmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    // With attachToRoot true the root is added to the given parent; otherwise the parent only
    // supplies layout params.
    return ViewDataBinding.<DialogConfirmTitleBinding>inflateInternal(inflater, R.layout.dialog_confirm_title, root, attachToRoot, component);
  }

  public static DialogConfirmTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogConfirmTitleBinding bind(@NonNull View view, @Nullable2 Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, hence the cast to this
    // type.
    return (DialogConfirmTitleBinding)bind(component, view, R.layout.dialog_confirm_title);
  }
}

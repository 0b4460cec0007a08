/*
 * Abstract data binding for R.layout.dialog_yep_statement that exposes an ImageView and three
 * TextViews. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those cast the result of ViewDataBinding.bind or inflateInternal to this type.
 */
package unnamed;


import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

public abstract class YepStatementBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView confirmText;

  /**
   * The first three arguments go to ViewDataBinding, and the four views are stored as given.
   */
  public YepStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, TextView bodyText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.confirmText = confirmText;
  }

  public static YepStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YepStatementBinding bind(@NonNull View view, @Nullable2 Object component) {
    // Binds an already inflated dialog_yep_statement view; the cast needs the binding found for
    // the view to be this type.
    return (YepStatementBinding)ViewDataBinding.bind(component, view, R.layout.dialog_yep_statement);
  }

  @NonNull
  public static YepStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YepStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YepStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (YepStatementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_yep_statement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YepStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached.
    return (YepStatementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_yep_statement, null, false, component);
  }
}

/*
 * Declares the typed view holder for layout_reason_dialog: the icon, the list, the title and
 * subtitle texts and the divider, plus two bindable values, a dialog fragment and a reason string.
 * The setters are abstract, so a concrete subclass decides how the values reach the views, and the
 * getters here only return the stored fields. All static inflate and bind methods end in
 * ViewDataBinding with this layout's id; those without a component use DataBindingUtil's default
 * one.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutReasonDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  @Bindable
  public ReasonDialogFragment mReason;

  @Bindable
  public String mReasonText;

  /**
   * Takes views already resolved by the subclass and hands the local field count to
   * ViewDataBinding unchanged.
   */
  public LayoutReasonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView recyclerView, TextView title, TextView subtitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  /**
   * getReason returns mReason, so an implementation that does not assign that field leaves the
   * getter returning the previous value.
   */
  public abstract void setReason(@Nullable2 ReasonDialogFragment reason);

  @Nullable2
  public ReasonDialogFragment getReason() {
    return mReason;
  }

  /**
   * Same rule as setReason: getReasonText reads mReasonText, which only an implementation can
   * update.
   */
  public abstract void setReasonText(@Nullable2 String reasonText);

  @Nullable2
  public String getReasonText() {
    return mReasonText;
  }

  @NonNull
  public static LayoutReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutReasonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    // The deprecated overloads take the component as a plain Object and pass it through unchanged.
    return ViewDataBinding.<LayoutReasonDialogBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.layout_reason_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    return ViewDataBinding.<LayoutReasonDialogBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.layout_reason_dialog, null, false, component);
  }

  @Deprecated
  public static LayoutReasonDialogBinding bind(@NonNull View view, @Nullable2 Object component) {
    return (LayoutReasonDialogBinding) ViewDataBinding.bind(component, view, com.fd.mod.refund.R.layout.layout_reason_dialog);
  }
}

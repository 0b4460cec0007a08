/*
 * Declares typed view fields and a bindable activity variable for the activity_refund_fill_in
 * layout, plus static factories that inflate or bind that layout. Each factory funnels into
 * inflateInternal or the library bind call with the same layout id. When no component is given,
 * the default binding component is used. The activity setter is left to subclasses.
 */
package unnamed;

import androidx.annotation.Nullable;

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

import com.fd.mod.refund.fill.RefundFillInActivity;
import com.brimeto.android.view.EmptyView;

public abstract class RefundFillInBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds the bound activity; getActivity returns it, and setActivity is implemented by a
   * subclass.
   */
  @Bindable
  public RefundFillInActivity mActivity;

  public RefundFillInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, ImageView icon, RecyclerView recyclerView, TextView title,
      TextView subtitle) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setActivity(@Nullable RefundFillInActivity activity);

  @Nullable
  public RefundFillInActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static RefundFillInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params but the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundFillInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundFillInBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.activity_refund_fill_in, root, attachToRoot, component);
  }

  @NonNull
  public static RefundFillInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundFillInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent means the layout's root layout attributes have no parent to resolve
    // against.
    return ViewDataBinding.<RefundFillInBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.activity_refund_fill_in, null, false, component);
  }

  public static RefundFillInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundFillInBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view against this layout id, then casts the result
    // to this type.
    return (RefundFillInBinding)bind(component, view, com.fd.mod.refund.R.layout.activity_refund_fill_in);
  }
}

/*
 * Holds the typed views of the dialog_detail_coupon layout: a root ConstraintLayout, a Guideline,
 * a RecyclerView and two text views. The static bind and inflate methods form a chain. The short
 * overloads add DataBindingUtil's default component and pass through to the deprecated
 * component-taking variants. Those variants call ViewDataBinding.bind or inflateInternal with the
 * layout id from ItemDetailResources, then cast the result to this type. The views are assigned
 * once in the constructor and never change.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.ItemDetailResources;

public abstract class DialogDetailCouponBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * localFieldCount is passed to ViewDataBinding, which uses it to size the observable-field
   * listener slots for the subclass.
   */
  public DialogDetailCouponBinding(Object bindingComponent, View root_, int localFieldCount,
      ConstraintLayout rootLayout, Guideline guideline, RecyclerView recyclerView,
      TextView textView1, TextView textView2) {
    super(bindingComponent, root_, localFieldCount);
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Binding an already inflated view works only if the view is the root of dialog_detail_coupon;
   * otherwise the cast in bindWithComponent fails.
   */
  public static DialogDetailCouponBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailCouponBinding bindWithComponent(@NonNull View view,
      @Nullable2 Object component) {
    // The layout id selects which generated binding the library builds, and the cast assumes it is
    // this class or a subclass of it.
    return (DialogDetailCouponBinding)ViewDataBinding.bind(component, view, ItemDetailResources.Layout.dialog_detail_coupon);
  }

  @NonNull
  public static DialogDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDetailCouponBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflateWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDetailCouponBinding inflateWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot,
      @Nullable2 Object component) {
    return (DialogDetailCouponBinding)ViewDataBinding.inflateInternal(inflater, ItemDetailResources.Layout.dialog_detail_coupon,
                                                 root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDetailCouponBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Passing null and false means the caller owns the returned root view and must add it to a
    // container.
    return (DialogDetailCouponBinding)ViewDataBinding.inflateInternal(inflater, ItemDetailResources.Layout.dialog_detail_coupon, null, false,
                                                 component);
  }
}

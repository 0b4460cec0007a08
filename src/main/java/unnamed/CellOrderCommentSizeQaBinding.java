/*
 * Abstract data binding for the cell_order_comment_size_qa layout: it keeps the root
 * ConstraintLayout, two EditTexts, a FlexboxLayout and two LinearLayouts, plus a bindable
 * SizedItemModel. Static inflate and bind methods resolve the layout id, fall back to the default
 * binding component when none is given, and cast the ViewDataBinding result to this type.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.brimeto.ordercomment.R;

public abstract class CellOrderCommentSizeQaBinding extends ViewDataBinding {
  /**
   * Read by getViewModel, but setViewModel is abstract, so how a new value is stored and applied
   * is left to a concrete subclass.
   */
  @Bindable
  public SizedItemModel viewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  public CellOrderCommentSizeQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText firstEditText, EditText secondEditText,
      FlexboxLayout flexboxLayout, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout) {
    // _localFieldCount tells the base class how many observable fields it tracks; the view
    // references arrive as constructor arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.flexboxLayout = flexboxLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
  }

  public abstract void setViewModel(@Nullable2 SizedItemModel viewModel);

  @Nullable2
  public SizedItemModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CellOrderCommentSizeQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellOrderCommentSizeQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellOrderCommentSizeQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (CellOrderCommentSizeQaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_order_comment_size_qa, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CellOrderCommentSizeQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // No parent, so the new view is not attached and the layout's root layout parameters are not
    // resolved against any container.
    return (CellOrderCommentSizeQaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_order_comment_size_qa, null, false, component);
  }

  public static CellOrderCommentSizeQaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOrderCommentSizeQaBinding bind(@NonNull View view, @Nullable2 Object component) {
    // The cast throws ClassCastException when the binding found is not of this type.
    return (CellOrderCommentSizeQaBinding)ViewDataBinding.bind(component, view, R.layout.cell_order_comment_size_qa);
  }
}

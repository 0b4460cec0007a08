/*
 * Abstract binding for the refund recommend item layout, holding an icon view, two text views and
 * a bindable TitleDesc. Subclasses implement setTitleDesc. The static inflate and bind helpers
 * pass the layout id and a component, the default one unless one is given, to ViewDataBinding and
 * cast the result to this type.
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

import com.fd.mod.refund.model.TitleDesc;

public abstract class RefundFillRecommendItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Read back by getTitleDesc; it stays null until a subclass stores a value.
   */
  @Bindable
  public TitleDesc mTitleDesc;

  public RefundFillRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Left to subclasses; nothing in this class writes mTitleDesc.
   */
  public abstract void setTitleDesc(@Nullable2 TitleDesc titleDesc);

  @Nullable2
  public TitleDesc getTitleDesc() {
    return mTitleDesc;
  }

  @NonNull
  public static RefundFillRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundFillRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFillRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (RefundFillRecommendItemBinding) ViewDataBinding.inflateInternal(inflater,
        com.brimeto.android.R.layout.layout_refund_fill_recommend_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RefundFillRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy
    // itself.
    return (RefundFillRecommendItemBinding) ViewDataBinding.inflateInternal(inflater,
        com.brimeto.android.R.layout.layout_refund_fill_recommend_item, null, false, component);
  }

  public static RefundFillRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundFillRecommendItemBinding bind(@NonNull View view, @Nullable2 Object component) {
    // The view must be the root of the recommend item layout for the cast to hold.
    return (RefundFillRecommendItemBinding) ViewDataBinding.bind(component, view,
        com.brimeto.android.R.layout.layout_refund_fill_recommend_item);
  }
}

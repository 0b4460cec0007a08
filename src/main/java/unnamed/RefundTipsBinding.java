/*
 * Abstract binding base for the refund tips item layout, with its root LinearLayout and one
 * bindable tip text. The subclass implements setTipText, while getTipText reads mTipText directly.
 * The static inflate and bind overloads pass the default component and cast what ViewDataBinding
 * returns for item_refund_tips.
 */
package unnamed;


import androidx.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * <p>This generated class provides base knowledge for the layout.
 *
 * @see com.brimeto.android.R.layout#item_refund_tips
 */

public abstract class RefundTipsBinding extends ViewDataBinding {
  /**
   * Null until a value is stored; getTipText returns it as is, so callers must handle null.
   */
  @Bindable
  public String mTipText;

  @NonNull
  public final LinearLayout rootLayout;

  public RefundTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract here; whether mTipText is updated and a rebind requested is up to the implementing
   * subclass.
   */
  public abstract void setTipText(@Nullable2 String tipText);

  @Nullable2
  public String getTipText() {
    return mTipText;
  }

  @NonNull
  public static RefundTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, BindingComponents.getDefaultComponent());
  }

  @NonNull
  public static RefundTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, BindingComponents.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (RefundTipsBinding) ViewDataBinding.inflateInternal(inflater,
        com.brimeto.android.R.layout.item_refund_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefundTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // hierarchy itself.
    return (RefundTipsBinding) ViewDataBinding.inflateInternal(inflater,
        com.brimeto.android.R.layout.item_refund_tips, null, false, component);
  }

  public static RefundTipsBinding bind(@NonNull View view) {
    return bind(view, BindingComponents.getDefaultComponent());
  }

  @Deprecated
  public static RefundTipsBinding bind(@NonNull View view, @Nullable2 Object component) {
    return (RefundTipsBinding)ViewDataBinding.bind(component, view, com.brimeto.android.R.layout.item_refund_tips);
  }
}

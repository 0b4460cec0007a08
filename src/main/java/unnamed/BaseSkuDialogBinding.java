package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.dialog.SkuDialogViewModel;

/**
 * Data-binding holder for the sku_dialog_header_thumb layout. Subclasses implement the abstract
 * setters, and the getters return the m-fields those setters store.
 */
public abstract class BaseSkuDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage1;

  @NonNull
  public final ImageView headerImage2;

  @NonNull
  public final ImageView headerImage3;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public View.OnClickListener mClickHandler;

  @Bindable
  public boolean mEnabled;

  @Bindable
  public SkuDialogViewModel mViewModel;

  /**
   * Views arrive in this parameter order (title before subtitle, label last), which differs from
   * the field order, so callers must pass them in this order.
   */
  public BaseSkuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage1, ImageView headerImage2, ImageView headerImage3, TextView titleText,
      TextView subtitleText, TextView priceText, TextView stockText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage1 = headerImage1;
    this.headerImage2 = headerImage2;
    this.headerImage3 = headerImage3;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.labelText = labelText;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setEnabled(boolean enabled);

  public boolean isEnabled() {
    return mEnabled;
  }

  public abstract void setViewModel(@Nullable SkuDialogViewModel viewModel);

  @Nullable
  public SkuDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseSkuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseSkuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit binding component are deprecated. The non-deprecated ones
   * supply DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static BaseSkuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseSkuDialogBinding>inflateInternal(inflater,com.fd.mod.itemdetail.R.layout.sku_dialog_header_thumb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseSkuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must add it somewhere.
    return ViewDataBinding.<BaseSkuDialogBinding>inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.sku_dialog_header_thumb, null, false, component);
  }

  /**
   * Binds an already inflated view against the sku_dialog_header_thumb layout id. The result is
   * cast to this type.
   */
  public static BaseSkuDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSkuDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseSkuDialogBinding)ViewDataBinding.bind(component, view, com.fd.mod.itemdetail.R.layout.sku_dialog_header_thumb);
  }
}

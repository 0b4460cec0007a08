/*
 * Data binding for LoginResources.LayoutRes.sign_layout_phone_order_item that holds five views and
 * three bindable values. The two-argument constructor finds the views by id under the root and
 * tags the root with this binding. The framework hooks do no work, because setPhoneOrderInfo and
 * setPhoneOrderFlag write to their views as soon as they are called. setPhoneOrderText only stores
 * its value. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.LoginResources;
import com.fd.mod.login.model.PhoneOrderInfo;

public class SignPhoneOrderItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public PhoneOrderInfo mPhoneOrderInfo;

  @Bindable
  public String mPhoneOrderText;

  @Bindable
  public Boolean mPhoneOrderFlag;

  public SignPhoneOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout itemLayout, TextView labelText, TextView valueText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
  }

    /** The binding that the layout's mapper builds: the views that its callers use, found by id. */
    public SignPhoneOrderItemBinding(@androidx.annotation.Nullable Object bindingComponent, @NonNull View root) {
        // Looks up each view by id under root. The 0 passed as _localFieldCount means no
        // observable fields are tracked.
        this(bindingComponent, root, 0,
                (TextView) root.findViewById(com.fd.mod.login.R.id.title_text),
                (LinearLayout) root.findViewById(com.fd.mod.login.R.id.item_layout),
                (TextView) root.findViewById(com.fd.mod.login.R.id.label_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.value_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.status_text));
        // Tags the root view with this binding.
        setRootTag(root);
    }

    /**
     * Nothing is marked pending, because the setters below update views right away rather than
     * through executeBindings.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no state is ever left waiting for executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id; values reach this binding only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
    }


  public static SignPhoneOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignPhoneOrderItemBinding bind(@NonNull View view, @Nullable2 Object component) {
    // Binds an already inflated view of this layout with the given component; the cast needs the
    // binding found for the view to be this class.
    return (SignPhoneOrderItemBinding)ViewDataBinding.bind(component, view, LoginResources.LayoutRes.sign_layout_phone_order_item);
  }

  @NonNull
  public static SignPhoneOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignPhoneOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignPhoneOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (SignPhoneOrderItemBinding)ViewDataBinding.inflateInternal(inflater, LoginResources.LayoutRes.sign_layout_phone_order_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignPhoneOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a parent.
    return (SignPhoneOrderItemBinding)ViewDataBinding.inflateInternal(inflater, LoginResources.LayoutRes.sign_layout_phone_order_item, null, false, component);
  }

  public void setPhoneOrderInfo(@Nullable2 PhoneOrderInfo phoneOrderInfo) {
    mPhoneOrderInfo = phoneOrderInfo;
    // A null info clears both texts. Otherwise labelText shows getSn() and statusText shows
    // getStatusTag().
    labelText.setText(phoneOrderInfo == null ? null : phoneOrderInfo.getSn());
    statusText.setText(phoneOrderInfo == null ? null : phoneOrderInfo.getStatusTag());
  }

  @Nullable2
  public PhoneOrderInfo getPhoneOrderInfo() {
    return mPhoneOrderInfo;
  }

  public void setPhoneOrderText(@Nullable2 String phoneOrderText) {
    // Only stores the value; unlike the other two setters it updates no view.
    mPhoneOrderText = phoneOrderText;
  }

  @Nullable2
  public String getPhoneOrderText() {
    return mPhoneOrderText;
  }

  /** The switch button (titleText) shows only for an order that can be switched to. */
  public void setPhoneOrderFlag(@Nullable2 Boolean phoneOrderFlag) {
    mPhoneOrderFlag = phoneOrderFlag;
    // False and null both hide titleText with GONE, which also removes its space from the layout.
    titleText.setVisibility(Boolean.TRUE.equals(phoneOrderFlag) ? View.VISIBLE : View.GONE);
  }

  @Nullable2
  public Boolean getPhoneOrderFlag() {
    return mPhoneOrderFlag;
  }
}

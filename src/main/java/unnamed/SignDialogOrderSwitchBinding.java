/*
 * Holds the five views of the sign_dialog_order_switch layout and one bindable OrderViewData
 * value. Static bind and inflate go through ViewDataBinding with the layout id, filling in a
 * default component when none is given, while the two-argument constructor finds each view by id
 * under a given root. Every generated binding hook does nothing here, so setOrderViewData is the
 * only place the views change: it writes the popInfo text straight into statusText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.LoginResources;
import com.fd.mod.login.model.OrderViewData;

/**
 * Data binding for sign_dialog_order_switch. The getter only reads mOrderViewData.
 */
public class SignDialogOrderSwitchBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Public, so assigning it directly skips the statusText update that setOrderViewData performs.
   */
  @Bindable
  public OrderViewData mOrderViewData;

  public SignDialogOrderSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView switchIcon, TextView priceText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.switchIcon = switchIcon;
    this.priceText = priceText;
    this.statusText = statusText;
  }

    /** The binding that the layout's mapper builds: the views that its callers use, found by id. */
    public SignDialogOrderSwitchBinding(@androidx.annotation.Nullable Object bindingComponent, @NonNull View root) {
        // Passes zero observed local fields; an id absent under root leaves null in its field.
        this(bindingComponent, root, 0,
                (TextView) root.findViewById(com.fd.mod.login.R.id.title_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.subtitle_text),
                (ImageView) root.findViewById(com.fd.mod.login.R.id.switch_icon),
                (TextView) root.findViewById(com.fd.mod.login.R.id.price_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.status_text));
        // Tags root with this binding so ViewDataBinding can later find the binding from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Always false, so no variable id is accepted through this generic path; setOrderViewData is
     * the way to supply data.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }


  public static SignDialogOrderSwitchBinding bind(@NonNull View view) {
    return bind(view, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static SignDialogOrderSwitchBinding bind(@NonNull View view, @Nullable2 Object component) {
    // ViewDataBinding.bind builds the binding for this layout id; the cast throws
    // ClassCastException if another class comes back.
    return (SignDialogOrderSwitchBinding) ViewDataBinding.bind(component, view,
        LoginResources.layout.sign_dialog_order_switch);
  }

  @NonNull
  public static SignDialogOrderSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, BindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static SignDialogOrderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignDialogOrderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    // The layout is inflated under root and attached only when attachToRoot is true.
    return (SignDialogOrderSwitchBinding) ViewDataBinding.inflateInternal(inflater,
        LoginResources.layout.sign_dialog_order_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SignDialogOrderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // No parent is passed, so the inflated root is never attached.
    return (SignDialogOrderSwitchBinding) ViewDataBinding.inflateInternal(inflater,
        LoginResources.layout.sign_dialog_order_switch, null, false, component);
  }

  @Nullable2
  public OrderViewData getOrderViewData() {
    return mOrderViewData;
  }

  public void setOrderViewData(@Nullable2 OrderViewData orderViewData) {
    mOrderViewData = orderViewData;
    // null clears the text; otherwise getPopInfo is shown as returned, right away on the calling
    // thread, with no change notification.
    statusText.setText(orderViewData == null ? null : orderViewData.getPopInfo());
  }
}

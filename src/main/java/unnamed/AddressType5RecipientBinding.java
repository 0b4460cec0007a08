/*
 * Holds typed references to the views of the fragment_address_type5_recipient layout in the
 * address module and offers static ways to get one, either by binding a view tree that already
 * exists or by inflating the layout. The entry points that take no component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * hand the layout id to ViewDataBinding and cast its result to this type. The class stores the
 * views and provides the factories; the binding logic itself comes from the concrete binding that
 * ViewDataBinding creates.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract, so the factories below return whatever concrete binding ViewDataBinding creates for
 * the layout, cast to this type; every view field is final and set once in the constructor.
 */
public abstract class AddressType5RecipientBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerExtra;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View view7;

  @NonNull
  public final CheckBox defaultCheckBox;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ConstraintLayout countryLayout;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final ConstraintLayout phoneControlLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final EditText detailInput;

  @NonNull
  public final EditText postcodeInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * A nested binding for an included layout rather than a plain View, so its own views are reached
   * through it.
   */
  @NonNull
  public final AddressGuideBottomBarBinding addressPanel;

  @NonNull
  public final ScrollView formScroll;

  @NonNull
  public final TextView labelCountry;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelExtra;

  @NonNull
  public final TextView labelPostcode;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView textView14;

  public AddressType5RecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerMiddle, View dividerLeft, View dividerBottom, View dividerExtra, View dividerRight, View dividerTop, View view7,
      CheckBox defaultCheckBox, ConstraintLayout phoneLayout, ConstraintLayout addressLayout,
      ConstraintLayout countryLayout, ConstraintLayout extraLayout, ConstraintLayout phoneControlLayout,
      ConstraintLayout nameLayout, EditText phoneInput, EditText addressInput, EditText countryInput,
      EditText detailInput, EditText postcodeInput, EditText nameInput, Flow flow,
      ImageView clearIcon, ImageView editIcon, ImageView searchIcon, ImageView helpIcon,
      ImageView deleteIcon, ImageView arrowIcon, AddressGuideBottomBarBinding addressPanel,
      ScrollView formScroll, TextView labelCountry, TextView labelPhone, TextView hintText,
      TextView labelExtra, TextView labelPostcode, TextView labelAddress, TextView footerText,
      TextView cancelText, TextView saveText, TextView noteText, TextView labelName,
      TextView subtitleText, TextView errorText, TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerMiddle = dividerMiddle;
    this.dividerLeft = dividerLeft;
    this.dividerBottom = dividerBottom;
    this.dividerExtra = dividerExtra;
    this.dividerRight = dividerRight;
    this.dividerTop = dividerTop;
    this.view7 = view7;
    this.defaultCheckBox = defaultCheckBox;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.countryLayout = countryLayout;
    this.extraLayout = extraLayout;
    this.phoneControlLayout = phoneControlLayout;
    this.nameLayout = nameLayout;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.countryInput = countryInput;
    this.detailInput = detailInput;
    this.postcodeInput = postcodeInput;
    this.nameInput = nameInput;
    this.flow = flow;
    this.clearIcon = clearIcon;
    this.editIcon = editIcon;
    this.searchIcon = searchIcon;
    this.helpIcon = helpIcon;
    this.deleteIcon = deleteIcon;
    this.arrowIcon = arrowIcon;
    this.addressPanel = addressPanel;
    this.formScroll = formScroll;
    this.labelCountry = labelCountry;
    this.labelPhone = labelPhone;
    this.hintText = hintText;
    this.labelExtra = labelExtra;
    this.labelPostcode = labelPostcode;
    this.labelAddress = labelAddress;
    this.footerText = footerText;
    this.cancelText = cancelText;
    this.saveText = saveText;
    this.noteText = noteText;
    this.labelName = labelName;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.textView14 = textView14;
  }

  /**
   * Use this when the layout was already inflated elsewhere; the root is expected to be the root
   * of fragment_address_type5_recipient, since the result is cast to this type.
   */
  public static AddressType5RecipientBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressType5RecipientBinding bindViewWithComponent(@NonNull View root,
      @Nullable2 Object component) {
    // The cast throws ClassCastException if the binding produced for this layout id is not of this
    // type.
    return (AddressType5RecipientBinding) androidx.databinding.ViewDataBinding.bind(component, root, com.fd.mod.address.R.layout.fragment_address_type5_recipient);
  }

  /**
   * Inflates a fresh copy of the layout that is not attached to any parent, using the default
   * component.
   */
  @NonNull
  public static AddressType5RecipientBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only supplies layout parameters for the new root; with true,
   * the inflated tree is also added to parent.
   */
  @NonNull
  public static AddressType5RecipientBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressType5RecipientBinding inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot,
      @Nullable2 Object component) {
    // Shares its layout id with inflateWithComponent and bindViewWithComponent; all three must
    // name the same layout for the cast to hold.
    return (AddressType5RecipientBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.fragment_address_type5_recipient, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddressType5RecipientBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without layout
    // parameters taken from a parent.
    return (AddressType5RecipientBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.fragment_address_type5_recipient, null, false, component);
  }
}

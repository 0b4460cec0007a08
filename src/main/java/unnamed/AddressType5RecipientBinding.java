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
 * Abstract binding for the fragment_address_type5_recipient layout. Each field holds one view of
 * that layout, and instances are produced by casting what the bind and inflate helpers below
 * return.
 */
public abstract class AddressType5RecipientBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final IncludedBinding includedBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * The constructor only stores the references it is given, each field exactly once. Several
   * parameters share a type, so an argument in the wrong position would wire the wrong view with
   * no compile error.
   */
  public AddressType5RecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view1, View view2, View view3, View view4, View view5, View view6, View view7,
      CheckBox checkBox, ConstraintLayout layout1, ConstraintLayout layout2,
      ConstraintLayout layout3, ConstraintLayout layout4, ConstraintLayout layout5,
      ConstraintLayout layout6, EditText editText1, EditText editText2, EditText editText3,
      EditText editText4, EditText editText5, EditText editText6, Flow flow,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, IncludedBinding includedBinding,
      ScrollView scrollView, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.checkBox = checkBox;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.flow = flow;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    // Holds the binding of a nested layout rather than a plain view.
    this.includedBinding = includedBinding;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  /**
   * Same as bindViewWithComponent with the default binding component.
   */
  public static AddressType5RecipientBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressType5RecipientBinding bindViewWithComponent(@NonNull View root,
      @Nullable2 Object component) {
    // The layout id passed here must stay fragment_address_type5_recipient, because the result is
    // cast to this class.
    return (AddressType5RecipientBinding) androidx.databinding.ViewDataBinding.bind(component, root, com.fd.mod.address.R.layout.fragment_address_type5_recipient);
  }

  @NonNull
  public static AddressType5RecipientBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflateAttachedWithComponent with the default component. When attachToParent is false,
   * the inflated root is not added to parent.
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
    return (AddressType5RecipientBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.fragment_address_type5_recipient, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root is never attached to any parent and gets
   * no layout params from one.
   */
  @Deprecated
  @NonNull
  public static AddressType5RecipientBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    return (AddressType5RecipientBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.fragment_address_type5_recipient, null, false, component);
  }
}

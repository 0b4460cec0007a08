package unnamed;


import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.lib.common.CommonResources;
import com.fd.mod.balance.withdraw.bankinfo.util.SpaceEditText;

/**
 * Abstract binding for the item_withdraw_bank_form layout. Every view field is final and assigned
 * once in the constructor, so the layout must provide all of them. cardNumberInput is the only
 * SpaceEditText; the other inputs are plain EditText.
 */
public abstract class WithdrawBankFormBinding extends androidx.databinding.ViewDataBinding {

  /*
   * Field definitions.
   */

  @NonNull
  public final Barrier barrier;

  /**
   * Eleven separators, filled from s through s11 in declaration order. Their constructor
   * parameters share one type, so passing them in the wrong order still compiles and binds the
   * wrong view.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBankName;

  @NonNull
  public final View separatorAccountName;

  @NonNull
  public final View separatorHolderName;

  @NonNull
  public final View separatorBranch;

  @NonNull
  public final View separatorPhone;

  @NonNull
  public final View separatorEmail;

  @NonNull
  public final View separatorCode;

  @NonNull
  public final View separatorRemark;

  @NonNull
  public final View separatorExtra1;

  @NonNull
  public final View separatorExtra2;

  /**
   * Twelve row containers come from c through c12. rowSubmit is last.
   */
  @NonNull
  public final ConstraintLayout rowBankName;

  @NonNull
  public final ConstraintLayout rowAccountNumber;

  @NonNull
  public final ConstraintLayout rowHolderName;

  @NonNull
  public final ConstraintLayout rowBranch;

  @NonNull
  public final ConstraintLayout rowPhone;

  @NonNull
  public final ConstraintLayout rowEmail;

  @NonNull
  public final ConstraintLayout rowCode;

  @NonNull
  public final ConstraintLayout rowRemark;

  @NonNull
  public final ConstraintLayout rowExtra;

  @NonNull
  public final ConstraintLayout rowAddress;

  @NonNull
  public final ConstraintLayout rowIdCard;

  @NonNull
  public final ConstraintLayout rowSubmit;

  /**
   * Ten inputs. cardNumberInput is bound from s12, which sits between e7 and e8 in the parameter
   * list rather than after the other separators.
   */
  @NonNull
  public final EditText bankNameInput;

  @NonNull
  public final EditText accountNumberInput;

  @NonNull
  public final EditText holderNameInput;

  @NonNull
  public final EditText branchInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final SpaceEditText cardNumberInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final EditText extraInput;

  /**
   * Twenty-three icons. The parameters start at i2 because i already names the int argument, so
   * each index is one higher than the field: i2 becomes iconView01 and i24 becomes iconView23.
   */
  @NonNull
  public final ImageView iconView01;

  @NonNull
  public final ImageView iconView02;

  @NonNull
  public final ImageView iconView03;

  @NonNull
  public final ImageView iconView04;

  @NonNull
  public final ImageView iconView05;

  @NonNull
  public final ImageView iconView06;

  @NonNull
  public final ImageView iconView07;

  @NonNull
  public final ImageView iconView08;

  @NonNull
  public final ImageView iconView09;

  @NonNull
  public final ImageView iconView10;

  @NonNull
  public final ImageView iconView11;

  @NonNull
  public final ImageView iconView12;

  @NonNull
  public final ImageView iconView13;

  @NonNull
  public final ImageView iconView14;

  @NonNull
  public final ImageView iconView15;

  @NonNull
  public final ImageView iconView16;

  @NonNull
  public final ImageView iconView17;

  @NonNull
  public final ImageView iconView18;

  @NonNull
  public final ImageView iconView19;

  @NonNull
  public final ImageView iconView20;

  @NonNull
  public final ImageView iconView21;

  @NonNull
  public final ImageView iconView22;

  @NonNull
  public final ImageView iconView23;

  /**
   * Twenty-five labels come from t through t25. Here the parameter number and field number agree,
   * except that t has no suffix and becomes labelText01.
   */
  @NonNull
  public final TextView labelText01;

  @NonNull
  public final TextView labelText02;

  @NonNull
  public final TextView labelText03;

  @NonNull
  public final TextView labelText04;

  @NonNull
  public final TextView labelText05;

  @NonNull
  public final TextView labelText06;

  @NonNull
  public final TextView labelText07;

  @NonNull
  public final TextView labelText08;

  @NonNull
  public final TextView labelText09;

  @NonNull
  public final TextView labelText10;

  @NonNull
  public final TextView labelText11;

  @NonNull
  public final TextView labelText12;

  @NonNull
  public final TextView labelText13;

  @NonNull
  public final TextView labelText14;

  @NonNull
  public final TextView labelText15;

  @NonNull
  public final TextView labelText16;

  @NonNull
  public final TextView labelText17;

  @NonNull
  public final TextView labelText18;

  @NonNull
  public final TextView labelText19;

  @NonNull
  public final TextView labelText20;

  @NonNull
  public final TextView labelText21;

  @NonNull
  public final TextView labelText22;

  @NonNull
  public final TextView labelText23;

  @NonNull
  public final TextView labelText24;

  @NonNull
  public final TextView labelText25;

  /**
   * bottomSpace is the last constructor argument and is not counted with the separators.
   */
  @NonNull
  public final View bottomSpace;

  /*
   * Initializer.
   */

  public WithdrawBankFormBinding(
    Object component, View view, int i, Barrier m, View s, View s2, View s3, View s4,
    View s5, View s6, View s7, View s8, View s9, View s10, View s11, ConstraintLayout c,
    ConstraintLayout c2, ConstraintLayout c3, ConstraintLayout c4, ConstraintLayout c5,
    ConstraintLayout c6, ConstraintLayout c7, ConstraintLayout c8, ConstraintLayout c9,
    ConstraintLayout c10, ConstraintLayout c11, ConstraintLayout c12, EditText e,
    EditText e2, EditText e3, EditText e4, EditText e5, EditText e6, EditText e7,
    SpaceEditText s12, EditText e8, EditText e9, ImageView i2, ImageView i3, ImageView i4,
    ImageView i5, ImageView i6, ImageView i7, ImageView i8, ImageView i9, ImageView i10,
    ImageView i11, ImageView i12, ImageView i13, ImageView i14, ImageView i15, ImageView i16,
    ImageView i17, ImageView i18, ImageView i19, ImageView i20, ImageView i21, ImageView i22,
    ImageView i23, ImageView i24, TextView t, TextView t2, TextView t3, TextView t4, TextView t5,
    TextView t6, TextView t7, TextView t8, TextView t9, TextView t10, TextView t11, TextView t12,
    TextView t13, TextView t14, TextView t15, TextView t16, TextView t17, TextView t18,
    TextView t19, TextView t20, TextView t21, TextView t22, TextView t23, TextView t24,
    TextView t25, View viewBottom) {

    // ViewDataBinding must be constructed before any field is set. i is passed through as its
    // local field count.
    super(component, view, i);
    // These assignments follow the parameter order exactly. Whatever builds this binding has to
    // pass views in that same order. For same-typed groups, a mismatch shows up only at runtime.
    this.barrier = m;

    this.separatorTop = s;
    this.separatorBankName = s2;
    this.separatorAccountName = s3;
    this.separatorHolderName = s4;
    this.separatorBranch = s5;
    this.separatorPhone = s6;
    this.separatorEmail = s7;
    this.separatorCode = s8;
    this.separatorRemark = s9;
    this.separatorExtra1 = s10;
    this.separatorExtra2 = s11;

    this.rowBankName = c;
    this.rowAccountNumber = c2;
    this.rowHolderName = c3;
    this.rowBranch = c4;
    this.rowPhone = c5;
    this.rowEmail = c6;
    this.rowCode = c7;
    this.rowRemark = c8;
    this.rowExtra = c9;
    this.rowAddress = c10;
    this.rowIdCard = c11;
    this.rowSubmit = c12;

    this.bankNameInput = e;
    this.accountNumberInput = e2;
    this.holderNameInput = e3;
    this.branchInput = e4;
    this.phoneInput = e5;
    this.emailInput = e6;
    this.codeInput = e7;
    this.cardNumberInput = s12;
    this.remarkInput = e8;
    this.extraInput = e9;

    // Here is the off-by-one from the parameter names: the icon index is the parameter index minus
    // one.
    this.iconView01 = i2;
    this.iconView02 = i3;
    this.iconView03 = i4;
    this.iconView04 = i5;
    this.iconView05 = i6;
    this.iconView06 = i7;
    this.iconView07 = i8;
    this.iconView08 = i9;
    this.iconView09 = i10;
    this.iconView10 = i11;
    this.iconView11 = i12;
    this.iconView12 = i13;
    this.iconView13 = i14;
    this.iconView14 = i15;
    this.iconView15 = i16;
    this.iconView16 = i17;
    this.iconView17 = i18;
    this.iconView18 = i19;
    this.iconView19 = i20;
    this.iconView20 = i21;
    this.iconView21 = i22;
    this.iconView22 = i23;
    this.iconView23 = i24;

    this.labelText01 = t;
    this.labelText02 = t2;
    this.labelText03 = t3;
    this.labelText04 = t4;
    this.labelText05 = t5;
    this.labelText06 = t6;
    this.labelText07 = t7;
    this.labelText08 = t8;
    this.labelText09 = t9;
    this.labelText10 = t10;
    this.labelText11 = t11;
    this.labelText12 = t12;
    this.labelText13 = t13;
    this.labelText14 = t14;
    this.labelText15 = t15;
    this.labelText16 = t16;
    this.labelText17 = t17;
    this.labelText18 = t18;
    this.labelText19 = t19;
    this.labelText20 = t20;
    this.labelText21 = t21;
    this.labelText22 = t22;
    this.labelText23 = t23;
    this.labelText24 = t24;
    this.labelText25 = t25;
    this.bottomSpace = viewBottom;
  }

  /*
   * Binding entry points.
   */

  // bind view
  public static WithdrawBankFormBinding bind(@NonNull View view) {
    // This is the same as bindWithComponent with the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  // bind view
  @Deprecated
  public static WithdrawBankFormBinding bindWithComponent(
    @NonNull View view, @Nullable2 Object component
  ) {

    // The cast holds only when the view was inflated from item_withdraw_bank_form.
    return (WithdrawBankFormBinding)androidx.databinding.ViewDataBinding.bind(component, view,
      CommonResources.LayoutRes.item_withdraw_bank_form);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @NonNull
  public static WithdrawBankFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout attributes are not applied until the view
    // is added to a parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @NonNull
  public static WithdrawBankFormBinding inflateWithParent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent
  ) {

    // Uses the default component. A non-null parent supplies layout params even when
    // attachToParent is false.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
      DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @Deprecated
  @NonNull
  public static WithdrawBankFormBinding inflateWithParentAndComponent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
    boolean attachToParent, @Nullable2 Object component
  ) {

    // When attachToParent is true, the inflated view is added to parent. That only happens if
    // parent is non-null.
    return (WithdrawBankFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      CommonResources.LayoutRes.item_withdraw_bank_form, parent, attachToParent, component);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @Deprecated
  @NonNull
  public static WithdrawBankFormBinding inflateWithComponent(
    @NonNull LayoutInflater inflater, @Nullable2 Object component
  ) {

    // No parent and no attach. The caller must add the returned root to a container itself.
    return (WithdrawBankFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      CommonResources.LayoutRes.item_withdraw_bank_form, null, false, component);
  }
}

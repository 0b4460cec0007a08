/*
 * Gives typed access to the item_withdraw_bank_form layout as 83 final view references: a barrier,
 * separators, row containers, inputs, icons, labels and a bottom spacer. They are set once, in one
 * constructor whose positional parameter list mirrors the field order, and nothing else changes
 * them. The static bind and inflate helpers route through component-taking variants that fill in
 * DataBindingUtil's default component, then call ViewDataBinding with the layout id fixed. The
 * class is abstract, so the object returned is built by the library's mapper and cast to this
 * type.
 */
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

public abstract class WithdrawBankFormBinding extends androidx.databinding.ViewDataBinding {

  /*
   * Field definitions.
   */

  @NonNull
  public final Barrier barrier;

  /**
   * Eleven separators, filled in declaration order. Their constructor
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
   * Twelve row containers. rowSubmit is last.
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
   * Ten inputs. cardNumberInput, a SpaceEditText, sits between codeInput and remarkInput in the
   * parameter list.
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

  /**
   * This field has the SpaceEditText type rather than EditText, so callers reach that class's own
   * members through it without a cast.
   */
  @NonNull
  public final SpaceEditText cardNumberInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final EditText extraInput;

  /**
   * Twenty-three icons.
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
   * Twenty-five labels.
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
   * bottomSpace is a plain View typed like the separators. It is declared after the labels, so it
   * is the last constructor argument and not part of the separator group.
   */
  @NonNull
  public final View bottomSpace;

  /*
   * Initializer.
   */

  public WithdrawBankFormBinding(
    Object component, View view, int i, Barrier barrier, View separatorTop, View separatorBankName,
    View separatorAccountName, View separatorHolderName, View separatorBranch, View separatorPhone,
    View separatorEmail, View separatorCode, View separatorRemark, View separatorExtra1,
    View separatorExtra2, ConstraintLayout rowBankName, ConstraintLayout rowAccountNumber,
    ConstraintLayout rowHolderName, ConstraintLayout rowBranch, ConstraintLayout rowPhone,
    ConstraintLayout rowEmail, ConstraintLayout rowCode, ConstraintLayout rowRemark,
    ConstraintLayout rowExtra, ConstraintLayout rowAddress, ConstraintLayout rowIdCard,
    ConstraintLayout rowSubmit, EditText bankNameInput, EditText accountNumberInput,
    EditText holderNameInput, EditText branchInput, EditText phoneInput, EditText emailInput,
    EditText codeInput, SpaceEditText cardNumberInput, EditText remarkInput, EditText extraInput,
    ImageView iconView01, ImageView iconView02, ImageView iconView03, ImageView iconView04,
    ImageView iconView05, ImageView iconView06, ImageView iconView07, ImageView iconView08,
    ImageView iconView09, ImageView iconView10, ImageView iconView11, ImageView iconView12,
    ImageView iconView13, ImageView iconView14, ImageView iconView15, ImageView iconView16,
    ImageView iconView17, ImageView iconView18, ImageView iconView19, ImageView iconView20,
    ImageView iconView21, ImageView iconView22, ImageView iconView23, TextView labelText01,
    TextView labelText02, TextView labelText03, TextView labelText04, TextView labelText05,
    TextView labelText06, TextView labelText07, TextView labelText08, TextView labelText09,
    TextView labelText10, TextView labelText11, TextView labelText12, TextView labelText13,
    TextView labelText14, TextView labelText15, TextView labelText16, TextView labelText17,
    TextView labelText18, TextView labelText19, TextView labelText20, TextView labelText21,
    TextView labelText22, TextView labelText23, TextView labelText24, TextView labelText25,
    View bottomSpace) {

    // The base constructor runs before any field below is assigned, so every view field is still
    // null while it runs.
    super(component, view, i);
    // barrier is parameter 4, after component, view and i, and is the only Barrier in the list.
    this.barrier = barrier;

    // Separators take parameters 5 to 15, from separatorTop to separatorExtra2.
    this.separatorTop = separatorTop;
    this.separatorBankName = separatorBankName;
    this.separatorAccountName = separatorAccountName;
    this.separatorHolderName = separatorHolderName;
    this.separatorBranch = separatorBranch;
    this.separatorPhone = separatorPhone;
    this.separatorEmail = separatorEmail;
    this.separatorCode = separatorCode;
    this.separatorRemark = separatorRemark;
    this.separatorExtra1 = separatorExtra1;
    this.separatorExtra2 = separatorExtra2;

    // Rows take parameters 16 to 27, all ConstraintLayout, so only their order ties each argument
    // to its field.
    this.rowBankName = rowBankName;
    this.rowAccountNumber = rowAccountNumber;
    this.rowHolderName = rowHolderName;
    this.rowBranch = rowBranch;
    this.rowPhone = rowPhone;
    this.rowEmail = rowEmail;
    this.rowCode = rowCode;
    this.rowRemark = rowRemark;
    this.rowExtra = rowExtra;
    this.rowAddress = rowAddress;
    this.rowIdCard = rowIdCard;
    this.rowSubmit = rowSubmit;

    // Inputs take parameters 28 to 37, from bankNameInput to extraInput.
    this.bankNameInput = bankNameInput;
    this.accountNumberInput = accountNumberInput;
    this.holderNameInput = holderNameInput;
    this.branchInput = branchInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    // cardNumberInput is parameter 35, assigned between codeInput at 34 and remarkInput at 36 to
    // keep field and parameter order aligned.
    this.cardNumberInput = cardNumberInput;
    this.remarkInput = remarkInput;
    this.extraInput = extraInput;

    // Icons take parameters 38 to 60; the numbers 01 to 23 mark position only.
    this.iconView01 = iconView01;
    this.iconView02 = iconView02;
    this.iconView03 = iconView03;
    this.iconView04 = iconView04;
    this.iconView05 = iconView05;
    this.iconView06 = iconView06;
    this.iconView07 = iconView07;
    this.iconView08 = iconView08;
    this.iconView09 = iconView09;
    this.iconView10 = iconView10;
    this.iconView11 = iconView11;
    this.iconView12 = iconView12;
    this.iconView13 = iconView13;
    this.iconView14 = iconView14;
    this.iconView15 = iconView15;
    this.iconView16 = iconView16;
    this.iconView17 = iconView17;
    this.iconView18 = iconView18;
    this.iconView19 = iconView19;
    this.iconView20 = iconView20;
    this.iconView21 = iconView21;
    this.iconView22 = iconView22;
    this.iconView23 = iconView23;

    // Labels take parameters 61 to 85, labelText01 to labelText25 in order.
    this.labelText01 = labelText01;
    this.labelText02 = labelText02;
    this.labelText03 = labelText03;
    this.labelText04 = labelText04;
    this.labelText05 = labelText05;
    this.labelText06 = labelText06;
    this.labelText07 = labelText07;
    this.labelText08 = labelText08;
    this.labelText09 = labelText09;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.labelText17 = labelText17;
    this.labelText18 = labelText18;
    this.labelText19 = labelText19;
    this.labelText20 = labelText20;
    this.labelText21 = labelText21;
    this.labelText22 = labelText22;
    this.labelText23 = labelText23;
    this.labelText24 = labelText24;
    this.labelText25 = labelText25;
    // bottomSpace is parameter 86, so the constructor takes 3 base arguments plus 83 views.
    this.bottomSpace = bottomSpace;
  }

  /*
   * Binding entry points.
   */

  // bind view
  public static WithdrawBankFormBinding bind(@NonNull View view) {
    // Fills in DataBindingUtil's default component; a caller needing another one uses
    // bindWithComponent directly.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  // bind view
  @Deprecated
  public static WithdrawBankFormBinding bindWithComponent(
    @NonNull View view, @Nullable2 Object component
  ) {

    // The view must have been inflated from item_withdraw_bank_form, since the layout id is fixed
    // here and the result is cast to this type.
    return (WithdrawBankFormBinding)androidx.databinding.ViewDataBinding.bind(component, view,
      CommonResources.LayoutRes.item_withdraw_bank_form);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @NonNull
  public static WithdrawBankFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the root comes back with no parent and no parent
    // layout params.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @NonNull
  public static WithdrawBankFormBinding inflateWithParent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent
  ) {

    // Lets the caller choose the parent and whether to attach, while the component is still the
    // default one.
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

    // If attachToParent is true, LayoutInflater adds the root to parent; if false, parent only
    // supplies layout params, and with a null parent neither happens.
    return (WithdrawBankFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      CommonResources.LayoutRes.item_withdraw_bank_form, parent, attachToParent, component);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @Deprecated
  @NonNull
  public static WithdrawBankFormBinding inflateWithComponent(
    @NonNull LayoutInflater inflater, @Nullable2 Object component
  ) {

    // A null parent and false mean the caller must add the returned root to a view tree itself.
    return (WithdrawBankFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      CommonResources.LayoutRes.item_withdraw_bank_form, null, false, component);
  }
}
